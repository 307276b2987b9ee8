/*
 * A full-height list that inspects each finished touch. A mostly horizontal swipe to the left,
 * longer than the touch slop, shows the delete_action view of the row where the swipe began and
 * reports this list's group to the listener. A swipe to the right hides it. Only one row shows its
 * action at a time, because showing a new one first hides the previous one.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.listener.ShopCallback;

/**
 * The goods list of one cart group. Sliding a row to the left shows its delete action and tells
 * the listener which group slid; sliding right or resetSlide hides it again.
 */
public class DelSlideListView extends ListViewForScrollView {
	private ShopCallback deleteListener;
	private ShopGroup group;
	private View slidAction;
	private float downX;
	private float downY;
	private final int touchSlop;

	public DelSlideListView(Context context) {
		this(context, null);
	}

	public DelSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDeleteListener(ShopCallback listener, ShopGroup group) {
		this.deleteListener = listener;
		this.group = group;
	}

	public void resetSlide() {
		if (slidAction != null) {
			slidAction.setVisibility(View.GONE);
			slidAction = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				if (dx < 0) {
					slide(pointToPosition((int) downX, (int) downY));
				} else {
					resetSlide();
				}
				// Turning the up event into a cancel keeps the list from treating the swipe as a
				// click on the row.
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void slide(int position) {
		// A list position becomes a child index by subtracting the first visible position; a touch
		// outside any row gives INVALID_POSITION and returns early.
		View row = getChildAt(position - getFirstVisiblePosition());
		if (position == INVALID_POSITION || row == null) {
			return;
		}
		resetSlide();
		slidAction = row.findViewById(R.id.delete_action);
		if (slidAction != null) {
			slidAction.setVisibility(View.VISIBLE);
			if (deleteListener != null) {
				deleteListener.onShopLoaded(group);
			}
		}
	}
}
