/*
 * Callback with one argument-free method, onRefresh, for requesting a refresh.
 */
package com.mideto.weishangmother.listener;

public interface RefreshCallback {

    void onRefresh();

}
