/*
 * Lets the user set a login password by typing it twice. The save button runs submit, which checks
 * the input and then sends both values through UserApi with a WxSetPwdCallback. Each failed check
 * shows its own toast and moves focus to the field at fault.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.view.MessageUtil;

public class WxSetPwdActivity extends BaseTitleActivity implements View.OnClickListener{
	/** 密码（New）输入框*/
	private EditText pwdInput;
	/** 密码（重复）输入框*/
	private EditText repeatPwdInput;
	/** 保存按钮*/
	private TextView saveButton;
	/** 设置密码提交回调*/
	private ResponseCallback callback = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_login_pwd_layout);
		
		initViews();
	}
	@Override
	public void initViews(){
		super.initViews();
		showLeftText(R.string.set_login_pwd);
		saveButton = (TextView) findViewById(R.id.wx_save_tv);
		saveButton.setOnClickListener(this);
		
		pwdInput = (EditText) findViewById(R.id.wx_psw_edit);
		repeatPwdInput = (EditText) findViewById(R.id.wx_repeat_psw_edit);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.wx_save_tv:
			
			submit();
			
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		callback = null;
	}
	
	/**
	 * 验证输入的密码并提交设置
	 */
	private void submit(){
		// One callback is created on first submit and reused for later attempts.
		if (callback == null) {
			callback = new WxSetPwdCallback(this);
		}
		
		// Both inputs are trimmed first, so leading or trailing spaces never reach the whitespace
		// check.
		String newPsw = pwdInput.getText().toString().trim();
		String rePsw = repeatPwdInput.getText().toString().trim();
		
		if (TextUtils.isEmpty(newPsw)) {
			MessageUtil.showShortToastRes(R.string.toast_psw_empty);
			pwdInput.requestFocus();
		} else if (TextUtils.isEmpty(rePsw)) {
			MessageUtil.showShortToastRes(R.string.toast_com_psw_empty);
			repeatPwdInput.requestFocus();
		} else {
			// Checks run in this order: empty password, empty repeat, inner whitespace, length,
			// then match. For example, "ab c12" fails on whitespace before its length is checked.
			if(hasWhitespace(newPsw)){
				MessageUtil.showShortToastRes(R.string.toast_psw_space);
				pwdInput.requestFocus();
				return;
			}else if(newPsw.length() > 16 || newPsw.length() < 6  ){
				MessageUtil.showShortToastRes(R.string.toast_new_psw_wrong_format);
				pwdInput.requestFocus();
				return;
			}else if (!newPsw.equals(rePsw)) {
				MessageUtil.showShortToastRes(R.string.toast_repeat_pwd_error);
				repeatPwdInput.requestFocus();
			} else {
				UserApi client = new UserApi();
				client.setPassword(newPsw, rePsw, callback);
			}
		}
	}
	
	/** 验证密码字符串中是否含有空格*/
    public boolean hasWhitespace(String str)
    {
        // Null or empty input counts as containing whitespace, so such input is rejected.
        if (str == null)
            return true;
        int size = str.length();
        if (size == 0)
            return true;
        // Character.isWhitespace also catches tabs and line breaks, not just spaces.
        for (int i = 0; i < size; i++) {
            if (Character.isWhitespace(str.charAt(i)))
                return true;
        }
        return false;
    }
}
