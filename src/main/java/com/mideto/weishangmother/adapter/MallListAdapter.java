/*
 * Lists top-level categories. Each row shows a clickable title and a nested grid of the category's
 * children, and the last row also shows an all-categories button. Title and grid clicks report
 * onPairChanged and the button reports onReset, all to the StatusCallback set here. A new
 * MallGridAdapter is built on every bind.
 */
package com.mideto.weishangmother.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.CategoryBean;
import com.mideto.weishangmother.listener.StatusCallback;
import com.mideto.weishangmother.view.MyGridView;

import java.util.ArrayList;

public class MallListAdapter extends BaseAdapter {
    private ArrayList<CategoryBean> items = null;
    /**
     * Read at click time by MallItemClickListener and AllCategoryClickListener.
     */
    StatusCallback listener;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public CategoryBean getEntry(int position) {
        // Returns null for a position past the end instead of throwing.
        return items != null && items.size() > position ? items.get(position) : null;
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
            convertView = LayoutInflater.from(MainApplication.getInstance()).inflate(R.layout.mother_mall_listview_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.mother_mall_lv_item_title_tv);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.mother_mall_lv_item_con_gv);
            holder.allButton = (Button) convertView.findViewById(R.id.btn_all_category);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last row shows the button; with three categories, position 2 shows it and
        // positions 0 and 1 hide it.
        if (position == getCount() - 1) {
            holder.allButton.setVisibility(View.VISIBLE);
        } else {
            holder.allButton.setVisibility(View.GONE);
        }

        CategoryBean entry = getEntry(position);
        holder.title.setText(entry.getName());
        holder.title.setOnClickListener(new MallItemClickListener(this, entry));
        holder.allButton.setOnClickListener(new AllCategoryClickListener(this));

        if (entry.getChildren() != null && entry.getChildren().size() > 0) {
            // The child adapter gets the listener as it is at bind time, so a listener set later
            // reaches the grids only after they are bound again. A category with no children sets
            // a null adapter, which empties a recycled grid.
            MallGridAdapter adapter = new MallGridAdapter(entry.getChildren());
            adapter.setListener(listener);
            holder.gridView.setAdapter(adapter);
        } else {
            holder.gridView.setAdapter(null);
        }
        return convertView;
    }

    /**
     * Replaces the list and redraws. setListener below does not redraw.
     */
    public void setItems(ArrayList<CategoryBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(StatusCallback listener) {
        this.listener = listener;
    }

    private static class ViewHolder {
        TextView title;
        MyGridView gridView;
        Button allButton;
    }
}
