/*
 * Fills the route screen from a server reply. The activity parses the response into routeInfo, and
 * the presence of a delivery id picks one of two layouts. The logistics layout shows the courier
 * name, number and logo. The order progress layout hides the express block. Both paths then hand
 * routeInfo to the adapter.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.MessageUtil;

class RouteListener implements ResponseCallback {
    final RouteActivity activity;

    RouteListener(RouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        activity.routeInfo = activity.parseRoute(response);
        // When parsing yields null the field is still overwritten with null, but no view or
        // adapter is updated.
        if (activity.routeInfo != null) {

            // 物流信息
            if (activity.deliverId != null && !"".equals(activity.deliverId)) { // 判断快递单号
                activity.leftText.setText("物流详情");
                activity.titleText.setText("物流详情");
                // 出现物流详细其他信息
                activity.expressInfoLayout.setVisibility(View.VISIBLE);
                // 设置快递公司和快递单号
                activity.routeNo.setText(activity.deliverId);
                // The route's title is shown as the courier name, and its description is used as
                // the logo image address.
                activity.expressName.setText(activity.routeInfo.getTitle());
                // 显示快递图片
                ImageLoaderHelper.displayImage(
                        activity.routeInfo.getDescription(), activity.expressLogo);
            } else {
                // 隐藏物流详細信息
                activity.expressInfoLayout.setVisibility(View.GONE);
                // 设置订单进度
                activity.leftText.setText("订单进度");
                activity.titleText.setText("订单进度");
            }
            activity.adapter.setCart(activity.routeInfo); // 给Adapter填充路由数据
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }
}
