// Stand-in for B4A's runtime: starts the Starter service before the first activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.ref.WeakReference;

public class ServiceHelper {
	public static class StarterHelper {
		static WeakReference<Context> createdFor = new WeakReference<Context>(null);
		static Runnable waiting;

		/** Returns true when the starter service already runs; else starts it and keeps the runnable until it is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b4aStarter) {
			if (createdFor.get() == activity.getApplicationContext())
				return true;
			waiting = waitForLayout;
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		/** Called by the starter service once its create is done: lets the waiting activity go on. */
		public static void starterCreated(Context context) {
			createdFor = new WeakReference<Context>(context.getApplicationContext());
			if (waiting != null)
				BA.handler.post(waiting);
			waiting = null;
		}
	}
}
