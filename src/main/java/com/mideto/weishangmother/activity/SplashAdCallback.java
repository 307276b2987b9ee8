/*
 * Loads the splash advertisement for SplashActivity. On success the ad is parsed into the
 * activity's adBean, and when the bean's getPhone value is non-empty that value is loaded as an
 * image into the ad view. The load uses app_start as the placeholder and the activity's
 * ImageLoadListener. Start, finish and failure do nothing.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class SplashAdCallback implements ResponseCallback {

    final SplashActivity activity;
    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String statusCode, JSONObject obj) {
        LogUtil.info("启动页广告格式==" + obj.toString());
        // Any exception while parsing or starting the image load is only printed.
        try {
            activity.adBean = ResponseParser.parseSuspendAds(obj);
            if (null != activity.adBean) {
                String url = activity.adBean.getPhone();
                if (!TextUtils.isEmpty(url)) {
                    ImageLoaderHelper.displayImage(url, activity.adImage, R.drawable.app_start, activity.new ImageLoadListener());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
    }
}
