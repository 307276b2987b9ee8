/*
 * Charges the user's balance or pays for membership. onCreate sets up the amount field, the
 * pay-type list and the next button, then asks RechargeApi for payment data with
 * ChargeListCallback. The charge_type extra picks the mode, and membership locks the amount to the
 * dues passed in. payRecharge and openMember hand the chosen pay id and the amount to
 * PayResultActivity. payId, amountEdit, payTypeAdapter and chargeType are package-private, so
 * other classes in this package can read and set them.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.PayTypeAdapter;
import com.mideto.weishangmother.api.RechargeApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 充值页面
 */
public class ChargeActivity extends BaseTitleActivity {
	public static final String CHARGE_TYPE = "charge_type";
	public static final int TYPE_OPEN_MEMBER = 1;
	public static final int TYPE_RECHARGE = 2;

	/**
	 * Is 0 when the extra is missing; then neither mode branch runs and the generic charge title
	 * stays.
	 */
	int chargeType;

	EditText amountEdit;
	/**
	 * While null or empty, both payment methods stop with the pay-type toast.
	 */
	String payId;
	PayTypeAdapter payTypeAdapter;
	private RechargeApi payController = null;
	private TextWatcher amountWatcher = new ChargeAmountWatcher(this);
	private ResponseCallback payCallback = new ChargeListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_layout);
		initViews();
		// Runs after initViews, so payTypeAdapter and the views already exist when the request is
		// made.
		initPayController();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from the payment screen is passed on to this activity's own caller before
		// it closes.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
		}
		// 无论结果如何都返回
		onBackPressed();
	}
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// payController is non-null here because onCreate always creates it through
		// initPayController.
		amountEdit.removeTextChangedListener(amountWatcher);
		payController.clearCache();
		payController = null;
		payCallback = null;
	}

	private void initPayController() {
		if (payController == null) {
			payController = new RechargeApi();
		}
		payController.requestRecharge(payCallback);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_charge);
		amountEdit = (EditText) findViewById(R.id.charge_num_et);
		amountEdit.addTextChangedListener(amountWatcher);
		ListView payTypesView = (ListView) findViewById(R.id.pay_types);
		payTypesView.setOnItemClickListener(new ChargeItemClickListener(this));
		payTypeAdapter = new PayTypeAdapter();
		payTypesView.setAdapter(payTypeAdapter);

		View nextView = findViewById(R.id.charge_next_tv);
		nextView.setOnClickListener(new ChargeSubmitListener(this));

		Intent it = getIntent();
		chargeType = it.getIntExtra(CHARGE_TYPE, 0);
		switch (chargeType) {
		case TYPE_OPEN_MEMBER:
			// The membership fee comes from the caller, so the amount field cannot be edited.
			amountEdit.setEnabled(false);
			String dues = it.getStringExtra("extr_dues");
			amountEdit.setText(dues);
			// Replaces the title set at the start of initViews.
			showLeftText(R.string.open_member_title);
			break;
		case TYPE_RECHARGE:
			showLeftText(R.string.charge_title);
			break;
		}
	}

	final void payRecharge(String amount) {
		LogUtil.debug("--充值--");
		if (TextUtils.isEmpty(payId)) {
			MessageUtil.showShortToastRes(R.string.msg_selecte_pay_typpe);
		} else if (TextUtils.isEmpty(amount)) {
			MessageUtil.showShortToastText("请填写充值金额！");
		} else {
			Intent intent = new Intent(ChargeActivity.this,
					PayResultActivity.class);
			intent.putExtra("extr_order_pay_id", payId);
			intent.putExtra("extr_order_price", amount);
			intent.putExtra("pay_order_type", 1); // 1充值
			// A recharge starts the payment screen without asking for a result, unlike openMember.
			startIntent(intent);
		}
	}

	final void openMember(String price) {
		LogUtil.debug("--开通会员--");
		if (TextUtils.isEmpty(payId)) {
			MessageUtil.showShortToastRes(R.string.msg_selecte_pay_typpe);
		} else {
			Intent intent = new Intent(ChargeActivity.this,
					PayResultActivity.class);
			intent.putExtra("extr_order_pay_id", payId);
			intent.putExtra("extr_order_price", price);
			intent.putExtra("pay_order_type", 2); // 2开通会员
			// Started for a result so that onActivityResult can pass on success and close this
			// screen.
			startActivityForResult(intent, 1);
		}
	}
}
