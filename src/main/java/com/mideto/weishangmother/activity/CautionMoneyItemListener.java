package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.dialog.ConfirmDialog;

/**
 * Any item click, whatever the view or flag, requests the roll-out. Cancel and input are ignored.
 */
class CautionMoneyItemListener implements ConfirmDialog.ActionCallback {

	final CautionMoneyActivity activity;

	CautionMoneyItemListener(CautionMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onItemSelected(View v, int flag) {
		activity.requestRollOut();
	}

	@Override
	public void onConfirm(String errorMessage) {
		
	}

}
