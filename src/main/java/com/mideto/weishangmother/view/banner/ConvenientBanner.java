/*
 * A frame that holds a ViewPager and, drawn over its bottom centre, a row of indicator dots.
 * setPages copies the data and installs a fresh adapter, whose pages are built by a new holder
 * from the factory. The dot row is rebuilt whenever the pages or the indicator images change, and
 * the page-change listener re-tints the dots. Auto-turning posts one runnable on a Handler created
 * with the view; each run advances one page and reposts itself while the turning flag stays set.
 */
package com.mideto.weishangmother.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mideto.weishangmother.view.banner.holder.BannerViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager显示各页，底部圆点指示当前页，可定时自动翻页，点击页面回调其下标
 */
public class ConvenientBanner<T> extends FrameLayout {

	/** 翻页动画 */
	public enum Transformer {
		DefaultTransformer
	}

	private final ViewPager viewPager;
	private final LinearLayout indicatorPanel;
	private final Handler handler = new Handler();
	/**
	 * A single shared instance, so removeCallbacks in stopTurning cancels exactly what
	 * startTurning and the task itself posted.
	 */
	private final Runnable turnTask = new TurnTask();
	private final List<T> items = new ArrayList<T>();
	private BannerHolderFactory holderFactory;
	private BannerItemClickListener itemClickListener;
	private int[] indicatorIds;
	private long turningTime;
	/**
	 * Read by the task on each run, so a run that is already queued stops the chain instead of
	 * reposting.
	 */
	private boolean turning;

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		// The pager is added first, so the indicator panel added after it draws on top.
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPanel = new LinearLayout(context);
		indicatorPanel.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params.bottomMargin = dp(8);
		addView(indicatorPanel, params);
		viewPager.setOnPageChangeListener(new IndicatorListener());
	}

	/**
	 * Converts density-independent pixels to pixels, truncated by the cast; at density 2.0, dp(8)
	 * gives 16.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/** 设置各页数据，每页由factory创建的视图显示 */
	public void setPages(BannerHolderFactory factory, List<T> data) {
		holderFactory = factory;
		items.clear();
		// The caller's list is copied, so later changes to it don't reach the adapter. A null list
		// throws here.
		items.addAll(data);
		viewPager.setAdapter(new BannerPageAdapter());
		// Runs after the adapter is set, so getCurrentItem reflects the new pages.
		updateIndicators();
	}

	/** 指示器图片：[0]普通页，[1]当前页 */
	public void setPageIndicator(int[] ids) {
		// Index 0 is read for normal dots and index 1 for the current one, so the array needs at
		// least two entries.
		indicatorIds = ids;
		updateIndicators();
	}

	public void setPageTransformer(Transformer transformer) {
		if (transformer == Transformer.DefaultTransformer) {
			// Passing null clears any transformer, which leaves the pager's default slide.
			viewPager.setPageTransformer(false, null);
		}
	}

	public void setOnItemClickListener(BannerItemClickListener listener) {
		itemClickListener = listener;
	}

	/** 每隔autoTurningTime毫秒翻到下一页，最后一页之后回到第一页 */
	public void startTurning(long autoTurningTime) {
		// Stopping first keeps a repeated call from queuing the same task twice, which would turn
		// pages twice per interval.
		stopTurning();
		turningTime = autoTurningTime;
		turning = true;
		// The first turn happens after one full interval, not immediately.
		handler.postDelayed(turnTask, turningTime);
	}

	public void stopTurning() {
		turning = false;
		handler.removeCallbacks(turnTask);
	}

	private void updateIndicators() {
		indicatorPanel.removeAllViews();
		// No dots are shown when there are fewer than two pages or no images have been given.
		// Because the page listener only loops over existing dots, it never reads a null
		// indicatorIds.
		if (indicatorIds == null || items.size() < 2) {
			return;
		}
		int current = viewPager.getCurrentItem();
		for (int i = 0; i < items.size(); i++) {
			ImageView dot = new ImageView(getContext());
			// With 3 items and current page 1, the dots get images [0], [1], [0].
			dot.setImageResource(indicatorIds[i == current ? 1 : 0]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = dp(3);
			params.rightMargin = dp(3);
			indicatorPanel.addView(dot, params);
		}
	}

	private class TurnTask implements Runnable {
		@Override
		public void run() {
			if (!turning) {
				return;
			}
			int count = items.size();
			if (count > 1) {
				// Wraps after the last page: with 4 items and current page 3, (3+1)%4 = 0. With 0
				// or 1 item, nothing moves.
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
			}
			// Reposts even when there are too few pages, so turning starts by itself once setPages
			// supplies two or more.
			handler.postDelayed(this, turningTime);
		}
	}

	private class IndicatorListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// Dot i stands for page i. With no dots the loop body never runs.
			for (int i = 0; i < indicatorPanel.getChildCount(); i++) {
				((ImageView) indicatorPanel.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	private class BannerPageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are keyed by their own view, because instantiateItem returns the view itself.
			return view == object;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// A new holder is made for every page instantiated, with no reuse, so a page destroyed
			// and shown again is built from scratch.
			BannerViewFactory<T> holder = (BannerViewFactory<T>) holderFactory.createHolder();
			View view = holder.createView(getContext());
			holder.updateItem(getContext(), items.get(position));
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						// The position captured when the page was built is its index in items.
						itemClickListener.onItemClick(position);
					}
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the view that instantiateItem returned and added.
			container.removeView((View) object);
		}
	}
}
