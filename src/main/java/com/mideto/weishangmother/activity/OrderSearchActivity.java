/*
 * Order search by number. The search button, or the editor action handled by
 * OrderSearchEditorActionListener, leads to loadOrders. loadOrders sends the field text, the
 * current pageNo and "10" to OrderApi. pageNo, orders and listView are package-private so the
 * refresh, load-more, item-click and callback helpers built with this activity can reach them.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.OrderListAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

/**
 * 订单搜索
 */
public class OrderSearchActivity extends BaseFragmentActivity implements View.OnClickListener {
	private EditText searchInput;
	PullToRefreshListView listView;
	private TextView emptyTextView;
	private OrderListAdapter adapter = null;
	/**
	 * Pages start at 1.
	 */
	int pageNo = 1;
	ArrayList<Order> orders = new ArrayList<Order>();
	private OrderApi orderApi;
	private ResponseCallback searchCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_search_layout);
		initViews();
	}

	private void initViews() {
		searchInput = (EditText) findViewById(R.id.goods_search_actv);
		searchInput.setHint(R.string.hint_input_order_num);
		findViewById(R.id.title_bt_left_bk).setOnClickListener(this);
		findViewById(R.id.title_bt_right_sc).setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.lv);
		listView.setOnRefreshListener(new OrderSearchRefreshListener(this));
		listView.setOnLoadMoreListener(new OrderSearchLoadMoreListener(this));
		listView.setOnItemClickListener(new OrderSearchItemClickListener(this));
		adapter = new OrderListAdapter();
		listView.getRefreshableView().setAdapter(adapter);

		emptyTextView = (TextView) findViewById(R.id.emptyView);
		searchInput.setOnEditorActionListener(new OrderSearchEditorActionListener(this));
	}

	void loadOrders(boolean showload) {
		if (orderApi == null) {
			orderApi = new OrderApi();
		}
		// Each request gets a fresh callback that carries its own showload flag.
		searchCallback = new OrderSearchCallback(this, showload);
		orderApi.getOrderListByNo(searchInput.getText().toString(), String.valueOf(pageNo), "10", searchCallback);
	}

	public void showOrders(ArrayList<Order> orderList) {
		// A batch of 10 or more enables load-more because another page may follow; a shorter batch
		// leaves the flag as it was, since this method never clears it.
		if (orderList.size() >= 10) {
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyTextView.setVisibility(View.GONE);
	}

	public void showEmpty() {
		listView.setVisibility(View.GONE);
		emptyTextView.setVisibility(View.VISIBLE);
		emptyTextView.setText(R.string.search_no_data);
	}

	public void appendOrders(ArrayList<Order> orderList) {
		// Hands the given list to the adapter's setOrders; nothing is added to the orders field
		// here.
		adapter.setOrders(orderList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// orderApi exists only after the first search, hence the null check.
		if (orderApi != null) {
			orderApi.clearCache();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bt_left_bk:
			onBackPressed();
			break;
		case R.id.title_bt_right_sc:
			// An empty field only shows a toast; the text is not trimmed, so spaces alone still
			// start a search.
			if (TextUtils.isEmpty(searchInput.getText().toString())) {
				MessageUtil.showShortToastRes(R.string.toast_input_keywords);
				return;
			}
			// A new search from the button restarts at page 1 with the loading indicator on.
			pageNo = 1;
			loadOrders(true);
			break;
		}
	}

}
