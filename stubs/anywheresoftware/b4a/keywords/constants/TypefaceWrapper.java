// Stand-in for B4A's runtime: the Typeface keyword. FONTAWESOME is the app's res/font/fontawesome.ttf.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getFONTAWESOME() {
		android.content.Context c = BA.applicationContext;
		return c.getResources().getFont(c.getResources().getIdentifier("fontawesome", "font", c.getPackageName()));
	}
}
