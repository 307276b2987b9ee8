/*
 * Keeps a HorizontalListView in step with its adapter. A change flags dataChanged for the next
 * layout, while invalidation calls reset. Both clear runningLowNotified, release any pressed child
 * and redraw the list.
 */
package com.mideto.weishangmother.view;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver {
	
	final HorizontalListView list;
	
	ListDataObserver(HorizontalListView list) {
		this.list = list;
	}

	@Override
	public void onChanged() {
		list.dataChanged = true;
		list.runningLowNotified = false;
		list.releasePressedChild();
		list.invalidate();
		list.requestLayout();
	}

	@Override
	public void onInvalidated() {
		list.runningLowNotified = false;
		list.releasePressedChild();
		list.reset();
		list.invalidate();
		list.requestLayout();
	}

}
