/*
 * Reacts to a button press in the Umeng update dialog: status 5 is left alone, and every other
 * status exits the whole application through MainApplication.
 */
package com.mideto.weishangmother.activity;

import com.umeng.update.UmengDialogButtonListener;
import com.mideto.weishangmother.MainApplication;

class MainUpdateDialogListener implements UmengDialogButtonListener {

    private final MainActivity activity;

    MainUpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        // Any button other than 5 (update) leaves the app
        if (status != 5) {
            MainApplication.getInstance().exitApp();
        }
    }
}
