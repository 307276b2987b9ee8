/*
 * Turns a rightward fling that starts at the left edge into a back press.
 */
package com.mideto.weishangmother.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 右滑返回：从屏幕左边缘向右快速滑动时关闭当前页面
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final BaseFragmentActivity activity;

	GestureListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int width = activity.getWindow().getDecorView().getWidth();
		// On a 1080-pixel window, a fling from x=80 to x=400 passes because 80 < 108 and 320 >
		// 270, as long as the vertical drift stays under 160.
		if (e1 != null && e1.getX() < width / 10 && e2.getX() - e1.getX() > width / 4
				&& Math.abs(e2.getX() - e1.getX()) > 2 * Math.abs(e2.getY() - e1.getY())) {
			activity.onBackPressed();
			return true;
		}
		return false;
	}
}
