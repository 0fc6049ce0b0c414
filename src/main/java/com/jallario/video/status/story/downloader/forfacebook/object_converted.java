/*
 * Builds _list_file_converted from the files in the Story-Downloader folder on external storage:
 * one map per file with its name, its modification time and a 1-based id, sorted newest first.
 */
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
// When the folder cannot be listed, the list is left uninitialized.
if (!_files.IsInitialized()) return "";
ArrayList<Map.MyMap> _maps = new ArrayList<Map.MyMap>();
for (int _i = 0; _i < _files.getSize(); _i++) {
Map _m = new Map();
_m.Initialize();
_m.Put("filename",_files.Get(_i));
_m.Put("date",Long.valueOf(File.LastModified(_dir,BA.ObjectToString(_files.Get(_i)))));
_maps.add(_m.getObject());
}
// newest first
Collections.sort(_maps, new Comparator<Map.MyMap>() {
public int compare(Map.MyMap _a, Map.MyMap _b) {
// Comparing b to a sorts dates in descending order; e.g. files modified at 60 000 ms and at 0 ms
// come out in that order.
return ((Long) _b.get("date")).compareTo((Long) _a.get("date"));
}
});
_list_file_converted.Initialize();
for (int _i = 0; _i < _maps.size(); _i++) {
// Ids follow the sorted order, so the newest file gets id 1.
_maps.get(_i).put("id",_i+1);
_list_file_converted.Add(_maps.get(_i));
}
return "";
}
}
