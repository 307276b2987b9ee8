/*
 * Lists the user's clients page by page through UserApi.getMyClients. Search, help, item click,
 * pull refresh and load-more are each handled by a separate listener class. MyClientDataCallback
 * delivers results, and the activity switches between the list and an empty view. On destroy, the
 * UserApi cache is cleared.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.MyClientAdapter;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的会员
 */
public class MyClientActivity extends BaseTitleActivity {
	PullToRefreshListView listView;
	private TextView emptyView;
	private MyClientAdapter adapter;
	private UserApi userApi;
	/**
	 * Package-visible page holder; this file neither reads nor writes it.
	 */
	ApiResult<ArrayList<SpecBean>> pageResult;
	int pageIndex = 1;
	private ResponseCallback callback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myclient_layout);
		initViews();
		loadClients(true);
	}

	@Override
	public void initViews() {
		super.initViews();
		setHelpAndRightIcon(getString(R.string.my_client_tv),
				R.drawable.icon_income_btn,
				R.drawable.btn_search_selector, new MyClientSearchClickListener(this), new MyClientGuideClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(new MyClientItemClickListener(this));
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView.setOnRefreshListener(new MyClientRefreshListener(this));

		listView.setOnLoadMoreListener(new MyClientLoadMoreListener(this));
		adapter = new MyClientAdapter();
		// Mode 0 is set before the adapter is attached; setClients can change the mode with each
		// data set.
		adapter.setMode(0);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
	}

	void loadClients(boolean isRefresh) {
		if (null == userApi) {
			userApi = new UserApi();
		}
		// Built on the first call only, so it keeps the refresh flag passed then, which is true
		// from onCreate.
		if (null == callback) {
			callback = new MyClientDataCallback(this, isRefresh);
		}
		userApi.getMyClients(String.valueOf(pageIndex), callback);
	}

	public void setClients(ArrayList<SpecBean> data, int mode) {
		if (adapter != null) {
			adapter.setClients(data, mode);
		}
	}

	public void onClientsLoaded(ApiResult<ArrayList<SpecBean>> result) {
		// A page of 10 or more rows enables load-more; fewer rows leave the flag untouched.
		if (result.data.size() >= 10) {
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public void showEmpty() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.member_no_data);
	}

	@Override
	protected void onDestroy() {
		if (null != userApi) {
			// Clears data cached by the API object from loadClients; skipped when no load ever
			// ran.
			userApi.clearCache();
		}
        callback = null;
		super.onDestroy();
	}
}
