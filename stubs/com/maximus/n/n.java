// Stand-in for the maximus "n" library: a video's thumbnail.
package com.maximus.n;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class n {
	/** The video's frame, or a dark grey placeholder where no frame can be read. */
	public static Bitmap CreateVideoThumb(String path) {
		Bitmap b = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
		if (b == null) {
			b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
			b.eraseColor(0xff444444);
		}
		return b;
	}
}
