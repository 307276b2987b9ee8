/*
 * Shows the shopping cart as a list of ShopGroup rows, each with a nested goods list that gets a
 * new CartGoodsAdapter on every bind. The owner sets spec, action, quantity and delete listeners,
 * and each bind hands them to the nested adapter or list. changeCallback is called by
 * OrderCheckedChangeListener and OrderRefreshListener whenever a selection changes. setOrders
 * copies the groups into the adapter's own list, while each group's goods list is shared with its
 * nested adapter, so edits to it appear on the next bind.
 */
package com.mideto.weishangmother.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.listener.ItemPositionListener;
import com.mideto.weishangmother.listener.PositionBeanCallback;
import com.mideto.weishangmother.listener.PositionBeanListener;
import com.mideto.weishangmother.listener.ShopCallback;
import com.mideto.weishangmother.listener.SimpleCallback;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.view.DelSlideListView;

import java.util.ArrayList;

public class SupplierOrderAdapter extends BaseAdapter {
	/**
	 * setOrders clears and refills this list instead of replacing it.
	 */
	ArrayList<ShopGroup> orders = new ArrayList<ShopGroup>();

	private Resources resources = MainApplication.getInstance()
			.getResources();
	/**
	 * Package-private so OrderItemClickListener can start the detail screen from it.
	 */
	Activity activity;

    /**
     * Package-private so the group and goods listeners in this package can pass selection changes
     * up through it.
     */
    SimpleCallback changeCallback = null;

	private PositionBeanCallback specListener = null;
	private PositionBeanListener actionListener = null;
	private ItemPositionListener numListener = null;
	private ShopCallback deleteListener = null;

	/**
	 * Only stored and returned; getView does not read it.
	 */
	private ShopGroup selectedOrder = null;

	public ShopGroup getSelectedOrder() {
		return selectedOrder;
	}

	public void setSelectedOrder(ShopGroup selectedOrder) {
		this.selectedOrder = selectedOrder;
	}

	public SupplierOrderAdapter(Activity activity, SimpleCallback changeCallback) {
		super();
		this.activity = activity;
        this.changeCallback = changeCallback;

	}

	public void setSpecListener(PositionBeanCallback listener) {
		this.specListener = listener;
	}

	public void setActionListener(PositionBeanListener listener) {
		this.actionListener = listener;
	}

	public void setNumListener(ItemPositionListener listener) {
		this.numListener = listener;
	}

	public void setDeleteListener(ShopCallback listener) {
		this.deleteListener = listener;
	}

	/**
	 * Rebinds only the visible row holding this exact group, compared by reference, reusing the
	 * child at offset i - start; e.g. first visible 4 and the group at 6 reuses child 2. A group
	 * that is off screen is not rebound.
	 */
	public void refreshOrderItem(ListView listView, ShopGroup order) {
		if (listView != null) {
			int start = listView.getFirstVisiblePosition();
			int end = listView.getLastVisiblePosition();
			for (int i = start; i <= end; i++) {
				if (order == listView.getItemAtPosition(i)) {
					View view = listView.getChildAt(i - start);
					getView(i, view, listView);
					break;
				}
			}
		}
	}

	/**
	 * Removes the goods from the group at position and returns true only if it was there; the
	 * group is dropped and the list refreshed only when that leaves it empty, otherwise no refresh
	 * happens here.
	 */
	@Deprecated
	public boolean removeGoods(int position, GoodsBean goods) {

		if (orders != null && orders.size() > position) {

			ShopGroup order = orders.get(position);
			if (order != null) {

				ArrayList<GoodsBean> temGoods = order.getGoods();
				if (temGoods.remove(goods)) {

					if (temGoods.isEmpty()) {
					   orders.remove(position);
                        notifyDataSetChanged();
					}
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * A null argument just clears the list; either way the list view is refreshed.
	 */
	public void setOrders(ArrayList<ShopGroup> orders) {
		if (orders == null) {
            this.orders.clear();
			notifyDataSetChanged();
		} else {
            this.orders.clear();
            this.orders.addAll(orders);
            notifyDataSetChanged();
		}
	}

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders != null && orders.size() >= position ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; otherwise the tagged holder is
        // reused.
        if (convertView == null) {
            convertView = View.inflate(MainApplication.getInstance(),
                    R.layout.shopping_cart_order_item, null);
            holder = new OrderViewHolder();
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.supplyChectBtn);
            holder.deliveryInfo = (TextView) convertView
                    .findViewById(R.id.delivery_info);
            holder.goodsList = (DelSlideListView) convertView
                    .findViewById(R.id.supplier_goods_lv);

            holder.totalPrice = (TextView) convertView
                    .findViewById(R.id.total_price_tv);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.count_tv);

            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        if(orders != null && orders.size() > position) {
            ShopGroup order = orders.get(position);
            // A null group or one without goods skips binding, leaving a recycled row showing its
            // previous group.
            if (order != null && order.getGoods() != null && !order.getGoods().isEmpty() && order != null) {
                final ShopGroup tempOrder = order;

                holder.goodsList.setOnItemClickListener(new OrderItemClickListener(this,order));
                // The checkbox is set before the old listener is replaced; that listener ignores
                // the change because it is not a press.
                holder.checkBox.setChecked(tempOrder.isSelected());
                // The nested adapter's changeCallback is an OrderRefreshListener, so checking any
                // goods recalculates this group's selection and redraws the whole order list.
                final CartGoodsAdapter cartAdapter = new CartGoodsAdapter(
                        activity, order.getGoods(), new OrderRefreshListener(this,tempOrder));
                // Passing the group's position makes every spec and delete-action callback from
                // this group report the group's index.
                cartAdapter.setSpecListener(specListener, position);
                cartAdapter.setActionListener(actionListener, position);
                cartAdapter.setNumListener(numListener);

                holder.checkBox
                        .setOnCheckedChangeListener(new OrderCheckedChangeListener(this,order));

                // A shop id of 0 uses the default delivery text; any other id formats the shop
                // logo into the label.
                if (order.getShopId() == 0) {
                    holder.deliveryInfo.setText(resources
                            .getString(R.string.label_delivery_info_default));
                } else {
                    holder.deliveryInfo.setText(resources.getString(
                            R.string.label_delivery_info, order.getShopLogo()));
                }

                holder.goodsList.setAdapter(cartAdapter);

                holder.goodsList.setFocusable(true);
                holder.goodsList.resetSlide();
                // The delete listener is given together with its group so a delete can be tied to
                // that group.
                holder.goodsList.setDeleteListener(deleteListener, tempOrder);
                // Both the count and the total come from the group itself; the total is formatted
                // by PriceFormatter before being put into the price label.
                holder.countText.setText(resources.getString(
                        R.string.label_count_num,
                        tempOrder.getCheckedQuantity()));


                holder.totalPrice.setText(resources.getString(
                        R.string.label_price,
                        PriceFormatter.format(tempOrder
                                .getTotalPrice())));
            }
        }



        return convertView;
    }

    /**
     * Caches the group row's views and is stored as the row's tag.
     */
    class OrderViewHolder {
		DelSlideListView goodsList;
		CheckBox checkBox;
		TextView deliveryInfo;

		TextView countText;
		TextView totalPrice;
	}

}
