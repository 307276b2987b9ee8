/*
 * Cancel button for showOkDialog: closing the dialog is its only effect.
 */
package com.mideto.weishangmother.view;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener() {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
