/*
 * Wraps a list item click listener so that MessageUtil's tracked dialog is dismissed first. The
 * original listener then gets the same arguments, so a pick closes the list.
 */
package com.mideto.weishangmother.view;

import android.view.View;
import android.widget.AdapterView;

class ItemClickDelegate implements AdapterView.OnItemClickListener {
	private final AdapterView.OnItemClickListener delegate;

	ItemClickDelegate(AdapterView.OnItemClickListener listener) {
		delegate = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MessageUtil.dialog.dismiss();
		delegate.onItemClick(parent, view, position, id);
	}
}
