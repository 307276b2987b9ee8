/*
 * Callback delivering one result as a pair of strings, key and value.
 */
package com.mideto.weishangmother.listener;

public interface StringPairCallback {

    void onPairResult(String key, String value);

}
