/*
 * Handles an image upload for ShopSettingActivity. A toast announces the upload on start. On
 * success the response is parsed and, when its status is 0, the activity's targetIndex decides
 * where it goes: 1 updates the head image fields and icon, and 2 adds the image to both image
 * lists and redraws them. A null parse, status 1 or a failed call shows an error toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ShopImageUploadCallback implements ResponseCallback {
    final ShopSettingActivity activity;
    ShopImageUploadCallback (ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess (String statusCode, JSONObject obj) {
        try {
            ChangeImageBean response = ResponseParser.parseMemberInfo(obj);
            if (response == null) {
                MessageUtil.showShortToastRes(R.string.msg_pic_change_error);
            } else {
                // Statuses other than 0 and 1 produce no toast and no change.
                if (response.getResultStatus() == 0) {
                    // targetIndex must be set by the activity before the upload starts; values
                    // other than 1 and 2 still give the success toast but change nothing.
                    if (activity.targetIndex == 1) {
                        activity.headUrl = response.getHeadIconUrl();
                        activity.shopId = response.getHeadTrueUrl();
                        ImageLoaderHelper.displayImage(response.getHeadIconUrl(), activity.headIcon, R.drawable.icon_shop);
                    } else if (activity.targetIndex == 2) {
                        activity.coverId = response.getHeadTrueUrl();
                        // The same bean object goes into both lists before refreshImages(...,
                        // false) redraws them.
                        activity.selectedImages.add(response);
                        activity.images.add(response);
                        activity.refreshImages(activity.selectedImages, activity.images, false);
                    }
                    MessageUtil.showShortToastText(activity.getResources().getString(R.string.upload_img_suc));
                } else if (response.getResultStatus() == 1) {
                    MessageUtil.showShortToastRes(R.string.msg_pic_change_error);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or updating is only printed, leaving the activity fields
            // as far as they had got.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart () {
        MessageUtil.showShortToastText(activity.getResources().getString(R.string.upload_img));
    }

    @Override
    public void onFinish () {

    }

    @Override
    public void onFailure (String errorMsg) {
        MessageUtil.showShortToastRes(R.string.msg_pic_change_error);
    }
}
