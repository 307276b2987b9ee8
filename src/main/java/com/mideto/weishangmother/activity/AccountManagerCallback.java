/*
 * Fills the account screen from a server response by copying the shop name, avatar, the two money
 * amounts and a roll status from the response's "Data" object into views owned by
 * AccountManagerActivity. The waiting indicator is shown at start and hidden at finish, and
 * failures show the server message. The roll status is stored in the activity's rollStatus field
 * and decides whether the two money panels are greyed out and inert or coloured and clickable.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class AccountManagerCallback implements ResponseCallback {
    final AccountManagerActivity activity;

    AccountManagerCallback(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        if (result != null) {
            JSONObject data = result.optJSONObject("Data");
            if (data != null) {
                activity.shopNameTv.setText(data.optString("ShopName"));
                String shopImgUrl = data.optString("ShopTouXiang");
                // An empty avatar URL leaves the current image in place instead of loading
                // nothing.
                if (!TextUtils.isEmpty(shopImgUrl)) {
                    ImageLoaderHelper.displayImage(shopImgUrl, activity.vipHeadIcon);
                }
                String bond = data.optString("DepositMoney");
                // org.json's optString turns a JSON null into the text "null", so that text and an
                // empty or missing value all fall back to the default_text placeholder; e.g.
                // "DepositMoney": null shows the placeholder, while "0" shows 0.
                if ("null".equals(bond) || TextUtils.isEmpty(bond))
                    bond = activity.getString(R.string.default_text);
                activity.bondNumTv.setText(bond);
                String perDeposit = data.optString("PrestoreMoney");
                if ("null".equals(perDeposit) || TextUtils.isEmpty(perDeposit))
                    perDeposit = activity.getString(R.string.default_text);
                activity.perDepositNumTv.setText(perDeposit);
                // optInt gives 0 when the key is missing or not numeric, so an absent status takes
                // the normal branch; only exactly 1 selects the greyed state.
                activity.rollStatus = data.optInt("RollStatus");
                if(activity.rollStatus == 1){
                    //灰色背景
                    activity.perDepositLayout.setClickable(false);
                    // Each view's icon and colour is set in both branches, so a later response
                    // with a different status fully restyles the screen.
                    activity.bondLayout.setClickable(false);
                    activity.imageView1.setImageResource(R.drawable.icon_bond_grey);
                    activity.imageView2.setImageResource(R.drawable.icon_per_deposit_grey);
                    //灰色字体
                    activity.bondNumTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    activity.perDepositNumTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    activity.bondTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    activity.bondYuanTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    activity.perDepositTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    activity.perDepositYuanTv.setTextColor(activity.getResources().getColor(R.color.grey));
                    //显示深色背景
                    activity.notAvailableTip.setVisibility(View.VISIBLE);
                }else{
                    // setOnClickListener also makes a view clickable, so this branch re-enables
                    // panels that an earlier response with status 1 disabled; the activity itself
                    // handles the clicks.
                    activity.perDepositLayout.setOnClickListener(activity);
                    activity.bondLayout.setOnClickListener(activity);
                    activity.imageView1.setImageResource(R.drawable.icon_bond);
                    activity.imageView2.setImageResource(R.drawable.icon_per_deposit);
                    //正常字体
                    activity.bondNumTv.setTextColor(activity.getResources().getColor(R.color.red_font_color));
                    activity.perDepositNumTv.setTextColor(activity.getResources().getColor(R.color.red_font_color));
                    activity.bondTv.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                    activity.bondYuanTv.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                    activity.perDepositTv.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                    activity.perDepositYuanTv.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                    //隐藏深色背景
                    activity.notAvailableTip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
