// Stand-in for the Umeng social service: no network; records shares and reports them sent; sign-in answers cancelled unless a test sets an account.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * postShare sends nothing. A platform with no registered handler gets FAILED (40000); otherwise
 * the post is recorded and OK (200) follows on the main thread, and that callback is dropped if
 * cleanListeners runs first. Sign-in never calls onError, and its token gets a fixed two-hour
 * life. deleteOauth reports OK without removing the saved token, so getPlatformInfo keeps
 * answering OK until the token expires, unlike Umeng, where deleting the authorization ends it.
 */
public class UMSocialService {
    public static final int OK = 200;
    public static final int FAILED = 40000;
    private static final long TOKEN_LIFE = 2 * 60 * 60 * 1000L;
    private static final List<Share> shares = new ArrayList<Share>();
    private static volatile Map<String, Object> account;

    private final SocializeEntity entity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BaseShareContent content;

    /** What one post carried. */
    public static class Share {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final UMImage image;
        public final String targetUrl;

        Share(SHARE_MEDIA platform, BaseShareContent content) {
            this.platform = platform;
            title = content == null ? null : content.getTitle();
            text = content == null ? null : content.getShareContent();
            image = content == null ? null : content.getShareImage();
            targetUrl = content == null ? null : content.getTargetUrl();
        }
    }

    UMSocialService() {
        entity = new SocializeEntity();
    }

    /** For tests: every post made so far, oldest first. */
    public static synchronized List<Share> getShares() {
        return new ArrayList<Share>(shares);
    }

    /** For tests: the profile the platform returns on sign-in; null makes sign-in answer cancelled. */
    public static void setSignInAccount(Map<String, Object> profile) {
        account = profile;
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareMedia(BaseShareContent content) {
        this.content = content;
    }

    public void postShare(final Activity activity, final SHARE_MEDIA platform,
            final SocializeListeners.SnsPostListener listener) {
        final SocializeConfig config = getConfig();
        listener.onStart();
        final int status;
        if (config.hasPlatform(platform)) {
            synchronized (UMSocialService.class) {
                shares.add(new Share(platform, content));
            }
            status = OK;
        } else {
            status = FAILED;
        }
        config.addListener(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!config.takeListener(listener)) {
                    return;
                }
                if (status == OK && config.isToastShown()) {
                    Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                }
                listener.onComplete(platform, status, entity);
            }
        });
    }

    public void doOauthVerify(final Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> profile = account;
                if (profile == null) {
                    listener.onCancel(platform);
                    return;
                }
                OauthHelper.saveTokenExpiresIn(context, platform, System.currentTimeMillis() + TOKEN_LIFE);
                Bundle value = new Bundle();
                for (Map.Entry<String, Object> e : profile.entrySet()) {
                    value.putString(e.getKey(), String.valueOf(e.getValue()));
                }
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(final Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        main.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> profile = account;
                if (profile == null || !OauthHelper.isTokenValid(context, platform)) {
                    listener.onComplete(FAILED, null);
                } else {
                    listener.onComplete(OK, new HashMap<String, Object>(profile));
                }
            }
        });
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform,
            final SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(OK, entity);
            }
        });
    }
}
