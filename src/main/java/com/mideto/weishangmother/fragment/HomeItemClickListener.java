/*
 * Turns a tap on a topic list row into the matching TopicBean from the owner's loaded topics and
 * hands it to the hosting BaseFragmentActivity's shareTopic.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.TopicBean;

/**
 * 专题列表点击：打开专题页面。列表的头部占去前面的位置
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment owner;

    HomeItemClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the headers first: with one header, position 3 is topic index 2.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        // A tap on a header gives a negative index and a footer row gives an index past the list;
        // both are ignored, as is any tap before topics have loaded.
        if (owner.topicsData != null && owner.topicsData.data != null
                && index >= 0 && index < owner.topicsData.data.size()) {
            TopicBean topic = owner.topicsData.data.get(index);
            ((BaseFragmentActivity) owner.getActivity()).shareTopic(topic);
        }
    }
}
