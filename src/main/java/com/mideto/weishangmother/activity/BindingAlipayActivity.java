/*
 * Lets the user enter and save a withdrawal account. initViews shows the cached user's real name
 * and pre-fills any saved account, or shows a hint when there is none; with no cached user it goes
 * to relogin. The title bar's right text is tied to BindingAlipayClickListener. validateAndBind
 * requires a non-empty value that is a mobile number or an email, then passes it to
 * UserApi.saveBankCard with the fixed type "2".
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定支付宝帐号
 */
public class BindingAlipayActivity extends BaseTitleActivity {
    private TextView userNameText;
    private EditText alipayEdit;
    /**
     * Holds the last value read by validateAndBind; bindAlipay sends this field, so validation has
     * to run first.
     */
    private String alipayId = "";
    /**
     * One callback, built with this activity, reused for every save.
     */
    private final ResponseCallback bindCallback = new BindingAlipayCallback(BindingAlipayActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_alipay_layout);
        initViews();
    }


    @Override
    public void initViews() {
        super.initViews();
        setRightTextTitle(R.string.title_binding_alipay, R.string.btn_complete, new BindingAlipayClickListener(this));
        userNameText = (TextView) findViewById(R.id.user_name_text);
        alipayEdit = (EditText) findViewById(R.id.alipay_id_edit);

        UserInfo user = MainApplication.getInstance().getUserInfo();
        if (user == null) {
            relogin();

        } else {
            String alipayAccount = user.getAccount();
            userNameText.setText(user.getRealName());
            if (TextUtils.isEmpty(alipayAccount)) {
                alipayEdit.setHint(getResources().getString(R.string.hint_input_alipay_id));
            } else {
                alipayEdit.setText(alipayAccount);
            }
        }
    }

    /**
     * 页面逻辑
     */
    final void validateAndBind() {
        alipayId = alipayEdit.getText().toString().trim();
        if (TextUtils.isEmpty(alipayId)) {
            MessageUtil.showShortToastRes(R.string.toast_input_alipay);
        } else if (!isValidMobile(alipayId) && !isValidEmail(alipayId)) {
            MessageUtil.showShortToastRes(R.string.toast_wrong_alipay);
        } else {
            bindAlipay();
        }

    }

    private void bindAlipay() {
        UserApi api = new UserApi();
        // Only the account and the literal "2" carry data; the other six string arguments are
        // empty.
        api.saveBankCard(alipayId, "", "", "", "",
                "2", "", "", bindCallback);
    }

    public boolean isValidEmail(String email) {
        // Email rule: a local part of letters, digits, underscore, hyphen or dot, then @, then
        // either a bracketed numeric prefix or one or more labels each ending in a dot, then 2 to
        // 4 letters or 1 to 3 digits; a host with no dot fails.
        String eL = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    //电话号码验证
    public boolean isValidMobile(String mobile) {
        // Mobile rule: exactly 11 digits starting with 1; the first alternative already admits a
        // second digit of 3, 4, 5, 7 or 8 with any third digit. For example, 138 followed by eight
        // digits passes, while a number whose second digit is 2 fails.
        String p = "^((1[34578][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(p);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }
}
