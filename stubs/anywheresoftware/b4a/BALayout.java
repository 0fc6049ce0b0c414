// Stand-in for B4A's runtime: an activity's root view, where views stand at (left, top, width, height).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
	public static float scale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float density) {
		scale = density;
		anywheresoftware.b4a.keywords.Common.Density = density;
	}

	public static FrameLayout.LayoutParams params(int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}
}
