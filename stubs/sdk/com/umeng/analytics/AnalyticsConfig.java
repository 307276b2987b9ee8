// Stand-in for the Umeng analytics settings: the setting is logged with MobclickAgent's events.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
        MobclickAgent.record("enableEncrypt:" + enable);
    }
}
