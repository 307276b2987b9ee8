/*
 * Keeps the image pager's title and check box in step with the selected page.
 */
package com.mideto.weishangmother.activity;

import android.support.v4.view.ViewPager;

import com.mideto.weishangmother.R;

class ImagePagerPageListener implements ViewPager.OnPageChangeListener {
	final ImagePagerActivity activity;

	ImagePagerPageListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.initialIndex = arg0;
		// The indicator is one-based: selecting index 0 of 5 pages passes 1 and 5 to the
		// viewpager_indicator format.
		String text = activity.getString(R.string.viewpager_indicator, arg0 + 1, activity.pager.getAdapter()
				.getCount());
		activity.titleView.setText(text);
		// initialIndex is set first because the checked listener writes to the image at that
		// index.
		activity.updateCheckState(activity.initialIndex);
	}
}
