/*
 * Click listener for one tab of a PagerSlidingTabStrip; it switches the strip's pager to the tab
 * position given at construction.
 */
package com.mideto.weishangmother.view;

import android.view.View;

class PagerTabClickListener implements View.OnClickListener {
	private final PagerSlidingTabStrip tabStrip;
	private final int position;

	PagerTabClickListener(PagerSlidingTabStrip pagerslidingtabstrip, int i) {
		this.tabStrip = pagerslidingtabstrip;
		position = i;
	}

	public void onClick(View v) {
		this.tabStrip.pager.setCurrentItem(this.position);
	}
}
