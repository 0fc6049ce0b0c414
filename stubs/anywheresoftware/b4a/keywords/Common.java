// Stand-in for B4A's runtime: the core keywords (events, dialogs, sizes, conversions).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;

public class Common {
	public static final Object Null = null;
	public static float Density = 1;
	static ProgressDialog progressDialog;

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL, NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		public double getApproximateScreenSize() {
			return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
		}
	}

	/**
	 * The id and color are ignored and every message is logged at info level under the tag B4A, so
	 * LogColor output shows no color, unlike B4A's IDE log.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub, sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		ba.resumeLater(sub, null, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
		BA.returnFromResumableSub(sub, value);
	}

	static AlertDialog.Builder builder(CharSequence message, CharSequence title, BA ba) {
		return new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title);
	}

	/** Shows the dialog; its answer (a DialogResponse) goes to answer[0] and to the listener. */
	static AlertDialog show(AlertDialog.Builder b, String positive, String cancel, String negative, boolean cancelable, final int[] answer, final Runnable then) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
				then.run();
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setCancelable(cancelable).setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				answer[0] = DialogInterface.BUTTON_NEUTRAL;
				then.run();
			}
		});
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				Msgbox.open.remove(d);
			}
		});
		AlertDialog d = b.create();
		Msgbox.open.add(d);
		d.show();
		return d;
	}

	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = builder(message, title, ba);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(ba.getActivity().getResources(), icon.getObject()));
		final int[] answer = new int[1];
		show(b, positive, cancel, negative, cancelable, answer, new Runnable() {
			public void run() {
				ba.raiseEventFromUI(null, "msgbox_result", answer[0]);
			}
		});
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** A modal message box: runs the main thread's messages until it is answered. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] answer = {Integer.MIN_VALUE};
		// The icon argument is never used here, so the box shows no icon; B4A shows the given
		// bitmap in it.
		show(builder(message, title, ba), positive, cancel, negative, true, answer, new Runnable() {
			public void run() {
			}
		});
		waitForAnswer(answer);
		return answer[0];
	}

	/** Runs the main thread's messages until answer[0] is set, as a modal dialog waits. */
	public static void waitForAnswer(int[] answer) {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (answer[0] == Integer.MIN_VALUE) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.getActivity(), "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent is accepted here; B4A also takes an activity module or its name, which
		// this cast rejects with a ClassCastException.
		Intent intent = (Intent) activity;
		Context c = ba.sharedProcessBA.activityBA == null || ba.sharedProcessBA.activityBA.get() == null ? BA.applicationContext : ba.getActivity();
		if (!(c instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.sharedProcessBA.activityBA.get().vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.sharedProcessBA.activityBA.get().vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
		String path = new java.io.File(dir, fileName).getPath();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		o.inSampleSize = Math.max(1, Math.min(o.outWidth / Math.max(1, maxWidth), o.outHeight / Math.max(1, maxHeight)));
		o.inJustDecodeBounds = false;
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(BitmapFactory.decodeFile(path, o));
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		try {
			return new String(data, start, length, charset);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The format is ignored and the value is only turned into text; in B4A, formats such as
	 * number, date, time or xml change the output.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static char Chr(int code) {
		return (char) code;
	}
}
