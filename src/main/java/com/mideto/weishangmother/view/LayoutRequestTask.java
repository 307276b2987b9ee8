/*
 * Runnable that asks the HorizontalListView for a fresh layout pass whenever it runs.
 */
package com.mideto.weishangmother.view;

class LayoutRequestTask implements Runnable {
	
	final HorizontalListView list;
	
	LayoutRequestTask(HorizontalListView listview) {
		list = listview;
	}

	@Override
	public void run() {
		list.requestLayout();
	}

}
