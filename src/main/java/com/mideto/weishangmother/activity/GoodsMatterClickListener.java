/*
 * Click handler that forwards any click to the goods material activity's downloadSelected.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class GoodsMatterClickListener implements View.OnClickListener {
	final GoodsMatterActivity activity;

	GoodsMatterClickListener(GoodsMatterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.downloadSelected();
	}
}
