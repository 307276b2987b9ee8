// Stand-in for the Umeng social platform handler: registers one platform; no platform app is called.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    public abstract SHARE_MEDIA getPlatform();

    public int getRequestCode() {
        return 5650 + getPlatform().ordinal();
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // No platform screen is ever started, so no result is pending here.
    }
}
