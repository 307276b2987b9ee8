/*
 * Click handler for the right-hand title text of ProductsFragment that starts MotherMallActivity
 * using the fragment's activity as the context.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.view.View;

import com.mideto.weishangmother.activity.MotherMallActivity;

class MotherMallClickListener implements View.OnClickListener {

    final ProductsFragment fragment;

    MotherMallClickListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MotherMallActivity.class);
        fragment.startActivity(intent);
    }
}
