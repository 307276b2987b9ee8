/*
 * Submits a charge from ChargeActivity once a payment method is chosen. The activity's chargeType
 * picks between opening a membership and topping up.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class ChargeSubmitListener implements View.OnClickListener {

	final ChargeActivity activity;

	ChargeSubmitListener(ChargeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without a payId the user gets a select-payment toast and nothing is sent.
		if (TextUtils.isEmpty(activity.payId)) {
			MessageUtil.showShortToastRes(R.string.msg_select_pay_type);
		} else {
			String amount = activity.amountEdit.getText().toString();
			// Type 1 calls openMember and type 2 calls payRecharge, both with the raw field text.
			// Any other type does nothing.
			switch (activity.chargeType) {
			case 1:
				activity.openMember(amount);
				break;
			case 2:
				activity.payRecharge(amount);
				break;
			default:
				break;
			}
		}
	}

}
