/*
 * Generic callback delivering a typed result together with an integer position.
 */
package com.mideto.weishangmother.listener;

public interface ValueCallback<T> {

    void onResult(int position, T data);

}
