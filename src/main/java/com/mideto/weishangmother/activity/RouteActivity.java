/*
 * Shows a delivery's tracking route. onCreate builds the views, binds a RouteAdapter to the shared
 * routeInfo, then reads the delivery id, type and optional order id from the intent and sends the
 * route request through OrderApi. The reply goes to a RouteListener made with this activity.
 * parseRoute turns a response's "Data" object into a ProductSpec: the title is the carrier, the
 * description is the logo address, and the items are the dated steps. The adapter is created
 * before the request, so it already exists when a response arrives.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.RouteAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ProductSpec;
import com.mideto.weishangmother.view.ListViewForScrollView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流路由页面
 *
 */
public class RouteActivity extends BaseTitleActivity {

	private ListViewForScrollView routeList = null; // 物流路由
	RouteAdapter adapter;

	private ResponseCallback callback = null;
	/**
	 * Created up front so that the adapter built in initAdapter wraps this same object.
	 */
	ProductSpec routeInfo = new ProductSpec();

	RelativeLayout expressInfoLayout;
	TextView routeInfoText;

	ImageView expressLogo;
	TextView expressName;
	TextView routeNo;

	String deliverId = null;
	private String deliverType = null;
	private String orderId = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_layout);

		initViews();

		initAdapter();

		readIntentExtras();

		focusRootView();
	}

	@Override
	protected void onDestroy() {
		// Clears the listener reference so this activity no longer holds it once destroyed.
		callback = null;
		super.onDestroy();
	}

	@Override
	public void initViews() {
		super.initViews();

		showLeftText(R.string.route_detail);

		expressLogo = (ImageView) findViewById(R.id.express_logo_iv);
		expressName = (TextView) findViewById(R.id.express_name_tv);
		routeNo = (TextView) findViewById(R.id.routeno_tv);
		routeList = (ListViewForScrollView) findViewById(R.id.lv_route_list);

		expressInfoLayout = (RelativeLayout) findViewById(R.id.express_info_lay);
		routeInfoText = (TextView) findViewById(R.id.route_info_tv_id);

	}

	private void initAdapter() {
		adapter = new RouteAdapter(this, routeInfo);
		routeList.setAdapter(adapter);

	}

	/**
	 * 让标题获取焦点
	 */
	private void focusRootView() {
		leftText.setFocusable(true);
		leftText.setFocusableInTouchMode(true);
		leftText.requestFocus();
	}

	/**
	 * 读取物流 Id、物流类型和订单 Id，然后加载物流信息
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		deliverId = intent.getStringExtra("extr_deliver_id");
		deliverType = intent.getStringExtra("extr_deliver_type");
		// The order id is optional: without the extra it stays null and is passed to the request
		// as null.
		if (intent.hasExtra("extr_order_id")) {
			orderId = intent.getStringExtra("extr_order_id");
		}

		loadRoute(deliverId, deliverType, orderId);
	}

	private void loadRoute(String id, String deliverType, String orderId) {
		// The listener is made once and reused by any later load.
		if (null == callback) {
			callback = new RouteListener(this);
		}

		OrderApi orderApi = new OrderApi();
		orderApi.sendDeliveryInfo(id, deliverType, orderId, callback);

	}

	/**
	 * 解析物流信息，解析失败时返回 null
	 */
	ProductSpec parseRoute(JSONObject js) {
		// If "Data" is missing, this empty ProductSpec is returned rather than null; only a JSON
		// error makes the result null.
		ProductSpec mInfo = new ProductSpec();

		JSONObject optJSONObject = js.optJSONObject("Data");

		try {
			if (null != optJSONObject) {
				mInfo.setTitle(optJSONObject.optString("deliverCompany"));

				// The logo is stored only when the key is present and not JSON null, so otherwise
				// the description keeps its default.
				if (!optJSONObject.isNull("deliverLogo")) {
					mInfo.setDescription(optJSONObject.optString("deliverLogo")); // 这里用description 暂存 图片地址
				}

				JSONArray contentArray = optJSONObject.optJSONArray("contentArray");
				if (null != contentArray && contentArray.length() > 0) {
					// Each element becomes one item, in array order:
					// {"date":"10:00","content":"Shipped"} gives key "10:00" and value "Shipped".
					// A missing field becomes an empty string through optString.
					for (int i = 0; i < contentArray.length(); i++) {
						JSONObject item = (JSONObject) contentArray.get(i);
						if (item != null) {
							ProductSpec.ProductSpecItem itemInfo = new ProductSpec.ProductSpecItem();
							itemInfo.setKey(item.optString("date"));
							itemInfo.setValue(item.optString("content"));
							mInfo.getItems().add(itemInfo);
						}
					}
				}
			}
		} catch (JSONException e) {
			Log.i("JsonParse", "-----json parse error-----");
			mInfo = null;
			e.printStackTrace();
		}
		return mInfo;
	}

}
