/*
 * Binds each goods entry from the inherited list into a reusable row that shows the image, a
 * sold-out mark, name, price, profit and four action buttons. The mode field picks the label of
 * the shelf toggle button: mode 0 shows the up label and any other value shows the down label. The
 * same flag also goes to the toggle's click handler. Each button gets a fresh click handler bound
 * to the row's item, and these handlers report back through the listener held by the base adapter.
 */
package com.mideto.weishangmother.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

public class GoodsAdapter extends GoodsBaseAdapter {

	/**
	 * Starts at 0. setMode does not call notifyDataSetChanged, so a new label appears only when
	 * rows are next bound.
	 */
	private int mode = 0;

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public View getItemView(int position, View view, ViewGroup parent) {

		GoodsViewHolder holder = null;

		if (view == null) {
			view = View.inflate(MainApplication.getContext(),
					R.layout.goods_item_layout, null);
			holder = new GoodsViewHolder();

			holder.saleOverIcon = (ImageView) view
					.findViewById(R.id.goods_sale_over_icon);
			holder.icon = (ImageView) view.findViewById(R.id.goods_icon);
			holder.title = (TextView) view.findViewById(R.id.goods_title);
			holder.salePrice = (TextView) view
					.findViewById(R.id.goods_sale_price);
			holder.saleProfit = (TextView) view
					.findViewById(R.id.goods_sale_profit);
			holder.deleteBtn = (TextView) view.findViewById(R.id.deleteBtn);
			holder.downBtn = (TextView) view.findViewById(R.id.downBtn);
			holder.putdownBtn = (TextView) view.findViewById(R.id.putdownBtn);
			holder.shareBtn = (TextView) view.findViewById(R.id.shareBtn);
			view.setTag(holder);
		} else {
			holder = (GoodsViewHolder) view.getTag();
		}
		boolean isDown = (mode == 0);

		Resources resource = MainApplication.getContext().getResources();
		// The guard lets a position past the end leave the recycled row as it is instead of
		// throwing.
		if (goods != null && goods.size() > position) {
			GoodsBean item = goods.get(position);
			ImageLoaderHelper.displayImage(item.getImgUrl(), holder.icon, R.drawable.default_goods_img);
			// The sold-out mark shows only for a stock count of exactly 0; any other count,
			// negative included, hides it.
			if(item.getStockCount() == 0){
				holder.saleOverIcon.setVisibility(View.VISIBLE);
			}else{
				holder.saleOverIcon.setVisibility(View.GONE);
			}
			holder.title.setText(item.getName());
			// Price and profit both go through the same format string resource, with the value as
			// its only argument.
			holder.salePrice.setText(resource.getString(
					R.string.label_goods_price_values, item.getPrice()));
			holder.saleProfit.setText(resource.getString(
					R.string.label_goods_price_values, item.getProfit()));
			holder.deleteBtn.setVisibility(View.VISIBLE);
			// Handlers are recreated on every bind, so a recycled row never fires for the item it
			// showed before.
			holder.deleteBtn.setOnClickListener(new DeleteClickListener(this, item));
			holder.downBtn.setOnClickListener(new DownClickListener(this, item));

			// With mode 0 the toggle reads as the up action, and isDown is passed on so its
			// handler knows which way to act.
			if (isDown) {
				holder.putdownBtn.setText(R.string.label_goods_up);
			} else {
				holder.putdownBtn.setText(R.string.label_goods_down);
			}

			holder.putdownBtn
					.setOnClickListener(new GoodsToggleClickListener(this, isDown, item));
			holder.shareBtn.setOnClickListener(new GoodsClickListener(this, item));
		}

		return view;
	}

}
