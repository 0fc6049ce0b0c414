// Stand-in for the AdMob library, not rebuilt: a placeholder banner; no ad is asked for and the interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	/**
	 * No ReceiveAd or FailedToReceiveAd event is raised in this stub, unlike the AdMob library.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		TextView t = new TextView(ba.context);
		t.setText("Ad");
		t.setGravity(Gravity.CENTER);
		t.setBackgroundColor(Color.LTGRAY);
		t.setTextColor(Color.DKGRAY);
		setObject(t);
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventName, String adUnitId) {
		}

		public void LoadAd() {
		}

		public boolean getReady() {
			return false;
		}

		public void Show() {
		}
	}
}
