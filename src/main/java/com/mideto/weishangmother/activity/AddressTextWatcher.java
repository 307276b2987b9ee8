/*
 * Watches an address input and hands its latest text to the activity's checkInputLength after each
 * edit.
 */
package com.mideto.weishangmother.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddressTextWatcher implements TextWatcher {
    final EditAddressActivity activity;
    private CharSequence text;

    AddressTextWatcher(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.checkInputLength(text);
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Android calls onTextChanged before afterTextChanged for each edit, so this field already
        // holds the current text when checkInputLength reads it.
        text = charsequence;
    }
}
