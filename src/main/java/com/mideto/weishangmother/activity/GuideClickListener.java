/*
 * Click handler that leaves the guide screen by calling the activity's enterHome.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.enterHome();
	}

}
