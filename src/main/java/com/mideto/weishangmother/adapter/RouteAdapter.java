/*
 * Lists the items of a ProductSpec as a vertical track, one row per item, with an arrival icon on
 * the first row and the connecting line ending at the last. setCart swaps in new data and
 * refreshes the list. Each item's value becomes the row text with links detected, and its key is
 * split into the time label. Row styling depends only on position, so each branch must reset every
 * view state a recycled row may carry.
 */
package com.mideto.weishangmother.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ProductSpec;

public class RouteAdapter extends BaseAdapter {

	/**
	 * The constructor overwrites this default, so getCount and getView depend on the cart passed
	 * in.
	 */
	private ProductSpec cart = new ProductSpec();

	private Context context;

	public RouteAdapter(Context context,ProductSpec cart) {
		super();
		this.context = context;
		this.cart = cart;
	}

	@Override
	public int getCount() {
		return cart.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return cart.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public void setCart(ProductSpec cart) {
		this.cart = cart;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.route_item,
					null);
			holder = new RouteViewHolder();

			holder.icon = (ImageView) convertView.findViewById(R.id.iv_route_icon);
			holder.topLine = convertView.findViewById(R.id.icon_top_line);
			holder.bottomLine =convertView.findViewById(R.id.icon_bottom_line);
			// The layout's own background is saved so that middle rows can restore it after a row
			// at position 0 has painted the line red.
			holder.bottomLineBg = holder.bottomLine.getBackground();
			holder.bottomLineLayout =(LinearLayout)convertView.findViewById(R.id.ll_bottom_line);
			holder.info = (TextView) convertView.findViewById(R.id.tv_route_info);
			// The layout's text colours are saved so rows after the first can restore them after
			// the first row's dark grey.
			holder.infoColors = holder.info.getTextColors();
			// Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses in
			// the text clickable.
			holder.info.setAutoLinkMask(Linkify.ALL);
			holder.time = (TextView) convertView.findViewById(R.id.tv_route_time);
			
			convertView.setTag(holder);
		} else {
			holder = (RouteViewHolder) convertView.getTag();
		}

		// With a single item, position 0 takes this branch, so its bottom line stays visible.
		if (position == 0) {
		
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.logistics_track_arrive));
			convertView.setBackgroundColor(Color.WHITE);
			holder.topLine.setVisibility(View.INVISIBLE);
			holder.bottomLine.setVisibility(View.VISIBLE);
			holder.bottomLineLayout.setVisibility(View.VISIBLE);
			holder.bottomLine.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.red_font_color)));
		} else if(position == cart.getItems().size() - 1) {
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.logistics_track_point));
			convertView.setBackgroundColor(Color.WHITE);
			holder.bottomLine.setVisibility(View.INVISIBLE);
			holder.bottomLineLayout.setVisibility(View.INVISIBLE);
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setImageDrawable(context.getResources().getDrawable(
					R.drawable.logistics_track_point));
			convertView.setBackgroundColor(Color.WHITE);
			holder.topLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.VISIBLE);
			holder.bottomLineLayout.setVisibility(View.VISIBLE);
			holder.bottomLine.setBackgroundDrawable(holder.bottomLineBg);
		}
		

		 ProductSpec.ProductSpecItem item = (ProductSpec.ProductSpecItem) cart.getItems().get(position); 

		 if(item != null) {
			holder.info.setText(item.getValue());
		    String strDate = item.getKey();
			if(!TextUtils.isEmpty(strDate) && strDate.length() >= 10) {
				// A key of ten or more characters is shown as its first ten characters, a space
				// and the rest, e.g. "abcdefghij123" becomes "abcdefghij 123"; shorter keys clear
				// the label.
				holder.time.setText(strDate.substring(0,10)+" "+strDate.substring(10));
			}else {
				holder.time.setText("");
			}
			// Other rows restore the saved colours because a recycled row may have been the
			// dark-grey first row.
			if(position == 0 ){
				holder.info.setTextColor(context.getResources().getColor(R.color.dark_grey));
			} else {
				holder.info.setTextColor(holder.infoColors);
			}
		}

		return convertView;
	}

	/**
	 * Caches the row's views and the original line background and text colours; stored as the
	 * row's tag.
	 */
	static class RouteViewHolder {
		private ImageView icon;
		private TextView info;
		private  TextView time;
		private View topLine;
		private View bottomLine;
		private LinearLayout bottomLineLayout;
		private Drawable bottomLineBg;
		private ColorStateList infoColors;
	}
}
