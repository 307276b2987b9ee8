/*
 * Shows a cancelable photo-source dialog with camera, album and cancel choices, whose title
 * depends on an integer type. The type given to the one-argument constructor is stored in the
 * arguments and read back in onCreate, so onCreateView sees it even after the fragment is
 * recreated. Every click, cancel included, is passed with its view and the type to the callback
 * set through setListener; the dialog does not dismiss itself.
 */
package com.mideto.weishangmother.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.listener.ViewPositionCallback;

/**
 * @Description: 呼出照片
 */
public class CallImageDialog extends DialogFragment implements View.OnClickListener {

	private TextView titleView;

	/**
	 * -1 means no type was given; with it, or with any value other than 1 or 2, the title keeps
	 * the layout's text.
	 */
	private int type = -1;

	private ViewPositionCallback listener;

	public CallImageDialog() {
	}

	public CallImageDialog(int type) {
		this.type = type;
		// Kept in the arguments, so a dialog the system makes again keeps its type.
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// The current field value is the fallback, so a missing key leaves the type unchanged.
			type = getArguments().getInt("type", type);
		}
		this.setCancelable(true);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NobackDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.custom_call_image_dialog, null);
		
		FrameLayout camera = (FrameLayout) view.findViewById(R.id.dialog_camera);
		FrameLayout album = (FrameLayout) view.findViewById(R.id.dialog_album);
		TextView cancel = (TextView) view.findViewById(R.id.dialog_qx);
		
		camera.setOnClickListener(this);
		album.setOnClickListener(this);
		cancel.setOnClickListener(this);
		
		titleView = (TextView) view.findViewById(R.id.title_dialog);
		
		if(type == 1){
			titleView.setText(getResources().getString(R.string.dialog_title_shop_header));
		}else if(type == 2){
			titleView.setText(getResources().getString(R.string.dialog_title_shop_bg));
		}

		return view;
	}

	

	@Override
	public void onClick(View view) {
		// With no listener set, a click does nothing, so even cancel leaves the dialog open.
		if(listener!=null){
			listener.onViewClick(view, type);
		}
	}
	
	public void setListener(ViewPositionCallback listener){
		this.listener = listener;
	}

}
