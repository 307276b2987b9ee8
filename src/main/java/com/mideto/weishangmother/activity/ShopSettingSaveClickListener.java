/*
 * Click handler that shares the shop page. Without a shop brand it toasts the link error.
 * Otherwise it calls shareWebPage with the shop fields, adding the cover id to shopLicense when a
 * cover id is set.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class ShopSettingSaveClickListener implements View.OnClickListener {

    final ShopSettingActivity activity;

    ShopSettingSaveClickListener(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null == activity.shopBrand) {
            MessageUtil.showShortToastText(activity.getResources().getString(R.string.link_error));
        } else {
            if (null == activity.coverId) {
                activity.shareWebPage(activity.shopName, activity.shopSummary, activity.headUrl,
                        activity.shopLicense, activity.shopBrand, activity.shareId);
            } else {
                //处理“/”
                String coverURl = activity.coverId.replaceAll("\\/", "\\-");
                // Each "/" in the cover id becomes "-". For example, with shopLicense "L" and
                // cover id "a/b", the fourth argument is "L?Img=a-b".
                activity.shareWebPage(activity.shopName, activity.shopSummary, activity.headUrl,
                        activity.shopLicense + "?Img=" + coverURl,
                        activity.shopBrand, activity.shareId);
            }
        }
    }
}
