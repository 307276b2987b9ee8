/*
 * A ViewFlipper that turns horizontal flings into page changes through a GestureDetector: a
 * leftward fling shows the next page and a rightward fling the previous one, without wrapping past
 * either end. A leftward fling on the last page calls the finish listener instead, and each actual
 * page change reports the new index to the page listener.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 可滑动翻页的ViewFlipper：左滑下一页，右滑上一页，在最后一页左滑时通知翻页结束
 */
public class GestureViewFlipper extends ViewFlipper {

	GestureDetector gestureDetector;

	private GuidePageListener pageListener;
	private OnSwipeFinishedListener lastPageListener;

	public interface GuidePageListener {
		void onPageChanged(int page);
	}

	public interface OnSwipeFinishedListener {
		void onSwipeFinished();
	}

	public GestureViewFlipper(Context context) {
		this(context, null);
	}

	public GestureViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A fling with no down event, or with more vertical than horizontal travel, is
				// left unhandled.
				if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
					return false;
				}
				if (e2.getX() < e1.getX()) {
					showNextPage();
				} else {
					showPreviousPage();
				}
				return true;
			}
		});
		setOnTouchListener(new FlipperTouchListener(this));
	}

	public void setOnFlipperChangedListener(GuidePageListener listener) {
		pageListener = listener;
	}

	public void setOnLastPageChangedListener(OnSwipeFinishedListener listener) {
		lastPageListener = listener;
	}

	private void showNextPage() {
		// ViewFlipper.showNext would wrap to the first page, so the index is checked first.
		if (getDisplayedChild() < getChildCount() - 1) {
			showNext();
			notifyPageChanged();
		} else if (lastPageListener != null) {
			lastPageListener.onSwipeFinished();
		}
	}

	private void showPreviousPage() {
		// There is likewise no wrap backwards from the first page, and no listener is called
		// there.
		if (getDisplayedChild() > 0) {
			showPrevious();
			notifyPageChanged();
		}
	}

	private void notifyPageChanged() {
		if (pageListener != null) {
			pageListener.onPageChanged(getDisplayedChild());
		}
	}
}
