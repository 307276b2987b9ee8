/*
 * Click handler for a NumPickerText's add and subtract buttons. It reports the proposed next
 * number to the picker's click listener instead of changing the text itself.
 */
package com.mideto.weishangmother.view;

import android.text.TextUtils;
import android.view.View;

class NumPickerButtonListener implements View.OnClickListener
{
    final NumPickerText picker;
    NumPickerButtonListener(NumPickerText numpickertext)
    {
        picker = numpickertext;
    }

    public void onClick(View view)
    {
    	String textNum = picker.numberEdit.getText().toString().trim();
    	int val;
    	// Empty text counts as 0, so add proposes 1 and subtract proposes -1. Add passes val + 1
    	// to onDecrease, and subtract passes val - 1 to onIncrease.
    	if(TextUtils.isEmpty(textNum)) {
    		val = 0;
    	} else {
    		val = Integer.parseInt(textNum);
    	}
        picker.numberEdit.clearFocus();
        if(view == picker.addButton)
        {
        	picker.addButton.requestFocus();
            if(picker.clickListener != null) {
            	picker.clickListener.onDecrease(val + 1);
            }
        }
        else
        if(view == picker.subButton)
        {
        	picker.subButton.requestFocus();
            if(picker.clickListener != null) {
            	picker.clickListener.onIncrease(val - 1);
            }
        }

    }
}
