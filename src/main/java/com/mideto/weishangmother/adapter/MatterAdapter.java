/*
 * Shows a grid of images, each with a check box whose state lives in the item's MatterBean rather
 * than in the view. On each bind the row gets a MatterCheckListener for its item, and the box is
 * then set from that item, so the selection survives scrolling and recycling. Callers read the
 * selection by walking getItems.
 */
package com.mideto.weishangmother.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.MatterBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class MatterAdapter extends BaseAdapter {
    private ArrayList<MatterBean> items;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public MatterBean getEntry(int position) {
        // A null element becomes an empty MatterBean.
        return items.get(position) == null ? new MatterBean() : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(MainApplication.getInstance()).inflate(R.layout.matter_gridview_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.matter_gridview_item_iv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.matter_gridview_item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MatterBean entry = getEntry(position);
        if (entry != null) {
            // The new listener must be attached before setChecked. setChecked fires the current
            // listener, and with the old one still in place a recycled row would write this item's
            // state onto the item it showed before. In this order the write goes to this item and
            // repeats its own value.
            holder.checkBox.setOnCheckedChangeListener(new MatterCheckListener(entry));
            ImageLoaderHelper.displayImage(entry.getImgUrl(), holder.image, R.drawable.default_goods_img);
            if (entry.isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        return convertView;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged; the caller must redraw.
     */
    public void setItems(ArrayList<MatterBean> items) {
        this.items = items;
    }

    public ArrayList<MatterBean> getItems() {
        return items;
    }

    private static class ViewHolder {
        ImageView image;
        CheckBox checkBox;
    }
}
