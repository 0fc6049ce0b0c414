// Stand-in for B4A's runtime: the message boxes that stay open while an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void dismiss(boolean onPause) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}
}
