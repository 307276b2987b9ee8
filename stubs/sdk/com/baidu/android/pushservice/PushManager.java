// Stand-in for the Baidu push service: no server; binding hands made-up ids to the app's PushMessageReceiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * startWork makes up a user id and channel id once, keeps them in the "pushservice" preferences
 * and reports them through onBind, where the Baidu service gets them from its server. deliver
 * sends no broadcast: it creates each PushMessageReceiver that the manifest declares by reflection
 * and calls its onReceive directly. setNotificationBuilder only stores the builder.
 */
public class PushManager {
    public static final int ERROR_NO_API_KEY = 30602;
    private static final Map<Integer, CustomPushNotificationBuilder> builders =
            new HashMap<Integer, CustomPushNotificationBuilder>();
    private static final Random random = new Random();

    public static void startWork(Context context, int loginType, String apiKey) {
        final Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
        if (!prefs.contains("userId")) {
            prefs.edit().putString("userId", String.valueOf(Math.abs(random.nextLong())))
                    .putString("channelId", String.valueOf(Math.abs(random.nextLong()))).commit();
        }
        final Intent intent = new Intent(PushMessageReceiver.ACTION_BIND);
        if (TextUtils.isEmpty(apiKey)) {
            intent.putExtra("errorCode", ERROR_NO_API_KEY);
        } else {
            intent.putExtra("errorCode", 0);
            intent.putExtra("appid", String.valueOf(Math.abs(apiKey.hashCode())));
            intent.putExtra("userId", prefs.getString("userId", null));
            intent.putExtra("channelId", prefs.getString("channelId", null));
        }
        intent.putExtra("requestId", String.valueOf(Math.abs(random.nextInt())));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(app, intent);
            }
        });
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        synchronized (builders) {
            builders.put(id, builder);
        }
    }

    /** For tests: the user taps a pushed notification; the app's receiver gets the click. */
    public static void clickNotification(Context context, String title, String description, String customContent) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("customContent", customContent);
        deliver(context.getApplicationContext(), intent);
    }

    /** Hands the intent to every PushMessageReceiver the app's manifest declares. */
    private static void deliver(Context context, Intent intent) {
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (receivers == null) {
            return;
        }
        for (ActivityInfo info : receivers) {
            try {
                Class<?> type = Class.forName(info.name, true, context.getClassLoader());
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    ((PushMessageReceiver) type.newInstance()).onReceive(context, intent);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
