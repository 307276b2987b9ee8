/*
 * Fills OrderDetailActivity from an order-detail reply. Each field of the Data object is read in
 * turn and passed to the activity's parse and setter methods: status, goods, invoice title, pay
 * method, address, prices, order time and logistics. orderStatus, payMethod and orderPrice stay on
 * the activity for later actions. onStart and onFinish do nothing.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.LogisticsInfo;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailLoadCallback implements ResponseCallback {

	final OrderDetailActivity activity;

	OrderDetailLoadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		// A reply without a Data object skips all of the filling below, but the order number is
		// still focused.
		JSONObject dataObject = jsonObject.optJSONObject("Data");

		if (dataObject != null) {
			// A missing orderType defaults to 0. updateStatusView reads this field next, so it
			// must be assigned first.
			activity.orderStatus = dataObject
					.optInt("orderType", 0);

			activity.updateStatusView();

			JSONArray goodsListArray = dataObject
					.optJSONArray("OrderItemArray");
			List goodsList = activity.parseGoodsList(goodsListArray);
			activity.setGoodsList(goodsList);

			// 设置发票
			String billTitle = dataObject.optString("InvoiceTitle");
			activity.setBillTitle(billTitle);

			// 设置支付方式
			JSONObject payObj = dataObject.optJSONObject("PayMethod");
			activity.payMethod = activity.parsePayMethod(payObj);

			// 设置收货地址
			JSONObject addressObj = dataObject.optJSONObject("ReceiverInfo");
			ReceiverInfo address = activity.parseAddress(addressObj);
			activity.updateAddress(address);

			// 商品总价
			String goodsPrice = dataObject.optString("TotalCommodity",
					"0.00");
			// Prices arrive as strings; a missing, null or non-numeric value counts as 0.00. For
			// example, "12.5" is read as 12.5 and then reformatted with PriceFormatter.
			double goodsPriceDouble = dataObject.optDouble("TotalCommodity", 0.00);
			goodsPrice = PriceFormatter.format(goodsPriceDouble);
			activity.setGoodsPrice(goodsPrice);

			// 设置运费
			double freightDouble = dataObject.optDouble("FreightPrice", 0.00);
			activity.setFreight(PriceFormatter.format(freightDouble));

			// 实付
			double finalDouble = dataObject.optDouble("FinalPrice", 0.00);
			// Kept as the formatted string, so any code that reads orderPrice sees the same text
			// the screen shows.
			activity.orderPrice = PriceFormatter.format(finalDouble);
			activity.setFinalPrice(activity.orderPrice);

			// 下单时间
			String placeOrderTime = dataObject.optString("OrderTime");
			activity.setPlaceOrderTime(placeOrderTime);

			// 解析物流信息
			JSONObject logisticsObj = dataObject.optJSONObject("LogisticsInfo");
			LogisticsInfo logistics = activity.parseLogistics(logisticsObj);
			activity.updateLogistics(logistics);
		}
		// Runs whether or not Data was present and moves focus to the order-number view.
		activity.orderNumberText.setFocusable(true);
		activity.orderNumberText.requestFocus();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFailure(String strMsg) {
		MessageUtil.showShortToastText(strMsg);
	}

	@Override
	public void onFinish() {

	}
}
