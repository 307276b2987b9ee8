/*
 * Click handler on the pre-deposit screen that opens PerDepositBillActivity with a plain intent
 * carrying no extras.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;

class PreDepositBillClickListener implements View.OnClickListener {

    final PreDepositActivity activity;

    PreDepositBillClickListener(PreDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PerDepositBillActivity.class);
        activity.startActivity(intent);
    }
}
