/*
 * Shows one order's details. onCreate first asks OrderApi for the order named by the "orderId"
 * intent extra, through a MyOrderDetailDataCallback, and only then builds the views. The views are
 * the header and income text fields, an explain icon, and a goods list whose adapter reports taps
 * back through onBeanNamed. setOrderList hands goods to that adapter, and showContent or
 * showEmptyState switch between the list and the empty-state text.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.OrderGoodsAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanStringCallback;
import com.mideto.weishangmother.view.ListViewForScrollView;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

public class MyOrderDetailActivity extends BaseTitleActivity implements BeanStringCallback {
	private ListViewForScrollView orderListView;

	ArrayList<GoodsBean> orders = new ArrayList<GoodsBean>();
	private OrderGoodsAdapter orderAdapter;

	private TextView emptyView;
	private String orderId;

	
	private ImageView explainIcon;
	TextView orderStatusText; // 订单状态
	TextView orderTimeText; // 下单时间
	TextView goodsNumberText; // 商品数量
	TextView orderPeopleNameText; // 下单人的名字
	TextView orderMoneyText; // 订单总金额
	TextView orderProfileText; // 订单利润
	TextView commissionNumText; // 微商佣金
	TextView activityNumText; // 优惠活动
	TextView couponNumText; // 优惠券
	TextView subsidyNumText; // 补贴
	TextView commissionText; // 微商佣金
	TextView activityText; // 优惠活动
	TextView couponText; // 优惠券
	TextView subsidyText; // 补贴
	TextView serviceNumText;
	TextView serviceText;
	LinearLayout incomeDetailPanel;
	View panelLine;
	
	
	private OrderApi orderApi;
	/**
	 * Created on the first request and then kept, so it outlives single calls; onDestroy sets it
	 * back to null.
	 */
	private ResponseCallback orderCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_layout);
		// The request goes out before initViews has built the adapter, which is why setOrderList
		// checks the adapter for null.
		requestOrderDetail(true);
		initViews();

	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_order_detail);

		orderListView = (ListViewForScrollView) findViewById(R.id.order_lv);
		emptyView = (TextView) findViewById(R.id.emptyView);
		
		orderStatusText = (TextView) findViewById(R.id.order_statue_tv);
		orderTimeText = (TextView) findViewById(R.id.order_time_tv);
		goodsNumberText = (TextView) findViewById(R.id.good_number_tv);
		orderPeopleNameText = (TextView) findViewById(R.id.order_people_name_tv);
		orderMoneyText = (TextView) findViewById(R.id.order_money_tv);
		orderProfileText = (TextView) findViewById(R.id.order_profile_tv);
		commissionNumText = (TextView) findViewById(R.id.commission_num);
		activityNumText = (TextView) findViewById(R.id.activity_num);
		couponNumText = (TextView) findViewById(R.id.coupon_num);
		subsidyNumText = (TextView) findViewById(R.id.subsidy_num);
		commissionText = (TextView) findViewById(R.id.commission_tv);
		activityText = (TextView) findViewById(R.id.activity_tv);
		couponText = (TextView) findViewById(R.id.coupon_tv);
		subsidyText = (TextView) findViewById(R.id.subsidy_tv);
		serviceNumText = (TextView) findViewById(R.id.service_num);
		serviceText = (TextView) findViewById(R.id.service_tv);
		
		incomeDetailPanel = (LinearLayout) findViewById(R.id.income_detail_panel);
		panelLine = findViewById(R.id.panel_line);
		
		explainIcon = (ImageView) findViewById(R.id.explain_tv);
		// The listener is given this activity so it can act on the explain icon tap.
		explainIcon.setOnClickListener(new MyOrderDetailGuideClickListener(this));
		
		orderAdapter = new OrderGoodsAdapter();
		// Goods taps in the adapter come back to onBeanNamed on this activity.
		orderAdapter.setOrderListener(this);
		orderListView.setAdapter(orderAdapter);
	}

	/**
	 * 从服务器请求订单详情
	 */
	private void requestOrderDetail(boolean isFirstRequest) {
		// The extra is read again on every request, so the id always follows the current intent.
		orderId = this.getIntent().getStringExtra("orderId");

		// A missing extra only shows a toast; the lines below still run and send the request.
		if (orderId == null) {
			MessageUtil.showShortToastRes(R.string.order_detail_apply_error);
		}

		if (orderApi == null) {
			orderApi = new OrderApi();
		}

		if (orderCallback == null) {
			// The flag is captured only when the callback is first made; later calls reuse that
			// callback with the flag it already holds.
			orderCallback = new MyOrderDetailDataCallback(this, isFirstRequest);
		}
		orderApi.getOrderDetail(orderId, orderCallback);
	}

	/**
	 * Treats blank and zero-like amounts as empty. For example, null, "", "0", "0.0" and "0.00"
	 * give true, while "0.01" or "0.000" give false.
	 */
	final boolean isEmptyAmount(String amount) {
		return TextUtils.isEmpty(amount) || "0.00".equals(amount) || "0".equals(amount) || "0.0".equals(amount);
	}

	public void setOrderList(ArrayList<GoodsBean> orders) {
		// Does nothing if the adapter has not been built yet.
		if (orderAdapter != null) {
			orderAdapter.setGoods(orders);
		}
	}

	public void showContent() {
		orderListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public void showEmptyState() {
		// Hides the list and shows the empty text with the no-data message.
		orderListView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);

		emptyView.setText(R.string.order_no_data);
	}
	
	@Override
	public void onBeanNamed(GoodsBean g, String goodsId) {
		openGoodsDetailById(goodsId);
	}

	@Override
	protected void onDestroy() {
		// The callback reference is cleared before the base class tears down.
		orderCallback = null;
		super.onDestroy();
	}

}
