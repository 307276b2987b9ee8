/*
 * Starts a fresh client search from page 1 when the keyboard's search action or an Enter key event
 * arrives with text in the field, and otherwise asks for keywords.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.view.MessageUtil;

class ClientSearchEditorActionListener implements TextView.OnEditorActionListener {
    final ClientSearchActivity activity;

    ClientSearchEditorActionListener(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // keyEvent can be null, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 点击了搜索
            if (!TextUtils.isEmpty(textView.getText())) {
                activity.pageNum = 1;
                activity.requestSearch(true);
            } else {
                MessageUtil.showShortToastRes(R.string.toast_input_keywords);
            }

            // Returning true consumes the action whether or not a search ran; other actions return
            // false so the default handling applies.
            return true;
        }

        return false;
    }
}
