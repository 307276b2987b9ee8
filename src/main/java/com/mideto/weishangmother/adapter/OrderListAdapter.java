/*
 * Binds a list of orders to rows showing status, purchase time, order amount, income, goods count,
 * up to three goods thumbnails and a stock status label. setOrders copies incoming orders into a
 * list the adapter owns and refreshes the view; clearOrders is the only way to empty it. Rows
 * reuse a view holder kept in the row tag. Every optional view is either shown and filled or set
 * to GONE on each bind, so a recycled row never keeps the previous order's images or label.
 */
package com.mideto.weishangmother.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter{

    /**
     * Created once and never reassigned, so getCount can call size() directly.
     */
    private ArrayList<Order> orders = new ArrayList<Order>();

    public OrderListAdapter() {
        super();
    }

    public void setOrders(ArrayList<Order> orders){
        // Null or empty input is ignored and the current rows stay; use clearOrders to empty the
        // list.
        if(orders != null && !orders.isEmpty()){
            this.orders.clear();
            this.orders.addAll(orders);
            this.notifyDataSetChanged();
        }
    }

    public void clearOrders(){
        this.orders.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        // An index past the end returns null instead of throwing.
        if(orders != null && orders.size() > i){
            return orders.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        OrderViewHolder holder = null;
        if(convertView == null){
            // Rows are inflated with the application context, not an activity context.
            convertView = View.inflate(MainApplication.getContext(), R.layout.order_item_layout,null);
            holder = new OrderViewHolder();
            holder.statusView = (TextView)convertView.findViewById(R.id.item_status);
            holder.orderTimeView = (TextView)convertView.findViewById(R.id.item_order_time);
            holder.priceView = (TextView)convertView.findViewById(R.id.item_order_price);
            holder.incomeView = (TextView)convertView.findViewById(R.id.item_order_income);
            holder.goodsCountView = (TextView)convertView.findViewById(R.id.goods_count);
            holder.goodsImageView1 = (ImageView)convertView.findViewById(R.id.goods_iv_1);
            holder.goodsImageView2 = (ImageView)convertView.findViewById(R.id.goods_iv_2);
            holder.goodsImageView3 = (ImageView)convertView.findViewById(R.id.goods_iv_3);
            holder.stockStatusView = (TextView)convertView.findViewById(R.id.item_status_stock);
            convertView.setTag(holder);
        }else{
            holder = (OrderViewHolder) convertView.getTag();
        }
        if(orders != null && orders.size() > i){
            Order order = orders.get(i);
            holder.statusView.setText(order.getStatusName());
            String str = order.getOrderTime();
            // A time string of ten or more characters is split after its tenth character with a
            // space inserted; for example "abcdefghijXY" shows as "abcdefghij XY" after the label.
            // Shorter or empty values show only the label.
            if(!TextUtils.isEmpty(str) && str.length() >= 10 ){
            	
                holder.orderTimeView.setText(
                        convertView.getResources().getString(R.string.buy_time)
                        + str.substring(0,10)+" "+str.substring(10));
            }else{
                holder.orderTimeView.setText(convertView.getResources().getString(R.string.buy_time));
            }
            // Amounts are appended to the currency label as they come from the Order, with no
            // formatting here.
            holder.priceView.setText(convertView.getResources().getString(R.string.rmb)+order.getOrderMoney());
            holder.incomeView.setText(convertView.getResources().getString(R.string.rmb)+order.getIncome());
            holder.goodsCountView.setText(convertView.getResources().getString(R.string.all_num)
                    +order.getOrderGoodsNum()+convertView.getResources().getString(R.string.pice));

            // Each thumbnail is loaded only when its URL is non-empty, with a default goods image
            // used by the loader; an empty URL hides the view.
            if(!TextUtils.isEmpty(order.getGoodsImage1())){
                ImageLoaderHelper.displayImage(order.getGoodsImage1(),holder.goodsImageView1,R.drawable.default_goods_img);
                holder.goodsImageView1.setVisibility(View.VISIBLE);
            }else{
                holder.goodsImageView1.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(order.getGoodsImage2())){
                ImageLoaderHelper.displayImage(order.getGoodsImage2(),holder.goodsImageView2,R.drawable.default_goods_img);
                holder.goodsImageView2.setVisibility(View.VISIBLE);
            }else{
                holder.goodsImageView2.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(order.getGoodsImage3())){
                ImageLoaderHelper.displayImage(order.getGoodsImage3(),holder.goodsImageView3,R.drawable.default_goods_img);
                holder.goodsImageView3.setVisibility(View.VISIBLE);
            }else{
                holder.goodsImageView3.setVisibility(View.GONE);
            }
            // An ifMy value of 0 hides the stock status label; any other value shows it.
            if(order.getIfMy() == 0){
                holder.stockStatusView.setVisibility(View.GONE);
            }else{
                holder.stockStatusView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class OrderViewHolder{
        TextView statusView;
        TextView orderTimeView;
        TextView priceView;
        TextView incomeView;
        TextView goodsCountView;
        ImageView goodsImageView1;
        ImageView goodsImageView2;
        ImageView goodsImageView3;
        TextView stockStatusView;
    }

}
