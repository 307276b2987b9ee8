/*
 * Dropdown menu popup that lists the names of NameCountPair items in a ListView. The popup and its
 * private MenuAdapter share the items list, so setItems and addItem change what the adapter
 * reports. Item clicks go to whatever listener setOnItemClickListener installs.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.NameCountPair;

import java.util.ArrayList;

public class MoreMenuPopup extends PopupWindow {

    private ListView				listView;
    private Context                   context;
    private ArrayList<NameCountPair> items;

    /**
     * Inflates with the application context, so it needs no Activity; the width comes from the
     * popmenu_width dimension.
     */
    public MoreMenuPopup() {
        context = MainApplication.getContext();
        items = new ArrayList<NameCountPair>();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_more_menu_layout, null);
        setContentView(contentView);

        listView = (ListView) contentView.findViewById(R.id.menu_lv);
        listView.setAdapter(new MenuAdapter());
        listView.setFooterDividersEnabled(false);

        setWidth(context.getResources().getDimensionPixelSize(R.dimen.popmenu_width));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public NameCountPair getItem2(int paramInt) {
        // Returns null for an index at or past the end; a negative index still reaches
        // ArrayList.get and throws.
        if((this.items != null) && (this.items.size() > paramInt))
            return (NameCountPair)this.items.get(paramInt);
        return null;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener paramOnItemClickListener){
        this.listView.setOnItemClickListener(paramOnItemClickListener);
    }

    public void setItems(ArrayList<NameCountPair> paramArrayList) {
        // A null or empty list is ignored, so this method cannot clear the menu. Otherwise the
        // entries are copied into the existing list that the adapter reads.
        if ((paramArrayList == null) || (paramArrayList.isEmpty()))
            return;
        this.items.clear();
        for (NameCountPair item : paramArrayList) {
        	this.items.add(item);
		}
    }

    public void addItem(NameCountPair paramTitleFaceText) {
        this.items.add(paramTitleFaceText);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View paramView) {
        super.showAsDropDown(paramView);
        // Focus and outside touch are turned on after showing, and update() applies them to the
        // window already on screen.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }
    
    private final class MenuAdapter extends BaseAdapter {
    	@Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Rows are recycled: a new row caches its TextView in a ViewHolder tag, and a reused
            // row reads it back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_menu_item, null);
                viewHolder = new ViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(viewHolder);
            } else {
            	viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(items.get(i).name);
            return convertView;
        }
        
        private final class ViewHolder {
            TextView label;
        }
        
    }
    
}
