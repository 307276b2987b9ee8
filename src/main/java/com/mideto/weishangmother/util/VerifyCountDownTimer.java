package com.mideto.weishangmother.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * Counts down on the "get verification code" label, which the caller made unclickable; at the end
 * the label may be tapped again.
 */
public class VerifyCountDownTimer extends CountDownTimer {
	private final TextView view;

	public VerifyCountDownTimer(long millisInFuture, long countDownInterval, TextView view) {
		super(millisInFuture, countDownInterval);
		this.view = view;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		view.setText(millisUntilFinished / 1000 + "s");
	}

	@Override
	public void onFinish() {
		view.setText(R.string.btn_two_get_verify);
		view.setFocusable(true);
		view.setClickable(true);
	}
}
