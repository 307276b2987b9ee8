/*
 * Shows the user's goods in two swipeable tabs, on-shelf and off-shelf, each a GoodsListFragment3
 * built with PUT_AWAY or DOWN_AWAY. The view is inflated once and kept in rootView, and on that
 * first inflation initViews builds the tab list, the pager adapter and the tab strip. While
 * attached, a GoodsActionReceiver listens for put-up, put-down and delete broadcasts. It uses
 * tabFragments and pagerAdapter to refresh the matching tab or the whole pager.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的商品Fragment
 */
public class GoodsManageFragment extends TitleBarFragment {

    /**
     * Created with the fragment and reused: it is registered in onAttach and unregistered in
     * onDetach, so each attach pairs with one detach.
     */
    private BroadcastReceiver receiver = new GoodsActionReceiver(this);
    private static final int[] TAB_TITLES = {R.string.tab_shelf_on, R.string.tab_shelf_off};

    public static final String PUT_AWAY = "putaway";//上架
    public static final String DOWN_AWAY = "downaway";//下架

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_goods_manage_layout, null);
            initViews(rootView);
        } else {
            // A view kept from an earlier onCreateView is first taken out of its old parent,
            // because Android lets a view have only one parent and the container will add it
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }

    @Override
    public void onAttach(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mideto.action.putup");
        filter.addAction("com.mideto.action.putDown");
        filter.addAction("com.mideto.weishangmother.delete.goods");
        getActivity().registerReceiver(receiver, filter);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        getActivity().unregisterReceiver(receiver);
        super.onDetach();
    }

    FragmentPagerAdapter pagerAdapter;
    List<GoodsListFragment3> tabFragments;

    private void initViews(View rootView) {
        super.initTitleBar();

        // Index 0 is the on-shelf list and index 1 the off-shelf list. GoodsActionReceiver depends
        // on this order and on the size being two.
        tabFragments = new ArrayList<GoodsListFragment3>();
        tabFragments.add(0, GoodsListFragment3.newInstance(PUT_AWAY));
        tabFragments.add(1, GoodsListFragment3.newInstance(DOWN_AWAY));

        setTitle(R.string.title_good_manger);
        pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager());
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        PagerSlidingTabStrip strip = (PagerSlidingTabStrip) rootView
                .findViewById(R.id.pager_tabstrip);
        strip.setViewPager(pager);

        rootView.findViewById(R.id.addGoodsBtn).setOnClickListener(new AddGoodsClickListener(this));
    }

    private class GoodsPagerAdapter extends FragmentPagerAdapter {

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            position %= tabFragments.size();
            return tabFragments.get(position);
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
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged runs, as it does on the delete broadcast.
            return POSITION_NONE;
        }
    }
}
