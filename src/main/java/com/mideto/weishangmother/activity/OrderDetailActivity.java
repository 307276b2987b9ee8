/*
 * Shows a stock order. onCreate builds the views, reads the "orderNo" extra and requests the bill
 * from OrderApi through an OrderDetailLoadCallback. The parse methods turn JSON into suppliers
 * with nested specials and goods, a receiver, a logistics entry and a pay method. The update and
 * set methods put those values on screen, and updateStatusView picks toolbar panels from
 * orderStatus. Buttons send cancel, delete or rebuy requests, or open the route or payment screens
 * using orderNo, deliverId and orderPrice.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.LogisticsAdapter;
import com.mideto.weishangmother.api.OrderApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.LogisticsInfo;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.bean.SpecialInfo;
import com.mideto.weishangmother.bean.SupplierInfo;
import com.mideto.weishangmother.listener.BeanStringCallback;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.ListViewForScrollView;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseTitleActivity implements View.OnClickListener, BeanStringCallback {


    TextView orderNumberText; // 订单号
    private TextView statusText; // 订单状态
    private TextView addressNameText; // 收货人
    private TextView phoneText; // 收货人联系电话
    private TextView addressText; // 收货地址
    private TextView logisticsTitleText; // 物流标题
    private TextView logisticsTimeText; // 物流时间
    private TextView billTitleText; // 账单标题
    private TextView goodsPriceText; // 商品总价
    private TextView freightText; // 商品运费
    private TextView finalPriceText; // 结算金额
    private TextView placeOrderTimeText; // 下单时间
    // 按钮功能
    private TextView cancelButton;  // 取消订单
    private TextView payButton;  // 立即付款
    private TextView deleteButton;  // 删除订单
    private TextView repurchaseButton;  // 重新购买
    private TextView refundButton;  // 退款详情
    // 布局
    private LinearLayout toolBar;  // 底部工具栏
    private LinearLayout cancelPaymentPanel;  // 取消付款一栏
    private LinearLayout deletePanel; // 删除,再次购买一栏
    private LinearLayout refundPanel; // 退款详情一栏


    /**
     * Read once from the intent; each button checks it is neither null nor empty before using it.
     */
    private String orderNo;
    /**
     * Set by updateLogistics and null until then; it is passed to the route screen as
     * extr_deliver_id.
     */
    private String deliverId;

    private ListViewForScrollView goodsList;
    private LogisticsAdapter goodsAdapter;
    private RelativeLayout logisticsPanel;
    private RelativeLayout logisticsNoPanel;

    private ResponseCallback loadCallback = null;
    private ResponseCallback cancelCallback = null;
    private ResponseCallback deleteCallback = null;
    private ResponseCallback repurchaseCallback = null;

    /**
     * Status code read by updateStatusView. Codes 1 to 6 each have a branch, and any other value
     * takes the default branch.
     */
    int orderStatus;
    /**
     * Starts as "0.00" and is passed unchanged as extr_order_price to the payment screen.
     */
    String orderPrice = "0.00";
    /**
     * While this is null, the pay button does nothing and shows no message.
     */
    PayMethodBean payMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_detail_layout);

        // 初始化视图
        initViews();

        // Must run before loadOrder, which sends orderNo with the request.
        readOrderNo();
        loadOrder();
    }

    @Override
    protected void onDestroy() {
        loadCallback = null;
        cancelCallback = null;
        deleteCallback = null;
        repurchaseCallback = null;

        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();

        showLeftText(R.string.title_order_detail);


        orderNumberText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_number_l);
        statusText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_status_l);

        addressNameText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_address_name_tv_l);
        phoneText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_phone_tv_l);
        addressText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_address_tv_l);

        logisticsPanel = (RelativeLayout) this
                .findViewById(R.id.logistics_relative);
        logisticsNoPanel = (RelativeLayout) this
                .findViewById(R.id.order_detail_los_no_re);
        logisticsTitleText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_los_no_re_title_tv);
        logisticsTimeText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_los_no_re_time_tv);

        goodsList = (ListViewForScrollView) OrderDetailActivity.this.findViewById(R.id.oder_detail_my_list_view);

        billTitleText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_bill_title_l);
        goodsPriceText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_all_goods_price_title_l);
        freightText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_freight_price_title_l);
        finalPriceText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_final_price_l);
        placeOrderTimeText = (TextView) OrderDetailActivity.this.findViewById(R.id.order_detail_place_an_order_l);


        toolBar = (LinearLayout) OrderDetailActivity.this.findViewById(R.id.tool_food_bar_1);
        cancelPaymentPanel = (LinearLayout) OrderDetailActivity.this.findViewById(R.id.cancel_order_immediate_payment_linear);
        cancelButton = (TextView) OrderDetailActivity.this.findViewById(R.id.order_cancel_order_tv);
        payButton = (TextView) OrderDetailActivity.this.findViewById(R.id.order_immediate_payment_tv);
        deletePanel = (LinearLayout) OrderDetailActivity.this.findViewById(R.id.delete_order_re_purchase_linear);
        deleteButton = (TextView) OrderDetailActivity.this.findViewById(R.id.order_delete_order_tv);
        repurchaseButton = (TextView) OrderDetailActivity.this.findViewById(R.id.order_re_purchase_tv);
        refundPanel = (LinearLayout) findViewById(R.id.refund_details_linear);
        refundButton = (TextView) findViewById(R.id.order_refund_details_tv_one);

        cancelButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        repurchaseButton.setOnClickListener(this);
        refundButton.setOnClickListener(this);
        logisticsNoPanel.setOnClickListener(this);

        goodsAdapter = new LogisticsAdapter(this);
        goodsAdapter.setListener(this);
        goodsList.setAdapter(goodsAdapter);
    }

    private void readOrderNo() {
        orderNo = this.getIntent().getStringExtra("orderNo");
    }

    private void loadOrder() {
        if (loadCallback == null) {
            // Built once and reused; a fresh OrderApi is still created for each load.
            loadCallback = new OrderDetailLoadCallback(this);
        }
        OrderApi orderApi = new OrderApi();
        orderApi.getBillDetail(orderNo, loadCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_los_no_re:
                // For both null and "", the click only shows a toast and no screen is opened.
                if (orderNo != null && !"".equals(orderNo)) {
                    // 订单物流信息
                    Intent i = new Intent();
                    i.setClass(this, RouteActivity.class);
                    // deliverId may still be null here if no logistics entry has been applied yet.
                    i.putExtra("extr_deliver_id", deliverId);
                    // The delivery type is always sent as "1" from this screen.
                    i.putExtra("extr_deliver_type", "1");
                    i.putExtra("extr_order_id", orderNo);

                    this.startActivity(i);
                } else {
                    MessageUtil.showShortToastText("订单号为空");
                }
                break;
            case R.id.order_cancel_order_tv:
                // 取消订单
                if (orderNo != null && !"".equals(orderNo)) {
                    cancelOrder(orderNo);
                } else {
                    MessageUtil.showShortToastText("订单号为空");
                }
                break;
            case R.id.order_immediate_payment_tv:
                // 立即付款
                if (payMethod != null) {
                    if (orderNo != null && !"".equals(orderNo)) {
                        Intent i = new Intent();
                        i.putExtra("extr_order_id", orderNo);
                        i.putExtra("extr_order_price", orderPrice);
                        i.setClass(this, PayOderActivity.class);
                        startIntent(i);
                    } else {
                        MessageUtil.showShortToastText("订单号为空");
                    }
                }
                break;
            case R.id.order_delete_order_tv:
                // 删除
                if (orderNo != null && !"".equals(orderNo)) {
                    deleteOrder(orderNo);
                } else {
                    MessageUtil.showShortToastText("订单号为空");
                }
                break;
            case R.id.order_re_purchase_tv:
                // 再次购买
                if (orderNo != null && !"".equals(orderNo)) {
                    repurchase(orderNo);
                } else {
                    MessageUtil.showShortToastText("订单号为空");
                }
                break;
            case R.id.order_refund_details_tv_one:
                // 退款详情
                if (orderNo != null && !"".equals(orderNo)) {
                    deleteOrder(orderNo);
                } else {
                    MessageUtil.showShortToastText("订单号为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the order number as the resource label followed by orderNo; a null orderNo appears as
     * the text "null".
     */
    final void updateStatusView() {
        orderNumberText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        String orderNo_str = this.getResources().getString(R.string.order_detail_number) + orderNo;
        orderNumberText.setText(orderNo_str);

        String status = "";
        // Codes map as follows: 1 shows the cancel/pay bar; 2 and 6 hide the toolbar; 3 and 4 show
        // the refund bar; 5 shows the delete/repurchase bar.
        switch (orderStatus) {
            case 1:
                // 待付款
                status = this.getResources().getString(R.string.pending_payment_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.bg_red));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.VISIBLE);
                cancelPaymentPanel.setVisibility(View.VISIBLE);
                deletePanel.setVisibility(View.GONE);
                refundPanel.setVisibility(View.GONE);
                break;
            case 2:
                // 待收货
                status = this.getResources().getString(R.string.pending_receive_goods_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.bg_red));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.GONE);
                cancelPaymentPanel.setVisibility(View.GONE);
                deletePanel.setVisibility(View.GONE);
                refundPanel.setVisibility(View.GONE);
                break;
            case 3:
                // 已完成
                status = this.getResources().getString(R.string.complete_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.home_tab_text_color_normal));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.VISIBLE);
                cancelPaymentPanel.setVisibility(View.GONE);
                deletePanel.setVisibility(View.GONE);
                refundPanel.setVisibility(View.VISIBLE);
                break;
            case 4:
                // 已完成
                status = this.getResources().getString(R.string.complete_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.home_tab_text_color_normal));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.VISIBLE);
                cancelPaymentPanel.setVisibility(View.GONE);
                deletePanel.setVisibility(View.GONE);
                refundPanel.setVisibility(View.VISIBLE);
                break;
            case 5:
                // 已取消
                status = this.getResources().getString(R.string.cancel_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.bg_red));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.VISIBLE);
                cancelPaymentPanel.setVisibility(View.GONE);
                deletePanel.setVisibility(View.VISIBLE);
                refundPanel.setVisibility(View.GONE);
                break;
            case 6:
                // 待收货
                status = this.getResources().getString(R.string.pending_receive_goods_orders);
                statusText.setText(status);
                statusText.setTextColor(getResources().getColor(R.color.bg_red));
                setLogisticsVisible(true);
                toolBar.setVisibility(View.GONE);
                cancelPaymentPanel.setVisibility(View.GONE);
                deletePanel.setVisibility(View.GONE);
                refundPanel.setVisibility(View.GONE);
                break;
            default:
                // Only the status text is cleared; the toolbar and its panels keep whatever
                // visibility they had before.
                statusText.setText("");
                setLogisticsVisible(true);
                break;
        }

        // Gives focus back to the order number view once the status update is done.
        orderNumberText.setFocusable(true);
        orderNumberText.requestFocus();
    }

    private void setLogisticsVisible(boolean isVisible) {
        // Both logistics panels are shown or hidden together; every call in this class passes
        // true.
        if (isVisible) {
            logisticsPanel.setVisibility(View.VISIBLE);
            logisticsNoPanel.setVisibility(View.VISIBLE);
        } else {
            logisticsPanel.setVisibility(View.GONE);
            logisticsNoPanel.setVisibility(View.GONE);
        }

        orderNumberText.setFocusable(true);
        orderNumberText.requestFocus();
    }

    void updateLogistics(LogisticsInfo l) {
        // l must be non-null. Fields come from optString, so missing keys show as empty text.
        logisticsTitleText.setText(l.getContent());
        logisticsTimeText.setText(l.getTime());

        // The kept delivery code is later sent to the route screen.
        deliverId = l.getDeliveryCode();
    }

    void setGoodsList(List<SupplierInfo> list) {
        // The list is replaced and then announced to the adapter so the rows are redrawn.
        goodsAdapter.setLogisticsList(list);
        goodsAdapter.notifyDataSetChanged();
        orderNumberText.setFocusable(true);
        orderNumberText.requestFocus();
    }

    final void setBillTitle(String title) {
        billTitleText.setText(title);
    }

    void updateAddress(ReceiverInfo r) {
        addressNameText.setText(r.getName());
        phoneText.setText(r.getPhone());
        // Parts are joined with no separator, e.g. "A", "B", "C" and "D" give "ABCD".
        String adders_str = r.getProvince() + r.getCity() + r.getDistrict() + r.getAddress();
        addressText.setText(adders_str);

        orderNumberText.setFocusable(true);
        orderNumberText.requestFocus();
    }


    final void setGoodsPrice(String goodsPrice) {
        // Appending null to a StringBuilder gives "null", so a null price shows as "￥ null".
        String s = new StringBuilder().append(goodsPrice).toString();
        goodsPriceText.setText("￥ " + s);
    }

    final void setFreight(String freight) {
        String s = new StringBuilder().append(freight).toString();
        // Freight is shown as an addition, e.g. "12.00" becomes "+ 12.00".
        freightText.setText("+ " + s);
    }

    final void setFinalPrice(String finalPrice) {
        finalPriceText.setText("￥ " + finalPrice);
    }

    // 前10个字符为日期，其后为时间，中间补一个空格
    final void setPlaceOrderTime(String placeOrderTime) {
        // For a value such as "YYYY-MM-DDhh:mm", the text becomes label + "YYYY-MM-DD hh:mm".
        // Exactly 10 characters leave a trailing space, and anything shorter shows only the label.
        if (!TextUtils.isEmpty(placeOrderTime) && placeOrderTime.length() >= 10) {
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.order_down_time))
                    .append(placeOrderTime.substring(0, 10)).append(" ")
                    .append(placeOrderTime.substring(10));

            placeOrderTimeText.setText(builder.toString());
        } else {
            placeOrderTimeText.setText(getString(R.string.order_down_time));
        }
    }


    /**
     * Reads supplier objects, each holding a SpecialArray whose items hold a GoodsArray. Entries
     * that are not JSON objects are skipped, and a null or empty array gives an empty list.
     */
    List<SupplierInfo> parseGoodsList(JSONArray array) {
        List<SupplierInfo> list = new ArrayList<SupplierInfo>();
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    SupplierInfo s = new SupplierInfo();
                    List<SpecialInfo> specialList = parseSpecials(object.optJSONArray("SpecialArray"));
                    s.setSpecials(specialList);
                    // 配送方式
                    s.setDistributionMode(object.optString("DistributionMode"));
                    s.setSupplierName(object.optString("SupplyName"));
                    // 运费
                    s.setFreightPrice(PriceFormatter.format(Double.parseDouble(object.optString("FreightPrice", "0.00"))));
                    s.setRemark(object.optString("Remark"));
                    // A missing or non-numeric SupplyId becomes "0".
                    s.setSupplierId(object.optInt("SupplyId") + "");
                    s.setSupplyAddress(object.optString("SupplyAddress"));
                    list.add(s);
                }
            }
        }
        return list;
    }

    ReceiverInfo parseAddress(JSONObject json) {
        // A null json gives a ReceiverInfo with no fields set, rather than null.
        ReceiverInfo r = new ReceiverInfo();
        if (json != null) {
            r.setProvince(json.optString("Province"));
            r.setAddress(json.optString("Address"));
            r.setCity(json.optString("City"));
            r.setDistrict(json.optString("District"));
            r.setName(json.optString("Name"));
            r.setPhone(json.optString("Tel"));
        }

        return r;
    }

    LogisticsInfo parseLogistics(JSONObject json) {
        // These keys are lower-case, unlike the capitalised keys the other parse methods read.
        LogisticsInfo l = new LogisticsInfo();
        if (json != null) {
            l.setContent(json.optString("content"));
            l.setTime(json.optString("time"));
            l.setDeliveryCode(json.optString("delivery_code"));
        }

        return l;
    }

    private List<SpecialInfo> parseSpecials(JSONArray array) {
        List<SpecialInfo> list = new ArrayList<SpecialInfo>();
        // Skips entries that are not objects; each special's goods are parsed before its own
        // fields are set.
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    SpecialInfo s = new SpecialInfo();
                    List<GoodsBean> goodsList = parseGoods(object.optJSONArray("GoodsArray"));
                    s.setSpecialName(object.optString("SpecialName"));
                    s.setActivityPreference(object.optString("ActivityPreferenceStr"));
                    // Same rule as the freight price: a missing value falls back to "0.00", and
                    // non-numeric text throws.
                    s.setGoodsPrice(PriceFormatter.format(Double.parseDouble(object.optString("GoodsPrice", "0.00"))));
                    // The key is read as "Specialid"; if it is missing, the id becomes "0".
                    s.setSpecialId(object.optInt("Specialid") + "");
                    s.setGoods(goodsList);
                    list.add(s);
                }
            }
        }
        return list;
    }

    PayMethodBean parsePayMethod(JSONObject json) {
        // A null json yields a bean with no fields set; it is still non-null.
        PayMethodBean p = new PayMethodBean();
        if (json != null) {
            p.setIconUrl(json.optString("IconUrl"));
            p.setName(json.optString("PayMethodName"));
            p.setId(json.optString("PayMethodId"));
        }
        return p;
    }

    private List<GoodsBean> parseGoods(JSONArray array) {
        List<GoodsBean> list = new ArrayList<GoodsBean>();
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    GoodsBean g = new GoodsBean();
                    g.setId(object.optString("GoodsId"));
                    g.setName(object.optString("GoodName"));
                    g.setImgUrl(object.optString("GoodsPicUrl"));
                    // A missing Amount becomes 0; SalesPrice is kept as the raw string without
                    // PriceFormatter.
                    g.setBuyNum(object.optInt("Amount"));
                    g.setProperties(object.optString("Properties"));
                    g.setPrice(object.optString("SalesPrice"));
                    list.add(g);
                }
            }
        }
        return list;
    }

    private void cancelOrder(String orderNo) {
        // The callback is kept and reused across calls, while a new OrderApi is built for each
        // request.
        if (cancelCallback == null) {
            cancelCallback = new OrderDetailCancelCallback(this);
        }
        OrderApi orderApi = new OrderApi();
        orderApi.cancelOrder(orderNo, cancelCallback);
    }

    private void deleteOrder(String orderNo) {
        if (deleteCallback == null) {
            deleteCallback = new OrderDetailDeleteCallback(this);
        }
        OrderApi orderApi = new OrderApi();
        orderApi.deleteOrder(orderNo, deleteCallback);
    }

    public void repurchase(String orderNo) {
        if (repurchaseCallback == null) {
            // Like cancel and delete, the callback is kept and reused while each call gets a new
            // OrderApi.
            repurchaseCallback = new OrderDetailRebuyCallback(this);
        }
        OrderApi orderApi = new OrderApi();
        orderApi.rebuyOrder(orderNo, repurchaseCallback);
    }

    @Override
    public void onBeanNamed(GoodsBean g, String goodsId) {
        // The whole bean is passed on here, while goodsId is not used.
        openGoodsDetail(g);
    }
}
