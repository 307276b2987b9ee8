/*
 * Shows orders, each row with a header, a status-dependent action area, and either a single-item
 * block or a horizontal strip of item images. The order's getFreight value, "1" through "6", picks
 * the status text, the primary button's label and style, the deadline line and the secondary
 * button. Buttons and images carry the row position as their tag. The click handler classes read
 * that tag and forward to one of three listeners held here: the primary button goes to
 * statusListener with the status code, the secondary button to actionListener, and item images to
 * secondaryListener.
 */
package com.mideto.weishangmother.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.OrderInfo;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.MyScrollView;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
	 /**
	  * Starts empty and is owned by the adapter unless setOrders swaps in a caller's list.
	  */
	 private ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();



	 /**
	  * Replaces the contents with a copy of the given items; null or empty input keeps the current
	  * orders shown.
	  */
	 public void addOrders(ArrayList<OrderInfo> orders) {
		 if (orders != null && !orders.isEmpty()) {
			 this.orders.clear();
			 this.orders.addAll(orders);
			 notifyDataSetChanged();
		 }
	 }

	public void clearOrders(){
		orders.clear();
		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list by reference and does not refresh the view; it must not be null,
	 * since getCount calls size on it.
	 */
	public void setOrders(ArrayList<OrderInfo> orders) {
		this.orders = orders;
	}

	/**
	 * Returns the live list, so changes made through it reach the adapter without any refresh
	 * request.
	 */
	public ArrayList<OrderInfo> getOrders() {
		return orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Orders are reached through getOrders by position instead; this returns null and
		// getItemId returns 0 for every row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderViewHolder holder = null;

		if (view == null) {
			holder = new OrderViewHolder();

			view = View.inflate(MainApplication.getContext(),
					R.layout.stock_order_item, null);

			holder.orderNumber = (TextView) view.findViewById(R.id.order_number);
			holder.orderTime = (TextView) view.findViewById(R.id.order_time);
			holder.orderStatus = (TextView) view.findViewById(R.id.order_status);
			holder.goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
			holder.goodsName = (TextView) view.findViewById(R.id.goods_name);
			holder.goodsCount = (TextView) view.findViewById(R.id.goods_numbers);
			holder.goodsPrice = (TextView) view.findViewById(R.id.goods_price);
			holder.singleGoodsLayout = (RelativeLayout) view.findViewById(R.id.one_goods_column);
			holder.multiGoodsScroll = (MyScrollView) view.findViewById(R.id.more_goods_column);
			holder.multiGoodsLayout = (LinearLayout) view.findViewById(R.id.more_goods);
			holder.goodsModel = (TextView) view.findViewById(R.id.goods_model);
			holder.preferentialPrice = (TextView) view.findViewById(R.id.preferential_price);
			holder.goodsTotalPrice = (TextView) view.findViewById(R.id.goods_total_price);

			holder.primaryButton = (TextView) view.findViewById(R.id.status_action_button);
			holder.secondaryButton = (TextView) view.findViewById(R.id.status_action_button2);
			holder.deadline = (TextView)view.findViewById(R.id.order_deadline);
			holder.serviceStatus =  (ImageView)view
					.findViewById(R.id.service_status);

			view.setTag(holder);

		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		// Re-enabled on every bind so that a recycled row starts from the enabled state.
		holder.primaryButton.setEnabled(true);
		OrderInfo order = orders.get(position);
		if (order != null) {
			// The service status icon shows only for pay type "1"; any other value hides it.
			if("1".equals(order.getPayType())){
				holder.serviceStatus.setVisibility(View.VISIBLE);
			}else{
				holder.serviceStatus.setVisibility(View.GONE);
			}
			holder.orderNumber.setText(order.getOrderNo());
			holder.orderTime.setText(order.getTotalPrice());

			// Status "1": pending-payment text, a filled red pay button and the secondary button
			// hidden.
			if ("1".equalsIgnoreCase(order.getFreight())) {

				String strPendingPayment = view.getResources().getString(
						R.string.pending_payment_orders);
				holder.orderStatus.setText(strPendingPayment);

				holder.primaryButton.setText(view.getResources().getString(
						R.string.to_pay));
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.whilte_font_color));
				// An empty pay time or the value "-1" hides the deadline line; any other value is
				// placed inside the fixed prompt text and shown.
				if(!TextUtils.isEmpty(order.getPayTime())){
					if(!"-1".equals(order.getPayTime())){
						holder.deadline.setText("请在"+order.getPayTime()+"前完成下单");
						holder.deadline.setVisibility(View.VISIBLE);
					}else{
						holder.deadline.setVisibility(View.GONE);
					}
				}else{
					holder.deadline.setVisibility(View.GONE);
				}

				// OrderClickListener casts this tag back to the position, so each recognised
				// status branch sets it before a click can arrive.
				holder.primaryButton.setTag(position);
				holder.secondaryButton.setVisibility(View.GONE);

			} else if ("2".equalsIgnoreCase(order.getFreight())) {
				String  strPendingReceiveGoods=view.getResources().getString(R.string.pending_receive_goods_orders);
				holder.orderStatus.setText(strPendingReceiveGoods);
				holder.primaryButton.setTag(position);
				holder.primaryButton.setText(R.string.check_logistics);
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_edge_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.red_font_color));
				holder.deadline.setVisibility(View.GONE);
				holder.secondaryButton.setVisibility(View.GONE);
			} else if("3".equalsIgnoreCase(order.getFreight())) {
				String strCompleteOrder = view.getResources().getString(
						R.string.complete_orders);
				holder.orderStatus.setText(strCompleteOrder);
				holder.primaryButton.setTag(position);
				holder.primaryButton.setText(R.string.delete_order);
				holder.deadline.setVisibility(View.GONE);
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_edge_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.red_font_color));
				holder.secondaryButton.setVisibility(View.GONE);
			} else if("4".equalsIgnoreCase(order.getFreight())) {
				String strCompleteOrder = view.getResources().getString(
						R.string.complete_orders);
				holder.orderStatus.setText(strCompleteOrder);
				holder.primaryButton.setTag(position);
				holder.primaryButton.setText(R.string.delete_order);
				holder.deadline.setVisibility(View.GONE);
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_edge_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.red_font_color));
				holder.secondaryButton.setVisibility(View.GONE);
			}else if ("5".equalsIgnoreCase(order.getFreight())) {

				String strPendingReceiveGoods = view
						.getResources()
						.getString(R.string.cancel_orders);
				holder.orderStatus.setText(strPendingReceiveGoods);
				holder.primaryButton.setText(R.string.rebuy_text);
				holder.primaryButton.setTag(position);
				holder.deadline.setVisibility(View.GONE);
				holder.secondaryButton.setVisibility(View.VISIBLE);
				holder.secondaryButton.setTag(position);
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_edge_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.red_font_color));
			} else if("6".equalsIgnoreCase(order.getFreight())){
				String strPendingReceiveGoods = view
						.getResources()
						.getString(R.string.pending_receive_goods_orders);
				holder.orderStatus.setText(strPendingReceiveGoods);
				holder.primaryButton.setText(R.string.check_logistics);
				holder.primaryButton.setTag(position);
				holder.deadline.setVisibility(View.GONE);
				holder.primaryButton.setBackgroundResource(R.drawable.selector_red_edge_btn);
				holder.primaryButton.setTextColor(view.getResources().getColor(R.color.red_font_color));
				holder.secondaryButton.setVisibility(View.GONE);
			}

			// New handlers are made on each bind so they refer to the current order; the primary
			// one forwards the order's status code so the listener can tell which action the label
			// showed.
			holder.primaryButton.setOnClickListener(new OrderClickListener(this, order));
			holder.secondaryButton.setOnClickListener(new SecondaryClickListener(this));

			// The price lines and the item area are filled only when the order has at least one
			// item; otherwise they keep whatever the recycled row last showed.
			if(order.getGoods() != null && order.getGoods().size() > 0){
				//设置所优惠价格会 、总的价格
				holder.preferentialPrice.setText(view.getResources()
						.getString(R.string.preferential_for_you)
						+ order.getCreateTime()
						+ view.getResources().getString(R.string.yuan));
				holder.goodsTotalPrice.setText(view.getResources()
						.getString(R.string.rmb) + order.getOrderStatus());
				// One item uses the fixed single-item block; more than one hides it and builds the
				// image strip instead.
				if(order.getGoods().size() == 1){
					holder.singleGoodsLayout.setVisibility(View.VISIBLE);
					holder.multiGoodsScroll.setVisibility(View.GONE);
					GoodsBean goods = order.getGoods().get(0);
					ImageLoaderHelper.displayImage(goods.getImgUrl(), holder.goodsPic);
					holder.goodsName.setText(goods.getName());
					holder.goodsCount.setText("x " + goods.getBuyNum());
					holder.goodsPrice.setText(goods.getPrice());
					holder.goodsModel.setText(goods.getProperties());
				}else if(order.getGoods().isEmpty()){
					holder.singleGoodsLayout.setVisibility(View.GONE);
					holder.multiGoodsScroll.setVisibility(View.GONE);
				}else{
					holder.singleGoodsLayout.setVisibility(View.GONE);
					holder.multiGoodsScroll.setVisibility(View.VISIBLE);
					bindMoreGoods(holder.multiGoodsScroll, holder.multiGoodsLayout, order.getGoods(), position);
				}
			}
		}
		return view;
	}

	/**
	 * Rebuilds the image strip from scratch. Old images are removed first because the row may be
	 * recycled from an order with a different item count. Each image is tagged with the row
	 * position and gets a PictureClickListener that forwards that position to secondaryListener. A
	 * null list or layout leaves the strip untouched.
	 */
	private void bindMoreGoods(MyScrollView scrollView, LinearLayout layout, ArrayList<GoodsBean> goods, int position){
		if(goods == null || layout == null) return;
		layout.removeAllViews();
		for (int i = 0; i < goods.size(); i++) {
			layout.setVisibility(View.VISIBLE);
			String imgUrl = goods.get(i).getImgUrl();
			ImageView imageView = new ImageView(MainApplication.getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			imageView.setAdjustViewBounds(true);
			imageView.setTag(position);
			// Margins in LayoutParams are raw pixels, so this gap is not scaled for screen
			// density.
			layoutParams.leftMargin = 20;
			layout.addView(imageView, layoutParams);
			ImageLoaderHelper.displayImage(imgUrl, imageView);
			imageView.setClickable(true);
			PictureClickListener listener = new PictureClickListener(this);
			imageView.setOnClickListener(listener);
		}
	}

	/*商品订单列表*/
	class OrderViewHolder {
		private TextView deadline;
		public TextView orderNumber = null;
		public TextView orderTime = null;
		public TextView orderStatus = null;
		public ImageView goodsPic = null;
		public TextView goodsName = null;
		public TextView goodsCount = null;
		public TextView goodsPrice = null;
		public RelativeLayout singleGoodsLayout = null;
		public MyScrollView multiGoodsScroll = null;
		public LinearLayout multiGoodsLayout = null;
		public TextView goodsModel = null;
		/*优惠价格*/
		public TextView preferentialPrice = null;
		/*总价*/
		public TextView goodsTotalPrice = null;
		public TextView primaryButton = null;
		public TextView secondaryButton = null;
		private ImageView serviceStatus = null;
	}

	/**
	 * Package-visible so the click handler classes can read them at click time; any of them may be
	 * null, and then the matching click does nothing.
	 */
	OnOrderActionListener actionListener;
	OnSecondaryActionListener secondaryListener;
	OnStatusActionListener statusListener;

	/**
	 * Receives the order's status code, the row position and the clicked primary button.
	 */
	public interface OnStatusActionListener{
		public void onStatusAction(String status, int position, View view);
	}

	public interface OnOrderActionListener{
		public void onOrderAction(int position, View view);
	}

	public interface OnSecondaryActionListener{
		public void onSecondaryAction(int position, View view);
	}

	/**
	 * @return the secondaryListener
	 */
	public OnSecondaryActionListener getSecondaryListener() {
		return secondaryListener;
	}

	/**
	 * @param secondaryListener the secondaryListener to set
	 */
	public void setSecondaryListener(OnSecondaryActionListener secondaryListener) {
		this.secondaryListener = secondaryListener;
	}

	/**
	 * @return the statusListener
	 */
	public OnStatusActionListener getStatusListener() {
		return statusListener;
	}

	/**
	 * @param statusActionListener the statusActionListener to set
	 */
	public void setStatusListener(OnStatusActionListener statusActionListener) {
		this.statusListener = statusActionListener;
	}

	/**
	 * @return the actionListener
	 */
	public OnOrderActionListener getActionListener() {
		return actionListener;
	}

	/**
	 * @param actionListener the actionListener to set
	 */
	public void setActionListener(OnOrderActionListener actionListener) {
		this.actionListener = actionListener;
	}

}
