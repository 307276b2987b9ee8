/*
 * Opens the goods detail screen for the tapped entry of one group's goods list, passing the goods
 * id and a source tag, and waits for its result.
 */
package com.mideto.weishangmother.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.activity.GoodsDetailActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShopGroup;

class OrderItemClickListener implements AdapterView.OnItemClickListener{


    final SupplierOrderAdapter adapter;
    private final ShopGroup order;

    OrderItemClickListener(SupplierOrderAdapter adapter, ShopGroup order) {
        this.adapter = adapter;
        this.order = order;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
        intent.putExtra("extr_goods_id",
                ((GoodsBean)(order.getGoods().get(position))).getId());
        // Hosts that are MainActivity are tagged "fragment"; every other host is tagged
        // "activity".
        if(adapter.activity instanceof MainActivity) {
            intent.putExtra("extr_from","fragment");
        }else {
            intent.putExtra("extr_from","activity");
        }
        // Because the screen starts for a result, the hosting activity receives it in
        // onActivityResult under request code 1001.
        adapter.activity.startActivityForResult(intent, 1001);
    }
}
