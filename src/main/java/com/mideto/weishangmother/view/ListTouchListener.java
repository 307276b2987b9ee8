/*
 * Forwards every touch on the view to the list's gesture detector and returns the detector's
 * answer as whether the touch was consumed.
 */
package com.mideto.weishangmother.view;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

	final HorizontalListView list;
	
	ListTouchListener(HorizontalListView listview) {
		list = listview;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return list.gestureDetector.onTouchEvent(event);
	}
	
}
