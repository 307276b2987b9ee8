// Stand-in for the Umeng social token store: when each platform's sign-in expires, kept on the device.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
    }

    public static void saveTokenExpiresIn(Context context, SHARE_MEDIA platform, long expiresAt) {
        prefs(context).edit().putLong(platform.name(), expiresAt).commit();
    }

    public static boolean isTokenValid(Context context, SHARE_MEDIA platform) {
        return prefs(context).getLong(platform.name(), 0) > System.currentTimeMillis();
    }

    public static void removeTokenExpiresIn(Context context, SHARE_MEDIA platform) {
        prefs(context).edit().remove(platform.name()).commit();
    }
}
