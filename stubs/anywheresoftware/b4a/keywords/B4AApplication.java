// Stand-in for B4A's runtime: the Application keyword.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
	public static CanvasWrapper.BitmapWrapper getIcon() {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		Bitmap icon = BitmapFactory.decodeResource(BA.applicationContext.getResources(), BA.applicationContext.getApplicationInfo().icon);
		b.setObject(icon);
		return b;
	}

	public static String getLabelName() {
		return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static int getVersionCode() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
