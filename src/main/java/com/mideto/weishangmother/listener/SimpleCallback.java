/*
 * Callback with one argument-free method signalling that something has completed.
 */
package com.mideto.weishangmother.listener;

public interface SimpleCallback {

    void onComplete();

}
