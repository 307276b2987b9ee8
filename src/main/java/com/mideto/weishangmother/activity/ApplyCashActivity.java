/*
 * Shows the withdrawable balance and leads the user toward a cash withdrawal. loadCashInfo locks
 * the apply button and asks OrderApi for income on create, on every resume, and after the detail
 * screen returns RESULT_OK. An apply click sends a real-name request through UserApi and then runs
 * checkAndApply, which opens the first step still missing: login, real-name check, account
 * binding, or finally the detail screen with the shown amount.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * 申请现金
 */
public class ApplyCashActivity extends BaseTitleActivity implements View.OnClickListener {
    TextView cashNumText;
    TextView countText;
    TextView applyButton;
    TextView moneyText;
    TextView timeText;
    private UserInfo user;

    private ResponseCallback cashInfoCallback;
    private ResponseCallback applyCallback;

    /**
     * Request code for ApplyCashDetailActivity; onActivityResult reloads the balance only for this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_layout);
        initViews();
        loadCashInfo(true);

    }

    /**
     * Each load locks the apply button (pressed look, not clickable, disabled) before the income
     * request goes out, and replaces the previous CashInfoCallback with a new one. showloading is
     * true only when called from onCreate.
     */
    private void loadCashInfo(boolean showloading) {
        applyButton.setPressed(true);
        applyButton.setClickable(false);
        applyButton.setEnabled(false);
        OrderApi api = new OrderApi();
        cashInfoCallback = new CashInfoCallback(this, showloading);
        api.getIncome(cashInfoCallback);
    }

    @Override
    public void initViews() {
        super.initViews();
        setRightTextTitle(R.string.title_apply_cash, R.string.title_apply_introduce, new ApplyIntroduceClickListener(this));
        cashNumText = (TextView) findViewById(R.id.apply_cash_num);
        countText = (TextView) findViewById(R.id.apply_count_tv);
        applyButton = (TextView) findViewById(R.id.apply_cash_tv);
        moneyText = (TextView) findViewById(R.id.apply_money_tv);
        timeText = (TextView) findViewById(R.id.apply_time_tv);

    }

    @Override
    public void onClick(View view) {
        // The apply click sends the real-name request and then runs checkAndApply straight away,
        // without waiting for that request's answer.
        switch (view.getId()) {
            case R.id.apply_cash_tv:
                requestApply();
                checkAndApply();
                break;
        }

    }

    /**
     * Checks run in a fixed order and stop at the first gap: no cached user goes to relogin, an
     * empty real name opens CheckRealNameActivity, an empty account opens
     * CurrentAccountChoiceActivity, and only with both set is the detail screen started for a
     * result.
     */
    private void checkAndApply() {

        user = MainApplication.getInstance().getUserInfo();
        if (user == null) {
            relogin();
        } else {
            String realname = user.getRealName();
            String account = user.getAccount();
            if (TextUtils.isEmpty(realname)) {//显示真实信息完善
                MessageUtil.showShortToastText(getResources().getString(R.string.please_relogin));
                Intent intent = new Intent(this, CheckRealNameActivity.class);
                startActivity(intent);
                return;
            }
            if (TextUtils.isEmpty(account)) { //显示支付宝帐户绑定
                MessageUtil.showShortToastText(getResources().getString(R.string.please_binding_account));
                Intent intent = new Intent(this, CurrentAccountChoiceActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ApplyCashDetailActivity.class);
                // The balance goes over as the displayed text, trimmed, under the key "num" that
                // ApplyCashDetailActivity reads back.
                intent.putExtra("num", cashNumText.getText().toString().trim());
                startActivityForResult(intent, REQUEST_CODE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, without a loading
        // indicator.
        loadCashInfo(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE:
                    loadCashInfo(false);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestApply() {
        UserApi api = new UserApi();

        // Built once and reused for later clicks.
        if (applyCallback == null) {
            applyCallback = new ApplyCallback(this);
        }
        api.getRealNameInfo(applyCallback);
    }
}
