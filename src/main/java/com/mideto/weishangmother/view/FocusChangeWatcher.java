package com.mideto.weishangmother.view;

import android.view.View;

/**
 * The clear icon shows only while the field has focus.
 */
class FocusChangeWatcher implements View.OnFocusChangeListener {

	final EditTextWithDelete owner;

	FocusChangeWatcher(EditTextWithDelete editText) {
		owner = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.updateClearIcon();
		} else {
			owner.setCompoundDrawables(null, null, null, null);
		}
	}
}
