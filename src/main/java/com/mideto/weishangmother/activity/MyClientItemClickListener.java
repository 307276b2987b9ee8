/*
 * Opens the order list for a tapped client. The client is looked up by the tapped position in the
 * activity's pageResult list, and its values are passed as string extras.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.SpecBean;

class MyClientItemClickListener implements AdapterView.OnItemClickListener {

    private final MyClientActivity activity;

    MyClientItemClickListener(MyClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens while no page has loaded or the loaded list is empty, and a negative
        // position is ignored too.
        if (activity.pageResult != null && activity.pageResult.data != null && !activity.pageResult.data.isEmpty()) {
            if (position >= 0) {
                SpecBean client = (SpecBean) activity.pageResult.data.get(position);
                if (client != null) {
                    Intent intent = new Intent(activity, ClientOrderListActivity.class);
                    // The client's sort order is sent as the userId string and its title as
                    // userName; for example, sortOrder 42 travels as "42".
                    intent.putExtra("userId", String.valueOf(client.getSortOrder()));
                    intent.putExtra("userName", client.getTitle());
                    activity.startActivity(intent);
                }
            }
        }
    }
}
