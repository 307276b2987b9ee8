// Stand-in for the WeChat SDK: billing, so a pay request comes back cancelled (-2) unless a test sets it paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * sendReq answers only a PayReq, and only after registerApp. It refuses any other request, which
 * the WeChat SDK would pass to the WeChat app. The result is errCode 0 or -2, chosen by
 * setTestPaid, and handleIntent gives onResp a plain BaseResp built from the two extras.
 */
public class WXAPIFactory {
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    private static volatile boolean paid;

    /** For tests only: whether the next payments go through. */
    public static void setTestPaid(boolean value) {
        paid = value;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static class Api implements IWXAPI {
        private final Context context;
        private String appId;
        private boolean registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            registered = true;
            return true;
        }

        /** Answers a pay request the way WeChat does: by opening the app's wxapi.WXPayEntryActivity. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!registered || !(req instanceof PayReq)) {
                return false;
            }
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -2);
            intent.putExtra(EXTRA_ERR_STR, paid ? "" : "用户取消");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}
