/*
 * launch clears main's static fields by reflection so each call behaves like a fresh process,
 * builds the activity, then creates the service the activity asked to start, and runs the looper
 * until the web view has been told to load a page. The test then collects the visible texts and
 * any open dialog and draws the window into a bitmap. AppTest reuses launch and until.
 */
package com.jallario.video.status.story.downloader.forfacebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app under Robolectric as Android would (the launcher activity, then the starter service it starts), prints the screen and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** Launches main in a fresh process and runs the main thread until its first page load was asked. */
	public static main launch() throws Exception {
		// Static fields outlive one launch in the same class loader, so they are reset first.
		for (String f : new String[] {"processBA", "mostCurrent", "previousOne"})
			main.class.getField(f).set(null, null);
		for (String f : new String[] {"isFirst", "processGlobalsRun", "afterFirstLayout"}) {
			java.lang.reflect.Field field = main.class.getDeclaredField(f);
			field.setAccessible(true);
			// isFirst becomes true and processGlobalsRun and afterFirstLayout false, as on a first
			// start of the app.
			field.set(null, f.equals("isFirst"));
		}
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// The service is built from the intent the activity started, so it starts in the same
		// order as on a device.
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		// The wait ends once _btn_selectfile is set up and has been asked to load a URL.
		until(() -> main.mostCurrent._btn_selectfile != null && main.mostCurrent._btn_selectfile.IsInitialized()
				&& shadowOf(main.mostCurrent._btn_selectfile.getObject()).getLastLoadedUrl() != null);
		return activity;
	}

	/** Runs the main thread, giving background threads real time, until the condition holds (10 s at most). */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// Each round advances the main looper by 50 ms and sleeps 10 ms of real time for
		// background threads; on timeout the loop just ends, so callers check the condition again.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Walks the views depth first, keeping non-empty TextView texts; a view that is not shown is
	 * skipped with all its children.
	 */
	static void texts(View v, StringBuilder sb) {
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append("  ").append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}

	@Test
	public void start() throws Exception {
		main activity = launch();
		StringBuilder sb = new StringBuilder("Screen:\n");
		texts(activity.getWindow().getDecorView(), sb);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			sb.append("Dialog: ").append(shadowOf(dialog).getTitle()).append(" - ").append(shadowOf(dialog).getMessage()).append('\n');
		System.out.print(sb);
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes the drawing
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
