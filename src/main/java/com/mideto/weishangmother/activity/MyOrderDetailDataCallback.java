/*
 * Fills the order detail screen from one response that carries both a goods list and order fields.
 * The goods list decides between the empty state and the content view. The order fields then fill
 * the status, time, goods count, buyer, money and profit texts, plus a breakdown panel of five
 * amounts. Each amount is shown only when the activity's isEmptyAmount says it has a value.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;
import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

import org.json.JSONObject;

class MyOrderDetailDataCallback implements ResponseCallback {

    private final MyOrderDetailActivity activity;
    /**
     * Passed to showWaiting when the request starts.
     */
    private final boolean showProgress;

    MyOrderDetailDataCallback(MyOrderDetailActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void onStart() {
        activity.showWaiting(showProgress);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        ArrayList<GoodsBean> gs = ResponseParser.parseGoodsList(response);
        // A null or empty goods list shows the empty state and leaves activity.orders as it was,
        // so setOrderList still receives whatever list was held before.
        if (gs == null || gs.isEmpty()) {
            activity.showEmptyState();
        } else {
            activity.orders = gs;
            activity.showContent();
        }
        activity.setOrderList(activity.orders);
        // The order is parsed from the same response on its own, so a missing goods list does not
        // stop the header fields from filling.
        Order order = ResponseParser.parseOrderDetail(response);
        if (order == null) {
            MessageUtil.showShortToastRes(R.string.order_detail_apply_error);
        } else {
            activity.orderStatusText.setText(order.getOrderStatus());
            String time = order.getOrderTime();
            // An empty time, or one under 10 characters, shows blank. Otherwise a space is
            // inserted after character 10: a 15-character value shows its first 10 characters, a
            // space, then the last 5, and exactly 10 characters ends with a trailing space.
            if (TextUtils.isEmpty(time) || time.length() < 10) {
                activity.orderTimeText.setText("");
            } else {
                activity.orderTimeText.setText(new StringBuilder(time.substring(0, 10)).append(" ").append(time.substring(10)).toString());
            }
            activity.goodsNumberText.setText(order.getGoodsNumber());
            activity.orderPeopleNameText.setText(order.getBuyerName());
            // Money and profit go through the same label_price format resource with the raw
            // strings from the order.
            activity.orderMoneyText.setText(activity.getString(R.string.label_price, order.getOrderMoney()));
            activity.orderProfileText.setText(activity.getString(R.string.label_price, order.getProfit()));

            String commission = order.getCommission();
            String activityPrice = order.getActivityPrice();
            String coupon = order.getCoupon();
            String subsidy = order.getSubsidy();
            String service = order.getServiceFee();

            // The panel and its divider line hide only when all five amounts are empty. If any one
            // has a value, both show and each row below is toggled on its own.
            if (activity.isEmptyAmount(commission) && activity.isEmptyAmount(subsidy) && activity.isEmptyAmount(coupon) && activity.isEmptyAmount(activityPrice) && activity.isEmptyAmount(service)) {
                activity.incomeDetailPanel.setVisibility(View.GONE);
                activity.panelLine.setVisibility(View.GONE);
            } else {
                activity.incomeDetailPanel.setVisibility(View.VISIBLE);
                activity.panelLine.setVisibility(View.VISIBLE);

                if (activity.isEmptyAmount(commission)) {
                    activity.commissionNumText.setVisibility(View.GONE);
                    activity.commissionText.setVisibility(View.GONE);
                } else {
                    activity.commissionNumText.setVisibility(View.VISIBLE);
                    activity.commissionText.setVisibility(View.VISIBLE);
                    // Commission uses the add_price format, service, activity and coupon use
                    // less_price, and subsidy uses add_price_edge; each value text and its label
                    // are shown or hidden together.
                    activity.commissionNumText.setText(activity.getString(R.string.add_price, commission));
                }

                if (activity.isEmptyAmount(service)) {
                    activity.serviceNumText.setVisibility(View.GONE);
                    activity.serviceText.setVisibility(View.GONE);
                } else {
                    activity.serviceNumText.setVisibility(View.VISIBLE);
                    activity.serviceText.setVisibility(View.VISIBLE);
                    activity.serviceNumText.setText(activity.getString(R.string.less_price, service));
                }

                if (activity.isEmptyAmount(activityPrice)) {
                    activity.activityNumText.setVisibility(View.GONE);
                    activity.activityText.setVisibility(View.GONE);
                } else {
                    activity.activityNumText.setVisibility(View.VISIBLE);
                    activity.activityText.setVisibility(View.VISIBLE);
                    activity.activityNumText.setText(activity.getString(R.string.less_price, activityPrice));
                }

                if (activity.isEmptyAmount(coupon)) {
                    activity.couponNumText.setVisibility(View.GONE);
                    activity.couponText.setVisibility(View.GONE);
                } else {
                    activity.couponNumText.setVisibility(View.VISIBLE);
                    activity.couponText.setVisibility(View.VISIBLE);
                    activity.couponNumText.setText(activity.getString(R.string.less_price, coupon));
                }

                if (activity.isEmptyAmount(subsidy)) {
                    activity.subsidyNumText.setVisibility(View.GONE);
                    activity.subsidyText.setVisibility(View.GONE);
                } else {
                    activity.subsidyNumText.setVisibility(View.VISIBLE);
                    activity.subsidyText.setVisibility(View.VISIBLE);
                    activity.subsidyNumText.setText(activity.getString(R.string.add_price_edge, subsidy));
                }

            }
        }
    }

    @Override
    public void onFailure(String error) {
        // A failure only toasts the error; the empty state and content views keep their previous
        // state.
        MessageUtil.showShortToastText(error);
    }
}
