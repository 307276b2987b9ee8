/*
 * Order payment screen. onCreate reads the order id, price, preselected pay method and pay type
 * from the Intent, then asks RechargeApi for the pay methods through PayMethodCallback. The pay
 * button needs a chosen method, and any method other than "deposit" goes straight to
 * PayResultActivity. A deposit that falls short is refused with the shortfall note; otherwise an
 * InputDialog asks for the pay password, which requestPayInfo sends to RechargeApi.checkPassword.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.PayTypeAdapter;
import com.mideto.weishangmother.api.RechargeApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.dialog.InputDialog;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 订单支付：选择支付方式，预存款支付先校验支付密码，然后到支付结果页
 */
public class PayOderActivity extends BaseTitleActivity implements View.OnClickListener {

	String orderId;
	String orderPrice;
	/**
	 * The chosen pay method; the one from extr_order_pay_id is chosen again when the list loads.
	 */
	String payTypeId;
	/**
	 * 3 pays an order; PayResultActivity passes it on to the server and its result page.
	 */
	private int payOrderType;
	/**
	 * True while the deposit is chosen but does not cover the price.
	 */
	boolean depositDisabled = false;
	PayTypeAdapter payTypeAdapter;
	InputDialog confirmDialog;
	private View depositPanel;
	private TextView depositText;
	private ResponseCallback methodCallback;
	private ResponseCallback passwordCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_pay_layout);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("extr_order_id");
		orderPrice = intent.getStringExtra("extr_order_price");
		payTypeId = intent.getStringExtra("extr_order_pay_id");
		payOrderType = intent.getIntExtra("pay_order_type", 3);
		initViews();
		methodCallback = new PayMethodCallback(this);
		// payTypeId is null here when no method was preselected, and it is sent as is.
		new RechargeApi().requestRechargeWithType(orderId, payTypeId, String.valueOf(payOrderType), methodCallback);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_my_pay);
		((TextView) findViewById(R.id.order_number)).setText(getString(R.string.label_pay_order_number, orderId));
		((TextView) findViewById(R.id.order_price_tv)).setText(getString(R.string.label_pay_order_price, orderPrice));
		ListView payTypesView = (ListView) findViewById(R.id.pay_types);
		payTypeAdapter = new PayTypeAdapter();
		payTypesView.setAdapter(payTypeAdapter);
		payTypesView.setOnItemClickListener(new PayMethodItemClickListener(this));
		depositPanel = findViewById(R.id.per_deposit_panel);
		depositText = (TextView) findViewById(R.id.per_deposit_tv);
		findViewById(R.id.pay_btn).setOnClickListener(this);
	}

	/**
	 * Shows how much the deposit leaves to pay, or hides the note.
	 */
	final void showDepositPanel(String needPay, boolean show) {
		// The text is set even when the panel is hidden, so depositText holds the latest shortfall
		// message that onClick shows as a toast.
		depositText.setText(getString(R.string.msg_predeposit_unenable, needPay));
		depositPanel.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// The checks run in order: no method, a non-deposit method, a deposit that falls short,
		// then a deposit that covers the price.
		if (TextUtils.isEmpty(payTypeId)) {
			MessageUtil.showShortToastRes(R.string.msg_selecte_pay_typpe);
		} else if (!"deposit".equals(payTypeId)) {
			goPayResult();
		} else if (depositDisabled) {
			MessageUtil.showShortToastText(depositText.getText().toString());
		} else {
			// A new dialog is built on each tap and kept in the package-private confirmDialog
			// field.
			confirmDialog = new InputDialog(this);
			confirmDialog.setTitleById(R.string.safe_hint);
			// The text class plus the password variation masks the typed characters.
			confirmDialog.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			confirmDialog.setListener(new PayPasswordInputListener(this));
			confirmDialog.show();
		}
	}

	/**
	 * 校验支付密码
	 */
	final void requestPayInfo(String password) {
		passwordCallback = new PayPasswordCallback(this);
		new RechargeApi().checkPassword(password, passwordCallback);
	}

	final void goPayResult() {
		Intent intent = new Intent(this, PayResultActivity.class);
		// PayResultActivity reads these same four keys back.
		intent.putExtra("extr_order_id", orderId);
		intent.putExtra("extr_order_pay_id", payTypeId);
		intent.putExtra("extr_order_price", orderPrice);
		intent.putExtra("pay_order_type", payOrderType);
		startIntent(intent);
	}
}
