// Stand-in for B4A's runtime: a panel, which holds views and loads layouts.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
	}

	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// The duration is ignored and the move is immediate; B4A animates over that many
		// milliseconds.
		getObject().setLayoutParams(BALayout.params(left, top, width, height));
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, getObject(), ba);
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(getObject().getChildAt(index));
		return v;
	}

	public int getSize() {
		return getObject().getChildCount();
	}

	public Object Get(int index) {
		return getObject().getChildAt(index);
	}
}
