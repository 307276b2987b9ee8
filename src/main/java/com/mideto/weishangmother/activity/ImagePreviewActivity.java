/*
 * Full-screen image viewer. start packs a URL array and a start index into the Intent, and
 * onCreate reads them back, gives the array to a ViewPager adapter and keeps a position label in
 * step through the page-change listener. Each page is inflated on demand, made zoomable by
 * PhotoViewAttacher and loaded by the shared ImageLoader, whose listener gets that page's progress
 * bar.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.lib.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 大图预览：左右翻页，可缩放，点击图片返回
 */
public class ImagePreviewActivity extends BaseFragmentActivity {

	public static final String EXTRA_INDEX = "image_index";
	public static final String EXTRA_URLS = "image_urls";

	private String[] imageUrls;
	private TextView indexText;

	public static void start(Activity activity, int index, String[] imageUrls) {
		Intent intent = new Intent(activity, ImagePreviewActivity.class);
		intent.putExtra(EXTRA_INDEX, index);
		intent.putExtra(EXTRA_URLS, imageUrls);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		imageUrls = getIntent().getStringArrayExtra(EXTRA_URLS);
		// Without the extra, the first image is shown.
		int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

		indexText = (TextView) findViewById(R.id.tv_img_index);
		ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
		pager.setAdapter(new PreviewPagerAdapter(this));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
		pager.setCurrentItem(index);
		// The label is filled once from the pager's actual current item instead of relying only on
		// the listener.
		showIndex(pager.getCurrentItem());
	}

	private void showIndex(int position) {
		// Positions are zero-based, so position 0 of 5 images is shown as 1 of 5 through the
		// viewpager_indicator format.
		indexText.setText(getString(R.string.viewpager_indicator, position + 1, imageUrls.length));
	}

	/**
	 * One zoomable image per page, with a spinner while it loads.
	 */
	class PreviewPagerAdapter extends PagerAdapter {
		final ImagePreviewActivity activity;

		PreviewPagerAdapter(ImagePreviewActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page view is its own key, so a view matches only the object instantiateItem
			// returned for it.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = LayoutInflater.from(activity).inflate(R.layout.image_preview_item, container, false);
			ImageView imageView = (ImageView) page.findViewById(R.id.photoview);
			ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.progress);
			PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
			attacher.setOnPhotoTapListener(new ImagePreviewTapListener(this));
			ImageLoader.getInstance().displayImage(imageUrls[position], imageView,
					new ImagePreviewLoadListener(this, progressBar));
			// The adapter must add the page to the container itself, because the pager only keeps
			// the returned object; destroyItem removes that same view.
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
