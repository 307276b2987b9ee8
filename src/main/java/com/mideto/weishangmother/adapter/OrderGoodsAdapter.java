/*
 * Feeds goods rows into an order detail list. setGoods replaces the stored goods and refreshes the
 * list, and getView binds the name, price, quantity, properties and image through a cached
 * ViewHolder. setOrderListener stores a BeanStringCallback in a package-visible field next to the
 * goods list.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanStringCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * Goods rows of an order detail page. Each row's tap goes to an AddressClickListener that gets
 * this adapter and the row's goods item.
 */
public class OrderGoodsAdapter extends BaseAdapter {

  BeanStringCallback orderListener;
  private ArrayList<GoodsBean> goods = new ArrayList<GoodsBean>();

  /**
   * A null or empty list is ignored and the previous goods stay shown.
   */
  public void setGoods(ArrayList<GoodsBean> goods) {
    if (goods != null && !goods.isEmpty()) {
      this.goods.clear();
      this.goods.addAll(goods);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return goods.size();
  }

  @Override
  public Object getItem(int position) {
    if (goods != null && goods.size() > position)
      return goods.get(position);
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = View.inflate(MainApplication.getContext(), R.layout.order_deatail_goods_item, null);
      holder = new ViewHolder();
      holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.list_linear);
      holder.nameTv = (TextView) convertView.findViewById(R.id.goods_name_tv);
      holder.priceTv = (TextView) convertView.findViewById(R.id.goods_price_tv);
      holder.numTv = (TextView) convertView.findViewById(R.id.goods_num_tv);
      holder.typeTv = (TextView) convertView.findViewById(R.id.goods_type_tv);
      holder.goodsImg = (ImageView) convertView.findViewById(R.id.goods_iv);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (goods != null && goods.size() > position) {
      GoodsBean goodsItem = goods.get(position);
      holder.nameTv.setText(goodsItem.getName());
      // The price line is the rmb resource string followed directly by the price value; for
      // example, a price of 12.5 shows as that string and then 12.5.
      holder.priceTv.setText(
          new StringBuilder(convertView.getResources().getString(R.string.rmb)).append(
              goodsItem.getPrice()).toString());
      // The quantity shows with an x in front, for example x3 for three items.
      holder.numTv.setText("x" + goodsItem.getBuyNum());
      holder.typeTv.setText(goodsItem.getProperties());
      ImageLoaderHelper.displayImage(goodsItem.getImgUrl(), holder.goodsImg,
          R.drawable.default_goods_img);
      // A new listener is set on each bind, so a tap on a recycled row always refers to the goods
      // item now bound to it.
      holder.itemLayout.setOnClickListener(new AddressClickListener(this, goodsItem));
    }
    return convertView;
  }

  public void setOrderListener(BeanStringCallback listener) {
    orderListener = listener;
  }

  /**
   * Stored on the row through setTag, so recycled rows reuse the views they already looked up.
   */
  static class ViewHolder {
    TextView nameTv;
    TextView priceTv;
    TextView numTv;
    TextView typeTv;
    ImageView goodsImg;
    LinearLayout itemLayout;
  }
}
