// Stand-in for B4A's Phone library: the device's SDK version, broadcasts and common intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
