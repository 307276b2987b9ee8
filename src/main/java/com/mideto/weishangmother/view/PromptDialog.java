/*
 * Keeps its message in the fragment's argument bundle and shows it in an untitled dialog that
 * dismisses itself when the acknowledge button is tapped.
 */
package com.mideto.weishangmother.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mideto.weishangmother.R;

/**
 * 提示窗：一段文字和一个“我知道了”按钮
 */
public class PromptDialog extends DialogFragment implements View.OnClickListener {

	public PromptDialog() {
	}

	/**
	 * The text goes into the arguments rather than a field, so it is available again when the
	 * framework re-creates the fragment.
	 */
	public PromptDialog(String message) {
		Bundle args = new Bundle();
		args.putString("message", message);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NobackDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Precondition: arguments were set. A null message string shows empty text.
		View view = inflater.inflate(R.layout.custom_down_ok_dialog, null);
		TextView messageView = (TextView) view.findViewById(R.id.custom_down_tv);
		messageView.setText(getArguments().getString("message"));
		view.findViewById(R.id.down_i_know).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		dismiss();
	}

}
