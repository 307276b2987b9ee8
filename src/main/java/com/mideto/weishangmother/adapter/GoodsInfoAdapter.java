/*
 * Lists goods grouped by shop: each row shows a shop heading, a remark input, the subtotal and
 * freight, and one inflated child view per goods item. Rows are recycled through a ViewHolder kept
 * as the view tag. Remarks are kept per shop id in one map: setShops seeds it with empty strings,
 * getView fills it from the coupon list until a shop is marked edited, and onPairResult, called
 * back by each row's input, overwrites it. getRemarks hands that map out. Coupons set after a row
 * is drawn only show when the row is bound again.
 */
package com.mideto.weishangmother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.GoodsInfo;
import com.mideto.weishangmother.bean.RemarkInfo;
import com.mideto.weishangmother.listener.StringPairCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.LimitNumberEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GoodsInfoAdapter extends BaseAdapter implements StringPairCallback {
    private List<GoodsInfo> shops;
    private ArrayList<RemarkInfo> coupons;
    private Context context;
    /**
     * Shop id to remark text. It is returned live by getRemarks, so whatever is here when the
     * caller reads it is what the user sees.
     */
    private HashMap<String, String> remarks = new HashMap<String, String>();
    /**
     * Ids of shops whose remark the user has entered; once an id is here, coupon remarks no longer
     * overwrite that shop's entry.
     */
    private HashSet<String> editedShops = new HashSet<String>();
    /**
     * Read once from resources and applied with String.format to each shop's total price.
     */
    private String priceFormat;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public GoodsInfoAdapter(Context context) {
        super();
        this.context = context;
        priceFormat = context.getResources().getString(R.string.goods_price_values);
    }

    @Override
    public int getCount() {
        return shops == null ? 0 : shops.size();
    }

    public GoodsInfo getEntry(int position) {
        // A null element is replaced by an empty GoodsInfo; a position outside the list throws, as
        // List.get does.
        return shops.get(position) == null ? new GoodsInfo() : shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_info_item, null);
            holder.shopName = (TextView) convertView.findViewById(R.id.goods_info_shop_name);
            holder.allLinear = (LinearLayout) convertView.findViewById(R.id.goods_info_item_all_linear);
            holder.remarkInput = (LimitNumberEditText) convertView.findViewById(R.id.goods_info_item_remark);
            holder.subtotal = (TextView) convertView.findViewById(R.id.goods_info_item_subtotal);
            holder.freight = (TextView) convertView.findViewById(R.id.goods_info_item_freight);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfo entry = getEntry(position);
        // Shop id "0" shows the bare shop name; any other id shows "shipped by <name> from
        // <address>".
        if (entry.getGoodsInfoId().equals("0")) {
            holder.shopName.setText(entry.getGoodsShopName());
        } else {
            holder.shopName.setText("由" + entry.getGoodsShopName() + "从 " + entry.getSupplyAddress() + " 发货");
        }

        // The remark defaults to empty. Until the shop's remark is edited, the last coupon whose
        // supply id matches this shop wins and is written into remarks. The input shows the stored
        // remark.
        String remark = "";
        if (coupons != null && !editedShops.contains(entry.getGoodsInfoId())) {
            for (int i = 0; i < coupons.size(); i++) {
                // An exception here, such as one from a coupon with a null supply id, is printed
                // and the loop goes on to the next coupon.
                try {
                    if (coupons.get(i).getSupplyId().equals(entry.getGoodsInfoId())) {
                        remark = coupons.get(i).getRemark();
                        remarks.remove(coupons.get(i).getSupplyId());
                        remarks.put(coupons.get(i).getSupplyId(), remark);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // For any shop passed to setShops the map holds at least "", so the text shown is the
        // stored remark: the coupon's until the user edits, then the user's.
        if (remarks.get(entry.getGoodsInfoId()) != null) {
            remark = remarks.get(entry.getGoodsInfoId());
        }
        // The input may be recycled from another shop's row, so it is rebound to this shop's id on
        // every bind; what it reports is stored under that id by onPairResult.
        holder.remarkInput.bindListener(entry.getGoodsInfoId(), this);
        holder.remarkInput.setText(remark);
        holder.subtotal.setText("小计：" + String.format(priceFormat, entry.getTotalPrice()));
        // The freight is turned into a string and parsed again, so numeric values and numeric
        // strings both work; anything else, including null, throws NumberFormatException.
        holder.freight.setText("运费：￥" + PriceFormatter.format(Double.parseDouble(entry.getGoodsInfoFreight() + "")));

        // With no goods list the container is still cleared, so a recycled row does not keep the
        // previous shop's goods.
        if (entry.getGoodsList() != null) {
            addGoodsViews(holder.allLinear, entry.getGoodsList());
        } else {
            holder.allLinear.removeAllViews();
        }
        return convertView;
    }

    /**
     * 动态加载商品项视图
     * 
     * @param mainLayout
     *            主布局容器
     * @param goodsList
     *            商品数据列表
     */
    private void addGoodsViews(LinearLayout mainLayout, List<GoodsBean> goodsList) {
        // Cleared first because the container belongs to a recycled row; each call rebuilds it
        // from scratch.
        mainLayout.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsBean entry = goodsList.get(i);
            if (entry != null) {
                // Every non-null goods item gets a freshly inflated view; null items are skipped.
                // The count shows "×" followed by the stock count, for example "×3".
                View goodsView = LayoutInflater.from(context).inflate(R.layout.goods_info_item_item, null);
                ImageView subimage = (ImageView) goodsView.findViewById(R.id.goods_info_item_item_image);
                TextView subPrice = (TextView) goodsView.findViewById(R.id.goods_info_item_item_price);
                TextView subCount = (TextView) goodsView.findViewById(R.id.goods_info_item_item_count);
                TextView subTitle = (TextView) goodsView.findViewById(R.id.goods_info_item_item_title);
                TextView subPacking = (TextView) goodsView.findViewById(R.id.goods_info_item_item_packing);
                subPrice.setText("￥" + PriceFormatter.format(Double.parseDouble(entry.getPrice() + "")));
                subCount.setText("×" + entry.getStockCount());
                subTitle.setText(entry.getName() + "");
                subPacking.setText(entry.getProperties() + "");
                ImageLoaderHelper.displayImage(entry.getImgUrl(), subimage);
                mainLayout.addView(goodsView);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.mideto.weishangmother.listener.StringPairCallback#onPairResult(java.lang.String ,java.lang.String)
     */
    @Override
    public void onPairResult(String key, String value) {
        // The shop is marked edited before its value is stored, so later binds stop taking its
        // remark from coupons. The value is trimmed, so "  gift  " is stored as "gift"; a null
        // value would throw.
        editedShops.add(key);
        if (remarks.containsKey(key)) {
            remarks.remove(key);
            remarks.put(key, value.trim());
        } else {
            remarks.put(key, value.trim());
        }
    }

    /**
     * Returns the live map, not a copy: later edits appear in it, and changes the caller makes
     * show on the next bind.
     */
    public HashMap<String, String> getRemarks() {
        return remarks;
    }

    /**
     * Adds an empty remark for each shop id without clearing entries or edited marks left by an
     * earlier list. It does not call notifyDataSetChanged.
     */
    public void setShops(List<GoodsInfo> list) {
        this.shops = list;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                remarks.put(list.get(i).getGoodsInfoId(), "");
            }
        }

    }

    /**
     * Caches the row's views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        private TextView shopName, subtotal, freight;
        private LimitNumberEditText remarkInput;
        private LinearLayout allLinear;
    }

    public List<GoodsInfo> getShops() {
        return shops;
    }

    public ArrayList<RemarkInfo> getCoupons() {
        return coupons;
    }

    /**
     * Only the reference is stored; the coupons are read when rows are next bound.
     */
    public void setCoupons(ArrayList<RemarkInfo> coupons) {
        this.coupons = coupons;
    }
}
