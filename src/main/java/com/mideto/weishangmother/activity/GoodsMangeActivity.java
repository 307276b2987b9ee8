/*
 * Hosts two `GoodsListFragment3` pages, on-shelf at index 0 and off-shelf at index 1, in a
 * `ViewPager` bound to a tab strip. The pager adapter reads `pageFragments` in `getItem`, and
 * `onCreate` fills that list right after `initViews`. Returning from the add-goods screen
 * refreshes the on-shelf page, `REQUEST_REFRESH_DOWNAWAY` refreshes the off-shelf page, and any
 * other OK result refreshes both. A receiver for goods delete and shelf-change broadcasts is
 * registered in `onCreate` and unregistered in `onDestroy`.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.fragment.GoodsListFragment3;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理Activity
 */
public class GoodsMangeActivity extends BaseTitleActivity implements View.OnClickListener {
    /** 上架Fragment类型 */
    public static final String PUTAWAY_TYPE = "putaway";
    /** 下架Fragment类型 */
    public static final String DOWNAWAY_TYPE = "downaway";
    /** 选择商品请求码 */
    public static final int REQUEST_ADD_GOODS = 11;
    /** 刷新下架Fragment */
    public static final int REQUEST_REFRESH_DOWNAWAY = 12;
    /** 刷新所有Fragment */
    public static final int REQUEST_REFRESH_ALL = 13;
    /** 标签标题 */
    private static final int[] TAB_TITLES = {
            R.string.tab_shelf_on, R.string.tab_shelf_off,
    };

    /**
     * 视图控件
     */
    private ViewPager pager;
    /**
     * Its `getItem` and `getCount` read `pageFragments` and `TAB_TITLES`, which both hold two
     * entries.
     */
    FragmentPagerAdapter pagerAdapter;
    /**
     * 标签页面
     */
    List<GoodsListFragment3> pageFragments = null;

    /**
     * 监听商品删除和上下架广播
     */
    private BroadcastReceiver actionReceiver = new GoodsManageReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage_layout);
        initViews();
        // Insertion order matters: `onActivityResult` refreshes index 0 as on-shelf and index 1 as
        // off-shelf.
        pageFragments = new ArrayList<GoodsListFragment3>(2);
        pageFragments.add(0, GoodsListFragment3.newInstance(PUTAWAY_TYPE));
        pageFragments.add(1, GoodsListFragment3.newInstance(DOWNAWAY_TYPE));
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        // The list is cleared and nulled, so later result handling skips it through its null
        // checks.
        pageFragments.clear();
        pageFragments = null;
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_GOODS:
                    if (pageFragments != null) {
                        // Goods added through `ProductsActivity` go on shelf, so only that page is
                        // reloaded.
                        pageFragments.get(0).onRefresh();
                    }
                    break;
                case REQUEST_REFRESH_DOWNAWAY:
                    if (pageFragments != null) {
                        pageFragments.get(1).onRefresh();
                    }
                    break;
                // This covers `REQUEST_REFRESH_ALL` and any other request code, refreshing every
                // page.
                default:
                    if (pageFragments != null) {
                        for (int i = 0; i < pageFragments.size(); i++) {
                            pageFragments.get(i).onRefresh();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 注册广播监听
     */
    private void registerActionReceiver() {
        // Listens for one delete action and two shelf-change actions; the same receiver instance
        // is unregistered in `onDestroy`.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mideto.weishangmother.delete.goods");
        filter.addAction("com.mideto.action.putup");
        filter.addAction("com.mideto.action.putDown");
        registerReceiver(actionReceiver, filter);
    }

    @Override
    public void initViews() {
        super.initViews();
        showLeftText(R.string.title_good_manger);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // bind the tabs to the ViewPager
        PagerSlidingTabStrip prtTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_tabstrip);
        prtTabStrip.setViewPager(pager);

        findViewById(R.id.addGoodsBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the add button registers this listener, so any click opens the product picker for
        // `REQUEST_ADD_GOODS`.
        Intent intent = new Intent(this, ProductsActivity.class);
        startActivityForResult(intent, REQUEST_ADD_GOODS);
    }

    /**
     * 上下架标签页适配器
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager p_fm) {
            super(p_fm);
        }

        @Override
        public Fragment getItem(int pi_position) {
            // The modulo keeps the index inside the list; with two fragments, positions 0 and 1
            // map to themselves.
            int wi_pagePos = pi_position % pageFragments.size();
            return pageFragments.get(wi_pagePos);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates to the superclass and returns its result unchanged.
            Object obj = super.instantiateItem(container, position);
            return obj;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int wi_pagePos = position % TAB_TITLES.length;
            return getResources().getString(TAB_TITLES[wi_pagePos]);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // `POSITION_NONE` tells the `ViewPager` to treat every item as changed whenever
            // `notifyDataSetChanged` is called.
            return POSITION_NONE;
        }
    }
}
