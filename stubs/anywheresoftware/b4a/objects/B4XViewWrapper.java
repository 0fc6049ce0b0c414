// Stand-in for B4A's runtime: a cross-platform view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
}
