/*
 * Forwards every touch on the view to the flipper's gesture detector and reports the detector's
 * result as whether the touch was consumed.
 */
package com.mideto.weishangmother.view;

import android.view.MotionEvent;
import android.view.View;

class FlipperTouchListener implements View.OnTouchListener {
	
	final GestureViewFlipper flipper;
	
	FlipperTouchListener(GestureViewFlipper gesturer) {
		flipper = gesturer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return flipper.gestureDetector.onTouchEvent(event);
	}
}
