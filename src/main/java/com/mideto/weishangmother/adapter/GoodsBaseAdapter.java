/*
 * Shared base for goods lists. It owns the backing list, the edit operations that change the list
 * and refresh the view, and the action listener that subclasses' row handlers call. getView only
 * delegates row building to the abstract getItemView.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.BeanActionListener;

import java.util.ArrayList;

public abstract class GoodsBaseAdapter extends BaseAdapter {
	 /**
	  * Owned by the adapter; addGoods copies into it rather than keeping the caller's list.
	  */
	 protected ArrayList<GoodsBean> goods = new ArrayList<GoodsBean>();

	 public void setItemRemark(int index, String remark){
		 if(goods != null && goods.size() > index){
			 goods.get(index).setDeliveryNote(remark);
			 notifyDataSetChanged();
		 }
	 }

	 /**
	  * Indices at or past the end are ignored, so nothing changes and no redraw is requested.
	  */
	 public void removeItem(int index){
		 if(goods != null && goods.size() > index){
			 goods.remove(index);
			 notifyDataSetChanged();
		 }
	 }

	 /**
	  * Removes the first element equal to item by its equals method, and redraws even when nothing
	  * matched.
	  */
	 public void removeGoods(GoodsBean item){
		 if(goods != null){
			 goods.remove(item);
			 notifyDataSetChanged();
		 }

	 }

	/**
	 * Replaces all contents with the given items; a null or empty argument is ignored and the
	 * current items stay, so clearGoods is the way to empty the list.
	 */
	public void addGoods(ArrayList<GoodsBean> goods) {
		 if (goods != null && !goods.isEmpty()) {
			 this.goods.clear();
			 this.goods.addAll(goods);
			 notifyDataSetChanged();
		 }
	 }

	public void clearGoods(){
		goods.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.size() > position ? goods.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return getItemView(position, view, parent);
	}

	public abstract View getItemView(int position, View view, ViewGroup parent);

	/**
	 * Read by the row click handlers at click time; while it is null, those clicks do nothing.
	 */
	protected BeanActionListener listener;

	public void setListener(BeanActionListener listener) {
		this.listener = listener;
	}

	static class GoodsViewHolder {
		ImageView saleOverIcon;
		ImageView icon;
		TextView title;
		TextView salePrice;
		TextView saleProfit;
		TextView deleteBtn;
		TextView downBtn;
		TextView putdownBtn;
		TextView shareBtn;
	}

}
