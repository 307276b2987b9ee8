/*
 * Keeps the charge amount field in a money-like format as the user types. It cuts the text to two
 * decimals, turns a lone "." into "0.", and reduces a leading zero not followed by "." to "0". It
 * then moves the cursor to the end.
 */
package com.mideto.weishangmother.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ChargeAmountWatcher implements TextWatcher {

	final ChargeActivity activity;
	private boolean inChange;
	ChargeAmountWatcher(ChargeActivity activity) {
		super();
		this.activity = activity;
		this.inChange = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// setText re-enters this method, so inChange stops the nested call from reformatting
		// again.
		if (!inChange) {
			inChange = true;
			if (TextUtils.isEmpty(s.toString().trim()))
				s = "0";
			if (s.toString().contains(".")) {
				// Example: "12.345" has its dot at index 2, and 6 - 1 - 2 = 3 > 2, so it is cut to
				// subSequence(0, 5), which is "12.34".
				if (s.length() - 1 - s.toString().indexOf(".") > 2) {
					s = s.toString().subSequence(0,
							s.toString().indexOf(".") + 3);
					activity.amountEdit.setText(s);
				}
			}
			if (s.toString().trim().substring(0).equals(".")) {
				s = "0" + s;
				activity.amountEdit.setText(s);
			}

			// Example: "05" starts with "0" and its second character is not ".", so the field
			// becomes "0". "0.5" is kept.
			if (s.toString().startsWith("0")
					&& s.toString().trim().length() > 1) {
				if (!s.toString().substring(1, 2).equals(".")) {
					activity.amountEdit.setText(s.subSequence(0, 1));
				}
			} 
			activity.amountEdit.setSelection(activity.amountEdit.length());
			inChange = false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
