/*
 * Opens sharing for a tapped topic. The list position indexes topicPage's data, and the topic's
 * title (passed twice), link, image, id and share link go to shareTopicPage.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.TopicBean;

import java.util.ArrayList;

class MyTopicItemClickListener implements AdapterView.OnItemClickListener {

	final MyTopicActivity activity;

	MyTopicItemClickListener(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.topicPage != null && activity.topicPage.data != null
				&& !((ArrayList) activity.topicPage.data).isEmpty()) {
			// The position is used as-is, so it must match the item's index in topicPage's data.
			TopicBean topic = (TopicBean) ((ArrayList) activity.topicPage.data)
					.get(position);
			if (topic != null) {
				activity.shareTopicPage(topic.getTitle(), topic.getTitle(),
						topic.getLinkUrl(), topic.getImagePath(),
						topic.getId(), topic.getShareLinkUrl());
			}
		}
	}
}
