/*
 * Opens ClientOrderListActivity for the tapped client in the search results, passing the client's
 * id and name as extras.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.bean.SpecBean;

class ClientSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ClientSearchActivity activity;

    ClientSearchItemClickListener(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position i is used directly as an index into searchResult.data, so the list rows
        // must line up one-to-one with that data.
        if (activity.searchResult != null && activity.searchResult.data != null
                && !activity.searchResult.data.isEmpty() && i >= 0) {
            // 从搜索结果列表点击
            SpecBean result = activity.searchResult.data.get(i);
            if (result != null) {
                Intent intent = new Intent(activity, ClientOrderListActivity.class);
                // The client id comes from getSortOrder and is sent as a string under "userId";
                // the title goes under "userName".
                intent.putExtra("userId", String.valueOf(result.getSortOrder()));
                intent.putExtra("userName", result.getTitle());
                activity.startActivity(intent);
            }
        }
    }
}
