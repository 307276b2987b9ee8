/*
 * Forwards a click on an item image to secondaryListener with the row position stored as the
 * image's Integer tag, and does nothing while that listener is unset.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

class PictureClickListener implements View.OnClickListener{

	final OrderAdapter outer;

	PictureClickListener(OrderAdapter orderadapter ){
		outer = orderadapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (outer.secondaryListener != null) {
			outer.secondaryListener.onSecondaryAction(position, v);
		}

	}

}
