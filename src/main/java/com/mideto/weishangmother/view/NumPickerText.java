/*
 * Compound number input with plus and minus image buttons around an EditText, wired up from the
 * inflated children in onFinishInflate. Button clicks go to NumPickerButtonListener and text edits
 * to NumPickerTextWatcher. Both receive this view, so they can use its package-visible buttons,
 * edit field, maxNum and listeners. Methods that touch numberEdit need inflation to have finished,
 * since the views stay null until initViews runs.
 */
package com.mideto.weishangmother.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;

/**
 * 带加减按钮的数字输入框
 * 
 */
@SuppressLint("NewApi")
public class NumPickerText extends LinearLayout {
	ImageView addButton = null;
	ImageView subButton = null;
	EditText numberEdit = null;
	NumClickListener clickListener;
	NumChangedListener numChangedListener = null;
	/**
	 * Upper bound applied by setNum, 999999 unless setMaxnum changes it.
	 */
	int maxNum = 999999;

	/**
	 * Both handlers are created during field initialization with a reference to this view, before
	 * any children exist.
	 */
	View.OnClickListener clickHandler = new NumPickerButtonListener(this);
	TextWatcher textWatcher = new NumPickerTextWatcher(this);

	public NumPickerText(Context context) {
		super(context);
	}

	public NumPickerText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NumPickerText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setNumChangedListener(NumChangedListener numChangedListener) {
		this.numChangedListener = numChangedListener;
	}
	/**
	 * 设置文本框点击监听
	 * @param listener
	 */
	public void setNumEditClickListener(View.OnClickListener listener){
		numberEdit.setOnClickListener(listener);
	}

	/**
	 * Both tests check the same trimmed text, so whitespace-only input counts as empty.
	 */
	public boolean isEmpty(){
		return "".equals(numberEdit.getText().toString().trim())||numberEdit.getText().toString().trim().length() == 0;
	}

	public void setMaxnum(int i) {
		maxNum = i;
	}

	public int getMaxNum() {
		return maxNum;
	}
	/**
	 * 获取数字，输入为空时返回1
	 */
	public int getNum() {
		// Empty input yields 1. Text that is not an integer makes Integer.parseInt throw
		// NumberFormatException.
		String v = numberEdit.getText().toString().trim();
		if("".equals(v)||v.length() == 0){
			return 1;
		}
		int n = Integer.parseInt(v);
		return n;
	}
	/**
	 * 设置数字，限制在1到最大值之间
	 * @param n
	 */
	public void setNum(int n) {
		// Clamps the value into 1 to maxNum, e.g. 0 becomes 1, and 15 with maxNum 10 becomes 10.
		// setText then fires the text watcher.
		if(n <= 0){
			n = 1;
		}else if(n > maxNum){
			n = maxNum;
		}
		numberEdit.setText(String.valueOf(n));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}
	
	private void initViews() {
		addButton = (ImageView) findViewById(R.id.iv_product_num_add);
		subButton = (ImageView) findViewById(R.id.iv_product_num_des);
		numberEdit = (EditText) findViewById(R.id.et_product_num);

		addButton.setOnClickListener(clickHandler);
		subButton.setOnClickListener(clickHandler);

		// The minus button cannot take focus.
		subButton.setFocusable(false);
		numberEdit.addTextChangedListener(textWatcher);
		// Puts the cursor at the end of the current text.
		numberEdit.setSelection(numberEdit.length());
	}

	public void setClickListen(NumClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Callbacks for plus and minus actions, each given a number.
	 */
	public interface NumClickListener {
		void onIncrease(int num);
		void onDecrease(int num);
	}
	
	public interface NumChangedListener {
		void onNumChanged(int num);
		void onNumCleared();
	}
}
