// Stand-in for the UniversalImageLoader B4A wrapper's options: hands on to DisplayImageOptions.Builder.
package de.donmanfred;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import anywheresoftware.b4a.BA;

public class uilOptions {
	DisplayImageOptions.Builder builder;

	public void Initialize(BA ba) {
		builder = new DisplayImageOptions.Builder();
	}

	public uilOptions bitmapConfig565() {
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	public uilOptions cacheInMemory(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	public uilOptions cacheOnDisc(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	public uilOptions delayBeforeLoading(int delay) {
		builder.delayBeforeLoading(delay);
		return this;
	}

	public DisplayImageOptions build() {
		return builder.build();
	}
}
