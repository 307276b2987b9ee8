/*
 * Click handler that asks the account-update screen to share a help page, titled with the
 * level_up_info string, through its shareOtherPage method.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;

class AccountUpdateHelpClickListener implements View.OnClickListener {
	
	final AccountUpdateActivity activity;

    AccountUpdateHelpClickListener(AccountUpdateActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.shareOtherPage(activity.getString(R.string.level_up_info),"http://www.help-site.example/wsite/whelp/id/86");
	}

}
