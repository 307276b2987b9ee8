/*
 * Shows deposit records grouped by month, each row showing the record's keyword and title, an
 * amount from getImageUrl(), and an icon and description picked by getLinkUrl(). A value of "0"
 * shows the amount with "+", "1" shows it with "-", and any other value shows it unsigned with a
 * default icon and empty description. The month key is the first two characters of the keyword. A
 * row shows the month header only if it is the first row with that key; other rows show a divider.
 * setBills copies the given records into a list the adapter owns and refreshes the view.
 */
package com.mideto.weishangmother.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.LinkItemBean;

import java.util.ArrayList;

/**
 * 功 能： 记录列表适配器
 */
@Deprecated
public class BillAdapter extends BaseAdapter {
	private ArrayList<LinkItemBean> bills;

	/**
	 * The list is created here and only cleared or refilled afterwards, so getCount can call
	 * size() without a null check.
	 */
	public BillAdapter() {
		super();
		bills = new ArrayList<LinkItemBean>();
	}

	public void setBills(ArrayList<LinkItemBean> bills) {
		// Null or empty input is ignored and the current records stay; this method cannot clear
		// the list.
		if (bills != null && !bills.isEmpty()) {
			this.bills.clear();
			this.bills.addAll(bills);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		// An index past the end returns null instead of throwing.
		if (bills != null && bills.size() > position) {
			return bills.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder = null;
		if (convertView == null) {
			// Rows are inflated with the application context, not an activity context.
			convertView = View.inflate(MainApplication.getContext(),
					R.layout.bill_item, null);
			holder = new BillViewHolder();
			holder.monthView = (TextView) convertView
					.findViewById(R.id.bill_month_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.bill_time);
			holder.dayView = (TextView) convertView.findViewById(R.id.bill_day);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.bill_detail);
			holder.numView = (TextView) convertView.findViewById(R.id.bill_num);
			holder.monthContainer = (LinearLayout) convertView
					.findViewById(R.id.bill_month_linear);
			holder.lineView = (LinearLayout) convertView
					.findViewById(R.id.bill_line);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.bill_img);
			convertView.setTag(holder);
		} else {
			holder = (BillViewHolder) convertView.getTag();
		}
		if (bills != null && bills.size() > position) {
			LinkItemBean bill = bills.get(position);
			holder.dayView.setText(bill.getKeyword());
			holder.timeView.setText(bill.getTitle());

			// getLinkUrl() must not be null for these equals calls.
			if (bill.getLinkUrl().equals("0")) {
				holder.numView.setText("+" + bill.getImageUrl());
				holder.iconView.setImageDrawable(convertView.getResources()
						.getDrawable(R.drawable.icon_charge_list));
				holder.detailView.setText(R.string.per_deposit_charge);
			} else if (bill.getLinkUrl().equals("1")) {
				holder.numView.setText("-" + bill.getImageUrl());
				holder.iconView.setImageDrawable(convertView.getResources()
						.getDrawable(R.drawable.icon_stock_list));
				holder.detailView.setText(R.string.per_deposit_stock);
			} else {
				holder.numView.setText(bill.getImageUrl());
				holder.iconView.setImageDrawable(convertView.getResources()
						.getDrawable(R.drawable.default_goods_img));
				holder.detailView.setText("");

			}
			// 每个月份的第一条记录显示月份标题
			if (position == indexOfMonth(getMonthKeyAt(position))) {
				holder.monthContainer.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.GONE);
				// The month title is the month key of the record; for example, a
				// keyword starting "06" shows "06月".
				holder.monthView.setText(getMonthKeyAt(position)
						+ "月");
			} else {
				holder.monthContainer.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	public String getMonthKeyAt(int index) {
		String monthKey = bills.get(index).getKeyword();
		// Keys that are null, empty or one character long are returned unchanged, so such a key
		// only matches records with the same short keyword.
		if (!TextUtils.isEmpty(monthKey) && monthKey.length() >= 2) {
			monthKey = monthKey.substring(0, 2);
		}
		return monthKey;
	}

	public int indexOfMonth(String monthKey) {
		// Cuts each keyword the same way as getMonthKeyAt so keys compare alike; returns the first
		// match, or -1, which never equals a valid position.
		for (int i = 0; i < getCount(); i++) {
			String month = bills.get(i).getKeyword();
			if (!TextUtils.isEmpty(month) && month.length() >= 2) {
				month = month.substring(0, 2);
			}
			if (TextUtils.equals(month, monthKey)) {
				return i;
			}
		}
		return -1;
	}

	static class BillViewHolder {
		/** 月份标题 */
		TextView monthView;
		/** 日期 */
		TextView dayView;
		/** 受益 或者使用 */
		TextView detailView;
		/** 可用保证金或已用保证金 */
		TextView numView;
		/** 时间 */
		TextView timeView;
		/** 按照月份分隔线 */
		LinearLayout lineView;
		/** 容器 */
		LinearLayout monthContainer;
		/** 记录图标 */
		ImageView iconView;
	}

}
