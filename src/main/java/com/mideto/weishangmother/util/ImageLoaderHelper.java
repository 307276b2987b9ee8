/*
 * Displays remote images in ImageViews through the Universal Image Loader singleton, which must
 * already be configured before any call. A static block builds one base option set, and each
 * method clones it and then adds its own placeholders for loading, an empty URI and a failure, or
 * a rounded-corner displayer. The two rounded-image methods also choose between the given URL and
 * a local drawable.
 */
package com.mideto.weishangmother.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mideto.weishangmother.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Every display method builds a new options object from displayOptions rather than changing the
 * shared one.
 */
public class ImageLoaderHelper {

	/**
	 * 默认显示配置，其他显示配置都从它复制
	 * 
	 */
	public static DisplayImageOptions displayOptions = null;

	static {
		DisplayImageOptions.Builder dispalyBuilder = new DisplayImageOptions.Builder();
		// Memory caching is switched on whenever the runtime reports more than zero free bytes.
		if (Runtime.getRuntime().freeMemory() > 0) {
			dispalyBuilder = dispalyBuilder.cacheInMemory(true);
		} else {
			dispalyBuilder = dispalyBuilder.cacheInMemory(false);
		}
		// Disk caching is switched on only when StorageHelper reports available storage above
		// zero.
		if (StorageHelper.getAvailableStorageBytes() > 0) {
			dispalyBuilder = dispalyBuilder.cacheOnDisk(true);
		}
		if (StorageHelper.getAvailableStorageBytes() > 0) {
			dispalyBuilder = dispalyBuilder.cacheOnDisk(true);
		}
		// The view is cleared before each load so that recycled views do not show an old image.
		// RGB_565 uses two bytes per pixel, the fade-in takes 300 ms, and IN_SAMPLE_INT
		// downsamples by a whole-number factor.
		displayOptions = dispalyBuilder.resetViewBeforeLoading(true)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	}

	public static void displayImage(String imageUrl, ImageView imageView) {
		// Shows default_image_150 while loading and default_sucai_img for an empty or failed URL.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageOnLoading(R.drawable.default_image_150)
				.showImageForEmptyUri(R.drawable.default_sucai_img).showImageOnFail(R.drawable.default_sucai_img)
				.build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	/**
	 * 只显示默认图标和错误图标的loader
	 * 
	 * @param imageUrl
	 *            url
	 * @param imageView
	 *            view
	 */
	public static void displayBannerImage(String imageUrl, ImageView imageView) {
		// No loading placeholder is set, so the view stays empty until the banner loads or the
		// fallback banner background is shown.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageForEmptyUri(R.drawable.default_home_banner_bg)
				.showImageOnFail(R.drawable.default_home_banner_bg).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}


	public static void displayImagePlain(String imageUrl, ImageView imageView) {
		// Uses only the base options, with no placeholder images.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions)
				.build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	public static void displayImage(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		// The caller's drawable covers the empty and failed cases, and default_image_150 shows
		// while loading.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageOnLoading(R.drawable.default_image_150)
				.showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	public static void displayTopicImage(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		// Same as the method above, except that the loading placeholder is the topic image.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions)
				.showImageOnLoading(R.drawable.default_image_loading_topic)
				.showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	public static void display300x150Image(String imageUrl,
			ImageView imageView, int defaultImageResId) {
		// Uses the 300x150 loading placeholder, which suits wide image slots.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions)
				.showImageOnLoading(R.drawable.default_image_300_150)
				.showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	public static void displayImageSized(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		// No loading placeholder is set; only the empty and failed cases show the caller's
		// drawable.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageForEmptyUri(defaultImageResId)
				.showImageOnFail(defaultImageResId).build();
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	public static void displayImage(String imageUrl, ImageView imageView,
			int defaultImageResId, ImageLoadingListener listener) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageForEmptyUri(defaultImageResId)
				.showImageOnFail(defaultImageResId).build();
		// The listener receives the loader's start, completion, failure and cancel callbacks for
		// this request.
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
	}

	public static void displayRoundedImage(String imageUrl,
			ImageView imageView, int radius) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions)
				.showImageForEmptyUri(R.drawable.default_sucai_img)
				.showImageOnFail(R.drawable.default_sucai_img)
				.displayer(new RoundedBitmapDisplayer(radius)).build();
		if (!TextUtils.isEmpty(imageUrl) && (imageUrl.contains("http://") || imageUrl.contains("https://"))) {
			ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
		} else {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.default_image_100, imageView,
					options);
		}
	}

	public static void displayRoundedImageWithFallback(String imageUrl,
			ImageView imageView, int radius, int defaultImageResId) {
		// The no-argument cacheInMemory turns memory caching on even if the base options left it
		// off.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cloneFrom(displayOptions).showImageForEmptyUri(defaultImageResId)
				.showImageOnFail(defaultImageResId).cacheInMemory()
				.displayer(new RoundedBitmapDisplayer(radius)).build();
		// Any non-web value falls back to the caller's drawable, loaded through the loader so that
		// it is also rounded.
		if (!TextUtils.isEmpty(imageUrl) && (imageUrl.contains("http://") || imageUrl.contains("https://"))) {
			ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + defaultImageResId,
					imageView, options);
		}
	}
}
