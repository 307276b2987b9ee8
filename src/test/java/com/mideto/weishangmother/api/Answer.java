package com.mideto.weishangmother.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Records what an api call hands its callback: the events in order, the message and the envelope. */
class Answer implements ResponseCallback {
	final List<String> events = new ArrayList<String>();
	String message;
	JSONObject json;
	Runnable atFinish;

	@Override
	public void onStart() {
		events.add("start");
	}

	@Override
	public void onFinish() {
		events.add("finish");
		if (atFinish != null) {
			atFinish.run();
		}
	}

	@Override
	public void onSuccess(String msg, JSONObject info) {
		events.add("success");
		message = msg;
		json = info;
	}

	@Override
	public void onFailure(String errMsg) {
		events.add("failure");
		message = errMsg;
	}

	/** Idles the main looper until the request has finished and, unless -101 cut it short, answered. */
	Answer await(final boolean answered) throws InterruptedException {
		idleUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return events.contains("finish")
						&& (!answered || events.contains("success") || events.contains("failure"));
			}
		});
		return this;
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
