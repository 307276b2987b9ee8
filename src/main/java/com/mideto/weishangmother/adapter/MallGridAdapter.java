/*
 * Shows the child categories of one parent as grid cells, each with a title and an icon. A click
 * anywhere on a cell goes through MallGridClickListener, which reports the category's id and name
 * to the StatusCallback set here. MallListAdapter creates one of these for each parent category
 * row and passes its own listener to it.
 */
package com.mideto.weishangmother.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.CategoryBean;
import com.mideto.weishangmother.listener.StatusCallback;
import com.mideto.weishangmother.util.ImageLoaderHelper;

import java.util.ArrayList;

public class MallGridAdapter extends BaseAdapter {
    private ArrayList<CategoryBean> items;
    /**
     * Package-visible so MallGridClickListener can read it when a click happens; a listener set
     * after binding still receives clicks.
     */
    StatusCallback listener;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public MallGridAdapter(ArrayList<CategoryBean> items) {
        super();
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public CategoryBean getEntry(int position) {
        // A null element becomes an empty CategoryBean, so the binding code below never gets null.
        return items.get(position) == null ? new CategoryBean() : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(MainApplication.getInstance()).inflate(R.layout.mother_mall_gridview_item, null);
            holder = new ViewHolder();
            holder.allLinear = (LinearLayout) convertView.findViewById(R.id.mother_mall_con_all_ll);
            holder.title = (TextView) convertView.findViewById(R.id.mother_mall_gv_item_title_tv);
            holder.icon = (ImageView) convertView.findViewById(R.id.mother_mall_gv_item_con_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CategoryBean entry = getEntry(position);
        // A new listener is attached on every bind, so a recycled cell reports the category it now
        // shows.
        holder.allLinear.setOnClickListener(new MallGridClickListener(this, entry));
        holder.title.setText(entry.getName());
        // The category's code, not a separate image field, is passed to the image loader as the
        // image address.
        ImageLoaderHelper.displayImage(entry.getCode(), holder.icon);
        return convertView;
    }

    public void setListener(StatusCallback listener) {
        this.listener = listener;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout allLinear;
    }
}
