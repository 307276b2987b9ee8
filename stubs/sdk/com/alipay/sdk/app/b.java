// Stand-in for the Alipay pay task (the app calls it by its short name): billing, so it answers cancelled unless a test sets it paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class b {
    private static volatile boolean paid;
    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether the next payments go through. */
    public static void setTestPaid(boolean value) {
        paid = value;
    }

    /** Pays the signed order string; returns the result as resultStatus={..};memo={..};result={..}. */
    public String a(String payInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
