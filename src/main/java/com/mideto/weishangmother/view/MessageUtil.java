/*
 * Static helpers for app-wide toasts and alert dialogs. Toasts reuse one Toast, and every call
 * removes the pending cancel task on the shared Handler and posts a new one, so only the latest
 * message's timer counts. Each dialog helper builds a fresh AlertDialog.Builder, shows it and
 * passes the result to track. track keeps the latest dialog in dialog so dismissDialog and
 * ItemClickDelegate can close it. All state is static and unsynchronized.
 */
package com.mideto.weishangmother.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;

public class MessageUtil {
	/**
	 * These toast constants double as the keys that showToast maps to display times in
	 * milliseconds.
	 */
	public static final int SHORT_DURATION = Toast.LENGTH_SHORT;
	public static final int LONG_DURATION = Toast.LENGTH_LONG;
	/**
	 * Created once with the long duration and reused. Later calls change only its text. The
	 * posted cancel task sets how long each message stays.
	 */
	static Toast toast;
	/**
	 * Holds a builder only while a helper is assembling a dialog; track resets it to null.
	 */
	static AlertDialog.Builder dialogBuilder = null;
	/**
	 * The most recently shown dialog, or null once that dialog has been dismissed.
	 */
	static AlertDialog dialog = null;
	/**
	 * Created without a Looper argument, so it runs posted tasks on the thread that first
	 * initializes this class.
	 */
	private static Handler handler=new Handler();
	/**
	 * One shared instance, so removeCallbacks can drop the pending cancel before a new one is
	 * posted.
	 */
	private static Runnable cancelToastTask=new ToastCancelTask();

	private static void showToast(Context context, CharSequence text, int duration) {
		// Drops the previous message's cancel timer first; otherwise that timer could cut the new
		// text short.
		handler.removeCallbacks(cancelToastTask);
		// Maps SHORT_DURATION to 1000 ms and LONG_DURATION to 3000 ms, and keeps any other value
		// as a delay in milliseconds. For example, showShortToastText passes Toast.LENGTH_SHORT,
		// so the toast is cancelled after 1000 ms.
		switch (duration) {
		case SHORT_DURATION:
			duration=1000;
			break;
		case LONG_DURATION:
			duration=3000;
		default:
			break;
		}
		// Reusing the existing Toast replaces its text in place instead of queueing another toast
		// behind it.
		if (toast != null) toast.setText(text);
		else toast = Toast.makeText(context, text, LONG_DURATION);
		// By this point toast is non-null, which ToastCancelTask relies on when the delay ends.
		handler.postDelayed(cancelToastTask, duration);
		toast.show();
	}

	/**
	 * Same flow as showToast, but the text comes from a string resource id.
	 */
	private static void showToastRes(Context context, int resId, int duration) {
		handler.removeCallbacks(cancelToastTask);
		switch (duration) {
		case SHORT_DURATION:
			duration=1000;
			break;
		case LONG_DURATION:
			duration=3000;
		default:
			break;
		}
		if (toast != null) toast.setText(resId);
		else toast = Toast.makeText(context, resId, LONG_DURATION);
		handler.postDelayed(cancelToastTask, duration);
		toast.show();
	}
	/**
	 * Show a short time toast with text which was defined in strings.xml.
	 *
	 * @param resId - which string resource
	 */

	public static void showShortToastRes(int resId) {
		showToastRes(MainApplication.getInstance(), resId, SHORT_DURATION);
	}

	/**
	 * Show a long time toast with text which was defined in strings.xml.
	 *
	 * @param resId - which string resource
	 */

	public static void showLongToastRes(int resId) {
		showToastRes(MainApplication.getInstance(), resId, LONG_DURATION);
	}

	/**
	 * Show a long time toast with text.
	 *
	 * @param text - toast message
	 */

	public static void showLongToastText(String text) {
		showToast(MainApplication.getInstance(), text,
				LONG_DURATION);
	}

	/**
	 * Show a short time toast with text.
	 *
	 * @param text - toast message
	 */

	public static void showShortToastText(String text) {
		showToast(MainApplication.getInstance(), text,
				SHORT_DURATION);
	}

	/**
	 * Title and message are string resource ids. OK runs listener, and cancel only dismisses
	 * through DismissClickListener.
	 */
	public static void showOkDialog(Context context, int titleId, int textId, DialogInterface.OnClickListener listener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setMessage(textId);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, listener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, new DismissClickListener());
		track(dialogBuilder.show());
	}

	/**
	 * Like showOkDialog, but the caller supplies both button listeners.
	 */
	public static void showOkCancelDialog(Context context, int titleId, int textId, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setMessage(textId);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, posListener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, negListener);
		track(dialogBuilder.show());
	}

	public static void showCancelableDialog(Context context, int titleId, int textId, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener, DialogInterface.OnCancelListener cancelListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setMessage(textId);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, posListener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, negListener);
		// The cancel listener covers closing without a button, such as the back key, and is
		// registered only when given.
		if (cancelListener != null) {
			dialogBuilder.setOnCancelListener(cancelListener);
		}
		track(dialogBuilder.show());
	}

	/**
	 * checkedItemIndex preselects a row. A row click calls itemListener and leaves the dialog open
	 * until OK or cancel.
	 */
	public static void showSingleChoiceDialog(Context context, int titleId, String[] items, int checkedItemIndex, DialogInterface.OnClickListener itemListener, DialogInterface.OnClickListener okListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setSingleChoiceItems(items, checkedItemIndex, itemListener);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, okListener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel,
                new SingleChoiceCancelListener());
		track(dialogBuilder.show());
	}

	public static void showViewDialog(Context context, int titleId, View view, DialogInterface.OnClickListener posListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setView(view);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, posListener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel,
                new ViewCancelListener());
		track(dialogBuilder.show());
	}

	public static void showViewOkCancelDialog(Context context, int titleId, View view, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setView(view);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, posListener);
		dialogBuilder.setNegativeButton(R.string.alert_dialog_cancel, negListener);
		track(dialogBuilder.show());
	}

	/**
	 * Shows the view with a title and no buttons. It closes only through the view itself, a
	 * cancel, or dismissDialog.
	 */
	public static void showCustomViewDialog(Context context, int titleId, View view) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		dialogBuilder.setView(view);
		track(dialogBuilder.show());
	}

	public static void showListDialog(Context context, int titleId, String[] items, AdapterView.OnItemClickListener itemClickListener) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(titleId);
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_1, items));
		// Because track runs right after show, dialog already refers to this list dialog by the
		// time a row can be clicked.
		listView.setOnItemClickListener(new ItemClickDelegate(itemClickListener));
		dialogBuilder.setView(listView);
		track(dialogBuilder.show());
	}

	public static void dismissDialog() {
		// The dismiss listener installed by track then clears dialog.
		if (dialog != null) dialog.dismiss();
	}

	/**
	 * Records the shown dialog and drops the builder. The dismiss listener clears dialog only if
	 * it still refers to this one. For example, if A is shown, then B is shown, and then A is
	 * dismissed, dialog stays B.
	 */
	private static void track(final AlertDialog shown) {
		dialog = shown;
		dialogBuilder = null;
		shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (dialog == shown) dialog = null;
			}
		});
	}
}
