package com.mideto.weishangmother.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.MessageBean;

import java.util.ArrayList;

/**
 * 消息中心的适配器
 *
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * Never null and only refilled in place, so getCount needs no null check.
     */
    private ArrayList<MessageBean> items = new ArrayList<MessageBean>();

    /**
     * Null or empty input is ignored and the messages already shown stay.
     */
    public void setItems(ArrayList<MessageBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list return null instead of throwing.
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled, with their views cached in the holder kept as the view tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(MainApplication.getInstance(), R.layout.message_item_layout, null);
            holder = new ViewHolder();
            holder.radius = (ImageView) convertView.findViewById(R.id.radiusIv);
            holder.title = (TextView) convertView.findViewById(R.id.msg_title);
            holder.time = (TextView) convertView.findViewById(R.id.msg_time);
            holder.content = (TextView) convertView.findViewById(R.id.msg_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items != null && items.size() > position) {
            MessageBean entry = items.get(position);
            holder.title.setText(entry.getTitle());
            holder.time.setText(entry.getTime());
            holder.content.setText(entry.getContent());
            // 0 marks an unread message
            if (entry.getReadStatus() == 0) {
                holder.radius.setVisibility(View.VISIBLE);
            } else {
                // Read messages hide the unread marker and switch the title and content to the
                // read colours.
                holder.radius.setVisibility(View.GONE);
                holder.title.setTextColor(convertView.getResources().getColor(R.color.click_tittle_text_color));
                holder.content.setTextColor(convertView.getResources().getColor(R.color.sec_tittle_text_color));
            }
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView radius;
        TextView title;
        TextView time;
        TextView content;
    }

}
