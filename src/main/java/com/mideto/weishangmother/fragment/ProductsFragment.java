/*
 * Hosts two goods lists, favorite and highest profit, in a ViewPager with a sliding tab strip,
 * under a title bar whose right text opens the mother mall screen. onCreateView inflates the
 * layout once. bindViews then sets up the title bar, creates both GoodsListFragment2 instances and
 * connects the pager and the tab strip. Social-login results are passed to the SSO handler.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
@Deprecated
public class ProductsFragment extends TitleBarFragment {

    /**
     * Index 0 holds the favorite list and index 1 the profit list, in the same order as tabTitles.
     */
    private List<GoodsListFragment2> goodsFragments;


    private FragmentPagerAdapter pagerAdapter;

    /**
     * Its length sets the page count, so it must stay in step with goodsFragments.
     */
    private static final int[] tabTitles = new int[]{
            R.string.tab_mother_favorite,
            R.string.tab_highest_profit};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the TitleBarFragment field. It must be assigned before bindViews, because
        // initTitleBar looks up the title views in it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_products_layout, null);
            bindViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void bindViews(View view) {
        super.initTitleBar();
        goodsFragments = new ArrayList<>();
        goodsFragments.add(0, GoodsListFragment2.newInstance(GoodsListFragment2.FAVORITE_TYPE));
        goodsFragments.add(1, GoodsListFragment2.newInstance(GoodsListFragment2.PROFIT_TYPE));

        setRightText(R.string.title_good_suggest, R.string.title_mother_mall, new MotherMallClickListener(this));

        // The child fragment manager nests both list fragments inside this fragment.
        pagerAdapter = new ProductsPagerAdapter(getChildFragmentManager());
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        PagerSlidingTabStrip pagerTabstrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        pagerTabstrip.setViewPager(pager);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    private class ProductsPagerAdapter extends FragmentPagerAdapter {

        public ProductsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The modulo keeps the index in range. With two fragments, position 1 stays 1 and
            // position 2 would map to 0.
            i = i % goodsFragments.size();
            return goodsFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int titleRes = tabTitles[position % tabTitles.length];
            return getResources().getString(titleRes);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed whenever the adapter
            // reports a change, so pages are rebuilt instead of kept.
            return POSITION_NONE;
        }
    }
}
