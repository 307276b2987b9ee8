/*
 * Shows the user's stock orders in four swipeable tabs, each an OrderListFragment built for one of
 * the STATUS_ codes. A PagerSlidingTabStrip labels the tabs from TAB_TITLES. Returning from any
 * started activity forces every page to rebuild.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.fragment.OrderListFragment;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class StockOrderActivity extends BaseTitleActivity {
	/**
	 * These codes go to OrderListFragment.newInstance; there is no code 3, and the last tab uses
	 * 4.
	 */
	public static final String STATUS_ALL = "0";
	public static final String STATUS_WAIT_PAY = "1";
	public static final String STATUS_WAIT_RECEIVE = "2";
	public static final String STATUS_FINISHED = "4";

	/**
	 * The order must match the fragments list, since tab i shows fragment i.
	 */
	private static final int[] TAB_TITLES = new int[] { R.string.tab_order_all, R.string.tab_order_wait,
		R.string.tab_order_recive, R.string.tab_order_finish, };
	private FragmentPagerAdapter pagerAdapter;
	private List<OrderListFragment> fragments;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_order_layout);
		initViews();
		// The list is filled after initViews has set the adapter, and it must be complete before
		// the pager first asks getItem for a page.
		fragments = new ArrayList<OrderListFragment>(4);
		fragments.add(0, OrderListFragment.newInstance(STATUS_ALL));
		fragments.add(1, OrderListFragment.newInstance(STATUS_WAIT_PAY));
		fragments.add(2, OrderListFragment.newInstance(STATUS_WAIT_RECEIVE));
		fragments.add(3, OrderListFragment.newInstance(STATUS_FINISHED));
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_my_stock_order);

		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		// ViewPager raises any limit below 1 to 1, so one page on each side stays built.
		viewPager.setOffscreenPageLimit(0);
		viewPager.setAdapter(pagerAdapter);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.pager_tabstrip);
		tabs.setViewPager(viewPager);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Because getItemPosition returns POSITION_NONE, this detaches and reattaches every page,
		// so each list fragment rebuilds its view.
		if (fragments != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}


	private class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// getCount limits positions to 0 through 3, so the modulo leaves them unchanged: 2 % 4
			// = 2.
			return fragments.get(position % fragments.size());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getResources().getString(TAB_TITLES[position % TAB_TITLES.length]);
		}

		@Override
		public int getCount() {
			return TAB_TITLES.length;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
