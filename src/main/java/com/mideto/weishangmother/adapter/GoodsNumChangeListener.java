/*
 * Handles taps on a cart row's quantity picker: each accepted tap reports a difference from the
 * bean's current buy number to the adapter's numListener and then writes the new number into the
 * picker. The bean's own buy number is not changed here.
 */
package com.mideto.weishangmother.adapter;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.NumPickerText;

class GoodsNumChangeListener implements NumPickerText.NumClickListener {


    final CartGoodsAdapter adapter;
    private final GoodsBean goods;
    private final NumPickerText numText;
    private final int limit;

    GoodsNumChangeListener(CartGoodsAdapter adapter, GoodsBean goods, NumPickerText numText, int limit) {
        this.adapter = adapter;
        this.goods = goods;
        this.numText = numText;
        this.limit = limit;

    }

    @Override
    public void onIncrease(int num) {
        if (adapter.numListener != null) {
            // With a buy number of 3 and num 4 the reported change is -1, tagged with action 0.
            int change = goods.getBuyNum() - num;
            adapter.numListener.onItemAction(goods, change, 0);
        }
        numText.setNum(num);
    }

    @Override
    public void onDecrease(int num) {
        // A positive limit below num blocks the change: limit 5 and num 6 shows a toast and leaves
        // the picker as it was, while a limit of 0 never blocks.
        if (limit > 0 && limit < num) {
            MessageUtil.showShortToastText(adapter.resources.getString(R.string.msg_limit_buy, limit));
            return;
        } else {
            if (adapter.numListener != null) {
                // The difference is taken the other way round here (num minus buy number) and
                // tagged with action 1.
                int change = num - goods.getBuyNum();
                adapter.numListener.onItemAction(goods, change, 1);
            }
            numText.setNum(num);
        }
    }
}
