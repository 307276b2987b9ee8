/*
 * Receives the delete-confirmation dialog's actions for one goods item. Only onItemSelected acts:
 * it records the item as the owner's selectedGoods and requests deletion (action 0) through
 * updateGoodsStatus. Cancel and confirm do nothing.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.dialog.ConfirmDialog;

class DeleteGoodsDialogListener implements ConfirmDialog.ActionCallback {
    private final GoodsBean goods;
    final GoodsListFragment3 owner;

    DeleteGoodsDialogListener(GoodsListFragment3 owner2, GoodsBean goods2) {
        this.owner = owner2;
        this.goods = goods2;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemSelected(View view, int which) {
        this.owner.selectedGoods = this.goods;
        this.owner.updateGoodsStatus(0, this.goods.getId());
    }

    @Override
    public void onConfirm(String msg) {
    }
}
