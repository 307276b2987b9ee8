/*
 * Applies the number picker's proposed quantities to GoodsPropertyPopup.
 */
package com.mideto.weishangmother.view;

import com.mideto.weishangmother.R;

class PropertyNumListener implements NumPickerText.NumClickListener {

	final GoodsPropertyPopup popup;
	
	PropertyNumListener(GoodsPropertyPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onIncrease(int paramInt) {
		popup.numPicker.setNum(paramInt);
	}

	@Override
	public void onDecrease(int paramInt) {
		// A value above a positive limitCount is refused with a toast, and the picker keeps its
		// number; onIncrease has no such check.
		if(popup.limitCount > 0 && popup.limitCount < paramInt) {
			MessageUtil.showShortToastText(popup.activity.getString(R.string.msg_limit_buy, popup.limitCount));
		} else {
			popup.numPicker.setNum(paramInt);
		}
		
	}

}
