/*
 * Watches an EditText and after each edit shows the counter view when the text is over the owner's
 * maxLength, hiding it otherwise. It also passes the text to the owner's listener under the
 * owner's label.
 */
package com.mideto.weishangmother.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class LimitTextWatcher implements TextWatcher {
	
	final LimitNumberEditText owner;
	private final EditText editText;
	private final TextView counter;
	
	LimitTextWatcher(LimitNumberEditText textView, EditText editText2, TextView counterView) {
		owner = textView;
		editText = editText2;
		counter = counterView;
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

	@Override
    public void afterTextChanged(Editable s) {
		// Length is measured by owner.countChars, not String.length. When over the limit the
		// listener receives only the first 20 characters, whatever maxLength is. A null listener
		// just skips the report while the counter still updates.
		if (owner.countChars(editText.getText().toString()) > owner.maxLength) {
			counter.setVisibility(View.VISIBLE);
			if (owner.listener != null) {
				owner.listener.onPairResult(owner.label,
						editText.getText().toString().substring(0, 20));
			}
		} else {
			counter.setVisibility(View.GONE);
			if (owner.listener != null) {
				owner.listener.onPairResult(owner.label,
						editText.getText().toString());
			}
		}
    }

}
