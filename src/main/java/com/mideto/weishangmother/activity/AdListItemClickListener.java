/*
 * Returns the tapped address to whoever started AdListActivity. The list element at the clicked
 * position goes into the result under the key "receiver" with RESULT_OK, and then the page closes
 * through onBackPressed.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AdListItemClickListener implements AdapterView.OnItemClickListener {
    final AdListActivity activity;
    AdListItemClickListener (AdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Re-reads the list from the adapter when there is one, so the position indexes the same
        // list the adapter shows.
        if (activity.addressAdapter != null) {
            activity.addresses = activity.addressAdapter.getAddresses();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver", (Serializable) activity.addresses.get(position));
        intent.putExtras(bundle);
        // setResult comes before onBackPressed so that the result is in place when the page
        // closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.onBackPressed();
    }
}
