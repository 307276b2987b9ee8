/*
 * Key listener for ConfirmDialog input that accepts only the characters in
 * ConfirmDialog.ACCEPTED_CHARS and reports an input type with suggestions turned off.
 */
package com.mideto.weishangmother.dialog;

import android.text.InputType;
import android.text.method.NumberKeyListener;

class NumericKeyListener extends NumberKeyListener {

		final ConfirmDialog owner;
		
		NumericKeyListener(ConfirmDialog confirmDialog) {
			owner = confirmDialog;
		}

		@Override
		public int getInputType() {
			return InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		}

		@Override
		protected char[] getAcceptedChars() {
			return ConfirmDialog.ACCEPTED_CHARS;
		}
}
