/*
 * Changes the password using the old password. The title-bar save button, wired in initViews,
 * calls submit. submit validates both fields locally and, only if every check passes, sends the
 * request through UserApi with the stored user key, and the reply goes to one callback built with
 * this activity.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 通过旧密码修改密码
 */
public class CheckOldPswActivity extends BaseTitleActivity {
	private EditText oldPswEdit;
	private EditText newPswEdit;
	private final ResponseCallback changeListener = new ChangePswCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_paw_old_layout);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		setRightTextTitle(R.string.title_change_psw,
				R.string.btn_save, new CheckOldPswClickListener(this));
		oldPswEdit = (EditText) findViewById(R.id.old_psw_edit);
		newPswEdit = (EditText) findViewById(R.id.new_psw_edit);
	}
	
	/**
	 * Both inputs are trimmed first, and the checks stop at the first failure, which shows a toast
	 * and moves focus to that field.
	 */
	final void submit() {
		String old = oldPswEdit.getText().toString().trim();
		String newpsw = newPswEdit.getText().toString().trim();
		
		if(TextUtils.isEmpty(old)) {
			MessageUtil.showShortToastRes(R.string.toast_old_psw_empty);
			oldPswEdit.requestFocus();
		} else if(TextUtils.isEmpty(newpsw)) {
			MessageUtil.showShortToastRes(R.string.toast_new_psw_empty);
			newPswEdit.requestFocus();
		} else if(hasWhitespace(newpsw)) {
			MessageUtil.showShortToastRes(R.string.toast_new_psw_space);
			newPswEdit.requestFocus();
		} else if(newpsw.length() > 16 || newpsw.length() < 6) {
			MessageUtil.showShortToastRes(R.string.toast_new_psw_wrong_format);
			newPswEdit.requestFocus();
		} else {
			UserApi uapi = new UserApi();
			uapi.modifyPassword(UserPrefs.getKey(), old, newpsw, changeListener);
		}
	}
	
	/**
	 * Returns true at the first whitespace character and false if there is none; null or empty
	 * input also returns true.
	 */
	public boolean hasWhitespace(String string) {
        if (string != null) {
            int len = string.length();
            if (len != 0) {
                for (int i = 0; i < len; ++i) {
                    if (Character.isWhitespace(string.charAt(i)))
                        return true;
                }
                return false;
            }
        }
        return true;
    }
}
