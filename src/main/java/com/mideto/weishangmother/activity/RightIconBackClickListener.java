package com.mideto.weishangmother.activity;

import android.view.View;

/**
 * The title bar's back icon works like the back key.
 */
class RightIconBackClickListener implements View.OnClickListener {
	final BaseTitleActivity activity;

	RightIconBackClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
