package com.mideto.weishangmother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * A titled dialog in two forms: an input form with an edit text (the default), and a message form
 * after hideInput(). OK reports the typed text in the input form and the button in the message
 * form; every button dismisses the dialog.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	static final char[] ACCEPTED_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

	private TextView titleView;
	private EditText inputView;
	private TextView contentView;
	private Button optionButton;

	private boolean inputShown = true;

	private ActionCallback callback;

	public ConfirmDialog(Context context) {
		super(context, R.style.NobackDialog);
		setContentView(R.layout.custom_input_dialog);
		titleView = (TextView) findViewById(R.id.input_dialog_tittle);
		inputView = (EditText) findViewById(R.id.input_dialog_edit);
		contentView = (TextView) findViewById(R.id.dialog_content);
		optionButton = (Button) findViewById(R.id.input_dialog_giveup);

		Button okButton = (Button) findViewById(R.id.input_dialog_ok);
		Button cancelButton = (Button) findViewById(R.id.input_dialog_cancel);
		okButton.setText(R.string.dialog_ok);
		cancelButton.setText(R.string.dialog_cancel);
		optionButton.setText(R.string.dialog_giveup);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
	}

	public void setActionCallback(ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		titleView.setText(titleId);
	}

	public void setMessage(int messageId) {
		contentView.setText(messageId);
	}

	public void setHint(int hintId) {
		inputView.setHint(hintId);
	}

	/**
	 * Fills the edit text with a value to change.
	 */
	public void setContent(String content) {
		inputView.setText(content);
		inputView.setSelection(inputView.getText().length());
	}

	/**
	 * Turns the dialog into the message form.
	 */
	public void hideInput() {
		inputShown = false;
		inputView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	public void showOptionButton() {
		optionButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.input_dialog_ok:
			if (callback != null) {
				if (inputShown) {
					callback.onConfirm(inputView.getText().toString());
				} else {
					callback.onItemSelected(view, DialogInterface.BUTTON_POSITIVE);
				}
			}
			break;
		case R.id.input_dialog_giveup:
			if (callback != null) {
				callback.onItemSelected(view, DialogInterface.BUTTON_NEUTRAL);
			}
			break;
		default:
			if (callback != null) {
				callback.onCancel();
			}
			break;
		}
		dismiss();
	}

	public interface ActionCallback {

		/**
		 * OK in the input form, with the typed text.
		 */
		void onConfirm(String input);

		/**
		 * OK in the message form, or the option button; which is a DialogInterface button.
		 */
		void onItemSelected(View view, int which);

		void onCancel();
	}
}
