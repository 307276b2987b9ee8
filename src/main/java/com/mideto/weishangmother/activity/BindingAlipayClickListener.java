/*
 * Sends every click to the activity's validateAndBind, whichever view was clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class BindingAlipayClickListener implements View.OnClickListener {

	final BindingAlipayActivity activity;

	BindingAlipayClickListener(BindingAlipayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndBind();
	}

	
}
