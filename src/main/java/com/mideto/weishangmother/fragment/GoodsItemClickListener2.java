/*
 * Turns a tap on a row of the goods list into opening that item's detail screen through the
 * hosting activity. It reads the item from the fragment's goodsList at the tapped position.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.bean.GoodsBean;

class GoodsItemClickListener2 implements AdapterView.OnItemClickListener {
    final GoodsListFragment2 fragment;

    GoodsItemClickListener2(GoodsListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position at or past the list size, e.g. 5 when only 5 goods are loaded, is ignored
        // instead of being read.
        if (fragment.goodsList != null && fragment.goodsList.size() > position) {
            GoodsBean data = fragment.goodsList.get(position);
            // 启动商品详情
            ((BaseFragmentActivity) fragment.getActivity()).openGoodsDetailForResult(data, 1);
        }
    }
}
