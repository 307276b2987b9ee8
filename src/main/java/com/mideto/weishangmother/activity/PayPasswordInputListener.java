/*
 * Receives the pay password from the input dialog, trims it and sends it through requestPayInfo.
 * Blank or whitespace-only input shows the safe_hint toast instead.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.dialog.InputDialog;
import com.mideto.weishangmother.view.MessageUtil;

class PayPasswordInputListener implements InputDialog.InputListener {

	final PayOderActivity activity;

	PayPasswordInputListener(PayOderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput(String input) {
		input=input.trim();
		if(input.length()>0){
			activity.requestPayInfo(input);
		}else{
			MessageUtil.showShortToastRes(R.string.safe_hint);
		}
	}
}
