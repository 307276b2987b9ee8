/*
 * Extends EditText with a right-side clear icon that shows only while there is text and empties
 * the field when tapped. setCompoundDrawables remembers the last non-null right drawable.
 * updateClearIcon shows or removes that drawable by text length, and onTouchEvent tests each
 * finger-up against its area.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的编辑控件
 *
 */
public class EditTextWithDelete extends EditText{

	private Drawable clearDrawable;
	
	public EditTextWithDelete(Context context) {
		super(context);
		init();
	}
	
	public EditTextWithDelete(Context context,AttributeSet attrs){
		super(context, attrs);
		init();
	}

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		setTextColor(Color.parseColor("#333333"));
		updateClearIcon();
		addTextChangedListener(new TextChangeWatcher(this));
		setOnFocusChangeListener(new FocusChangeWatcher(this));
	}

	public void updateClearIcon(){
		Drawable[] drawables = getCompoundDrawables();
		if (getText().toString().length() == 0) {
			// Passing null here leaves clearDrawable as it was, because the override below stores
			// only non-null right drawables.
			setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
		}else{
			setCompoundDrawables(drawables[0], drawables[1], clearDrawable, drawables[3]);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The clear icon is kept, so it still works after the view is attached again.
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable != null) {
			int x = (int) event.getX();
			// The icon column lies between the total right padding, which includes the drawable,
			// and the plain right padding.
			boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight())
					&& (x < getWidth() - getPaddingRight());
			int iconHeight = clearDrawable.getBounds().height();
			int y = (int) event.getY();
			// The icon is taken as vertically centred: height 100 and icon 40 give vSpace 30, so y
			// must be between 30 and 70.
			int vSpace = (getHeight() - iconHeight) / 2;
			boolean isInnerHeight = (y > vSpace) && (y < vSpace + iconHeight);
			if (isInnerWidth && isInnerHeight) {
				setText("");
			}
		}
		// After clearing, the event is still passed to EditText's own handling.
		return super.onTouchEvent(event);
	}


	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if(right != null){
			clearDrawable = right;
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
