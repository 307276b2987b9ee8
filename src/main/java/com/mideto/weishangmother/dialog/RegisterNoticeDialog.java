/*
 * Shows a non-cancelable notice during registration whose title, text and confirm label depend on
 * the type, which is saved in the arguments and restored in onCreate. Cancel dismisses the dialog
 * itself, but confirm only calls the RefreshCallback, so the callback's owner decides whether to
 * close it. With no callback set, confirm does nothing.
 */
package com.mideto.weishangmother.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.listener.RefreshCallback;

/**
 * @Description: 新手注册启动窗
 */
public class RegisterNoticeDialog extends DialogFragment implements View.OnClickListener {

	private TextView iKnowView, cancelView;
	private TextView contentView;
	private TextView titleView;

	/**
	 * 1: the phone is already registered; 2: a code was sent. Other values show the layout as inflated.
	 */
	private int type = -1;

	private RefreshCallback listener;

	public RegisterNoticeDialog() {
	}

	public RegisterNoticeDialog(int type) {
		this.type = type;
		// Kept in the arguments, so a dialog the system makes again keeps its type.
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			type = getArguments().getInt("type", type);
		}
		// Back and outside touches are ignored, so the dialog closes only through the cancel view
		// or through code run by the callback.
		this.setCancelable(false);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NobackDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.register_one_dialog_view, null);
		iKnowView = (TextView) view.findViewById(R.id.register_two_i_know);
		cancelView = (TextView) view.findViewById(R.id.register_two_cancel);

		titleView = (TextView) view.findViewById(R.id.register_dialog_title);
		contentView = (TextView) view
				.findViewById(R.id.register_dialog_content);

		iKnowView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		// Only type 1 makes both buttons visible; type 2 changes the texts alone and keeps the
		// visibility the layout gives.
		switch (type) {
		case 1:
			titleView.setText(R.string.notice_login_title);
			contentView.setText(R.string.content_already_exist);
			iKnowView.setText(R.string.sure_go_login);
			iKnowView.setVisibility(View.VISIBLE);
			cancelView.setVisibility(View.VISIBLE);
			break;
		case 2:
			titleView.setText(R.string.title_send_code);
			contentView.setText(R.string.content_send_code);
			iKnowView.setText(R.string.sure_send_code);
			break;
		default:
			break;

		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// Matched by view id, so only the two registered views act and other clicks are ignored.
		switch(view.getId()){
		case R.id.register_two_cancel:
			dismiss();
			break;
		case R.id.register_two_i_know:
			if (listener != null) {
				listener.onRefresh();
			}
			break;
		}
		
	}

	/**
	 * The listener is not kept in the arguments, so a dialog the system recreates has none until
	 * this is called again.
	 */
	public void setListener(RefreshCallback listener) {
		this.listener = listener;
	}

}
