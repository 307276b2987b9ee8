/*
 * Binds an order's supplier groups to rows. Each row nests a ListViewForScrollView fed by a new
 * PriceDetailAdapter over that supplier's specials and shows freight and remark. The supplier ID
 * is parsed as an int: 0, or text that fails to parse, shows the plain supplier name and hides the
 * ship label, while any other value shows a shipping line with the supply address in dark grey.
 * The click listener set here is handed on to each nested adapter so goods clicks reach the
 * caller.
 */
package com.mideto.weishangmother.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.SpecialInfo;
import com.mideto.weishangmother.bean.SupplierInfo;
import com.mideto.weishangmother.listener.BeanStringCallback;
import com.mideto.weishangmother.view.ListViewForScrollView;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter {
	private List<SupplierInfo> logistics;
	private Context context;
	private BeanStringCallback clickListener;
	@Override
	public Object getItem(int position) {
		return getLogisticsAt(position);
	}

	public LogisticsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return logistics == null ? 0 : logistics.size();
	}

	public SupplierInfo getLogisticsAt(int position) {
		// A null element is replaced by a fresh empty SupplierInfo that is not stored back.
		return logistics.get(position) == null ? new SupplierInfo() : logistics
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogisticsViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_detail_logistics_item, null);
			holder = new LogisticsViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.order_detail_first_item_title_tv);
			holder.goodsListView = (ListViewForScrollView) convertView
					.findViewById(R.id.order_detail_first_item_lv);
			holder.freightView = (TextView) convertView
					.findViewById(R.id.order_detail_first_item_freight_tv);
			holder.remarkView = (TextView) convertView
					.findViewById(R.id.order_detail_first_item_remark_tv);
			holder.shipView = (TextView) convertView
					.findViewById(R.id.fahuo_tv);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsViewHolder) convertView.getTag();
		}
		SupplierInfo sup = getLogisticsAt(position);
		// Starts at 0 so a failed parse falls into the plain-name branch; for example "12" parses
		// to 12 and takes the styled branch, while "abc" throws, is caught and leaves 0.
		int supplyID = 0;
		try {
			supplyID = Integer.parseInt(sup.getSupplierId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sup.getSpecials() != null && sup.getSpecials().size() > 0) {
			holder.goodsListView.setVisibility(View.VISIBLE);
			List<SpecialInfo> details = sup.getSpecials();
			// A new nested adapter is built on every bind; it shares the supplier's specials list
			// by reference.
			PriceDetailAdapter adapter = new PriceDetailAdapter(context,
					details);
			if (clickListener != null) {
				adapter.setListener(clickListener);
			}
			holder.goodsListView.setAdapter(adapter);
		} else {
			holder.goodsListView.setVisibility(View.GONE);
		}
		if (supplyID == 0) {
			holder.titleView.setText(sup.getSupplierName());
			holder.shipView.setVisibility(View.GONE);
		} else {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append("由品牌入驻商从 ");
			// start and end bracket only the appended address, so the prefix keeps its normal
			// color; with the eight-character prefix and address "abc", the span covers offsets 8
			// to 11.
			int start = builder.length();
			builder.append(sup.getSupplyAddress());
			int end = builder.length();
			ForegroundColorSpan legendSpan2 = new ForegroundColorSpan(context
					.getResources().getColor(R.color.dark_grey));
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the address out of
			// the colored span.
			builder.setSpan(legendSpan2, start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(builder);
			holder.shipView.setVisibility(View.VISIBLE);
		}

		holder.freightView.setText("￥" + sup.getFreightPrice());
		holder.remarkView.setText("备注：" + sup.getRemark()+ "");
		return convertView;
	}

	public List<SupplierInfo> getLogisticsList() {
		return logistics;
	}

	public void setLogisticsList(List<SupplierInfo> logistList) {
		// Stored by reference without notifying; call notifyDataSetChanged afterwards.
		this.logistics = logistList;
	}

	public void setListener(BeanStringCallback listener) {
		this.clickListener = listener;
	}

	private static class LogisticsViewHolder {
		/**
		 * 标题
		 */
		private TextView titleView;
		/**
		 * 商品列表
		 */
		private ListViewForScrollView goodsListView;
		/**
		 * 运费总计
		 */
		private TextView freightView;
		/**
		 * 备注
		 */
		private TextView remarkView;
		private TextView shipView;
	}
}
