/*
 * Sends income, bill, order, withdrawal, delivery-address and order-submission requests. Income,
 * bill, the first order calls, withdrawal and roll-out use URL constants declared here, while the
 * address, second order-list, payment-info and submission calls use constants from ApiUrls. Every
 * method puts UserPrefs.getKey() as Key, adds its own fields, and hands the URL, params and
 * callback to the inherited post.
 */
package com.mideto.weishangmother.api;

import android.text.TextUtils;
import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单及收货地址相关接口调用
 */
public class OrderApi extends BaseApi {
    protected static final String URL_GET_MY_INCOME = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getMyIncome";

    protected static final String URL_GET_MY_BILL = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getMyBill";

    protected static final String URL_ORDER_LIST = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=orderList";

    protected static final String URL_GET_ORDER = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=orderDetail";
    protected static final String URL_GET_INCOME = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getIncome";
    protected static final String URL_WITHDRAW = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=withdrawals";
    protected static final String URL_MONEY_ROLLOUT = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=moneyRollOut";

    public void getMyIncome(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        post(URL_GET_MY_INCOME, params, responseCallback);
    }

    /**
     * The caller's pageNo is sent as page, unlike the order-list calls, which use pageNum. type
     * passes through unchanged.
     */
    public void getMyBill(String pageNo, String type, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("page", pageNo)
                .put("type", type);
        post(URL_GET_MY_BILL, params, responseCallback);
    }

    /**
     * type is sent as goodTypes. The orderType argument goes out under the name userId, and only
     * when it is neither null nor empty.
     */
    public void getOrderListByType(String type, String pageNo, String pageCount, String orderType,
                                   ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("goodTypes", type)
                .put("pageNum", pageNo)
                .put("pageCount", pageCount);
        if (!TextUtils.isEmpty(orderType)) {
            params.put("userId", orderType);
        }
        post(URL_ORDER_LIST, params, responseCallback);
    }

    /**
     * Shares URL_ORDER_LIST with getOrderListByType but filters by order_no instead of goodTypes.
     */
    public void getOrderListByNo(String orderNo, String pageNo, String pageCount, ResponseCallback
            responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("order_no", orderNo)
                .put("pageNum", pageNo)
                .put("pageCount", pageCount);
        post(URL_ORDER_LIST, params, responseCallback);
    }

    public void getOrderDetail(String orderId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("orderId", orderId);
        post(URL_GET_ORDER, params, responseCallback);
    }

    public void getIncome(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey());
        post(URL_GET_INCOME, params, responseCallback);
    }

    public void withdraw(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey());
        post(URL_WITHDRAW, params, responseCallback);
    }

    /**
     * Posts the same moneyRollOut method and single Key as AccountApi.rollOutMoney.
     */
    public void rollOutMoney(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_MONEY_ROLLOUT, params, responseCallback);
    }


    // -----获取收获地址列表--------
    public void getDeliveryAddresses(ResponseCallback callback) {
        RequestParams params = new RequestParams().put("Key",
                UserPrefs.getKey());
        // Only the key is sent, so the list returned depends on that key alone.
        post(ApiUrls.DELIVERY_ADDRESS_URL, params, callback);
    }
    
    // ------创建、编辑收获地址-------
    public void saveDeliveryAddress(JSONObject deliveryAddressInfo,
            ResponseCallback callback) {
        
        // optString returns an empty string for any missing field, so absent values are sent as
        // blanks rather than failing. updateType is fixed to "0" for this call, while
        // updateDeliveryAddress takes it from the object.
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("accept_name",
                        deliveryAddressInfo.optString("accept_name"))
                .put("mobile", deliveryAddressInfo.optString("mobile"))
                .put("province", deliveryAddressInfo.optString("province"))
                .put("city", deliveryAddressInfo.optString("city"))
                .put("area", deliveryAddressInfo.optString("area"))
                .put("address", deliveryAddressInfo.optString("address"))
                .put("default", deliveryAddressInfo.optString("default"))
                .put("zip", deliveryAddressInfo.optString("zip"))
                .put("updateType", "0");
        
        post(ApiUrls.DELIVERY_ADDRESS_SET_URL, params, callback);
    }
    
    // ----更新收获地址-------
    public void updateDeliveryAddress(JSONObject deliveryAddressInfo,
            ResponseCallback callback) {
        // optInt("id") yields 0 when id is missing or not numeric, and concatenating it with ""
        // turns it into text. For example, id 15 becomes areaId "15", and a missing id becomes
        // "0".
        RequestParams params = new RequestParams()
        .put("Key", UserPrefs.getKey())
        .put("areaId", deliveryAddressInfo.optInt("id") + "")
        .put("accept_name",
                deliveryAddressInfo.optString("accept_name"))
        .put("mobile", deliveryAddressInfo.optString("mobile"))
        .put("province", deliveryAddressInfo.optString("province"))
        .put("city", deliveryAddressInfo.optString("city"))
        .put("area", deliveryAddressInfo.optString("area"))
        .put("address", deliveryAddressInfo.optString("address"))
        .put("default", deliveryAddressInfo.optString("default"))
        .put("zip", deliveryAddressInfo.optString("zip"))
        .put("updateType", deliveryAddressInfo.optString("updateType"));
        
        post(ApiUrls.DELIVERY_ADDRESS_SET_ALT_URL, params, callback);
    }
    
    // -----删除收货地址------
    public void deleteDeliveryAddress(String addressId,
            ResponseCallback callback) {
        // Sends the same Key and areaId pair as setDefaultAddress. Only the target URL tells
        // delete and set-default apart.
        RequestParams params = new RequestParams().put("Key",
                UserPrefs.getKey()).put(
                "areaId", addressId);
        post(ApiUrls.DELETE_DELIVERY_ADDRESS_URL, params, callback);
    }
    
    // -----设置默认收货地址------
    public void setDefaultAddress(String addressId, ResponseCallback callback){
        RequestParams params = new RequestParams().put("Key",
                UserPrefs.getKey()).put(
                "areaId", addressId);
        post(ApiUrls.SET_DEFAULT_ADDRESS_URL, params, callback);
    }
    
    // -----获取订单列表------
    public void getOrderList(String filterType, String page, String pageSize, ResponseCallback callback){
        // The page size goes out as lowercase pagesize, unlike the pageCount used by
        // getOrderListByType.
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
            .put("OrderKind", filterType)
            .put("page", page)
            .put("pagesize", pageSize);
        post(ApiUrls.ORDER_INFO_URL, params, callback);
    }
    
    // ------获取订单详情-------
    public void getBillDetail(String orderId, ResponseCallback callback){
        // The orderId argument is sent under the name OrderNo.
        RequestParams params = new  RequestParams().put("Key", UserPrefs.getKey())
                .put("OrderNo", orderId);
        post(ApiUrls.BILL_DETAIL_URL, params, callback);
    }
    
    // -----取消订单------
    public void cancelOrder(String orderId, ResponseCallback callback){
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("OrderNo", orderId);
        post(ApiUrls.CANCEL_ORDERS_URL, params, callback);
    }
    
    // -----删除订单------
    public void deleteOrder(String orderId, ResponseCallback callback){
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("OrderNo", orderId);
        post(ApiUrls.DELETE_ORDER_URL, params, callback);
    }
    
    // ------查看物流信息-------
    public void sendDeliveryInfo(String deliverId, String type, String orderId, ResponseCallback callback){
        // deliverId, type and orderId are sent as DeliverId, Type and OrderNo, all passed through
        // unchanged.
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("DeliverId", deliverId)
                .put("Type", type)
                .put("OrderNo", orderId);
        post(ApiUrls.DELIVER_INFO_URL, params, callback);
    }
    
    // -----重新购买------
    public void rebuyOrder(String orderId, ResponseCallback callback){
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("OrderNo", orderId);
        post(ApiUrls.REBUY_URL, params, callback);
    }
    
    // ----获取支付信息---------
    public void getPayOffInfo(ResponseCallback callback){
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(ApiUrls.PAY_OFF_INFO_URL, params, callback);
    }
    
    // ---看地区-----获取支付信息---------
    public void getPayOffInfoByArea(String areaId, ResponseCallback callback){
        // Uses the same URL as getPayOffInfo and only adds areaId.
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey()).put("areaId", areaId);
        post(ApiUrls.PAY_OFF_INFO_URL, params, callback);
    }
    
    // ----提交订单----
    public void submitOrders(String receiverInfoId, String invoiceTitle, int isInvoice, int invoiceType, JSONArray remarkArray, ResponseCallback callback){
        // The two int flags become text through string concatenation, so 1 becomes "1".
        // remarkArray is sent as its JSON text, and a null array throws NullPointerException
        // before anything is posted.
        RequestParams params = new RequestParams()
            .put("Key", UserPrefs.getKey())
            .put("ReceiverInfoId", receiverInfoId)
            .put("InvoiceTitle", invoiceTitle)
            .put("IsInvoice", isInvoice + "")
            .put("InvoiceType", invoiceType + "")
            .put("RemarkArray", remarkArray.toString());
        post(ApiUrls.SUBMIT_ORDERS_URL, params, callback);
    }
    
    // ----------------------------收货地址身份证绑定--------------------------------------
    public void saveAddressIdCard(String id, String identityCard, ResponseCallback callback){
        // Binds identityCard to the address given by id, sending both as plain parameters.
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("id", id)
                .put("identityCard", identityCard);
        post(ApiUrls.ADDRESS_IC_SET_URL, params, callback);
    }
}
