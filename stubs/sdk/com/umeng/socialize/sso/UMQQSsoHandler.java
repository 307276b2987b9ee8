// Stand-in for the Umeng social handler of one platform.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    final String appId;
    final String appKey;

    /**
     * The activity is ignored here, unlike Umeng's handler, which uses it to start QQ sign-in.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }
}
