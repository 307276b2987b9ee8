/*
 * Callback notified with two int scroll positions, l and t, when a source's scroll changes.
 */
package com.mideto.weishangmother.view;

public interface OnScrollChangedCallback {

	void onScrollChanged(int l, int t);

}
