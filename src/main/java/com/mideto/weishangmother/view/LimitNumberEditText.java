/*
 * Compound input view that inflates a layout holding an EditText and a hint TextView into itself,
 * hides the hint, and hands both, plus itself, to a LimitTextWatcher that reacts to edits.
 * maxLength, label and listener are package-visible state that the watcher can read, and
 * bindListener sets the last two. setText reaches the EditText by position, as the first child of
 * the first child, not by id, so it depends on the layout's structure.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.listener.StringPairCallback;

/**
 * 带计数提示的输入框
 */
public class LimitNumberEditText extends LinearLayout{

	private Context context;
	/**
	 * Default character limit of 20 when nothing else sets it.
	 */
	int  maxLength = 20;
	StringPairCallback listener;
	String label;
	public LimitNumberEditText(Context context) {
		this(context, null);
	}

	public LimitNumberEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public LimitNumberEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        inflater.inflate(R.layout.limit_number_edittext, this);  
        EditText editTex = (EditText) findViewById(R.id.limit_number_edittext_id);
        editTex.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView  tv = (TextView) findViewById(R.id.limit_number_textview_ts);
        tv.setVisibility(View.GONE);
        editTex.addTextChangedListener( new LimitTextWatcher(this, editTex, tv));
	}
	
	/**
	 * Null, empty or whitespace-only strings count as 0. Otherwise every character adds one in
	 * either branch, so "ab " gives 3.
	 */
	final int countChars(String str) {
		int charCount = 0;
		if (!isBlank(str)) {
			for (int i = 0; i < str.length(); i++) {
				if (str.substring(i, i + 1).matches("[Α-￥]")) {
					charCount++; // 这里的叠加值可自定义
				} else {
					charCount++;
				}
			}
			return charCount;
		} else
			return 0;
	}

	private static boolean isBlank(String str) {
		return (str == null || str.trim().length() == 0);
	}
	public void bindListener(String label,StringPairCallback listener){
		this.label = label;
		this.listener = listener;
	}

	/**
	 * Any failure in the casts or child lookup is printed and swallowed, and the text stays
	 * unchanged.
	 */
	public void setText(String text){
		try {
			LinearLayout layout = (LinearLayout) this.getChildAt(0);
			EditText editText = (EditText) layout.getChildAt(0);
			editText.setText(text);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
