/*
 * Binds the available payment methods to rows, each with a name, an icon, a check mark and a
 * divider that is hidden on the last row. Icons for IDs "13", "14" and "deposit" come from local
 * drawables; any other method's icon is loaded from its iconUrl. The check mark only reflects each
 * method's selected flag; nothing here changes that flag. setPayTypes keeps the given list by
 * reference and refreshes the view.
 */
package com.mideto.weishangmother.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseAdapter{
    private ArrayList<PayMethodBean> payTypes;

    public PayTypeAdapter() {
        super();
    }

    public void setPayTypes(ArrayList<PayMethodBean> payTypes) {
        if(payTypes != null && !payTypes.isEmpty()){
            // Null or empty input is ignored and the previous list stays; a non-empty list is kept
            // by reference, not copied.
            this.payTypes = payTypes;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        if(payTypes != null && payTypes.size() >= position){
            return payTypes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayTypeViewHolder holder = null;
        if(convertView == null){
            // Rows are inflated with the application context and no parent.
            convertView = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.charge_pay_type_item,null);
            holder = new PayTypeViewHolder();
            holder.checkView = (ImageView)convertView.findViewById(R.id.pay_type);
            holder.iconView = (ImageView)convertView.findViewById(R.id.pay_type_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.pay_type_name);
            holder.dividerView = convertView.findViewById(R.id.deiver_line);
            convertView.setTag(holder);
        }else{
            holder = (PayTypeViewHolder)convertView.getTag();
        }

        // Only the last row hides its divider; for example, with 3 methods, position 2 hides it
        // and positions 0 and 1 show it.
        if(getCount()-1 ==position){
            holder.dividerView.setVisibility(View.GONE);
        }else{
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // payTypes is non-null here, because getCount returns 0 while it is null and no rows are
        // then bound; a null element leaves the row's views as they were.
        PayMethodBean payMethod = payTypes.get(position);
        if(payMethod != null) {
            holder.nameView.setText(payMethod.name);
            // "13"、"14" 为支付方式编号
            if("13".equalsIgnoreCase(payMethod.id)){
            	holder.iconView.setImageResource(R.drawable.icon_alipay);
            }else if("14".equalsIgnoreCase(payMethod.id)){
            	holder.iconView.setImageResource(R.drawable.icon_weipay);
            }else if("deposit".equalsIgnoreCase(payMethod.id)){
				holder.iconView.setImageResource(R.drawable.icon_pay_pre_deposit);
			}else{
				ImageLoaderHelper.displayImage(payMethod.iconUrl,holder.iconView);
            }
            if(payMethod.selected){
                holder.checkView.setImageResource(R.drawable.icon_pay_checked);
            }else {
                holder.checkView.setImageResource(R.drawable.icon_pay_check_default);
            }
        }
        return convertView;
    }

    static class PayTypeViewHolder{
        ImageView checkView;
        ImageView iconView;
        TextView nameView;
        View dividerView;
    }
}
