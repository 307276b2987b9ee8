/*
 * Shows topics as rows of an image and a title. A row is inflated once, and its two child views
 * are cached in a holder kept as the row's tag. addTopics replaces the list wholesale and ignores
 * null or empty input, and getItem returns null for out-of-range positions.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class TopicAdapter extends BaseAdapter {

	private ArrayList<TopicBean> topics = new ArrayList<TopicBean>();

	public TopicAdapter() {

	}

	/**
	 * Copies the items in; empty input leaves the old topics shown, so this cannot clear the list.
	 */
	public void addTopics(ArrayList<TopicBean> topics) {
		if (topics != null && !topics.isEmpty()) {
			this.topics.clear();
			this.topics.addAll(topics);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return (topics == null || topics.size() <= position) ? null : topics
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		TopicViewHolder holder = null;

		if (view == null) {
			view = View.inflate(MainApplication.getContext(),
					R.layout.topics_item_layout, null);
			// The holder looks up its views in its constructor, so it is built only from a freshly
			// inflated row and reused from the tag afterwards.
			holder = new TopicViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (TopicViewHolder) view.getTag();
		}

		// Positions past the end leave a recycled row unchanged rather than throwing.
		if (topics != null && topics.size() > position) {
			TopicBean item = topics.get(position);
			holder.title.setText(item.getTitle());
			// The topic placeholder drawable is passed to the loader alongside the image path.
			ImageLoaderHelper.displayTopicImage(item.getImagePath(), holder.icon, R.drawable.default_image_topic);
		}

		return view;
	}

	static class TopicViewHolder {
		ImageView icon;
		TextView title;

		public TopicViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.topic_icon);
			title = (TextView) view.findViewById(R.id.topic_title);
		}

	}

}
