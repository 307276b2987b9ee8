/*
 * Supplies one shopping-cart row per GoodsBean from a list the caller owns; the constructor stores
 * that reference rather than a copy. getView reuses rows through GoodsViewHolder and, on every
 * bind, attaches new listener objects that hold this adapter and the row's bean, so they read the
 * adapter's listener fields and position only when an event fires. A check change updates the bean
 * and calls changeCallback. Quantity, spec and delete events go to numListener, specListener and
 * actionListener, which the owner sets afterwards and which are skipped while null.
 */
package com.mideto.weishangmother.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.listener.ItemPositionListener;
import com.mideto.weishangmother.listener.PositionBeanCallback;
import com.mideto.weishangmother.listener.PositionBeanListener;
import com.mideto.weishangmother.listener.SimpleCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.NumPickerText;

import java.util.ArrayList;

public class CartGoodsAdapter extends BaseAdapter {
	private ArrayList<GoodsBean> goods = null;

	private Activity activity;
	/**
	 * Taken from the application rather than the activity; GoodsNumChangeListener also reads it to
	 * build its limit message.
	 */
	Resources resources = MainApplication.getInstance()
			.getResources();
	/**
	 * These fields are package-private because the listener classes in this package read them when
	 * their events fire; the three listeners stay null until their setters run.
	 */
	PositionBeanCallback specListener = null;
	PositionBeanListener actionListener;
	ItemPositionListener numListener = null;
    SimpleCallback changeCallback;

	/**
	 * Group index reported with spec and delete callbacks; setActionListener and setSpecListener
	 * both overwrite it, so whichever runs last sets the value both report.
	 */
	int position;
	/**
	 * Only stored and returned; getView never reads it.
	 */
	private boolean allChecked = false;

	public CartGoodsAdapter(Activity activity, ArrayList<GoodsBean> goods, SimpleCallback changeCallback) {
		super();
		this.activity = activity;
		this.goods = goods;
        this.changeCallback = changeCallback;
	}

	public void setAllChecked(boolean allChecked) {
		this.allChecked = allChecked;

	}

	public boolean getAllChecked() {
		return allChecked;
	}

	public void setActionListener(PositionBeanListener listener, int position) {
		this.actionListener = listener;
		this.position = position;
	}

	public void setSpecListener(PositionBeanCallback specListener, int position) {
		this.specListener = specListener;
		this.position = position;
	}

	public void setNumListener(ItemPositionListener numListener) {
		this.numListener = numListener;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list instead of throwing.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods != null && goods.size() >= position ? goods.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		// A row is inflated only when the list offers no recycled view; otherwise the holder kept
		// in the view's tag saves the findViewById lookups.
		if (convertView == null) {
			convertView = View.inflate(MainApplication.getInstance(),
					R.layout.shopping_cart_goods_item, null);
			holder = new GoodsViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkRb);
			holder.image = (ImageView) convertView
					.findViewById(R.id.goods_image_iv);
			holder.name = (TextView) convertView.findViewById(R.id.goods_name);
			holder.salePrice = (TextView) convertView
					.findViewById(R.id.sale_privce);
			holder.markPrice = (TextView) convertView
					.findViewById(R.id.mark_privce);

			holder.properties = (TextView) convertView
					.findViewById(R.id.goods_properties);
			holder.numPicker = (NumPickerText) convertView
					.findViewById(R.id.num_picker);
			holder.deleteIcon = (ImageView) convertView
					.findViewById(R.id.delete_cart);
			
			holder.divider = convertView.findViewById(R.id.bottom_devide_line);
			holder.deleteAction = (TextView)convertView.findViewById(R.id.delete_action);

			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}

		// A null bean skips all binding, so a recycled row keeps showing the data of its previous
		// bean.
		GoodsBean goodsBean = goods.get(position);
		if (goodsBean != null) {

			/** 设置产品基本数据 */
			
			holder.checkBox.setChecked(goodsBean.isChecked());
			// setChecked runs before the recycled row's old listener is replaced, so that old
			// listener fires for another bean; it ignores the change because the box is not
			// pressed, so no bean is altered.
			holder.checkBox.setOnCheckedChangeListener(new GoodsCheckListener(this,goodsBean));
			ImageLoaderHelper.displayImage(goodsBean.getImgUrl(),
					holder.image);
			holder.name.setText(goodsBean.getName());
			holder.salePrice.setText(resources.getString(R.string.label_price,
					goodsBean.getPrice()));

			holder.markPrice.setText(resources.getString(R.string.label_price,
					goodsBean.getMarketPrice()));

		

			String properties = goodsBean.getProperties();
			if (!TextUtils.isEmpty(properties)) {
				// Semicolon-separated properties are shown space-separated, e.g. "red;XL" becomes
				// "red XL".
				properties = properties.replace(";", " ");
				holder.properties.setText(properties);
			} else {
				holder.properties.setText("");
			}

			holder.numPicker.setNum(goodsBean.getBuyNum());

			holder.numPicker
					.setNumChangedListener(new GoodsStockListener(this));

			// The bean's sort index is handed on as the limit that GoodsNumChangeListener checks;
			// zero or less never blocks a change there.
			final int limit = goodsBean.getSortIndex();
            // The picker is passed in so the listener writes an accepted number back into this
            // same widget.
            final NumPickerText numText = holder.numPicker;
            holder.numPicker
					.setClickListen(new GoodsNumChangeListener(this, goodsBean, numText, limit));

			// The delete_cart icon reports through GoodsSpecClickListener to specListener, while
			// the delete_action text reports through GoodsDeleteClickListener to actionListener.
			holder.deleteIcon.setOnClickListener(new GoodsSpecClickListener(this,goodsBean));
			holder.deleteAction.setOnClickListener(new GoodsDeleteClickListener(this,goodsBean));
			// Only the last row hides its divider; both branches set visibility because a recycled
			// row may carry the other state.
			if(position == goods.size() - 1 ) {
				holder.divider.setVisibility(View.GONE);
			}else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * Caches the row's child views and is stored as the row's tag.
	 */
	static class GoodsViewHolder {

		public CheckBox checkBox;
		public ImageView image;
		public TextView name;
		public TextView salePrice;
		public TextView markPrice;
		public TextView properties;
		public NumPickerText numPicker;
		public ImageView deleteIcon;
		public View divider;
		public TextView deleteAction;

	}

}
