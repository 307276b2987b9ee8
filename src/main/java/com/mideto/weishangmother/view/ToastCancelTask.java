/*
 * Cancels MessageUtil's shared toast when the posted delay ends.
 */
package com.mideto.weishangmother.view;

class ToastCancelTask implements Runnable {
	ToastCancelTask() {}

	@Override
	public void run() {
		MessageUtil.toast.cancel();
	}

}
