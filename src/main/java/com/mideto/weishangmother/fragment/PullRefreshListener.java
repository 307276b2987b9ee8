/*
 * Drag handler for HomeFragment that fades the title out when a pull to refresh starts while the
 * title is still shown; loading more does nothing.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.lib.pull.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnDraggedListener {

		final HomeFragment owner;
		
		PullRefreshListener(HomeFragment homeFragment) {
			owner = homeFragment;
		}

		@Override
		public void onRefresh() {
			if(!owner.titleHidden) {
				owner.fadeOutTitle();
			}
		}

		@Override
		public void onLoadMore() {
		}
	}
