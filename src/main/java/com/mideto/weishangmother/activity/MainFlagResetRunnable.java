/*
 * Sets MainActivity's exitPressedOnce flag back to false each time it runs; it changes nothing
 * else.
 */
package com.mideto.weishangmother.activity;

class MainFlagResetRunnable implements Runnable {

    private final MainActivity activity;

    MainFlagResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressedOnce = false;
    }
}
