/*
 * Ok-button handler for InputDialog that passes the edit box's current text to the dialog's
 * listener and leaves the dialog open.
 */
package com.mideto.weishangmother.dialog;

import android.view.View;

class InputOkListener implements View.OnClickListener {

		final InputDialog owner;
		InputOkListener(InputDialog inputDialog) {
			owner = inputDialog;
		}

		@Override
		public void onClick(View v) {
			owner.listener.onInput(owner.inputView.getText().toString());
		}
}
