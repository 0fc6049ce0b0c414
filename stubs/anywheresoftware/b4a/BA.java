// Stand-in for B4A's runtime: the BA, which raises a module's events (its static subs) and resumes its resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
		Object sender;
		Exception lastException;
		boolean paused;
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;
		BA waitBA;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA == null ? this : processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.className = className;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods())
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes the resumable sub that waits for this event (and sender), else calls the sub named after the event. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause is ignored, so events still run while the activity is paused, unlike
		// B4A, which drops an activity's events raised during a pause.
		event = event.toLowerCase(cul);
		try {
			for (Object[] w : sharedProcessBA.waiting) {
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					sharedProcessBA.waiting.remove(w);
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			}
			Method m = sharedProcessBA.htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			Object previous = sharedProcessBA.sender;
			sharedProcessBA.sender = sender;
			try {
				return m.invoke(null, params == null ? new Object[0] : params);
			} finally {
				sharedProcessBA.sender = previous;
			}
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int TaskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public void waitFor(String event, ResumableSub sub, Object sender) {
		sub.waitBA = processBA;
		sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), sub, sender});
	}

	/** Resumes the sub on the main thread after the given delay. */
	public void resumeLater(final ResumableSub sub, final Object[] result, long delay) {
		sub.waitBA = processBA;
		handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(processBA, result);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, delay);
	}

	/** Raises "complete" to whoever waits on the sub, once the caller had the chance to wait. */
	public static void returnFromResumableSub(final ResumableSub sub, final Object value) {
		if (sub.waitBA != null)
			sub.waitBA.raiseEventFromUI(sub, "complete", value);
	}

	/** The activity that the module's views stand in. */
	public Activity getActivity() {
		return activity != null ? activity : sharedProcessBA.activityBA.get().activity;
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String ObjectToString(Object o) {
		return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}

	public static long ObjectToLongNumber(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o));
	}
}
