/*
 * Feeds a list of receiver addresses into a list view, one row per entry, and reuses inflated rows
 * through a holder stored as each row's tag. The caller supplies the list reference. setAddresses
 * can swap it and then asks the list to redraw, and a null list counts as empty. Each row shows
 * the name, phone and full address, and the default-address flag shows or hides three decoration
 * images together.
 */
package com.mideto.weishangmother.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so changes the caller makes to the same list appear on the
	 * next redraw; the constructor and setAddresses replace it, possibly with null.
	 */
	private List<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();
	private Context context;
	
	public AddressAdapter(Context context, List<ReceiverInfo> addList){
		this.context = context;
		this.addresses = addList;
	}
	
	public void setAddresses(List<ReceiverInfo> addList){
		this.addresses = addList;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position in that case.
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses == null ? null : addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot, not the address, once the
		// list changes.
		return addresses == null ? 0 : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		AddressViewHolder holder = null;
		// A null view means there is nothing to recycle: inflate the row once and cache its child
		// views in the holder so later binds skip findViewById.
		if(view == null){
			view = View.inflate(context, R.layout.view_admag_list_item, null);
			holder = new AddressViewHolder();
			holder.lineTop = (ImageView)view.findViewById(R.id.line_top);
			holder.lineBottom = (ImageView)view.findViewById(R.id.line_bottom);
			holder.defaultBg = (ImageView)view.findViewById(R.id.default_address_bg);
			holder.receiverName = (TextView)view.findViewById(R.id.receiver_name);
			holder.receiverPhone = (TextView)view.findViewById(R.id.receiver_phone);
			holder.receiverAddress = (TextView)view.findViewById(R.id.receiver_address);
			view.setTag(holder);
		}else{
			holder = (AddressViewHolder)view.getTag();
		}
		
		ReceiverInfo info = addresses.get(position);
		if(info != null){
			holder.receiverName.setText(info.getName());
			holder.receiverPhone.setText(info.getPhone());
			holder.receiverAddress.setText(info.getFullAddress());
			String isDefault = info.getDefaultAddress();
			// Flag "1" shows the top line, bottom line and default background, and "0" hides all
			// three; an empty or any other value leaves whatever visibility the recycled row
			// already had.
			if(!TextUtils.isEmpty(isDefault)){
				if("0".equals(isDefault)){
					holder.lineTop.setVisibility(View.GONE);
					holder.lineBottom.setVisibility(View.GONE);
					holder.defaultBg.setVisibility(View.GONE);
				}else if("1".equals(isDefault)){
					holder.lineTop.setVisibility(View.VISIBLE);
					holder.lineBottom.setVisibility(View.VISIBLE);
					holder.defaultBg.setVisibility(View.VISIBLE);
				}
			}
		}
		return view;
	}
	
	class AddressViewHolder{
		private ImageView lineTop;
		private ImageView lineBottom;
		private ImageView defaultBg;
		private TextView receiverName;
		private TextView receiverPhone;
		private TextView receiverAddress;
	}

}
