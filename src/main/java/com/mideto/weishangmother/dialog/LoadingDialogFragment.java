/*
 * Deprecated DialogFragment that wraps a LoadingDialog in the CustomProgressDialog style. With no
 * arguments the layout's default message stays. Otherwise the "msg" string is applied; a missing
 * key gives null, which setMessage ignores.
 */
package com.mideto.weishangmother.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mideto.weishangmother.R;

@Deprecated
public class LoadingDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle extras = this.getArguments();
		if(extras == null){
			return new LoadingDialog(this.getActivity(), R.style.CustomProgressDialog);
		}else{
			String msg = extras.getString("msg");
		    LoadingDialog dialog = new LoadingDialog(this.getActivity(), R.style.CustomProgressDialog).setMessage(msg);
		    return dialog;
		}
	}

}
