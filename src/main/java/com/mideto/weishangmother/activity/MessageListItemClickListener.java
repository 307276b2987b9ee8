/*
 * Opens the detail screen for a tapped notice. The notice is looked up by the tapped position in
 * the activity's pageResult list and marked read before it is sent.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.MessageBean;

class MessageListItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageListActivity activity;

    MessageListItemClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.pageResult == null || activity.pageResult.data == null) {
            return;
        }
        MessageBean message = activity.pageResult.data.get(position);
        // Read status is set on the object held in the shared list itself, so the list keeps the
        // change after the detail screen opens.
        message.setReadStatus(1);
        Intent intent = new Intent(activity, MessageInfoActivity.class);
        intent.putExtra("extr_message", message);
        // Request code 1 sends the detail screen's result back to this activity.
        activity.startActivityForResult(intent, 1);
    }
}
