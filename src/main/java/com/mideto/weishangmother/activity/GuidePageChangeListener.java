/*
 * Switches the guide controls as pages change. The last page hides the jump button and shows the
 * animated slide hint; every other page does the reverse.
 */
package com.mideto.weishangmother.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.mideto.weishangmother.view.GestureViewFlipper;

class GuidePageChangeListener implements GestureViewFlipper.GuidePageListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChanged(int page) {
		// The last page index is childCount - 1; with four pages, page 3 shows the hint.
		if (page == activity.flipper.getChildCount() - 1) {
			activity.jumpButton.setVisibility(View.GONE);
			activity.slideIcon.setVisibility(View.VISIBLE);
			activity.slideText.setVisibility(View.VISIBLE);
			// 开始播放动画
			activity.pageAnimation = (AnimationDrawable) activity.slideIcon.getDrawable();
			// The hint drawable must be an AnimationDrawable for the cast above to work; it is
			// kept in pageAnimation and restarted each time the last page is reached.
			activity.pageAnimation.start();
		} else {
			activity.slideIcon.setVisibility(View.GONE);
			activity.slideText.setVisibility(View.GONE);
			activity.jumpButton.setVisibility(View.VISIBLE);
		}
	}

}
