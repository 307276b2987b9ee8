/*
 * Lists the user's messages in a pull-to-refresh list, fetched through UserApi in pages of 10
 * starting at page 1. Refresh, load-more and item-click handling live in separate listener classes
 * that receive this activity, and results come back through MessageListDataCallback. On back, the
 * number of unread entries is returned to the caller under "new_msg_count".
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.MessageAdapter;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

public class MessageListActivity extends BaseTitleActivity {
	PullToRefreshListView listView;
	private TextView emptyView;
	private MessageAdapter adapter;
	/**
	 * Package-visible page holder; this file only reads it.
	 */
	ApiResult<ArrayList<MessageBean>> pageResult;
	private ResponseCallback callback;
	/**
	 * Page number sent to the server; 1 is the first page.
	 */
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list_layout);
		initViews();
		loadMessages(true);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_my_message);
		emptyView = (TextView) findViewById(R.id.emptyView);
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		adapter = new MessageAdapter();
		((ListView) listView.getRefreshableView()).setAdapter(adapter);

		listView.setOnRefreshListener(new MessageListRefreshListener(this));
		listView.setOnLoadMoreListener(new MessageListLoadMoreListener(this));
		((ListView)listView.getRefreshableView()).setOnItemClickListener(new MessageListItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
		// Redraws the rows after returning from a launched screen, before the superclass handles
		// the result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity, or the caller
		// would not receive it.
		sendUnreadCount();
		super.onBackPressed();
	}

	/**
	 * Counts entries with readStatus 0 in pageResult only. It yields 0 while nothing has been
	 * stored there yet.
	 */
	private void sendUnreadCount() {
		int count = 0;
		if (null != pageResult) {
			final int size = pageResult.data.size();
			for (int i = 0; i < size; i++) {
				if (pageResult.data.get(i).getReadStatus() == 0) {
					count++;
				}
			}
		}
		Intent intent = new Intent();
		intent.putExtra("new_msg_count", count);
		setResult(Activity.RESULT_OK, intent);
	}

	void loadMessages(Boolean refresh) {
		UserApi userApi = new UserApi();
		// The callback is built on the first call only, so it keeps the refresh flag from that
		// first call; later calls reuse it.
		if(callback == null) {
			callback = new MessageListDataCallback(this, refresh);
		}
		// The page size is fixed at 10, matching the threshold in onMessagesLoaded.
		userApi.getMessageList(String.valueOf(pageIndex),
				String.valueOf("10"), callback);
	}

	public void setMessages(ArrayList<MessageBean> data) {
		if (adapter != null) {
			adapter.setItems(data);
		}
	}

	public void onMessagesLoaded(ApiResult<ArrayList<MessageBean>> result) {
		// A full page enables load-more. Example: 10 items set hasMoreData, while 7 leave the
		// current setting unchanged.
		if (result.data.size() >= 10) {
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public void showEmpty() {
		// Hides the list entirely and shows the no-data text in its place.
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.msg_no_data);
	}
}
