/*
 * Holds one story's author, link, image source and id, plus a list of ids that _initialize must
 * set up before it is used.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class class_story_post {
BA ba;
public String _author = "";
public String _link = "";
public String _img_src = "";
public String _idstory = "";
public List _listid = new List();
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_listid.Initialize();
return "";
}
}
