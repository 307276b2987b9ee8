/*
 * Extends ScrollView so that an upward drag begun at the bottom of the content is handed to the
 * parent, and reports scroll offsets to an optional callback. onScrollChanged keeps scrollRange
 * current. Touch down refreshes the range and records whether the view is at the bottom, and
 * dispatchTouchEvent uses that to release parent interception. Fading edges are turned off below
 * API 11.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView implements ScrollChangeSource {
    private OnScrollChangedCallback onScrollChangedCallback;
    private boolean atBottom = true;
    private float touchStartY = 0.f;
    /**
     * -1 means not yet read. It is captured on the first scroll and refreshed on every scroll and,
     * once captured, on each touch down, so later content changes are picked up.
     */
    private int scrollRange = -1;
    private boolean fadingEdgeDisabled = true;

    public CustScrollView(Context context) {
        super(context);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     *
     * @Fun 返回列表是否滚动到底部
     *
     * @return
     */
    private boolean isAtBottom() {
        // Allows 2px of slack: with range 1000 and height 400, scrollY 598 gives 998 >= 998 and
        // counts as the bottom. An unread range of -1 or an empty range never counts.
        return scrollRange > 0 && getScrollY() + getMeasuredHeight() >= scrollRange - 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        boolean handled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getRawY();
                // Refreshed only after a scroll has set the range, so before the first scroll
                // atBottom stays false.
                if (scrollRange >= 0) scrollRange = computeVerticalScrollRange();
                atBottom = isAtBottom();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                // When the finger moves up more than 2px from the down point while at the bottom,
                // the parent may intercept; the event is not passed to the ScrollView.
                if (atBottom && touchStartY - ev.getRawY() > 2) {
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

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Read before the callback runs, so the callback and the next touch see the current range.
        scrollRange = computeVerticalScrollRange();
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return (fadingEdgeDisabled && Build.VERSION.SDK_INT < 11) ? 0.0f : super.getTopFadingEdgeStrength();
    }

    /* (non-Javadoc)
     * @see android.view.View#getBottomFadingEdgeStrength()
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return (fadingEdgeDisabled && Build.VERSION.SDK_INT < 11) ? 0.0f : super.getBottomFadingEdgeStrength();
    }

    @Override
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;

    }
}
