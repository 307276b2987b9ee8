/*
 * Handles the reply to an ID photo upload on CheckRealNameActivity. The parsed bean's two URLs are
 * stored in the front or back slot, chosen by photoType, and the image is then displayed.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ImageUploadCallback implements ResponseCallback {
    final CheckRealNameActivity activity;

    ImageUploadCallback(CheckRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        try {
            ChangeImageBean changeImageBean = ResponseParser.parseMemberInfo(result);
            // 3: 正面照片, 4: 背面照片
            if (activity.photoType == 3) {
                // The icon URL becomes the absolute path that is also used for display, and the
                // "true" URL becomes the relative path; the front image state is set to true
                // before loading.
                activity.frontAbsPath = changeImageBean.getHeadIconUrl();
                activity.frontRelPath = changeImageBean.getHeadTrueUrl();
                activity.setFrontImageState(true);
                ImageLoaderHelper.displayImage(activity.frontAbsPath, activity.frontImageView);
            } else if (activity.photoType == 4) {
                activity.backAbsPath = changeImageBean.getHeadIconUrl();
                activity.backRelPath = changeImageBean.getHeadTrueUrl();
                activity.setBackImageState(true);
                ImageLoaderHelper.displayImage(activity.backAbsPath, activity.backImageView);
            }
            // The success toast is shown for any photoType, including values other than 3 and 4; a
            // parse exception skips it and is only logged.
            MessageUtil.showShortToastText(activity.getResources().getString(R.string.upload_img_suc));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
