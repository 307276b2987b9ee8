/*
 * Handles the result of removing the WeChat link from the personal screen. A status of 200 clears
 * the stored WeChat token expiry for the activity and logs the success text. Any other status only
 * logs the failure text.
 */
package com.mideto.weishangmother.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;
import com.mideto.weishangmother.util.LogUtil;

class PersonalDeleteWeixinListener implements SocializeListeners.SocializeClientListener {

    final PersonalActivity activity;

    PersonalDeleteWeixinListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
        if (status == 200) {
            OauthHelper.removeTokenExpiresIn(activity,SHARE_MEDIA.WEIXIN);
            LogUtil.debug("删除成功");
        } else {
            LogUtil.debug("删除失败");
        }
    }
}
