/*
 * A CheckBox used as a tag chip. Each constructor clears the text and removes the check-box button
 * image, so only the text and background show. setBackGround stores a background resource and
 * applies it unless it is -1.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 普通标签控件、继承自系统支持的选中控件{@link CheckBox}. 
 */

public class TagView extends CheckBox{

	private int backgroundRes = -1;
	private boolean defaultStyle = true;
	
	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public TagView(Context context) {
		super(context);
		initView();
	}
	
	public void setBackGround(int resIdRes) {
		this.backgroundRes = resIdRes;
		if (backgroundRes != -1) {
			this.setBackgroundResource(backgroundRes);
		}
	}

	private void initView() {

		this.setText("");
		// backgroundRes is still -1 during construction, so this branch is skipped there.
		if (backgroundRes != -1) {
			this.setBackgroundResource(backgroundRes);
		} 

		this.setButtonDrawable(0); 

	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked); 
	}

}
