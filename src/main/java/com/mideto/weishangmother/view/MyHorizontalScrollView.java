/*
 * Horizontal strip of adapter views with click selection and change notifications. setAdapter
 * measures the first item to get the item size and estimate how many fit on screen, then fillItems
 * adds a view for every adapter position into the single LinearLayout child, recording each view's
 * position in viewPostions. During drags, onTouchEvent calls appendNext or prependPrevious. These
 * drop a child at one end, add the next or previous adapter item at the other, reset the scroll
 * offset, and update currentIndex and shiftCount. Listeners hear of each change and each click,
 * and both paths first repaint every child white.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.activity.ShopSettingActivity;
import com.mideto.weishangmother.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class MyHorizontalScrollView extends HorizontalScrollView implements
		View.OnClickListener {

	private LinearLayout container;
	private ShopSettingActivity.ImageListAdapter adapter;
	/**
	 * Adapter position of the last child loaded.
	 */
	private int currentIndex;
	private int itemWidth;
	private int screenWidth;
 	/**
 	 * Maps each child view to its adapter position. Entries are removed together with their views,
 	 * so the map mirrors the container's children.
 	 */
 	private Map<View, Integer> viewPostions = new HashMap<View, Integer>();
	/**
	 * Count of items dropped from the left, i.e. the adapter position of the first child.
	 */
	private int shiftCount;
	/**
	 * Estimated number of items on screen, capped at the adapter count.
	 */
	private int visibleCount;
	private int itemHeight;
	private OnItemClickListener itemClickListener;
	private OnCurrentImageChangeListener imageChangeListener;
	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		container = (LinearLayout) getChildAt(0);
		this.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Uses the cached screen width constant, and falls back to the display metrics when it is
	 * still 0.
	 */
	private void initScreenWidth(){
		screenWidth = AppConstants.SCREEN_WIDTH;
		if(screenWidth == 0 ){
			WindowManager wm = (WindowManager) MainApplication.getInstance()
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
		}
	}


	protected void appendNext() {
		if(adapter == null){
			return;
		}
		// Nothing to append past the last adapter item.
		if (currentIndex == adapter.getCount() - 1) {
			return;
		}
		// Scrolling back to 0 before removing the first child keeps the old second child, which
		// sat at the left edge, in place.
		scrollTo(0, 0);
		viewPostions.remove(container.getChildAt(0));
		container.removeViewAt(0);
		View view = adapter.getView(++currentIndex, null, container);
		view.setOnClickListener(this);
		container.addView(view);// 向后面添加
		viewPostions.put(view, currentIndex);
		// 取得当前显示的第一个的下标shiftCount
		shiftCount++;
		if (imageChangeListener != null) {
			notifyImageChanged();
		}
	}

	protected void prependPrevious() {
		if (shiftCount == 0) {
			return;
		}
		// Adapter position to put in front, e.g. currentIndex 7 with visibleCount 5 gives 2. A
		// negative result means there is nothing before.
		int newFirstVal = currentIndex - visibleCount;
		if (newFirstVal < 0) {
			return;
		}
		int last2 = container.getChildCount() - 1;
		viewPostions.remove(container.getChildAt(last2));
		container.removeViewAt(last2);

		View view = adapter.getView(newFirstVal, null, container);
		viewPostions.put(view, newFirstVal);
		container.addView(view, 0);
		view.setOnClickListener(this);
		// Offsetting by one item width after inserting at the front keeps the previously first
		// item where it was on screen.
		scrollTo(itemWidth, 0);
		currentIndex--;
		shiftCount--;
		if (imageChangeListener != null) {
			notifyImageChanged();
		}
	}

	/**
	 * Requires imageChangeListener to be non-null, which every internal caller checks first. It
	 * reports shiftCount and the current first child.
	 */
	public void notifyImageChanged(){
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setBackgroundColor(Color.WHITE);
		}
		imageChangeListener.onImageChanged(shiftCount, container.getChildAt(0));
	}

	public void setAdapter(ShopSettingActivity.ImageListAdapter adapter) {
		this.adapter = adapter;
		container = (LinearLayout) getChildAt(0);
		// Item 0 is added only so it can be measured. fillItems clears the container right after.
		View item0 = adapter.getView(0, null , container);
		container.addView(item0);
		// 获得每个View的宽度
		if(itemWidth == 0 && itemHeight == 0){
			// UNSPECIFIED specs give the item's natural size. Sizing happens only while both
			// dimensions are still 0.
			item0.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			itemHeight = item0.getMeasuredHeight();
			itemWidth = item0.getMeasuredWidth(); // 获得子View的宽和高
			// Zero width treats every item as visible. Otherwise, e.g. 1080 / 200 = 5, plus 2
			// gives 7, then capped at the adapter count.
			if(itemWidth == 0){
				visibleCount = adapter.getCount();
			}else {
				initScreenWidth();
				visibleCount = screenWidth / itemWidth + 2; // 获得可见View的个数
			}
			if(visibleCount > adapter.getCount()){
				visibleCount = adapter.getCount();
			}
		}
		fillItems(adapter.getCount());
	}

	/**
	 * Rebuilds the strip with positions 0 to count - 1, so currentIndex ends at count - 1. A count
	 * of 0 leaves it unchanged.
	 */
	public void fillItems(int count) {
		container = (LinearLayout) getChildAt(0);
		container.removeAllViews();
		viewPostions.clear();
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, null, container);
			view.setOnClickListener(this);
			container.addView(view);// 向后面添加
			viewPostions.put(view, i);
			currentIndex = i;
		}
		if (imageChangeListener != null) {
			notifyImageChanged();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int scrollX = getScrollX();
			// 向右滚动超过一个子View的宽度时
			if (scrollX >= itemWidth) {
				appendNext();
			}
			// 当滚动到最左边时
			if (scrollX == 0) {
				prependPrevious();
			}
			break;
		}
		// The event always reaches the superclass, so normal scrolling continues.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener != null) {
			int size = container.getChildCount();
			for (int i = 0; i < size; i++) {
				container.getChildAt(i).setBackgroundColor(Color.WHITE);
			}
			// Only fillItems, appendNext and prependPrevious set this listener, and each registers
			// the view in viewPostions, so the lookup finds a position.
			itemClickListener.onItemClick(v, viewPostions.get(v));
		}
	}

	/**
	 * 子项点击监听接口
	 */
	public static interface OnItemClickListener {
		void onItemClick(View v, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}

	public void setCurrentImageChangeListener(
			OnCurrentImageChangeListener mOnCurrentImageChangeListener) {
		this.imageChangeListener = mOnCurrentImageChangeListener;
	}

	/**
	 * 滚动监听接口
	 */
	public static interface OnCurrentImageChangeListener {
		/**
		 * 
		 * @param position
		 *            当前显示的第一张图片的下标
		 * @param view
		 *            当前显示的第一个View
		 */
		void onImageChanged(int position, View view);
	}

}
