/*
 * Feeds each edit of the address text to the activity's length check.
 */
package com.mideto.weishangmother.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the latest text to checkInputLength after each edit.
 */
class MagEditTextWatcher implements TextWatcher {
	/**
	 * Holds the sequence seen in onTextChanged so that afterTextChanged can pass it on; it is null
	 * until the first change.
	 */
	private CharSequence lastText;
	final EditAddressActivity activity;

	MagEditTextWatcher(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The Editable argument is not used; the stored sequence is passed instead.
		activity.checkInputLength(lastText);
	}
}
