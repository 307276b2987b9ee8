/*
 * Animates this layout's horizontal scroll with a Scroller. animateScrollTo starts the animation
 * from the current scrollX. Each computeScroll then copies the scroller's x into the scroll
 * position until the animation ends. A flag can also block the pressed state.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可滚动的线性布局（拓展属性里有滚动的动画效果）
 * */
public class ScrollLinerLayout extends LinearLayout {

	private Scroller scroller;

	public ScrollLinerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	private void initScroller(Context context) {
		scroller = new Scroller(context);
	}

	/**
	 * 停止滚动
	 */
	public void stopScroll() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
	}

	private boolean pressable = true;

	@Override
	public void setPressed(boolean pressed) {
		if (pressable) {
			super.setPressed(pressed);
		} else {
			// pressable is false on this branch, so the pressed state is always cleared.
			super.setPressed(pressable);
		}
	}

	// 设置 上下左右点击有效 否则无效
	public void setSingleTapUp(boolean sinleTapUp) {
		this.pressable = sinleTapUp;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			// Requests another frame so computeScroll keeps running until computeScrollOffset
			// returns false.
			postInvalidate();
		}
	}

	public int getToX() {
		return scroller.getCurrX();
	}
	
	public void animateScrollTo(int dstX) {
		int durationMillis = 250;
		int curX = getScrollX();
		// Moving from x=40 to dstX=200 gives a delta of 160 px over 250 ms.
		scroller.startScroll(curX, 0, dstX - curX, 0, durationMillis);
		invalidate();
	}

}
