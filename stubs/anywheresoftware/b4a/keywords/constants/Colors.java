// Stand-in for B4A's runtime: the Colors keyword.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int White = android.graphics.Color.WHITE, Gray = android.graphics.Color.GRAY, Transparent = android.graphics.Color.TRANSPARENT;

	public static int RGB(int r, int g, int b) {
		return android.graphics.Color.rgb(r, g, b);
	}
}
