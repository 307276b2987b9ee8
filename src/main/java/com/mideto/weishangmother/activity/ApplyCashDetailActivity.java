/*
 * Confirms a withdrawal of the whole balance passed in by ApplyCashActivity. loadUserInfo fills
 * the name and account from the cached user and copies the "num" extra into both the label and the
 * amount field, which initViews disables so the amount cannot be edited. The apply button runs
 * submitApply, which rejects an empty or near-zero amount and otherwise calls OrderApi.withdraw.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 提现订单确认
 */
public class ApplyCashDetailActivity extends BaseTitleActivity implements View.OnClickListener {
    private TextView canApplyNumText;
    private TextView nameText;
    private TextView accountText;
    private EditText cashEdit;
    private Button applyButton;
    private ResponseCallback submitCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_detail_layout);
        initViews();
        loadUserInfo();
    }

    private void loadUserInfo() {
        UserInfo user = MainApplication.getInstance().getUserInfo();
        // With no cached user the screen goes to relogin and the fields stay empty.
        if (user == null) {
            relogin();
        } else {
            nameText.setText(user.getRealName());
            accountText.setText(user.getAccount());
            String num = getIntent().getStringExtra("num");
            canApplyNumText.setText(num);
            // A missing "num" extra gives null here, which leaves both views empty, so submitApply
            // later shows the empty-amount message.
            cashEdit.setText(num);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        showLeftText(R.string.btn_apply_draw);
        canApplyNumText = (TextView) findViewById(R.id.can_apply_num_tv);
        nameText = (TextView) findViewById(R.id.apply_name_tv);
        accountText = (TextView) findViewById(R.id.apply_account);
        cashEdit = (EditText) findViewById(R.id.apply_cash_et);
        cashEdit.setEnabled(false);
        applyButton = (Button) findViewById(R.id.apply_btn);
        applyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                submitApply();
                break;
        }
    }

    private void submitApply() {
        String cash = cashEdit.getText().toString().trim();
        if (TextUtils.isEmpty(cash)) {
            MessageUtil.showShortToastRes(R.string.msg_input_cash_null);
        } else {
            Float fCash = Float.parseFloat(cash);
            // Anything strictly between -0.0001 and 0.0001 counts as zero; for example "0.00"
            // parses to 0.0 and is rejected, while "0.01" passes.
            if (fCash < 0.0001 && fCash > -0.0001) {//约等于0
                MessageUtil.showShortToastRes(R.string.msg_input_cash_error);
                return;
            }
            OrderApi api = new OrderApi();
            // Built once and reused for later submits.
            if (submitCallback == null) {
                submitCallback = new SubmitCallback(this);
            }
            // Only the callback is passed to withdraw; the amount read above serves the checks
            // alone.
            api.withdraw(submitCallback);
        }
    }

}
