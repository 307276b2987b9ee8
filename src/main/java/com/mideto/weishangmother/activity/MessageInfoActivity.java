/*
 * Shows one message's title, time and content, taking the message from saved state or from the
 * "extr_message" intent extra. A message with a non-empty id is fetched again through UserApi,
 * with MessageInfoCallback receiving the response. A message without an id is shown at once from
 * the local copy. The message is written back into the saved state, so recreation does not depend
 * on the intent.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.JustifyTextView;

public class MessageInfoActivity extends BaseTitleActivity {
	private TextView titleView, createTimeView;
	private JustifyTextView contentView;
	MessageBean message;
	/**
	 * Built once per activity and reused for each detail request.
	 */
	private ResponseCallback messageCallback = new MessageInfoCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_info_layout);
		initViews();
		loadMessage(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("extr_message", message);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_message_info);
		titleView = (TextView) findViewById(R.id.title);
		createTimeView = (TextView) findViewById(R.id.createTime);
		contentView = (JustifyTextView) findViewById(R.id.content);
	}

	private void loadMessage(Bundle savedInstanceState) {
		// After recreation, the saved copy takes priority over the intent extra.
		if (null != savedInstanceState) {
			message = (MessageBean) savedInstanceState.getParcelable("extr_message");
		} else {
			message = getIntent().getParcelableExtra("extr_message");
		}
		// A message with an id is loaded in full from the server
		if (!TextUtils.isEmpty(message.getMessageId())) {
			requestDetail();
		} else {
			showMessage(message);
		}
	}

	void showMessage(MessageBean message) {
		titleView.setText(message.getTitle());
		createTimeView.setText(message.getTime());
		// Content passes through PriceFormatter.formatText before it reaches the justified view.
		contentView.setText(PriceFormatter.formatText(message.getContent()));

		// The launching activity receives RESULT_OK once a message has been displayed.
		setResult(Activity.RESULT_OK);

	}

	private void requestDetail() {
		UserApi resValueApi = new UserApi();
		// The request uses the id from the message loaded in loadMessage.
		resValueApi.getMessageDetail(message.getMessageId(), messageCallback);
	}

}
