/*
 * A ViewPager whose touch interception swallows IllegalArgumentException from its base class.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager：页内图片缩放时，多点触控可能让ViewPager的拦截抛出异常，这里吞掉它
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false lets the event go on to the child, such as a zooming image, instead
			// of the pager.
			return false;
		}
	}

}
