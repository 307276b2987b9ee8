/*
 * Shows the mall category list and opens goods lists for the chosen categories. Categories load
 * through GoodsApi.getBabyShopping with the stored user key, and results arrive in
 * MotherMallDataCallback; a reload button on the network error view loads them again. The activity
 * serves as the adapter's StatusCallback, so picking a category or resetting opens
 * GoodsListActivity. A RESULT_OK from any screen it launched is passed on as its own result.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.MallListAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.listener.StatusCallback;
import com.mideto.weishangmother.util.UserPrefs;

public class MotherMallActivity extends BaseTitleActivity implements StatusCallback {
	PullToRefreshListView listView;
	private LinearLayout networkErrorView;
	/**
	 * 分类列表
	 */
	MallListAdapter categoryAdapter;
	/**
	 * Created on the first load, reused for later loads and cleared in onDestroy.
	 */
	private ResponseCallback callback = null;
	/**
	 * Records whether the current load is a refresh; loadCategories sets it before each request.
	 */
	boolean isRefresh = false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mother_mall_layout);
		initViews();
		loadCategories(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only success is passed on; a canceled child leaves this activity's result unchanged.
		if (Activity.RESULT_OK == resultCode) {
			setResult(Activity.RESULT_OK);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		// The title bar's right icon opens search through MotherMallClickListener.
		setRightIconTitle(R.string.title_mother_mall,
				R.drawable.btn_search_selector, new MotherMallClickListener(
						this));
		categoryAdapter = new MallListAdapter();
		categoryAdapter.setListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.categoryElv);
		listView.setBackToTopView((ImageButton)findViewById(R.id.back_top_btn));
		((ListView)listView.getRefreshableView()).setAdapter(categoryAdapter);
		// The pull gesture is off, so the list reloads only through loadCategories.
		listView.disablePullToRefresh();
		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(new MotherMallLoadClickListener(this));
	}

	void loadCategories(boolean isRefresh1) {
		// Any earlier error view is hidden and the list shown again before a new request goes out.
		hideNetworkError();
		this.isRefresh = isRefresh1;
		if(callback == null){
			callback = new MotherMallDataCallback(this);
		}

		new GoodsApi().getBabyShopping(UserPrefs.getKey(), callback);
	}

	private void hideNetworkError() {
		if (null != networkErrorView && networkErrorView.getVisibility() == View.VISIBLE) {
			networkErrorView.setVisibility(View.GONE);
		}
		if (null != listView && listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
		}
	}
	final void showNetworkError() {
		// Only reveals the error view; the list keeps whatever visibility it had.
		if (null != networkErrorView && networkErrorView.getVisibility() == View.GONE) {
			networkErrorView.setVisibility(View.VISIBLE);
		}
	}

	final void openSearch() {
		Intent intent = new Intent(this, GoodsSearchActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onPairChanged(String parentTitle, String childTitle) {
		// parentTitle is sent as the goods list id and childTitle as its display title.
		openGoodsList(parentTitle, childTitle);
	}
	private void openGoodsList(String parentTitle, String childTitle) {
		Intent intent = new Intent(this, GoodsListActivity.class);
		intent.putExtra("detailId", parentTitle);
        intent.putExtra("detailTitle", childTitle);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onReset() {
		// Opens the unfiltered list with an empty id. It starts without a request code, so unlike
		// openGoodsList and openSearch, no result returns here.
		Intent intent = new Intent(this, GoodsListActivity.class);
		intent.putExtra("detailId", "");
        intent.putExtra("detailTitle", "全部商品");
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
        callback = null;
		super.onDestroy();
	}

}
