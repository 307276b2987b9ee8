/*
 * Extends WebView so that a downward drag beginning at the page top is handed to the parent view,
 * while all other touches stay with the WebView.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustWebView extends WebView {
	private boolean atTop = true;
	private float touchStartY = 0.f;

	public CustWebView(Context context) {
		this(context,null);
	}

	public CustWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private boolean isAtTop()
	{
		return this.getScrollY() == 0;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = false;
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touchStartY = ev.getRawY();
			atTop = isAtTop();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:

			// Example: down at raw Y 300 with scrollY 0. A move to 303 releases the parent and
			// returns false, so the page does not scroll on that move.
			if (atTop && ev.getRawY() - touchStartY > 2)
			{
				getParent().requestDisallowInterceptTouchEvent(false);
				return handled;
			}
			break;
		default:
			break;
		}

		handled = super.dispatchTouchEvent(ev);
		return handled;
	}
}
