/*
 * One download job: _download hands it to httputils2service, which sets _taskid, _success and
 * _errormessage and saves the body to a cache file; _getstring reads that file as UTF-8 and
 * _release deletes it.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import java.nio.file.Files;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
BA ba;
public boolean _success = false;
public String _jobname = "";
public Object _target = null;
public String _errormessage = "";
public int _taskid = 0;
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
String _tempfile() {
// E.g. task 3 of job "home" is saved as "job3home".
return "job"+_taskid+_jobname;
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,_link);
return "";
}
public String  _getstring() throws Exception{
return new String(Files.readAllBytes(new java.io.File(File.getDirInternalCache(),_tempfile()).toPath()),"UTF-8");
}
public String  _release() throws Exception{
File.Delete(File.getDirInternalCache(),_tempfile());
return "";
}
}
