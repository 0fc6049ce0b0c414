// Stand-in for the WebViewExtras library's DefaultWebViewClient: raises <event>_pagefinished(url).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
	public void Initialize(final BA ba, final String eventName) {
		setObject(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}
		});
	}
}
