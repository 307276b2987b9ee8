/*
 * Handles a topic-list reply for MyTopicActivity by merging the parsed page into the activity's
 * topicPage and pushing the result to its views. The activity's pageIndex must be set before the
 * request, because it decides whether the reply replaces the list (page 1) or is appended to it
 * (later pages). onStart and onFinish bracket the request with the waiting indicator and the
 * pull-list refresh and load-more states.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

class MyTopicCallback implements ResponseCallback {

	private final boolean refresh;
	final MyTopicActivity activity;

	MyTopicCallback(MyTopicActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		ApiResult page = ResponseParser.parseTopicPage(jsonObject);
		if (activity.pageIndex == 1) {
			if (page == null || page.data == null || ((ArrayList) page.data).isEmpty()) {
				activity.showEmptyState();
				return;
			} else {
				// The first page-1 reply becomes topicPage. Later page-1 replies swap its contents
				// in place, so the activity keeps the same list object.
				if (activity.topicPage == null) {
					activity.topicPage = page;
				} else {
					((ArrayList) activity.topicPage.data).clear();
					((ArrayList) activity.topicPage.data)
							.addAll((Collection) page.data);
				}
				activity.onTopicsLoaded(activity.topicPage);
			}
		} else if (activity.pageIndex > 1) {
			// Later pages append. An empty reply, or one whose pageNum is below the requested
			// page, calls refreshList.setHasMoreData(false) and stops.
			if (page == null || page.data == null || ((ArrayList) page.data).isEmpty()) {
				activity.refreshList.setHasMoreData(false);
				return;
			} else {
				if (page == null || page.pageNum < activity.pageIndex) {
					activity.refreshList.setHasMoreData(false);
					return;
				} else {
					((ArrayList) activity.topicPage.data)
							.addAll((Collection) page.data);
					activity.onTopicsLoaded(activity.topicPage);
				}

			}

		}
		// Reached only after a page has been merged, because each empty or short reply returns
		// earlier.
		activity.setTopics((ArrayList) activity.topicPage.data);
	}

	@Override
	public void onStart() {
		activity.showWaiting(refresh);
	}

	@Override
	public void onFinish() {
		activity.refreshList.onRefreshComplete();
		activity.refreshList.onLoadMoreComplete();
		activity.hideWaiting();
	}

	@Override
	public void onFailure(String strMsg) {
		if (activity.pageIndex > 1) {
			// A failed load-more steps back one page so the next scroll asks for the same page
			// again. For example, pageIndex 3 drops to 2, and the next load-more increments it to
			// 3 again.
			activity.pageIndex--;
		}
		MessageUtil.showShortToastText(strMsg);
	}
}
