// Stand-in for the Umeng analytics agent: keeps the reported page sessions and events in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> events = new ArrayList<String>();

    public static void onResume(Context context) {
        record("onResume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause:" + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        record("onEvent:" + eventId);
    }

    public static void updateOnlineConfig(Context context) {
        record("updateOnlineConfig");
    }

    static synchronized void record(String event) {
        events.add(event);
    }

    /** For tests: what was reported so far, oldest first. */
    public static synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }
}
