// Stand-in for B4A's runtime: the File keyword (folders and files).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class File {
	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirInternalCache() {
		return BA.applicationContext.getCacheDir().getAbsolutePath();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static long LastModified(String dir, String fileName) {
		return new java.io.File(dir, fileName).lastModified();
	}

	/** The names of the folder's files; an uninitialized list when the folder cannot be listed. */
	public static List ListFiles(String dir) {
		List l = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null)
			l.setObject(new java.util.ArrayList<Object>(Arrays.asList(names)));
		return l;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (FileInputStream in = new FileInputStream(new java.io.File(dirSource, fileSource));
				FileOutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			Copy2(in, out);
		}
	}

	/**
	 * Neither stream is closed here, unlike B4A's File.Copy2, which closes the input stream once
	 * all its data has been copied; Copy still closes both streams through its try block.
	 */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
	}

	/** Copies on a background thread, then raises "complete"(success) with the returned object as the sender. */
	public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget, final String fileTarget) {
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				try {
					Copy(dirSource, fileSource, dirTarget, fileTarget);
				} catch (IOException e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromUI(sender, "complete", success);
			}
		}).start();
		return sender;
	}
}
