/*
 * Paged list of deposit bills. onCreate builds the pull-to-refresh list and loads page pageNo. The
 * refresh and load-more listeners get this activity, whose pageNo, pageResult and listView are
 * package-private. Each loadBills call makes a new PerDepositBillCallback with the refresh flag
 * and asks OrderApi.getMyBill for that page.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.BillAdapter2;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.LinkItemBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 预存款账单
 */
public class PerDepositBillActivity extends BaseTitleActivity {
	PullToRefreshListView listView;
	private TextView emptyView;
	private BillAdapter2 adapter;
	ApiResult<ArrayList<LinkItemBean>> pageResult;
	int pageNo = 1;
	private ResponseCallback billCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_deposit_bill_layout);
		initViews();
		loadBills(true);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_pre_bill);
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView.setOnRefreshListener(new PerDepositBillRefreshListener(this));
		listView.setOnLoadMoreListener(new PerDepositBillLoadMoreListener(this));
		// The adapter is attached through getRefreshableView, cast to ListView.
		adapter = new BillAdapter2();
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
	}

	final void loadBills(boolean refresh) {
		// 类型2：预存款账单
		billCallback = new PerDepositBillCallback(this, refresh);
		new OrderApi().getMyBill(String.valueOf(pageNo), "2", billCallback);
	}

	final void showBills(ApiResult<ArrayList<LinkItemBean>> result) {
		// Ten or more bills may mean a full page, so load-more is switched on; fewer bills leave
		// the flag untouched here. result.data must not be null.
		if (result.data.size() >= 10) {
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	final void appendBills(ArrayList<LinkItemBean> bills) {
		// Hands the list to BillAdapter2.setBills; nothing here merges it with earlier pages.
		adapter.setBills(bills);
	}

	final void showEmpty() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.bill_no_data);
	}
}
