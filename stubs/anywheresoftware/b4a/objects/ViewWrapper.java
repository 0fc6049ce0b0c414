// Stand-in for B4A's runtime: the members common to the view wrappers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}
}
