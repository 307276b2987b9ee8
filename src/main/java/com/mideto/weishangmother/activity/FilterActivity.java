/*
 * Shows a supplier's goods categories in a pull-to-refresh list and opens the goods list for the
 * chosen one. onCreate reads the supplier id from the launching intent, builds the views and
 * requests the categories through GoodsApi. One reusable callback parses the JSON reply with Gson
 * and either replaces or appends the adapter's data. The adapter reports taps through
 * onCategorySelected, which only records the id and title, and the title bar's OK button then
 * opens GoodsListActivity with them.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.a.CategoryAdapter;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.Category;
import com.mideto.weishangmother.c.GoodsApi;
import com.mideto.weishangmother.c.RequestCallback;
import com.mideto.weishangmother.g.OnCategorySelectedListener;
import com.mideto.weishangmother.h.AppConfig;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

/***
 *  分类Activity
 */
public class FilterActivity extends BaseTitleActivity implements
		OnCategorySelectedListener {

	PullToRefreshListView listView;
	CategoryAdapter adapter;

	private LinearLayout networkErrorView;
	/**
	 * Read once from the "supplierId" intent extra in onCreate and sent both with the category
	 * request and on to the goods list; it is null if the extra is absent.
	 */
	String supplierId; //供应商编号;

	ArrayList<Category> categories;

	/**
	 * Last category reported by the adapter; both values stay null until a selection is made and
	 * are passed to the goods list as they are.
	 */
	String selectedId;
	String selectedTitle;
	TextView categoryEmptyView;
	private RequestCallback categoryCallback = null;

	/**
	 * Decides, when a reply arrives, between replacing the adapter's list (true) and appending to
	 * it (false); loadCategories sets it before each request goes out.
	 */
	boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.filter_activity_layout);

		supplierId = getIntent().getStringExtra("supplierId");
		initViews();
		// 加载数据
		loadCategories(true);
	}

	@Override
	public void initViews() {
		super.initViews();

		categoryEmptyView = (TextView) findViewById(R.id.tv_category_empty);

		// The OK button reads the selection at click time, so it opens the goods list for
		// whichever category was reported last.
		setTitleButtons(R.string.screen, R.string.title_ok,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						openGoodsList(selectedId, selectedTitle, supplierId);
					}
				});

		adapter = new CategoryAdapter(this);
		adapter.setOnCategorySelectedListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.categoryElv);
		listView.setBackToTopView((ImageButton) findViewById(R.id.back_top_btn));
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
		listView.setupRefresh();

		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Retrying from the error view loads as a refresh, and
						// updateEmptyAndListVisibility hides that view again first.
						loadCategories(true);
					}
				});
	}

	private void loadCategories(boolean newCategory) {
		// Clears any earlier network error and makes the list visible again before the new request
		// starts.
		updateEmptyAndListVisibility();

		isRefresh = newCategory;
		// The callback is built on first use and then reused; it reads isRefresh only when the
		// reply comes, so the flag from the latest call decides how the data is applied.
		if (categoryCallback == null)
			categoryCallback = new RequestCallback() {

				@Override
				public void onFailure(String error) {
					LogUtil.debug("error--->" + error);
					showNetworkError();// 显示无法加载的状态值;
					// The pull-to-refresh indicator is stopped on failure as well as on success.
					listView.onRefreshComplete();
				}

				@Override
				public void onSuccess(String response,
						org.json.JSONObject responseObject) {
					LogUtil.debug("responseObject" + responseObject);
					if (responseObject != null) {
						// Parses the JSON object's text into an ApiResult whose data is a list of
						// Category; a null object, null result or null data leaves the adapter
						// unchanged.
						ApiResult<ArrayList<Category>> result = new Gson()
								.fromJson(
										responseObject.toString(),
										new TypeToken<ApiResult<ArrayList<Category>>>() {
										}.getType());
						if (result != null) {
							if (result != null && result.data != null) {
								if (isRefresh)// 刷新
									adapter.setCategories(result.data);
								else {
									adapter.addCategories(result.data);
								}
							}
						}
					}
					listView.onRefreshComplete();

				}

				@Override
				public void onStart() {
					onRequestStart();
				}

				@Override
				public void onFinish() {
					onRequestFinish();
				}

			};
		// The server address is read from AppConfig on every call rather than being stored here.
		new GoodsApi().getCategories(AppConfig.getServerAddress(), supplierId, categoryCallback);
	}

	private void updateEmptyAndListVisibility() {
		if (networkErrorView != null
				&& networkErrorView.getVisibility() == View.VISIBLE)
			networkErrorView.setVisibility(View.GONE);

		if (listView != null && listView.getVisibility() == View.GONE)
			listView.setVisibility(View.VISIBLE);
	}

	final void showNetworkError() {
		if (networkErrorView != null
				&& networkErrorView.getVisibility() == View.GONE) {
			networkErrorView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRetry() {

	}

	@Override
	public void onCategorySelected(String id, String title) {
		selectedId = id;
		selectedTitle = title;
	}

	/**
	 * Records an analytics event, then starts GoodsListActivity with the category id, title and
	 * supplier id; "from" is 2 here, while GoodsDetailActivity2 sends 1 for its supplier goods
	 * list.
	 */
	private void openGoodsList(String detailId, String detailTitle,String supplierId) {
		MobclickAgent.onEvent(FilterActivity.this, "Mall_Class");
		Intent intent = new Intent(this, GoodsListActivity.class);
		intent.putExtra("detailId", detailId);
		intent.putExtra("supplierId", supplierId);
		intent.putExtra("detailTitle", detailTitle);
		intent.putExtra("from", 2);
		startPage(intent);
	}

}
