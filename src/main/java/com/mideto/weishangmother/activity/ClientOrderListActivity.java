/*
 * Lists one client's orders. readIntent takes the client id and display name from the launching
 * intent. initViews wires a pull-to-refresh list whose refresh, load-more and item-click listeners
 * are classes built with this activity. loadOrders sends the request, and its reply goes to
 * OrderListCallback. showSummary, showOrders and showEmpty update the screen from a result, and
 * onDestroy drops the callback and clears the OrderApi cache.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.OrderListAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 客户订单查看
 */
public class ClientOrderListActivity extends BaseTitleActivity {
	/**
	 * Package-visible, as are pageNo, isRefresh, orderResult and progressBar.
	 */
	PullToRefreshListView listView = null;
	private TextView totalNumView;
	private TextView totalYuanView;
	ProgressBar progressBar;
	private TextView emptyView;

	/**要显示数据的页码*/
	int pageNo = 1;
	/**要显示客户信息 的ID*/
	private String userId="";
	/**用户名称*/
	private String userName="";
	private OrderApi orderApi;
	ApiResult<ArrayList<Order>> orderResult;
	private ResponseCallback orderListener = null;
	private OrderListAdapter orderAdapter = null;

	/** 是第一次加载还是刷新数据 **/
	boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_order_layout);
		readIntent();
		initViews();
		
		// The first load runs as a refresh at page 1.
		loadOrders(true);
	}

	@Override
	protected void onDestroy() {
		orderListener = null;
		// orderApi is null if no load has run; otherwise only the most recent instance is cleared.
		if (orderApi != null)
			orderApi.clearCache();
		super.onDestroy();
	}
	
	/**
	 * 读取从Activity传递过来的Intent
	 * Intent包括客户信息等
	 */
	private void readIntent(){
		Intent intent=this.getIntent();
		userId=intent.getStringExtra("userId");
		userName=intent.getStringExtra("userName");
		// userId is taken as is, so a missing extra turns it to null; only the name falls back to
		// the client_title string.
		if (TextUtils.isEmpty(userName)) {
			userName=this.getResources().getString(R.string.client_title);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		
		showLeftTextString(userName);
		
		totalNumView = (TextView) findViewById(R.id.total_num_tv);
		totalYuanView = (TextView) findViewById(R.id.total_yuan_tv);
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		//回滚到顶部
		ImageButton backTopBtn = (ImageButton) findViewById(R.id.back_top_btn);
		listView.setBackToTopView(backTopBtn);

		listView.setOnRefreshListener(new OrderListRefreshListener(this));
		listView.setOnLoadMoreListener(new OrderListLoadMoreListener(this));
		listView.setOnItemClickListener(new OrderListItemClickListener(this));

		orderAdapter = new OrderListAdapter();
		listView.getRefreshableView().setAdapter(orderAdapter);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyView = (TextView) findViewById(R.id.emptyView);
	}
	
	/** 显示（更新或首次）订单信息 **/
	public void showOrders (ArrayList<Order> orderList) {
			// A list of 10 or more, a full page of the size requestOrders asks for, enables
			// load-more; a shorter list leaves the flag as it was.
			if(orderList.size() >= 10) {
				listView.setHasMoreData(true);
			}
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
	}

	/**显示空的订单*/
	public void showEmpty() {
		totalNumView.setText("0");
		totalYuanView.setText(getString(R.string.count_yuan_tv, "0.00"));
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.order_no_data);
	}

	/** 加载订单信息 **/
	void loadOrders(boolean isRefresh) {
		this.isRefresh = isRefresh;
		// A new OrderApi is created on every load, replacing the one onDestroy will clear.
		orderApi = new OrderApi();
		requestOrders();
	}
	
	/**显示汇总信息*/
	public void showSummary(ApiResult<ArrayList<Order>> result) {
		if (orderAdapter != null) {
			// result.data goes to the adapter, message is shown as the order count and detail as
			// the total amount.
			orderAdapter.setOrders(result.data);
		}
		String resultNum = result.message;
		String resultMoney = result.detail;
		// Empty values fall back to "0" and "0.00", the same values showEmpty displays.
		if(TextUtils.isEmpty(resultNum)){
			resultNum = "0";
		}
		if(TextUtils.isEmpty(resultMoney)){
			resultMoney = "0.00";
		}
		
		totalNumView.setText(resultNum);
		totalYuanView.setText(getString(R.string.count_yuan_tv, resultMoney));
	}

	/** 请求订单数据 **/
	private void requestOrders() {
		// The progress bar is hidden before the request is sent.
		progressBar.setVisibility(View.GONE);
		if (orderListener == null) {
			orderListener = new OrderListCallback(this);
		}
		// Requests type "all" for page pageNo with a page size of "10", filtered by userId.
		orderApi.getOrderListByType("all",
				String.valueOf(pageNo), "10", userId, orderListener);
	}
}
