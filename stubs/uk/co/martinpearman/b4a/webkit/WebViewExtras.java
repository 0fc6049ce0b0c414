// Stand-in for the WebViewExtras library: the WebView calls the app makes.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.objects.ViewWrapper;

public class WebViewExtras extends ViewWrapper<WebView> {
	public void Initialize(WebView webView) {
		setObject(webView);
	}

	public void AddJavascriptInterface(DefaultJavascriptInterface iface, String name) {
		getObject().getSettings().setJavaScriptEnabled(true);
		getObject().addJavascriptInterface(iface, name);
	}

	public void SetWebViewClient(Object client) {
		getObject().setWebViewClient((WebViewClient) client);
	}

	public void ClearCache(boolean includeDiskFiles) {
		getObject().clearCache(includeDiskFiles);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void ExecuteJavascript(String script) {
		getObject().evaluateJavascript(script, null);
	}

	public void SetOverScrollMode(int mode) {
		getObject().setOverScrollMode(mode);
	}

	public void SetScrollBarStyle(int style) {
		getObject().setScrollBarStyle(style);
	}

	public Settings GetSettings() {
		return new Settings(getObject().getSettings());
	}

	public static class Settings {
		final WebSettings s;

		Settings(WebSettings s) {
			this.s = s;
		}

		public void SetJavaScriptCanOpenWindowsAutomatically(boolean b) {
			s.setJavaScriptCanOpenWindowsAutomatically(b);
		}

		public void SetLoadsImagesAutomatically(boolean b) {
			s.setLoadsImagesAutomatically(b);
		}

		public void SetDatabaseEnabled(boolean b) {
			s.setDatabaseEnabled(b);
		}

		// the application cache left the platform's API (33); nothing to set
		public void SetAppCacheEnabled(boolean b) {
		}

		public void SetDOMStorageEnabled(boolean b) {
			s.setDomStorageEnabled(b);
		}

		@SuppressWarnings("deprecation")
		public void SetPluginState(String state) {
			s.setPluginState(WebSettings.PluginState.valueOf(state));
		}

		@SuppressWarnings("deprecation")
		public void SetSaveFormData(boolean b) {
			s.setSaveFormData(b);
		}
	}
}
