/*
 * Hosts two goods-list tabs in a ViewPager with a sliding tab strip, backed by one fixed list of
 * two fragments. The list is built in `initViews` ("profit" at index 0, "favorite" at index 1), so
 * it must exist before the adapter is queried. The title's right text opens the mall screen for a
 * result. A successful result refreshes both lists and is passed back to this screen's caller. The
 * starting tab comes from the "product_type" int extra.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.fragment.GoodsListFragment2;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ProductsActivity extends BaseTitleActivity implements View.OnClickListener {
	/**
	 * 进入买手商城请求码
	 */
	public static final int requestCodeMall = 0;

	/**
	 * Equals the index at which the "favorite" list is added to the fragments list.
	 */
	public static final int typeFavorite = 1;
	/**
	 * Tab titles in page order; its length of 2 is the adapter's page count, matching the two
	 * fragments built in `initViews`.
	 */
	private static final int[] tabTitles = { R.string.tab_highest_profit, R.string.tab_mother_favorite };


	private FragmentPagerAdapter adapter;
	private ViewPager pager;

	/**
	 * Owned by this activity: filled in `initViews`, read by the adapter and `onActivityResult`,
	 * emptied and dropped in `onDestroy`.
	 */
	private List<GoodsListFragment2> fragments = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_products_layout);

		// Must run before `setInitialTab`, which needs the pager that `initViews` finds and
		// attaches the adapter to.
		initViews();

		setInitialTab();
	}

	@Override
	protected void onDestroy() {
		fragments.clear();
		fragments = null;
		super.onDestroy();
	}

	@Override
	public void initViews() {
		super.initViews();
		
		fragments = new ArrayList<GoodsListFragment2>(2);
		fragments.add(0, GoodsListFragment2.newInstance("profit"));
		fragments.add(1, GoodsListFragment2.newInstance("favorite"));

		setRightTextTitle(R.string.title_good_suggest, R.string.title_mother_mall, this);
		adapter = new ProductsPagerAdapter(getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);

		final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.pager_tabstrip);
		tabs.setViewPager(pager);
	}

	private void setInitialTab() {
		// 设置初始界面
		Intent intent = getIntent();
		if (null != intent) {
			// Defaults to 0, the profit tab; a value of 1 opens the favorite tab.
			int curItem = intent.getIntExtra("product_type", 0);
			pager.setCurrentItem(curItem);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any SSO login result is handed to the matching social handler first, whatever the
		// request code, before the refresh logic below.
		super.onActivityResult(requestCode, resultCode, data);

		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		// Only RESULT_OK refreshes data; any other result code returns with no refresh and no
		// result set.
		if (RESULT_OK == resultCode) {
			// 刷新数据
			for (GoodsListFragment2 fragment : fragments) {
				fragment.onRefresh();
			}
			// Passes success on, so the screen that opened this one can refresh as well.
			setResult(RESULT_OK);
		} else {
			return;
		}
	}

	@Override
	public void onClick(View v) {
		// The only view using this listener is the title's right text, so no id check is made.
		startActivityForResult(new Intent(this, MotherMallActivity.class), requestCodeMall);
	}

	private class ProductsPagerAdapter extends FragmentPagerAdapter {

		public ProductsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The modulo keeps the index inside the two-element list; for example, position 2
			// would map back to 0.
			position = position % fragments.size();
			return fragments.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			return obj;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			position = position % tabTitles.length;
			return getResources().getString(tabTitles[position]);
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE tells the pager that every item has moved. A data-set change therefore
			// re-fetches pages instead of keeping the old ones.
			return POSITION_NONE;
		}

	}
}
