// Stand-in for the HttpCookieManager library's B4ACookieManager: the WebView's cookies (android.webkit.CookieManager).
package uk.co.martinpearman.b4a.httpcookiemanager;

import android.webkit.CookieManager;

public class B4ACookieManager {
	public static void RemoveSessionCookies() {
		CookieManager.getInstance().removeSessionCookies(null);
	}

	public static void RemoveAllCookies() {
		CookieManager.getInstance().removeAllCookies(null);
	}

	public static boolean HasCookies() {
		return CookieManager.getInstance().hasCookies();
	}

	public static String GetCookie(String url) {
		String c = CookieManager.getInstance().getCookie(url);
		return c == null ? "" : c;
	}
}
