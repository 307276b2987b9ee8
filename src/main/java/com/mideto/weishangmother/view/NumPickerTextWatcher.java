/*
 * Keeps a NumPickerText's buttons and text consistent after each edit and reports the resulting
 * number. Text above maxNum, or too long for an int, is replaced by maxNum, and "0" is replaced by
 * "1"; those setText calls re-enter afterTextChanged.
 */
package com.mideto.weishangmother.view;

import android.text.Editable;
import android.text.TextWatcher;

class NumPickerTextWatcher implements TextWatcher
{
    final NumPickerText picker;

    NumPickerTextWatcher(NumPickerText numpickertext)
    {
        picker = numpickertext;
    }

    public void afterTextChanged(Editable editable) {
    	String value = editable.toString().trim();
        // At "1" the subtract button is disabled; it is re-enabled only above 1.
        if("1".equals(value)) {
        	picker.numberEdit.setSelection(picker.numberEdit.length());
        	picker.subButton.setEnabled(false);
        }
        if (!"".equals(value) && value.length()!=0) {
        	picker.numberEdit.setSelection(picker.numberEdit.length());
        	try {
        		Integer.parseInt(value);
        	} catch (NumberFormatException e) {
        		// Too large for an int, so it is clamped to maxNum; setText re-enters this method.
        		picker.addButton.setEnabled(false);
        		picker.numberEdit.setText(String.valueOf(picker.maxNum));
        		return;
        	}
        	if (Integer.parseInt(value)==0) {
        		picker.subButton.setEnabled(false);
                picker.numberEdit.setText("1");
            }
        	if (Integer.parseInt(value)>1) {
        		picker.subButton.setEnabled(true);
            }
        	// Reaching exactly maxNum calls onNumCleared and disables the add button.
        	if (Integer.parseInt(value)==picker.maxNum){
        		if(picker.numChangedListener!=null){
        			picker.numChangedListener.onNumCleared();
        		}
        		picker.addButton.setEnabled(false);
            } else if(Integer.parseInt(value) < picker.maxNum){
            	picker.addButton.setEnabled(true);
            } else if(Integer.parseInt(value) > picker.maxNum){
            	picker.addButton.setEnabled(false);
            	picker.numberEdit.setText(String.valueOf(picker.maxNum));
            }
        } else {
        	picker.subButton.setEnabled(false);        	
		}
        
        // The reported number is clamped to the range 1 to maxNum: empty text or "0" reports 1,
        // and anything above maxNum reports maxNum. Example: with maxNum 9999, typing "12000"
        // reports 9999 from the re-entered call and again here.
        if(picker.numChangedListener != null) {
        	if (!"".equals(value) && value.length()!=0) {
        		if (Integer.parseInt(value)==0) {
        			picker.numChangedListener.onNumChanged(1);
        		} else {
        			if (Integer.parseInt(value) > picker.maxNum) {
        				picker.numChangedListener.onNumChanged(picker.maxNum);
        			} else {
        				picker.numChangedListener.onNumChanged(Integer.parseInt(value));
        			}
        		} 
            } else {
            	picker.numChangedListener.onNumChanged(1);
            }
            
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
