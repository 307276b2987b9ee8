/*
 * Click handler that calls the account manager activity's onBackPressed, so a tap acts exactly
 * like the system Back key.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class AccountManagerBackListener implements android.view.View.OnClickListener {
    final AccountManagerActivity activity;

    AccountManagerBackListener(AccountManagerActivity accountmanageractivity) {
        activity = accountmanageractivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
