/*
 * Wraps a plain Dialog built once in the constructor from a layout with a title, an edit box, a
 * text area and ok/cancel buttons. Setters change the views directly, so they work before or after
 * show(). Ok hands the current text to the InputListener through InputOkListener without
 * dismissing, and cancel dismisses through InputCancelListener. showContent and showSaveMode swap
 * the edit box for the text area.
 */
package com.mideto.weishangmother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;

public class InputDialog {

	private TextView titleView;
	private Button cancelButton, okButton,saveButton;

	private Dialog dialog;

	/**
	 * Package-visible so InputOkListener can read the current text.
	 */
	EditText inputView;
	private TextView contentView;

	private Context context;

	/**
	 * Package-visible for InputOkListener; it must be set before the ok button is clicked, as that
	 * handler calls it directly.
	 */
	InputListener listener;

	public InputDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.NobackDialog);

		dialog.setContentView(R.layout.new_custom_input_dialog);
		okButton = (Button) dialog.findViewById(R.id.input_dialog_ok);
		cancelButton = (Button) dialog.findViewById(R.id.input_dialog_cancel);
		titleView = (TextView) dialog.findViewById(R.id.input_dialog_tittle);
		inputView = (EditText) dialog.findViewById(R.id.input_dialog_edit);
		contentView = (TextView) dialog.findViewById(R.id.dialog_content);

		okButton.setOnClickListener(new InputOkListener(this));
		cancelButton.setOnClickListener(new InputCancelListener(this));
	}

	public void setListener(InputListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setTitleById(int title) {
		titleView.setText(title);
	}

	public void setInputType(int type) {
		inputView.setInputType(type);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setContentById(int content) {
		contentView.setText(content);
	}

	public void setHintById(int hint) {
		inputView.setHint(hint);
	}

	public void setHint(String hint) {
		inputView.setHint(hint);
	}

	public void setText(String txt) {
		inputView.setText(txt);
	}

	public String getText() {
		return inputView.getText().toString();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * hide() keeps the dialog for a later show(), while dismiss() ends it.
	 */
	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}
	
	/**
	 * 展示文字
	 */
	public void showContent(){
		inputView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Like showContent, but it also relabels ok as save; ok still calls onInput, now with whatever
	 * text the hidden edit box holds.
	 */
	public void showSaveMode(){
		inputView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		okButton.setText("保存");
	}

	public interface InputListener {
		void onInput(String content);
	}
}
