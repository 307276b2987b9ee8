/*
 * Passes each finished edit back to the owning field, which decides whether its clear icon shows.
 * The before-change and during-change callbacks do nothing.
 */
package com.mideto.weishangmother.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field holds text.
 */
class TextChangeWatcher implements TextWatcher {

	final EditTextWithDelete owner;

	TextChangeWatcher(EditTextWithDelete editText) {
		owner = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.updateClearIcon();
	}
}
