/*
 * Wraps a ResponseCallback in a WeakReference so that this holder does not keep the callback, or
 * anything it refers to, from being garbage-collected. Each notify method reads the reference once
 * and forwards the event only if the callback is still reachable. Otherwise the event is dropped
 * without any error.
 */
package com.mideto.weishangmother.api;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 以弱引用持有API回调，回调已被回收时不再通知
 */
public class CallbackHolder {

	private WeakReference<ResponseCallback> callbackRef;

	public CallbackHolder(ResponseCallback callback) {
		this.callbackRef = new WeakReference<ResponseCallback>(callback);
	}

	/**
	 * Returns null once the callback has been collected, so callers must check before using it.
	 */
	public ResponseCallback getCallback() {
		return callbackRef.get();
	}

	public void notifyStart() {
		ResponseCallback cb = callbackRef.get();
		if (cb != null) {
			cb.onStart();
		}
	}

	public void notifyFinish() {
		ResponseCallback cb = callbackRef.get();
		if (cb != null) {
			cb.onFinish();
		}
	}

	public void notifyFailure(String msg) {
		ResponseCallback cb = callbackRef.get();
		if (cb != null) {
			cb.onFailure(msg);
		}
	}

	public void notifyResult(String message, JSONObject data) {
		ResponseCallback cb = callbackRef.get();
		if (cb != null) {
			cb.onSuccess(message, data);
		}
	}

}
