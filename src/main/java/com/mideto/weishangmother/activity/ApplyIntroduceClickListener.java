/*
 * Click handler that opens the help article at ApiUrls.HELP_ARTICLE_66_URL through the owning
 * ApplyCashActivity's shareOtherPage, titled with the apply-introduce string.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ApiUrls;

class ApplyIntroduceClickListener implements View.OnClickListener {
    final ApplyCashActivity activity;

    ApplyIntroduceClickListener(ApplyCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareOtherPage(activity.getString(R.string.title_apply_introduce), ApiUrls.HELP_ARTICLE_66_URL);
    }
}
