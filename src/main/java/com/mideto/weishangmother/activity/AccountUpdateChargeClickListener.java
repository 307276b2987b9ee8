/*
 * Opens the charge screen for the VIP cost shown on the account update activity. It passes charge
 * type 1 and the cost text, with request code 1, so the charge result comes back to the activity.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class AccountUpdateChargeClickListener implements View.OnClickListener {

    private final AccountUpdateActivity activity;

    AccountUpdateChargeClickListener(AccountUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String dues = activity.vipCostTv.getText().toString().trim();
        // The text is trimmed first, so a blank or whitespace-only cost does nothing and no charge
        // screen opens.
        if (TextUtils.isEmpty(dues)) {
            return;
        }
        Intent intent = new Intent(activity, ChargeActivity.class);
        intent.putExtra("charge_type", 1);
        intent.putExtra("extr_dues", dues);
        activity.startActivityForResult(intent, 1);
    }
}
