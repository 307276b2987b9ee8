/*
 * Binds a supplier's sub-orders to rows, each listing its goods and showing the sub-order total.
 * Goods are not a nested list view but item views inflated into a LinearLayout, which is emptied
 * and rebuilt on every bind. Each goods view gets a GoodsItemClickListener that reads this
 * adapter's listener field at click time, so a listener set after binding still receives clicks.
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
import com.mideto.weishangmother.bean.SpecialInfo;
import com.mideto.weishangmother.listener.BeanStringCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.List;

public class PriceDetailAdapter extends BaseAdapter {
	/**
	 * Passed in through the constructor and held by reference.
	 */
	private List<SpecialInfo> subOrders;
	private Context context;
	/**
	 * Package-visible so GoodsItemClickListener can read it; stays null until setListener is
	 * called.
	 */
	BeanStringCallback listener;
	@Override
	public Object getItem(int position) {
		return getSubOrderAt(position);
	}

	public PriceDetailAdapter(Context context,List<SpecialInfo> subOrders) {
		this.context = context;
		this.subOrders=subOrders;
	}

	@Override
	public int getCount() {
		return subOrders == null ? 0 : subOrders.size();
	}

	public SpecialInfo getSubOrderAt(int position) {
		// A null element is replaced by a fresh empty SpecialInfo that is not stored back.
		return subOrders.get(position)==null ? new SpecialInfo():subOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PriceViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_detail_price_item, null);
			holder = new PriceViewHolder();
			holder.goodsContainer=(LinearLayout)convertView.findViewById(R.id.order_detail_second_item_linear);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.order_detail_second_item_all_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (PriceViewHolder) convertView.getTag();
		}
		SpecialInfo info=getSubOrderAt(position);
		List<GoodsBean> goodsList=info.getGoods();
		if(goodsList != null && goodsList.size() > 0){
			holder.goodsContainer.setVisibility(View.VISIBLE);
			GoodsBean goodsBean=null;
			// Clearing first keeps a recycled row from adding this sub-order's goods after the
			// previous sub-order's goods.
			holder.goodsContainer.removeAllViews();
			for(int i = 0; i < goodsList.size(); i++) {
				goodsBean = goodsList.get(i);
				// Null goods entries are skipped, so the row can show fewer goods than the list
				// holds.
				if(goodsBean != null) {
					// A new item view is inflated for each goods on every bind; these views are
					// not recycled.
					View itemView = LayoutInflater.from(context).inflate(R.layout.order_detail_goods_list_item, null);
					ImageView iconView = (ImageView)itemView.findViewById(R.id.goods_pic);
					TextView nameView = (TextView)itemView.findViewById(R.id.goods_name);
					TextView priceView = (TextView)itemView.findViewById(R.id.goods_price);
					TextView styleView = (TextView)itemView.findViewById(R.id.goods_model);
					TextView countView = (TextView)itemView.findViewById(R.id.goods_numbers);
					ImageLoaderHelper.displayImage(goodsBean.getImgUrl(), iconView); 
					nameView.setText(goodsBean.getName()+"");
					priceView.setText("￥"+goodsBean.getPrice());
					styleView.setText(goodsBean.getProperties()+"");
					countView.setText("×"+goodsBean.getBuyNum());
					// The listener carries this goods and the sub-order it belongs to, so a click
					// reports that sub-order's special ID.
					itemView.setOnClickListener(new GoodsItemClickListener(this, goodsBean,info));
					holder.goodsContainer.addView(itemView);
				}
			}

		}else
		{
			holder.goodsContainer.setVisibility(View.GONE);
			// Emptied here as well, so a recycled row with no goods does not keep the previous
			// row's goods views.
			holder.goodsContainer.removeAllViews();
		}
		// The total is set in both branches, including for a sub-order without goods.
		holder.totalView.setText("￥"+info.getGoodsPrice());
		return convertView;
	}

	public void setListener(BeanStringCallback listener) {
		this.listener = listener;
	}

	private static class PriceViewHolder {
		/**商品列表*/
		private LinearLayout goodsContainer;
		/**商品总计*/
		private TextView totalView;
	}
}
