/*
 * Lists goods in a recycled list, each row with a picture, name, properties and a status badge
 * chosen by the goods' status code. The adapter keeps its own list and copies the caller's
 * elements into it, so later changes to the caller's list do not show until setItems is called
 * again.
 */
package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class ShoppingCartLoseAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: it is created here and only cleared and refilled, never reassigned.
     */
    private ArrayList<GoodsBean> items = new ArrayList<GoodsBean>();

    /**
     * A null or empty list returns at once and leaves the current rows and the display unchanged,
     * so this call cannot empty the list.
     */
    public void setItems(ArrayList<GoodsBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null && items.size() >= position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the application context; the holder is stored as the tag for reuse.
            convertView = View.inflate(MainApplication.getInstance(), R.layout.shopping_cart_lose_item, null);
            holder = new ViewHolder();
            holder.saleOutIcon = (ImageView) convertView.findViewById(R.id.goods_pic_sellout);
            holder.picture = (ImageView) convertView.findViewById(R.id.goods_pic);
            holder.name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.property = (TextView) convertView.findViewById(R.id.goods_property);
            holder.sign = (TextView) convertView.findViewById(R.id.goods_sign);
            holder.divider = convertView.findViewById(R.id.bottom_devide_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (items != null) {
            GoodsBean entry = items.get(position);
            ImageLoaderHelper.displayImage(entry.getImgUrl(), holder.picture);
            // Every branch sets the badge's visibility, so a recycled row never keeps an old
            // badge. Status 0 and unknown codes hide it, 1 and 2 show the has_the_shelf drawable,
            // and 3 shows the icon_sale_over drawable.
            switch (entry.getStatus()) {
                case 0:
                    holder.saleOutIcon.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                    holder.saleOutIcon.setImageResource(R.drawable.has_the_shelf);
                    holder.saleOutIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.saleOutIcon.setImageResource(R.drawable.icon_sale_over);
                    holder.saleOutIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.saleOutIcon.setVisibility(View.GONE);
                    break;
            }
            holder.name.setText(entry.getName());
            holder.property.setText(entry.getProperties());
        }
        return convertView;
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    static class ViewHolder {
        public ImageView saleOutIcon;
        public ImageView picture;
        public TextView name;
        public TextView property;
        public TextView sign;
        public View divider;
    }
}
