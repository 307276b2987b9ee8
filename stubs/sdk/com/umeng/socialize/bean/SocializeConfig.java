// Stand-in for the Umeng social settings: the registered platform handlers and pending listeners.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {
    private static final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, UMSsoHandler> handlers = new EnumMap<SHARE_MEDIA, UMSsoHandler>(SHARE_MEDIA.class);
    private final List<Object> listeners = new ArrayList<Object>();
    private boolean toast = true;

    public static SocializeConfig getSocializeConfig() {
        return config;
    }

    public synchronized void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getPlatform(), handler);
    }

    public synchronized UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : handlers.values()) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    public synchronized boolean hasPlatform(SHARE_MEDIA platform) {
        return handlers.containsKey(platform);
    }

    public synchronized void closeToast() {
        toast = false;
    }

    public synchronized boolean isToastShown() {
        return toast;
    }

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }

    /** Takes a listener off the pending list; false if cleanListeners already dropped it. */
    public synchronized boolean takeListener(Object listener) {
        return listeners.remove(listener);
    }

    public synchronized void cleanListeners() {
        listeners.clear();
    }
}
