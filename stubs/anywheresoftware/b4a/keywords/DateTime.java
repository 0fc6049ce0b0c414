// Stand-in for B4A's runtime: the DateTime keyword.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Both patterns are fixed here; B4A's DateFormat and TimeFormat can be changed.
 */
public class DateTime {
	public static String Time(long ticks) {
		return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks));
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
	}
}
