/*
 * A plain vertical list view: _designercreateview puts a ScrollView holding a vertical
 * LinearLayout into the base view, _add appends panels to that layout, _clear removes them all and
 * _asview hands back the base view. _designercreateview must run before _add or _clear, because
 * _container stays null until then.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
BA ba;
public Object _callback = null;
public String _eventname = "";
public ViewGroup _mbase = null;
public LinearLayout _container = null;
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_callback = _vcallback;
_eventname = _veventname;
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (ViewGroup)(_base);
ScrollView _sv = new ScrollView(_mbase.getContext());
_container = new LinearLayout(_mbase.getContext());
_container.setOrientation(LinearLayout.VERTICAL);
// The container is as wide as the ScrollView but wraps its content height, so it grows with each
// added panel and the ScrollView scrolls over it.
_sv.addView(_container,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
_mbase.addView(_sv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
return "";
}
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
View _v = _pnl.getObject();
// A panel without layout params gets WRAP_CONTENT; otherwise its own height is kept, e.g. a panel
// set to 200 px stays 200 px high while its width is forced to MATCH_PARENT.
int _height = _v.getLayoutParams()==null ? ViewGroup.LayoutParams.WRAP_CONTENT : _v.getLayoutParams().height;
_container.addView(_v,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,_height));
return "";
}
public String  _clear() throws Exception{
_container.removeAllViews();
return "";
}
public B4XViewWrapper  _asview() throws Exception{
// The wrapper holds the base view given to the designer, not the ScrollView or the container
// inside it.
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _mbase);
}
}
