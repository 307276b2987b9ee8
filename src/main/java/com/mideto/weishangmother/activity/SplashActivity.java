/*
 * Runs the launch screen. It starts analytics and push notifications, records the device id,
 * version and screen metrics into AppConstants and preferences, then routes the user. A first
 * launch opens GuideActivity, a logged-in user gets the start-page ad request plus a delayed
 * SplashRunnable, and anyone else opens InitialActivity. Once the ad is shown, a four-second
 * countdown ends in enterMainIfLoggedIn, while skipAd cancels it and opens MainActivity with the
 * ad bean attached. Missing bar heights and the maximum texture size are measured on a background
 * DeviceMetricsThread that holds the activity only weakly.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.HomeApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ShippingAddressBean;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mideto.weishangmother.util.AppConstants;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.util.VerifyCountDownTimer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SplashActivity extends BaseFragmentActivity  {
    /**
     * Kept for reuse by loadConfig and dropped in onDestroy.
     */
    private ResponseCallback callback = null;
    private HomeApi configRequest = null;
    /**
     * Read from UserPrefs only on launches after the first; otherwise it stays false.
     */
    private boolean isLogin = false;

    /**
     * Sent as the splash_ad_bean extra by skipAd.
     */
    ShippingAddressBean adBean = null;
    ImageView adImage = null;
    private TextView countDownText = null;
    private TextView jumpText = null;
    /**
     * Created on the first showAdCountdown call and reused after that; null until then.
     */
    private CountDownTimer countDownTimer = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_splash);
        // Analytics and push start before any routing, so they run on every launch, first or not.
        initAnalytics();
        initPushService();

        // Screen size is filled in synchronously here, while the bar heights may arrive later from
        // a background thread.
        initDeviceMetrics(this);
        checkFirstLaunch();
    }


    private void initAdViews() {
        adImage = (ImageView) findViewById(R.id.start_ad);
        countDownText = (TextView) findViewById(R.id.count_down_tv);

        jumpText = (TextView) findViewById(R.id.jump);
        jumpText.setOnClickListener(new SplashSkipClickListener(this));

        adImage.setOnClickListener(new SplashRetryClickListener(this));
    }

    private void checkFirstLaunch() {
        // A missing isFirst key counts as true, so a fresh install sees the guide.
        if (Boolean.valueOf(PrefsHelper.getBoolean("isFirst", true))) {
            startIntent(new Intent(this, GuideActivity.class));

        } else {
            // Only this branch calls initAdViews, so the ad views used by showAdCountdown and
            // skipAd exist only for logged-in users.
            isLogin = UserPrefs.isLoggedIn();
            if (isLogin) {
                initAdViews();
                loadConfig();
                // After 1500 ms a loaded ad starts its countdown; otherwise the main screen opens.
                new Handler().postDelayed(new SplashRunnable(this), 1500);
                // User info is restored from saved login data right away, while the ad request and
                // the delayed task are still pending.
                MainApplication.getInstance().setUserInfo(PrefsHelper.getLoginInfo());

            } else {
                gotoInitialPage();
            }
        }
    }

    final void showAdCountdown() {
        adImage.setVisibility(View.VISIBLE);
        jumpText.setVisibility(View.VISIBLE);
        countDownText.setVisibility(View.VISIBLE);

        // Built once and reused on later calls, ticking every 1000 ms over 4000 ms.
        if (countDownTimer == null) {
            countDownTimer = new VerifyCountDownTimer(4000, 1000, countDownText) {
                @Override
                public void onFinish() {
                    // The end of the countdown opens MainActivity only if a user key is still
                    // stored.
                    enterMainIfLoggedIn();
                }
            };
        }
        countDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        // Clearing the static listeners leaves UmengUpdateAgent holding no listener tied to this
        // activity.
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.setDialogListener(null);
        callback = null;
        configRequest = null;
        // Cancelling stops onFinish from opening MainActivity after the splash is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void loadConfig() {
        if (configRequest == null) {
            configRequest = new HomeApi();
        }
        // An existing callback is reused, so repeated loads share one SplashAdCallback.
        if (callback == null) {
            callback = new SplashAdCallback(this);
        }
        configRequest.getStartPageImage(callback);

    }

    private void initAnalytics() {
        MobclickAgent.updateOnlineConfig(MainApplication.getInstance());
        AnalyticsConfig.enableEncrypt(true);
    }

    public void initPushService() {
        // The push API key is read by PriceFormatter.getMetaValue under the name api_key.
        PushManager.startWork(MainApplication.getInstance(), 0, PriceFormatter.getMetaValue("api_key"));
        Resources resource = this.getResources();
        String pkgName = this.getPackageName();
        // Layout and view ids are looked up by name at runtime; getIdentifier returns 0 for any
        // name that does not exist.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(resource.getIdentifier("notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        // Notifications clear themselves when tapped and use the default sound and vibration.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
        String soundPath = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString();
        cBuilder.setNotificationSound(soundPath);
        // The custom builder is registered under builder id 1 for this application.
        PushManager.setNotificationBuilder(MainApplication.getInstance(), 1, cBuilder);
    }


    final void enterMainIfLoggedIn() {
        // With an empty user key nothing is started and the splash stays open.
        if (!TextUtils.isEmpty(UserPrefs.getKey())) {//已经登录
            Intent intent = new Intent(this, MainActivity.class);
            startIntent(intent);
        }
    }

    final void skipAd() {
        // Cancelling keeps the countdown's onFinish from launching a second MainActivity. The
        // timer must already exist, so showAdCountdown must have run first.
        countDownTimer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extr_select_tab", 8);
        intent.putExtra("splash_ad_bean", adBean);
        startIntent(intent);
    }

    private void gotoInitialPage() {
        startIntent(new Intent(this, InitialActivity.class));
    }

    private void initDeviceMetrics(Activity activity) {
        if (activity == null) {
            return;
        }
        // getDeviceId requires the READ_PHONE_STATE permission.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        AppConstants.deviceToken = tm.getDeviceId();
        AppConstants.versionCode = PriceFormatter.getVersionCode() + "";
        // Screen size is resolved in three steps: values already in AppConstants win, then the
        // three cached preference keys, then a fresh measurement that is cached for next time. If
        // any one of the three keys is missing, a fresh measurement is taken.
        if (AppConstants.SCREEN_WIDTH <= 0 || AppConstants.SCREEN_HEIGHT <= 0 || AppConstants.SCREEN_DENSITY <= 0) {
            if (PrefsHelper.hasKey("DEVICE_WIDTH") && PrefsHelper.hasKey("DEVICE_HEIGHT") && PrefsHelper
                    .hasKey("DEVICE_DENSITY")) {
                AppConstants.SCREEN_WIDTH = PrefsHelper.getInt("DEVICE_WIDTH", 0);
                AppConstants.SCREEN_HEIGHT = PrefsHelper.getInt("DEVICE_HEIGHT", 0);
                AppConstants.SCREEN_DENSITY = PrefsHelper.getFloat("DEVICE_DENSITY", 0);
            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                AppConstants.SCREEN_WIDTH = metrics.widthPixels;
                AppConstants.SCREEN_HEIGHT = metrics.heightPixels;
                AppConstants.SCREEN_DENSITY = metrics.density;
                PrefsHelper.putInt("DEVICE_WIDTH", AppConstants.SCREEN_WIDTH);
                PrefsHelper.putInt("DEVICE_HEIGHT", AppConstants.SCREEN_HEIGHT);
                PrefsHelper.putFloat("DEVICE_DENSITY", AppConstants.SCREEN_DENSITY);
            }
        }
        // The bar heights are cached only as a set with MAX_PIC_HEIGHT. The thread stores each
        // value only when it is positive, so if any value stays unmeasured the thread runs again
        // on the next launch.
        if (AppConstants.TITLE_BAR_HEIGHT <= 0 || AppConstants.STATUS_BAR_HEIGHT <= 0) {
            if (PrefsHelper.hasKey("DEVICE_TITLE_HEIGHT") && PrefsHelper.hasKey("DEVICE_STATUS_HEIGHT") && PrefsHelper
                    .hasKey("MAX_PIC_HEIGHT")) {
                AppConstants.TITLE_BAR_HEIGHT = PrefsHelper.getInt("DEVICE_TITLE_HEIGHT", 0);
                AppConstants.STATUS_BAR_HEIGHT = PrefsHelper.getInt("DEVICE_STATUS_HEIGHT", 0);
                AppConstants.MAX_TEXTURE_SIZE = PrefsHelper.getInt("MAX_PIC_HEIGHT", 0);
            } else {
                //这里用一个异步线程执行。
                WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
                DeviceMetricsThread thread = new DeviceMetricsThread(activityRef);
                thread.start();
            }
        }
    }
    /**
     * SPLASH_AD_LOADED is true only after a completed load. Start, failure and cancel all reset it
     * to false.
     */
    class ImageLoadListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String s, View view) {
            AppConstants.SPLASH_AD_LOADED = false;
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            AppConstants.SPLASH_AD_LOADED = false;
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            AppConstants.SPLASH_AD_LOADED = true;
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            AppConstants.SPLASH_AD_LOADED = false;
        }

    }

    private static class DeviceMetricsThread extends Thread {

        /**
         * A weak reference, so the sleeping thread does not keep a finished activity alive; a
         * cleared reference skips all measuring.
         */
        private WeakReference<Activity> activityRef;

        public int getStatusBarHeight(Activity activity) {
            int result = 0;
            // Reads the platform's status_bar_height dimension, returning 0 when that resource
            // does not exist.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }

        public DeviceMetricsThread(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void run() {
            try {
                // The 200 ms pause gives the window time to lay out before the content top is
                // read. An interrupt only prints its stack trace, and the thread continues.
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Activity activity = activityRef.get();
            if (activity != null) {
                View mainView = activity.getWindow().findViewById(android.R.id.content);
                int statusHeight = 0;
                statusHeight = getStatusBarHeight(activity);
                if (statusHeight > 0) {
                    AppConstants.STATUS_BAR_HEIGHT = statusHeight;
                    PrefsHelper.putInt("DEVICE_STATUS_HEIGHT", AppConstants.STATUS_BAR_HEIGHT);
                }
                if (mainView != null) {
                    // Content top minus the status bar height gives the title bar height: top 200
                    // and status 75 give 125. A result of 0 or less is not stored.
                    int toTop = mainView.getTop() - statusHeight;
                    if (toTop > 0) {
                        AppConstants.TITLE_BAR_HEIGHT = toTop;
                        PrefsHelper.putInt("DEVICE_TITLE_HEIGHT", AppConstants.TITLE_BAR_HEIGHT);
                    }
                }
                //获取最大纹理尺寸
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    int[] maxTextureSize = new int[1];
                    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

                    if (maxTextureSize[0] > 0) {
                        AppConstants.MAX_TEXTURE_SIZE = maxTextureSize[0];
                        PrefsHelper.putInt("MAX_PIC_HEIGHT", AppConstants.MAX_TEXTURE_SIZE);
                    }
                }

                activityRef.clear();
            }
        }
    }


}
