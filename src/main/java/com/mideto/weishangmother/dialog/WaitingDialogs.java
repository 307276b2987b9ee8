/*
 * Factory helpers that build a WaitingDialog in the dialog_waiting style for an activity and set
 * its message from a resource id or a string; createCancelableWaiting also makes it cancelable. An
 * exception is printed and the method returns whatever was built so far: null if construction
 * failed, or the dialog if a later step threw. Callers should therefore expect null.
 */
package com.mideto.weishangmother.dialog;

import android.app.Activity;

import com.mideto.weishangmother.R;

public class WaitingDialogs {
	
	public static WaitingDialog createWaiting(Activity activity,
			int messageId) {
		WaitingDialog waitingDialog = null;
		try {
			waitingDialog = new WaitingDialog(activity, R.style.dialog_waiting);
			waitingDialog.setMessageById(messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return waitingDialog;
	}
	
	public static WaitingDialog createWaitingWithMessage(Activity activity,
			String messageId) {
		WaitingDialog waitingDialog = null;
		try {
			waitingDialog = new WaitingDialog(activity, R.style.dialog_waiting);
			waitingDialog.setMessage(messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return waitingDialog;
	}
	
	public static WaitingDialog createCancelableWaiting(Activity activity,
			String messageId) {
		WaitingDialog waitingDialog = null;
		try {
			waitingDialog = new WaitingDialog(activity, R.style.dialog_waiting);
			waitingDialog.setMessage(messageId);
			waitingDialog.setCancelable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return waitingDialog;
	}
	
}
