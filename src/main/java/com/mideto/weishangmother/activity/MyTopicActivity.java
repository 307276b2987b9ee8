/*
 * Lists topics in a pull-to-refresh list. onCreate builds the views and then requests page
 * pageIndex from HomeApi through a MyTopicCallback, while refresh, load-more and item taps go to
 * listener objects that each hold this activity. Loaded topics reach the adapter through
 * setTopics. onTopicsLoaded or showEmptyState then decide whether the list or the empty text is
 * visible.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.TopicAdapter;
import com.mideto.weishangmother.api.HomeApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

public class MyTopicActivity extends BaseTitleActivity {
	PullToRefreshListView refreshList;
	/**
	 * Page number, starting at 1; it is sent as a string, e.g. "1", on every request.
	 */
	int pageIndex = 1;
	ApiResult<ArrayList<TopicBean>> topicPage;

	private TopicAdapter topicAdapter;
	private TextView emptyView;
	private HomeApi topicApi;
	private ResponseCallback topicCallback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_topic_layout);
		initViews();
		requestTopics(true);
	}

	@Override
	public void initViews() {
		super.initViews();

		showLeftText(R.string.title_my_topic);

		refreshList = (PullToRefreshListView) this.findViewById(R.id.lv);
		emptyView = (TextView) this.findViewById(R.id.emptyView);
		// Each listener receives this activity so it can call back into requestTopics and the
		// other package-visible members.
		refreshList.setOnRefreshListener(new MyTopicRefreshListener(this));
		refreshList.setOnLoadMoreListener(new MyTopicLoadMoreListener(this));
		((ListView) refreshList.getRefreshableView()).setOnItemClickListener(new MyTopicItemClickListener(this));

		topicAdapter = new TopicAdapter();
		((ListView) refreshList.getRefreshableView()).setAdapter(topicAdapter);
	}

	/**
	 * 从服务器请求专题数据
	 */
	void requestTopics(boolean isRefresh) {
		if (topicApi == null) {
			topicApi = new HomeApi();
		}

		if (topicCallback == null) {
			// The refresh flag is fixed when the callback is first made; later loads reuse that
			// same callback and its flag.
			topicCallback = new MyTopicCallback(this, isRefresh);
		}
		// The request always uses the current value of pageIndex.
		topicApi.getHomePageSpecial( String.valueOf(pageIndex), topicCallback);
	}

	/**
	 * Takes the whole loaded list, which replaces what the adapter holds.
	 */
	public void setTopics(ArrayList<TopicBean> topics) {
		if (topicAdapter != null) {
			// Does nothing while the adapter is still null.
			topicAdapter.addTopics(topics);
		}
	}

	public void onTopicsLoaded(ApiResult<ArrayList<TopicBean>> r) {
		// r and r.data must be non-null. A page with 10 or more topics turns load-more on; a
		// shorter page leaves the flag as it was.
		if (r.data.size() >= 10) {
			this.refreshList.setHasMoreData(true);
		}

		refreshList.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	public void showEmptyState() {
		refreshList.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);

		emptyView.setText(R.string.topic_no_data);
	}

	@Override
	protected void onDestroy() {
		// Drops the cached callback before the base class is torn down.
		topicCallback = null;
		super.onDestroy();
	}
}
