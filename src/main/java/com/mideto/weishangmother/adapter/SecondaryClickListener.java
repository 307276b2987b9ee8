/*
 * Forwards a secondary-button click to actionListener with the position stored as the button's
 * Integer tag; with no listener set, the click is dropped.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener{

	final OrderAdapter outer;

	SecondaryClickListener(OrderAdapter adapter){
		outer = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (outer.actionListener != null) {
			outer.actionListener.onOrderAction(position, v);
		}

	}

}
