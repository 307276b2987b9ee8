/*
 * Callback for a view click together with an integer flag.
 */
package com.mideto.weishangmother.listener;

import android.view.View;

public interface ViewPositionCallback {

    void onViewClick(View view, int flag);

}
