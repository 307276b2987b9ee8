/*
 * Binds a list of receiver addresses to ListView rows, using a view holder cached in each row's
 * tag so recycled rows skip the view lookups. The list is set by reference through setAddresses,
 * and nothing here calls notifyDataSetChanged, so the caller must refresh the list view after
 * changing data. For each row, the default-address flag decides whether the selected mark and the
 * top and bottom lines are shown. The arrow always gets a new AddressClickListener2 built from
 * this adapter, the row position and the bound address.
 */
package com.mideto.weishangmother.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.listener.ValueCallback;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; while null, getCount reports 0 rows.
	 */
	private ArrayList<ReceiverInfo> addresses;
	private Context context;
	/**
	 * Not set by the constructor and stays null until setSelectListener is called; it is
	 * package-visible, so other classes in this package can read it.
	 */
	ValueCallback<ReceiverInfo> selectListener; // 地址点击监听器
	@Override
	public Object getItem(int position) {
		return getAddressAt(position);
	}

	public AddressListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
	}

	public ReceiverInfo getAddressAt(int position) {
		// A null element is replaced by a fresh empty ReceiverInfo so getView can still bind it;
		// the replacement is not stored back. An index outside the list throws from ArrayList.get.
		return addresses.get(position) == null ? new ReceiverInfo() : addresses
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_add_address_list_item, null);
			holder.selectedView = (ImageView) convertView
					.findViewById(R.id.iv_ad_selected_l);
			holder.topLineView = (ImageView) convertView
					.findViewById(R.id.line_top_l);
			holder.bottomLineView = (ImageView) convertView
					.findViewById(R.id.line_bottom_l);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.right_arrowhead_iv_l);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.receiver_name_l);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.receiver_phone_l);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.receiver_address_l);
			// The selected-mark image is made non-focusable so it does not take focus away from
			// the list row.
			holder.selectedView.setFocusable(false);
			convertView.setTag(holder);
		}else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		ReceiverInfo address = getAddressAt(position);
		//完善收货人信息
		holder.addressView.setText(address.getFullAddress()+"");
		holder.phoneView.setText(address.getPhone()+"");
		// "1" 表示默认地址
		if(address.getDefaultAddress().equals("1")){
			// Both branches set every view they touch, so a recycled row never keeps the previous
			// row's default-address styling; getDefaultAddress() must not return null here.
			holder.nameView.setText(address.getName());
			holder.selectedView.setVisibility(View.VISIBLE);
			holder.topLineView.setVisibility(View.VISIBLE);
			holder.bottomLineView.setVisibility(View.VISIBLE);
		}else {
			holder.nameView.setText(address.getName() + "");
			holder.selectedView.setVisibility(View.GONE);
			holder.topLineView.setVisibility(View.GONE);
			holder.bottomLineView.setVisibility(View.GONE);
		}
		holder.arrowView.setVisibility(View.VISIBLE);
		// A new listener is created on every bind so it carries the position and address of the
		// row as currently bound, not those of a recycled row.
		holder.arrowView.setOnClickListener(new AddressClickListener2(this, position,address));
		
		return convertView;
	}

	public ArrayList<ReceiverInfo> getAddresses() {
		return addresses;
	}

	public void setAddresses(ArrayList<ReceiverInfo> addresses) {
		// Does not notify the list view; call notifyDataSetChanged after setting.
		this.addresses = addresses;
	}

	public void setSelectListener(ValueCallback<ReceiverInfo> selectListener) {
		this.selectListener = selectListener;
	}

	private static class AddressViewHolder {
		private ImageView selectedView;
		private ImageView topLineView;
		private ImageView bottomLineView;
		private ImageView arrowView;
		private TextView nameView;
		private TextView phoneView;
		private TextView addressView;
	}
}
