package com.mideto.weishangmother.fragment;

import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * On API 16 and lower an alpha change of a background drawable may not repaint its view, so each
 * invalidate sets the drawable as the title bar background again.
 */
class DrawableCallback implements Drawable.Callback {

    final HomeFragment owner;
    private final Handler handler = new Handler();

    DrawableCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        owner.setTitleBarBackground(who);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        handler.postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        handler.removeCallbacks(what);
    }
}
