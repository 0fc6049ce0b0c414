// Stand-in for B4A's runtime: dangerous permissions, asked of the user through the activity.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** Raises activity_permissionresult(permission, true) when granted, else asks the activity, whose result raises it. */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
		else
			ba.getActivity().requestPermissions(new String[] {permission}, 1);
	}
}
