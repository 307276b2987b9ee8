/*
 * A scrolling strip of equal-width text tabs built from a ViewPager's adapter, with a red
 * underline that follows the pager's scroll. setViewPager must be called after the adapter is set,
 * because it reads the page count and titles at that point. It also installs the page listener
 * that drives currentPosition and currentOffset. Scroll callbacks move the underline, and a
 * selection recolours the tabs and scrolls the chosen tab toward the centre.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * 与ViewPager联动的标签栏：每页一个标签，标题取自适配器的getPageTitle，点击标签切换页面，
 * 当前页的标签文字变红并画下划线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	ViewPager pager;
	/**
	 * The page to the left of the current scroll position; currentOffset is the fraction, from 0
	 * to 1, of the way toward the next page.
	 */
	private int currentPosition;
	private float currentOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		// Ensures onDraw runs, so that the underline is drawn.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics());
		indicatorPaint.setColor(getResources().getColor(R.color.bg_red));
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// Sets the pager's single page listener, replacing any listener set before.
		pager.setOnPageChangeListener(new TabPageListener());
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setOnClickListener(new PagerTabClickListener(this, i));
			// Zero width with weight 1 splits the container width equally among the tabs.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		currentPosition = pager.getCurrentItem();
		currentOffset = 0f;
		updateTabStyles();
	}

	private void updateTabStyles() {
		int selected = pager.getCurrentItem();
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// The colours follow the pager's current item, so this runs after each selection.
			tab.setTextColor(getResources().getColor(i == selected ? R.color.red_font_color : R.color.dark_grey));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// There is nothing to draw before setViewPager, or when the position is past the last tab.
		if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
			return;
		}
		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		if (currentOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// During a scroll the underline moves between the two tabs, e.g. tabs at 0–100 and
			// 100–200 with offset 0.5 give 50–150.
			left += (next.getLeft() - left) * currentOffset;
			right += (next.getRight() - right) * currentOffset;
		}
		int height = getHeight();
		canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
	}

	private class TabPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentOffset = positionOffset;
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			currentOffset = 0f;
			updateTabStyles();
			View tab = tabsContainer.getChildAt(position);
			if (tab != null) {
				// Lines the tab's centre up with the strip's centre, e.g. a 100-wide tab at 500 in
				// a 400-wide strip gives a scroll of 350.
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
