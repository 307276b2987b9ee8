/*
 * Extends ScrollView to stop flings at once at either end, to take over only vertical drags from
 * its children, and to ignore focus requests from WebView children. The inherited scroller is
 * reached by reflection and aborted on touch down and when a scroll lands on the top or bottom.
 * scrollRange and viewHeight are cached from computeVerticalScrollRange and onLayout for the
 * bottom test, and scroll positions go to an optional callback.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomScrollView extends ScrollView implements ScrollChangeSource
{

	private static final String LOG_TAG = "CustomScrollView";

	private GestureDetector gestureDetector;

	private OnScrollChangedCallback scrollCallback;

	protected Field scrollerField;
	private int scrollRange = 0;
	private int viewHeight = 0;
	private boolean fadingEdgeDisabled = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.gestureDetector = new GestureDetector(context, new VerticalScrollListener());
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			// Stops any running fling, so a new touch holds the content still.
			abortScroller();
		}
		boolean captured = super.onInterceptTouchEvent(ev);
		boolean gesture = gestureDetector.onTouchEvent(ev);
		// Intercepts only when ScrollView wants to and the gesture detector reports a scroll that
		// is more vertical than horizontal. The listener overrides only onScroll, so other events
		// give false.
		return captured && gesture;
	}

	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		if(scrollCallback != null) {
			scrollCallback.onScrollChanged(newX, newY);
		}

		// Example: range 1500 and height 600 put the bottom at newY 900. Both values are the last
		// cached ones, and scrollRange stays 0 until the framework calls
		// computeVerticalScrollRange.
		boolean scrollEnd = (scrollRange - viewHeight) == newY;
		if(newY == 0 || scrollEnd){
			//滚到顶端或者底端后，立即停掉滚动
			abortScroller();
		}
		super.onScrollChanged(newX, newY, oldX, oldY);
	}

	private void abortScroller(){
		try{
			if(scrollerField == null){
				// Looked up once through the class chain. If it is not found, the field stays
				// null, the failure is caught below, and the lookup runs again on the next call.
				scrollerField = findField(this, "mScroller");
			}
			Object scroller = scrollerField.get(this);
			if (scroller != null) {
				// abortAnimation is invoked by name, so it works for any scroller type that has
				// the method.
				Method abortAnimationMethod = scroller.getClass().getMethod("abortAnimation");
				abortAnimationMethod.invoke(scroller);
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage());
		}
	}

	@Override
	protected int computeVerticalScrollRange() {
		scrollRange = super.computeVerticalScrollRange();
		return scrollRange;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (changed) {
			viewHeight = (b - t);
		}
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		// Skipping super for a WebView keeps the ScrollView from moving to the WebView when it
		// gains focus.
		if(focused == null || !(focused instanceof WebView)) {
			super.requestChildFocus(child, focused);
		}
	}

	public static Field findField(Object target, String name) {

		Field field = null;
		Class<?> clazz = target.getClass();

		// Returns the first field with this name declared on the class or a superclass, made
		// accessible; returns null if none exists below Object.
		while (clazz != Object.class) {
			try {
				field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (Exception e) {
			}
			clazz = clazz.getSuperclass();
		}

		return null;
	}

	class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return (Math.abs(distanceY) > Math.abs(distanceX));
		}
	}

	@Override
	protected float getTopFadingEdgeStrength() {
		//低版本下返回0去掉头部与底部的阴影部分
		return (fadingEdgeDisabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ? 0.0f : super.getTopFadingEdgeStrength();
	}

	@Override
	protected float getBottomFadingEdgeStrength() {
		return (fadingEdgeDisabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ? 0.0f : super.getBottomFadingEdgeStrength();
	}

	@Override
	public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
		scrollCallback = callback;

	}
}
