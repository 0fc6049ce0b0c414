// Stand-in for the UniversalImageLoader B4A wrapper: hands on to com.nostra13.universalimageloader.
package de.donmanfred;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import anywheresoftware.b4a.BA;

public class UniversalImageLoader {
	/** (Re)starts the loader with these default display options. */
	public void Initialize(BA ba, String eventName, Object options) {
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited())
			loader.destroy();
		loader.init(new ImageLoaderConfiguration.Builder(BA.applicationContext).defaultDisplayImageOptions((DisplayImageOptions) options).build());
	}

	public void loadimg(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}
}
