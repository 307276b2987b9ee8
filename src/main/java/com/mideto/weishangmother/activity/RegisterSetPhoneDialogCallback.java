/*
 * Confirm action for the phone-setup prompt. It carries the phone and parsed session given at
 * construction. When fired, it routes to account setup or to phone binding, then dismisses the
 * prompt dialog if one is present.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.listener.RefreshCallback;
import com.mideto.weishangmother.util.LogUtil;

class RegisterSetPhoneDialogCallback implements RefreshCallback {
    final RegisterSetPhoneActivity activity;
    /**
     * flag picks the destination: true opens account setup, false opens the phone binding screen.
     */
    private final boolean flag;
    private final String phone;
    /**
     * The session bean is passed unchanged to whichever screen is opened.
     */
    private final VerifyCodeBean result;

    RegisterSetPhoneDialogCallback(RegisterSetPhoneActivity activity, boolean z, String str,
                                   VerifyCodeBean loginSessionBean) {
        this.activity = activity;
        flag = z;
        phone = str;
        result = loginSessionBean;
    }

    @Override
    public void onRefresh() {
        if (flag) {
            LogUtil.debug("点击跳转到设置账户界面");
            activity.jumpToAccountSetup(phone, result);
        } else {
            LogUtil.debug("点击跳转到设置账户界面");
            activity.jumpToBindPhone(phone, result);
        }
        // Dismissal happens after the jump call, so the dialog closes whichever branch ran.
        if (null != activity.promptDialog) {
            activity.promptDialog.dismiss();
        }
    }
}
