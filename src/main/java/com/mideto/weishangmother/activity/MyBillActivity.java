/*
 * Lists the user's bills in a pull-to-refresh list, fetched page by page through
 * OrderApi.getMyBill. The activity is its own refresh and load-more listener: refresh restarts at
 * page 1 and load-more advances pageIndex, while MyBillDataCallback delivers each result. The
 * list, the empty view and the network error view take turns being visible. onBillsLoaded,
 * showEmpty and showNetworkError each set that visibility state.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.BillAdapter2;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.LinkItemBean;
import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;
import com.mideto.weishangmother.lib.pull.PullToRefreshBase;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

public class MyBillActivity extends BaseTitleActivity implements
		PullToRefreshBase.OnRefreshListener, OnLoadMoreListener {
	PullToRefreshListView listView;
	private TextView emptyView;
	private BillAdapter2 adapter;
	private OrderApi billApi;
	/**
	 * Package-visible page holder; in this file it is only read, in onRefresh.
	 */
	ApiResult<ArrayList<LinkItemBean>> pageResult;
	int pageIndex = 1;
	private ResponseCallback callback = null;
	/**
	 * True only for the first load from onCreate; pull and load-more set it to false before
	 * requesting.
	 */
	boolean refreshing = false;
    private LinearLayout networkErrorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bill_layout);
		initViews();
		refreshing = true;
		loadBills();
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_my_bill);
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		listView.setBackToTopView((ImageButton)findViewById(R.id.back_top_btn));

		emptyView = (TextView) findViewById(R.id.emptyView);
        networkErrorView = (LinearLayout) findViewById(R.id.network_err_view);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		adapter = new BillAdapter2();
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
	}

	private void loadBills() {
		// The API object and callback are created lazily once and reused for every page.
		if (null == billApi) {
			billApi = new OrderApi();
		}
		if(null == callback){
			callback = new MyBillDataCallback(this);
		}
		// The second argument is always the string "1" here; only the page number varies.
		billApi.getMyBill(String.valueOf(pageIndex),
				"1", callback);
	}

	public void setBills(ArrayList<LinkItemBean> data) {
		if (adapter != null) {
			adapter.setBills(data);
		}
	}

	public void onBillsLoaded(ApiResult<ArrayList<LinkItemBean>> result) {
		if (result != null) {
			// Ten or more rows mark more data; a null result skips this check but still resets the
			// views below.
			if (result.data.size() >= 10) {
				listView.setHasMoreData(true);
			}
		}
		if(null != listView) {
			// Ends the pull indicator whether or not data came back.
			listView.onRefreshComplete();
			if (listView.getVisibility() == View.GONE) {
				listView.setVisibility(View.VISIBLE);
			}
		}
		if (null != emptyView && emptyView.getVisibility() == View.VISIBLE ) {
			emptyView.setVisibility(View.GONE);
		}
		if(null != networkErrorView && networkErrorView.getVisibility() == View.VISIBLE) {
			networkErrorView.setVisibility(View.GONE);
		}
	}

	public void showEmpty() {
        if(null != networkErrorView) {
            networkErrorView.setVisibility(View.GONE);
        }
		// The list is hidden outright; the no-data text is set only when the empty view was hidden
		// before.
		listView.setVisibility(View.GONE);
		if (null != emptyView && emptyView.getVisibility() == View.GONE) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(R.string.bill_no_data);
		}
	}
    final void showNetworkError() {
		// The list's visibility is left unchanged here.
		if (null != emptyView && emptyView.getVisibility() == View.VISIBLE) {
			emptyView.setVisibility(View.GONE);
		}
        if (null != networkErrorView && networkErrorView.getVisibility() == View.GONE) {
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }
	@Override
	protected void onDestroy() {
        callback = null;
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Runs onBillsLoaded with the last stored page first, which ends the pull indicator at
		// once and restores the list, then requests page 1.
		onBillsLoaded(pageResult);
		pageIndex = 1;
		refreshing = false;
		loadBills();
	}

	@Override
	public void onLoadMore() {
		// Example: after page 1, one load-more requests page 2; a refresh sets it back to 1.
		pageIndex++;
		refreshing = false;
		loadBills();
	}
}
