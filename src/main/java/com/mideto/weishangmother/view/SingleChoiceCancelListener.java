/*
 * Cancel button for showSingleChoiceDialog; it dismisses the dialog without calling any other
 * listener.
 */
package com.mideto.weishangmother.view;

import android.content.DialogInterface;

class SingleChoiceCancelListener implements DialogInterface.OnClickListener {

	SingleChoiceCancelListener() {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
