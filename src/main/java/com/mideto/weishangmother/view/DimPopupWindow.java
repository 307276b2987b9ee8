/*
 * Popup that shows itself as soon as it is built, centred over the Activity's window. In dialog
 * mode it wraps its content, fades and scales in, and closes on an outside touch. Otherwise it
 * spans the full width and ignores outside touches. On dismissal it restores the window to full
 * opacity and drops its Activity reference.
 */
package com.mideto.weishangmother.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mideto.weishangmother.R;

public class DimPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

	private Activity activity;
	
	public DimPopupWindow(Activity context, View view, boolean isDialog) {
		super(context);
		activity=context;
		showPopup(activity, view, isDialog);
	}
	
	private void showPopup(Context context, View view,boolean isDialog) {
		// A view can have only one parent, so it is detached from any previous parent before it
		// becomes this popup's content.
		if(view.getParent() != null) ((ViewGroup)view.getParent()).removeView(view);
		this.setContentView(view);
		if(isDialog){
			this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setFocusable(true); 
			// A background drawable is what lets an outside touch close the popup. The non-dialog
			// branch sets null instead and also turns outside touches off.
			this.setBackgroundDrawable(new BitmapDrawable());  
			this.setTouchable(true); 
			this.setOutsideTouchable(true);  
			this.setAnimationStyle(R.style.DT_ANIMATIONS_FADE_SCALE);
			this.setOnDismissListener(this);
		}else {
			this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
			this.setFocusable(true); 
			this.setBackgroundDrawable(null);  
			this.setTouchable(true); 
			this.setOutsideTouchable(false);  
			this.setOnDismissListener(this);
		}
		// Anchors to the Activity's decor view from the field, not the context parameter, so the
		// constructor must set activity first.
		this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
	}

	@Override
	public void onDismiss() {
	    setWindowAlpha(1f,activity);
	    // Cleared so the dismissed popup no longer holds the Activity. setWindowAlpha takes the
	    // Activity as a parameter instead of reading this field.
	    activity=null;
	}
	/**
	 * 窗体半透明处理
	 */
	public void setWindowAlpha(float bgAlpha,Activity activity) {

		Window mWindow = activity.getWindow();

		WindowManager.LayoutParams params = mWindow.getAttributes();

		params.alpha = bgAlpha;

		mWindow.setAttributes(params);

	}
}
