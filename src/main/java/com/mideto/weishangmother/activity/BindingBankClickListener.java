/*
 * Sends every click to the activity's submitBinding, whichever view was pressed.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class BindingBankClickListener implements View.OnClickListener {

	final BindingBankActivity activity;

	BindingBankClickListener(BindingBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitBinding();
	}

	
}
