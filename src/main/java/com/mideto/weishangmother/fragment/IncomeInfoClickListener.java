/*
 * Opens the income explanation help page through the host activity's shareOtherPage, titled with
 * the title_income_info string. The cast is unchecked, so the host must be a BaseFragmentActivity.
 */
package com.mideto.weishangmother.fragment;

import android.view.View;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;

class IncomeInfoClickListener implements View.OnClickListener {
    final IncomeFragment owner;
    IncomeInfoClickListener(IncomeFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        BaseFragmentActivity mActivity = (BaseFragmentActivity) owner.getActivity();
        String shre_title = owner.getString(R.string.title_income_info);
        mActivity.shareOtherPage(shre_title,"http://www.help-center.example/wsite/whelp/id/85");
    }
}
