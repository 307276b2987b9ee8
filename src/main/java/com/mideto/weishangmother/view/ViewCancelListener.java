/*
 * Cancel button for showViewDialog; it only dismisses its own dialog.
 */
package com.mideto.weishangmother.view;

import android.content.DialogInterface;

class ViewCancelListener implements DialogInterface.OnClickListener {

	ViewCancelListener() {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
