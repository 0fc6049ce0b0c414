/*
 * Gives other apps content URIs for files kept in a "shared" folder under internal storage,
 * through Android's FileProvider. _initialize fixes that folder and creates it; both URI methods
 * resolve a bare file name inside it.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class fileprovider {
BA ba;
public String _sharedfolder = "";
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_sharedfolder = File.Combine(File.getDirInternal(),"shared");
File.MakeDir(File.getDirInternal(),"shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority is the package name plus ".provider"; the provider declared for the app must use
// the same authority.
return FileProvider.getUriForFile(BA.applicationContext,B4AApplication.getPackageName()+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((Uri)(_getfileuri(_filename)));
// The read grant lets the receiving app open the URI without storage access of its own.
_intent.getObject().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
}
