// Stand-in for the WebViewExtras library's DefaultJavascriptInterface: the page's script calls the module's subs.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
	BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	@JavascriptInterface
	public String CallSub(String sub, boolean callUIThread, String value) {
		if (callUIThread) {
			ba.raiseEventFromUI(null, sub, value);
			return null;
		}
		return BA.ObjectToString(ba.raiseEvent(null, sub, value));
	}
}
