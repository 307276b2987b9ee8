/*
 * Click handler that makes any view act like the Back key by calling the account update activity's
 * onBackPressed.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class AccountUpdateBackListener implements View.OnClickListener {
	final AccountUpdateActivity activity;

	AccountUpdateBackListener(AccountUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
