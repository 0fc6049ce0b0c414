package com.jallario.video.status.story.downloader.forfacebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class object_converted {
BA ba;
public List _list_file_converted = new List();
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
final String _dir = File.getDirRootExternal()+"/Story-Downloader";
List _files = File.ListFiles(_dir);
if (!_files.IsInitialized()) return "";
ArrayList<String> _names = new ArrayList<String>();
for (int _i = 0; _i < _files.getSize(); _i++) _names.add(BA.ObjectToString(_files.Get(_i)));
// newest first
Collections.sort(_names, new Comparator<String>() {
public int compare(String _a, String _b) {
return Long.compare(File.LastModified(_dir,_b),File.LastModified(_dir,_a));
}
});
_list_file_converted.Initialize();
for (int _i = 0; _i < _names.size(); _i++) {
Map _m = new Map();
_m.Initialize();
_m.Put("id",_i+1);
_m.Put("filename",_names.get(_i));
_m.Put("date",Long.valueOf(File.LastModified(_dir,_names.get(_i))));
_list_file_converted.Add(_m.getObject());
}
return "";
}
}
