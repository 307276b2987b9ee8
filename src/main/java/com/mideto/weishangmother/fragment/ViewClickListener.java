/*
 * Click handler that asks the owning HomeFragment to show its popup with argument 0, whichever
 * view it is set on.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

		final HomeFragment owner;
		ViewClickListener(HomeFragment homeFragment) {
			owner = homeFragment;
		}

		@Override
		public void onClick(View v) {
			owner.showPopup(0);
		}
		
	}
