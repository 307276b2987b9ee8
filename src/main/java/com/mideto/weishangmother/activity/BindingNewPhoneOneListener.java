/*
 * A refresh callback whose only effect is to call the new-phone activity's goToLogin.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.listener.RefreshCallback;

class BindingNewPhoneOneListener implements RefreshCallback {
	

	final BindingNewPhoneOneActivity activity;

	BindingNewPhoneOneListener(BindingNewPhoneOneActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.goToLogin();
		
	}

}
