package com.mideto.weishangmother.listener;

/**
 * Category choices: a pair of values, or back to all.
 */
public interface StatusCallback {

    void onPairChanged(String first, String second);

    void onReset();

}
