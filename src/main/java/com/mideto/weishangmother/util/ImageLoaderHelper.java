package com.mideto.weishangmother.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.lib.a.b.DisplayImageOptions;
import com.mideto.weishangmother.lib.a.b.ImageLoader;
import com.mideto.weishangmother.lib.a.b.a.ImageScaleType;
import com.mideto.weishangmother.lib.a.b.f.ImageLoadingListener;

public class ImageLoaderHelper {

	/**
	 * 默认显示配置，其他显示配置都从它复制
	 * 
	 */
	public static DisplayImageOptions displayOptions = null;

	static {
		// Built once when the class loads, so the free-memory and storage checks are not repeated
		// for later images.
		DisplayImageOptions.Builder dispalyBuilder = new DisplayImageOptions.Builder();
		if (Runtime.getRuntime().freeMemory() > 0) {
			dispalyBuilder = dispalyBuilder.b(true);
		} else {
			dispalyBuilder = dispalyBuilder.b(false);
		}
		if (StorageHelper.getAvailableStorageBytes() > 0) {
			dispalyBuilder = dispalyBuilder.d(true);
		}
		if (StorageHelper.getAvailableStorageBytes() > 0) {
			dispalyBuilder = dispalyBuilder.d(true);
		}
		// Every display method below starts its builder from this shared instance and then sets
		// its own resources on top.
		displayOptions = dispalyBuilder.a(true)
				.a(Bitmap.Config.RGB_565).a(new com.mideto.weishangmother.lib.a.b.c.c(300))
				.a(ImageScaleType.IN_SAMPLE_INT).d();

	}

	public static void displayImage(String imageUrl, ImageView imageView) {
		// The URL goes to the loader as given; only the rounded variants check it first.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).b(R.drawable.default_image_150)
				.d(R.drawable.default_sucai_img).c(R.drawable.default_sucai_img)
				.d();
		ImageLoader.a().a(imageUrl, imageView, options);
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
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).d(R.drawable.default_home_banner_bg)
				.c(R.drawable.default_home_banner_bg).d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}


	public static void displayImagePlain(String imageUrl, ImageView imageView) {
		// Sets no resources of its own, so only the shared defaults apply.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions)
				.d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}

	public static void displayImage(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).b(R.drawable.default_image_150)
				.d(defaultImageResId).c(defaultImageResId).d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}

	public static void displayTopicImage(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions)
				.b(R.drawable.default_image_loading_topic)
				.d(defaultImageResId).c(defaultImageResId).d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}

	public static void display300x150Image(String imageUrl,
			ImageView imageView, int defaultImageResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions)
				.b(R.drawable.default_image_300_150)
				.d(defaultImageResId).c(defaultImageResId).d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}

	public static void displayImageSized(String imageUrl, ImageView imageView,
			int defaultImageResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).d(defaultImageResId)
				.c(defaultImageResId).d();
		ImageLoader.a().a(imageUrl, imageView, options);
	}

	public static void displayImage(String imageUrl, ImageView imageView,
			int defaultImageResId, ImageLoadingListener listener) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).d(defaultImageResId)
				.c(defaultImageResId).d();
		// The listener applies to this call only; the other methods pass none.
		ImageLoader.a().a(imageUrl, imageView, options, listener);
	}

	public static void displayRoundedImage(String imageUrl,
			ImageView imageView, int radius) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions)
				.d(R.drawable.default_sucai_img)
				.c(R.drawable.default_sucai_img)
				.a(new com.mideto.weishangmother.lib.a.b.c.d(radius)).d();
		if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http://")) {
			ImageLoader.a().a(imageUrl, imageView, options);
		} else {
			ImageLoader.a().a(
					"drawable://2130837578", imageView,
					options);
		}
	}

	public static void displayRoundedImageWithFallback(String imageUrl,
			ImageView imageView, int radius, int defaultImageResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.a(displayOptions).d(defaultImageResId)
				.c(defaultImageResId).b()
				.a(new com.mideto.weishangmother.lib.a.b.c.d(radius)).d();
		if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http://")) {
			ImageLoader.a().a(imageUrl, imageView, options);
		} else {
			ImageLoader.a().a("drawable://" + defaultImageResId,
					imageView, options);
		}
	}
}
