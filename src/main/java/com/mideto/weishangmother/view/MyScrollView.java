/*
 * HorizontalScrollView that ignores touch drags unless its content is wider than the screen. The
 * screen width is read once at construction. Each measure pass compares it with the scroll range
 * and stores the result in scrollable, which onTouchEvent consults.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class MyScrollView extends HorizontalScrollView {
	private boolean scrollable = false;
	private int screenWidth = 0;

	public MyScrollView(Context context) {
		super(context);
		initScroll(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroll(context);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScroll(context);
	}

	private void initScroll(Context context){
		setHorizontalScrollBarEnabled(false);
		WindowManager mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display mDisplay = mWindowManager.getDefaultDisplay();
		// Width of the default display at the time the view is built.
		screenWidth = mDisplay.getWidth();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// screenWidth<computeHorizontalScrollRange()表示内容宽度超过屏幕宽度。
		scrollable = screenWidth < this.computeHorizontalScrollRange();
	}

	// 内容未超出屏幕时屏蔽touch滑动。
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollable){
			return super.onTouchEvent(ev);
		}
		// Returning false leaves the event unconsumed by this view.
		return false;
	}
}
