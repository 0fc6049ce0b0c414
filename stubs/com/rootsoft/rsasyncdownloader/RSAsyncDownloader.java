// Stand-in for the RSAsyncDownloader library: an HTTP download on a background thread, with its events on the main thread.
package com.rootsoft.rsasyncdownloader;

import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RSAsyncDownloader {
	BA ba;
	String eventName, fileName, directory;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getDirectory() {
		return directory;
	}

	/** Raises <event>_started, <event>_update(percent) as the bytes come and <event>_finished(path). */
	public void Download(final String url) {
		final File file = new File(directory, fileName);
		new Thread() {
			public void run() {
				ba.raiseEventFromUI(RSAsyncDownloader.this, eventName + "_started");
				try {
					file.getParentFile().mkdirs();
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					long length = c.getContentLengthLong(), done = 0;
					int last = -1;
					try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;) {
							out.write(buffer, 0, n);
							done += n;
							if (length > 0 && done * 100 / length != last)
								ba.raiseEventFromUI(RSAsyncDownloader.this, eventName + "_update", last = (int) (done * 100 / length));
						}
					}
					if (last != 100)
						ba.raiseEventFromUI(RSAsyncDownloader.this, eventName + "_update", 100);
					ba.raiseEventFromUI(RSAsyncDownloader.this, eventName + "_finished", file.getPath());
				} catch (Exception e) {
					ba.setLastException(e);
					Log.e("B4A", "Download of " + url + " failed", e);
				}
			}
		}.start();
	}
}
