/*
 * ScrollView that forwards each scroll position change to one registered callback, set through the
 * ScrollChangeSource interface it implements. While fadingEdgeEnabled is set, it also reports zero
 * fading-edge strength on API levels below 11.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的Scrollview
 * 
 */
public class ObservableScrollView extends ScrollView implements
		ScrollChangeSource {
	private OnScrollChangedCallback scrollChangedCallback;
	/**
	 * When true and the API level is below 11, both edge strengths are 0.
	 */
	private boolean fadingEdgeEnabled = true;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollChangedCallback != null) {
			// Only the new left and top offsets are passed on; the old ones are dropped.
			scrollChangedCallback.onScrollChanged(l, t);
		}
	}

	@Override
	protected float getTopFadingEdgeStrength() {
		// On API 10, for example, this returns 0.0 so no top fade is drawn. From API 11 the
		// superclass value is used.
		return fadingEdgeEnabled && Build.VERSION.SDK_INT < 11 ? 0.0f : super
				.getTopFadingEdgeStrength();
	}

	@Override
	protected float getBottomFadingEdgeStrength() {
		return fadingEdgeEnabled && Build.VERSION.SDK_INT < 11 ? 0.0f : super
				.getBottomFadingEdgeStrength();
	}

	@Override
	public void setOnScrollChangedCallback(
			OnScrollChangedCallback scrollChangedCallback) {
		this.scrollChangedCallback = scrollChangedCallback;
	}

}
