/*
 * Click listener that starts PersonalActivity from the HomeFragment it was built with, using that
 * fragment's activity as the intent's context.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.view.View;

import com.mideto.weishangmother.activity.PersonalActivity;

/**
 * 设置按钮：打开个人设置页面
 */
class SettingClickListener implements View.OnClickListener {

    final HomeFragment owner;

    SettingClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), PersonalActivity.class));
    }
}
