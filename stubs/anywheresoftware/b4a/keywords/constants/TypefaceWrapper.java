// Stand-in for B4A's runtime: the Typeface keyword. FONTAWESOME has no file here: it is the platform's default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getFONTAWESOME() {
		return Typeface.DEFAULT;
	}
}
