/*
 * Click handler for InputDialog's cancel button that dismisses the dialog it was built with.
 */
package com.mideto.weishangmother.dialog;

import android.view.View;

class InputCancelListener implements View.OnClickListener {

		final InputDialog owner;
		InputCancelListener(InputDialog inputDialog) {
			owner = inputDialog;
		}

		@Override
		public void onClick(View v) {
			owner.dismiss();
		}
}
