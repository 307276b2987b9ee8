/*
 * Non-cancelable, centered, untitled dialog that shows a message view from the dialog_wait layout;
 * each constructor sets it up through init. The static *Safe helpers act on a dialog that may be
 * null and report whether it was null. dismissWaiting and showDefaultWaiting forward to a
 * DialogHost when the given Context is one and do nothing otherwise.
 */
package com.mideto.weishangmother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mideto.weishangmother.R;

public class WaitingDialog extends Dialog {

	private TextView messageView;
	
	protected WaitingDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.init(context);
	}

	public WaitingDialog(Context context, int theme) {
		super(context, theme);
		this.init(context);
	}

	public WaitingDialog(Context context) {
		super(context);
		this.init(context);
	}
	
	/** Returns true only when the dialog was null. */
	public static boolean dismissSafe(WaitingDialog waitingDialog) {
		boolean b = true;
		if(waitingDialog != null) {
			waitingDialog.dismiss();
			b = false;
		}
		return b;
	}
	
	/**
	 * Because init turns cancelling off, the base handler does not close the dialog; the explicit
	 * dismiss makes back close it anyway.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.dismiss();
	}
	
	public static void dismissWaiting(Context c) {
		if(c instanceof DialogHost) {
			((DialogHost) c).hideWaiting();
		}
	}
	
	/**
	 * Same contract as dismissSafe: it returns true only for null, and otherwise hides the dialog.
	 */
	public static boolean hideSafe(WaitingDialog waitingDialog) {
		boolean b = true;
		if(waitingDialog != null) {
			waitingDialog.hide();
			b = false;
		}
		return b;
	}
	
	private void init(Context context) {
		// Cancelling is off by default; WaitingDialogs.createCancelableWaiting turns it back on.
		this.setCancelable(false);
		
		this.getWindow().getAttributes().gravity = Gravity.CENTER;
		// requestWindowFeature must come before setContentView below, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		View view = inflater.inflate(R.layout.dialog_wait, null);
		messageView = (TextView) view.findViewById(R.id.waiting_tv);
		
		this.setContentView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public static void showDefaultWaiting(Context c) {
		if(c instanceof DialogHost) {
			((DialogHost) c).showDefaultWaiting();
		}
	}
	
	/**
	 * Same contract as dismissSafe: it returns true only for null, and otherwise shows the dialog.
	 */
	public static boolean showSafe(WaitingDialog waitingDialog) {
		boolean b = true;
		if(waitingDialog != null) {
			waitingDialog.show();
			b = false;
		}
		return b;
	}
	
	public void setMessageById(int resoueId) {
		messageView.setText(resoueId);
	}
	
	public void setMessage(String message) {
		messageView.setText(message);
	}
	
	public void hideMessage() {
		messageView.setVisibility(View.GONE);
	}
	
	/**
	 * Only this setter changes the text color, and the color stays for later messages.
	 */
	public void setMessageWithColor(Context c, String message) {
		messageView.setTextColor(c.getResources().getColor(R.color.whilte_font_color));
		messageView.setText(message);
	}
}
