/*
 * Menu screen for purchase management with three tappable rows. Purchase bills open
 * `StockOrderActivity` and address management opens `AdManageActivity`. Customer service goes
 * through the inherited `shareCustomerService` with a fixed page address. All three rows share one
 * click handler that branches on the view id.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;

/** 
 * 采购管理界面
 * 
 */
public class PurchaseManageActivity extends BaseTitleActivity implements View.OnClickListener {

	private LinearLayout purchaseBillLinear;
	private LinearLayout addressManageLinear;
	private LinearLayout cusSerLinear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_mag_layout);

		initViews();

	}

	@Override
	public void initViews() {
		super.initViews();
		// Sets the title text; the rows below are looked up after the content view from `onCreate`
		// is in place.
		showLeftText(R.string.purchase_mag_title);

		purchaseBillLinear = (LinearLayout) findViewById(R.id.purchase_bill_linear);
		addressManageLinear = (LinearLayout) findViewById(R.id.address_mag_linear);
		cusSerLinear = (LinearLayout) findViewById(R.id.customer_ser_linear);
		purchaseBillLinear.setOnClickListener(this);
		addressManageLinear.setOnClickListener(this);
		cusSerLinear.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// A fresh Intent per click; only the two navigation cases give it a target class.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.purchase_bill_linear:// 采购账单
			intent.setClass(PurchaseManageActivity.this, StockOrderActivity.class);
			startActivity(intent);
			break;
		case R.id.address_mag_linear:// 地址管理
			intent.setClass(PurchaseManageActivity.this, AdManageActivity.class);
			startActivity(intent);
			break;
		case R.id.customer_ser_linear:// 客服
			// This branch uses no Intent; the inherited helper gets the localized title and the
			// page address.
			shareCustomerService(getString(R.string.customer_ser_title), "http://www.mall.example/wsite/custom_service ");
			break;
		}
	}
}
