/*
 * Click handler on the pre-deposit screen that opens ChargeActivity, passing the int extra
 * "charge_type" with the value 2.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

class PreDepositChargeClickListener implements View.OnClickListener {

    final PreDepositActivity activity;

    PreDepositChargeClickListener(PreDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        intent.putExtra("charge_type", 2);
        activity.startActivity(intent);
    }
}
