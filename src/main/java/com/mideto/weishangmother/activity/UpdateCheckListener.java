/*
 * Reacts to the Umeng update check started from AboutUsActivity.
 */
package com.mideto.weishangmother.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class UpdateCheckListener implements UmengUpdateListener {

	final AboutUsActivity activity;

	UpdateCheckListener(AboutUsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
		// Only a nonzero status shows the check-version toast; status 0 is silent here.
		if (updateStatus != 0) {
			
			MessageUtil.showShortToastRes(R.string.msg_check_verson);
		}
	}

}
