/*
 * Grid item click handler that reaches the material activity through its owning callback. It opens
 * the image pager at the tapped position with the adapter's full item list. Clicks before an
 * adapter exists are ignored.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.widget.AdapterView;

class GoodsMatterItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsMatterCallback parent;

	GoodsMatterItemClickListener(GoodsMatterCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (parent.activity.matterAdapter != null) {
			parent.activity.openImagePager(position, parent.activity.matterAdapter
					.getItems());
		}
	}
}
