// Stand-in for B4A's runtime: the activity as the app sees it, its root view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, getObject(), ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, BALayout.params(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
