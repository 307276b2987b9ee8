/*
 * Opens MessageListActivity for a result, with REQUEST_MESSAGE as the request code.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.view.View;

import com.mideto.weishangmother.activity.MessageListActivity;

/**
 * 消息按钮：打开消息列表，返回时带回未读消息数
 */
class MessageClickListener implements View.OnClickListener {

    final HomeFragment owner;

    MessageClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), MessageListActivity.class);
        // Starting it through the fragment sends the answer to HomeFragment's onActivityResult
        // with REQUEST_MESSAGE.
        owner.startActivityForResult(intent, HomeFragment.REQUEST_MESSAGE);
    }
}
