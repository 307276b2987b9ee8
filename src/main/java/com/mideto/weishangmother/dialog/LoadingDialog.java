/*
 * Deprecated modal loading dialog. Both constructors inflate a centered progress layout and turn
 * off cancelling by back and by outside touch. Whenever window focus changes, it starts the
 * image's frame animation looping. setMessage returns the dialog, so it can be chained after
 * construction.
 */
package com.mideto.weishangmother.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.R;

@Deprecated
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		this.init();
		this.setCanceledOnTouchOutside(false);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.init();
		this.setCanceledOnTouchOutside(false);
	}
	
	private void init() {
		this.setContentView(R.layout.custom_progressdialog_view);
		this.getWindow().getAttributes().gravity = Gravity.CENTER;
		this.setCancelable(false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// This runs on every focus change, gained or lost; the image background must be an
		// AnimationDrawable or the cast fails.
		ImageView imageView = ((ImageView) findViewById(R.id.loadingImageView));

		AnimationDrawable animationDrawable = (AnimationDrawable) (imageView
				.getBackground());
		animationDrawable.setOneShot(false);
		animationDrawable.start();
	}

	/**
	 * 设置提示消息
	 * @param msg 提示消息
	 * @return 当前对象
	 */
	public LoadingDialog setMessage(String msg) {
		TextView tipTextView = (TextView) findViewById(R.id.id_tv_loadingmsg);
		// A null message keeps the layout's default text.
		if (msg != null)
			// 设置加载信息
			tipTextView.setText(msg);
		return this;
	}
	
}
