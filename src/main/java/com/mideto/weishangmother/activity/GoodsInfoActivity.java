/*
 * Lets the user edit a remark for each supplier. On create it reads a receiver id and any earlier
 * remarks from the intent and requests the supplier list; parseSupplies turns the JSON reply into
 * GoodsInfo objects, which showRemarks gives to the adapter together with the earlier remarks. On
 * confirm, the adapter's map of supplier id to text is turned into RemarkInfo objects. Leaving by
 * confirm, the back button or the back key returns the current list under "remarks" with
 * RESULT_OK.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.GoodsInfoAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsInfo;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.RemarkInfo;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：备注信息
 * <p/>
 */

public class GoodsInfoActivity extends BaseTitleActivity implements View.OnClickListener {
    private ListView remarkListView;
    private GoodsInfoAdapter remarkAdapter;

    private ResponseCallback requestCallback = null;
    private String receiverId;
    /**
     * Starts as the list from the intent, which may be null. It is replaced only when the adapter
     * returns a non-empty map, and it is what goes back to the caller.
     */
    private ArrayList<RemarkInfo> remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info_layout);
        readIntent();
        initViews();
        requestRemarks();
    }

    /**
     * 读取意图
     */
    private void readIntent() {
        Intent intent = getIntent();
        receiverId = intent.getStringExtra("receiverInfoId");
        // This is an unchecked cast, so the caller must put an ArrayList of RemarkInfo under
        // "remarks".
        remarks = (ArrayList<RemarkInfo>) intent.getExtras().getSerializable("remarks");
    }

    @Override
    public void initViews() {
        super.initViews();
        setRightTextTitle(R.string.goods_info_title, R.string.dialog_ok, this);
        remarkListView = (ListView) findViewById(R.id.goods_info_list_view);
        remarkAdapter = new GoodsInfoAdapter(GoodsInfoActivity.this);
    }

    /**
     * 显示备注
     */
    void showRemarks(List<GoodsInfo> supplyArray) {
        // Package-visible. Both lists are set before the adapter is attached, so the first draw
        // sees them together.
        remarkAdapter.setShops(supplyArray);
        remarkAdapter.setCoupons(remarks);
        remarkListView.setAdapter(remarkAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
                HashMap<String, String> remarkHash = remarkAdapter.getRemarks();
                // A null or empty map keeps the earlier remarks, so confirming without edits
                // returns the intent's list unchanged.
                if (remarkHash != null && remarkHash.size() > 0) {
                    remarks = collectRemarks(remarkHash);
                }
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("remarks", remarks);
        // The result is set before super.onBackPressed so it travels with the finishing screen.
        setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        super.onBackPressed();
    }

    /**
     * 收集备注信息
     */
    private ArrayList<RemarkInfo> collectRemarks(HashMap<String, String> remarkHash) {
        ArrayList<RemarkInfo> myRemarks = new ArrayList<>();
        // One RemarkInfo is made per map entry. Their order follows HashMap iteration, not the
        // list's display order.
        Iterator iterator = remarkHash.entrySet().iterator();
        while (iterator.hasNext()) {
            RemarkInfo myRemark = new RemarkInfo();
            Map.Entry mapEntry = (Map.Entry) iterator.next();
            String key = (String) mapEntry.getKey();
            String value = (String) mapEntry.getValue();
            myRemark.setSupplyId(key);
            myRemark.setRemark(value);

            myRemarks.add(myRemark);
        }
        return myRemarks;
    }

    private void requestRemarks() {
        if (null == requestCallback) {
            // Created once and dropped in onDestroy. The GoodsApi is made fresh for each request.
            requestCallback = new GoodsInfoCallback(this);
        }
        GoodsApi goodsApi = new GoodsApi();
        goodsApi.getGoodsInfo(receiverId, requestCallback);
    }

    @Override
    protected void onDestroy() {
        requestCallback = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press sets the result. Both branches then fall through to
        // the default handling, whose onBackPressed closes the screen through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("remarks", remarks);
            setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));

            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 解析供应商数组
     */
    List<GoodsInfo> parseSupplies(JSONArray jsonArray) {
        List<GoodsInfo> supplies = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject supplyObject = jsonArray.optJSONObject(i);
            // Null or empty supplier objects are skipped, so the result can be shorter than the
            // array.
            if (supplyObject != null && supplyObject.length() != 0) {
                GoodsInfo supplyResult = new GoodsInfo();
                supplyResult.setGoodsInfoId(supplyObject.optString("SupplyId"));
                supplyResult.setGoodsShopName(supplyObject.optString("SupplyName"));
                // A missing price defaults to "0.0", which parses to 0.0f. A present but
                // non-numeric value makes parseFloat throw.
                supplyResult.setGoodsInfoFreight(Float.parseFloat(supplyObject.optString("FreightPrice", "0.0")));
                supplyResult.setTotalPrice(Float.parseFloat(supplyObject.optString("TotalPrice", "0.0")));
                supplyResult.setSupplyAddress(supplyObject.optString("SupplyAddress"));
                supplyResult.setGoodsList(parseGoods(supplyObject.optJSONArray("GoodsArray")));
                supplies.add(supplyResult);
            }
        }
        return supplies;
    }

    /**
     * 解析商品数组
     */
    private List<GoodsBean> parseGoods(JSONArray jsonArray) {
        List<GoodsBean> goodsArray = new ArrayList<>();
        // A missing "GoodsArray" arrives here as null and yields an empty goods list.
        for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
            JSONObject goodsObject = jsonArray.optJSONObject(j);
            if (goodsObject != null && goodsObject.length() != 0) {
                GoodsBean goodsResult = new GoodsBean();
                goodsResult.setName(goodsObject.optString("GoodsName"));
                goodsResult.setPrice(goodsObject.optString("GoodsPrice"));
                goodsResult.setProperties(goodsObject.optString("Detail"));
                goodsResult.setId(goodsObject.optString("GoodsId"));
                // A missing "Amount" gives a stock count of 0.
                goodsResult.setStockCount(goodsObject.optInt("Amount"));
                goodsResult.setImgUrl(goodsObject.optString("ImageUrl"));

                goodsArray.add(goodsResult);
            }
        }

        return goodsArray;
    }
}
