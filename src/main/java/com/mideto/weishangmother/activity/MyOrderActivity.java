/*
 * Shows the user's orders in four swipeable tabs, one GoodsListFragment per status. onCreate
 * builds the fragment list, and an inner FragmentPagerAdapter serves it. The adapter takes its
 * page count from tabTitles, and a PagerSlidingTabStrip shows the titles. The title bar icons open
 * search and help through separate listener classes.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.fragment.GoodsListFragment;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseTitleActivity {

    /**
     * Status keys with the same values as the literals passed to GoodsListFragment.newInstance
     * below.
     */
    public static final String ALL = "all";
    public static final String TO_BE_CONFIRMED = "toBeConfirmed";
    public static final String FIN = "fin";
    public static final String CANCEL = "cancel";
	/**
	 * This order must match orderFragments: all, to be confirmed, finished, canceled.
	 */
	private static final int[] tabTitles = { R.string.tab_my_order_all, R.string.tab_my_order_wait, R.string.tab_my_order_ok,
            R.string.tab_my_order_cancel};
	private List<GoodsListFragment> orderFragments;
	private FragmentPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_layout);
		initViews();

        // The adapter set in initViews reads this list, so the list must be filled before the
        // pager first asks for a page.
        orderFragments = new ArrayList<GoodsListFragment>();
        //全部状态，待确认，已完结，已取消
        orderFragments.add(0, GoodsListFragment.newInstance("all"));
		orderFragments.add(1, GoodsListFragment.newInstance("toBeConfirmed"));//待确认
        orderFragments.add(2, GoodsListFragment.newInstance("fin"));//已完结
        orderFragments.add(3, GoodsListFragment.newInstance("cancel"));//已取消
	}

	@Override
	public void initViews() {
		super.initViews();
		setHelpAndRightIcon(getString(R.string.title_my_order),
				R.drawable.icon_income_btn,
				R.drawable.btn_search_selector, new MyOrderSearchClickListener(this), new MyOrderGuideClickListener(this));
		pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setOffscreenPageLimit(0);
		pager.setAdapter(pagerAdapter);
		PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) findViewById(R.id.pager_tabstrip);
		indicator.setViewPager(pager);
	}

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The modulo keeps any position inside the list; example: position 5 with four
            // fragments maps to index 1.
            return orderFragments.get(position % orderFragments.size());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(
                    tabTitles[position % tabTitles.length]);
        }

        @Override
        public int getCount() {
            // The count is tied to the title array, so tabTitles and orderFragments must stay the
            // same length.
            return tabTitles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that no page keeps its place, so a
            // notifyDataSetChanged call rebuilds every page.
            return POSITION_NONE;
        }
    }
}
