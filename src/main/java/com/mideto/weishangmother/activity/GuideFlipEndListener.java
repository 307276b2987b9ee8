/*
 * Leaves the guide screen through enterHome once the flipper reports that the final swipe has
 * finished.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.view.GestureViewFlipper;

class GuideFlipEndListener implements GestureViewFlipper.OnSwipeFinishedListener {
	final GuideActivity activity;

	GuideFlipEndListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeFinished() {
		activity.enterHome();
	}

}
