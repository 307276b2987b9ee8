/*
 * Binds the inherited goods list into recycled rows that show an image, name, price, profit, a
 * sold-out badge and action buttons. On each bind the row gets fresh click listeners that hold
 * this adapter and the row's goods and forward to the adapter's listener: DownClickListener2 calls
 * onDelete, AddClickListener calls onShare only for goods that are off the shelf, and
 * ShareClickListener calls onEdit.
 */
package com.mideto.weishangmother.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;

/**
 * Goods rows with take-down, shelf and share buttons. Rows are recycled, with their views cached
 * in a GoodsViewHolder kept as the view tag.
 */
public class GoodsListAdapter extends GoodsBaseAdapter {
    /**
     * Application resources, taken once when the adapter is created and used for the price strings
     * and button colors.
     */
    private Resources resources = MainApplication.getInstance().getResources();

    /*
     * (non-Javadoc)
     * @see com.mideto.weishangmother.adapter.GoodsBaseAdapter#getItemView(int,
     * android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(MainApplication.getInstance(), R.layout.goods_item_layout, null);
            vh = new GoodsViewHolder();
            vh.icon = (ImageView) convertView.findViewById(R.id.goods_icon);
            vh.saleOverIcon = (ImageView) convertView.findViewById(R.id.goods_sale_over_icon);
            vh.title = (TextView) convertView.findViewById(R.id.goods_title);
            vh.salePrice = (TextView) convertView.findViewById(R.id.goods_sale_price);
            vh.saleProfit = (TextView) convertView.findViewById(R.id.goods_sale_profit);

            vh.deleteBtn = (TextView) convertView.findViewById(R.id.deleteBtn);
            vh.downBtn = (TextView) convertView.findViewById(R.id.downBtn);

            vh.putdownBtn = (TextView) convertView.findViewById(R.id.putdownBtn);
            vh.shareBtn = (TextView) convertView.findViewById(R.id.shareBtn);

            convertView.setTag(vh);
        } else {
            vh = (GoodsViewHolder) convertView.getTag();
        }
        // When the list is null or has no element at this position, the view is returned with
        // whatever it showed before.
        if (goods != null && goods.size() > position) {
            final GoodsBean entry = goods.get(position);
            ImageLoaderHelper.displayImage(entry.getImgUrl(), vh.icon, R.drawable.default_goods_img);

            // Only a stock count of exactly zero shows the sold-out badge; every other count hides
            // it, which clears a badge left on a recycled view.
            if (entry.getStockCount() == 0) {
                vh.saleOverIcon.setVisibility(View.VISIBLE);
            } else {
                vh.saleOverIcon.setVisibility(View.GONE);
            }
            vh.title.setText(entry.getName());
            vh.salePrice.setText(resources.getString(R.string.label_goods_price_values, entry.getPrice()));
            vh.saleProfit.setText(resources.getString(R.string.label_goods_price_values, entry.getProfit()));

            // A delivery note of "1", in any case, means the goods are on the shelf. The put-down
            // button is then greyed with the delete label, and AddClickListener ignores its
            // clicks.
            boolean onShelf = "1".equalsIgnoreCase(entry.getDeliveryNote());
            if (onShelf) {
                vh.putdownBtn.setTextColor(resources.getColor(R.color.hint_font_color));
                vh.putdownBtn.setText(R.string.label_goods_delete);
            } else {
                vh.putdownBtn.setTextColor(resources.getColor(R.color.black_font_color));
                vh.putdownBtn.setText(R.string.label_goods_add);
            }

            // The listeners are replaced on every bind so that a recycled row's buttons act on the
            // goods it now shows, not on the goods it showed before.
            vh.downBtn.setOnClickListener(new DownClickListener2(this, entry));
            vh.putdownBtn.setOnClickListener(new AddClickListener(this, onShelf, entry));
            vh.shareBtn.setOnClickListener(new ShareClickListener(this, entry));
        }
        return convertView;
    }

}
