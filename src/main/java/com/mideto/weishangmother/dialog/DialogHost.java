/*
 * Contract for an owner that shows and hides a shared WaitingDialog; WaitingDialog's static
 * helpers call it when their Context implements it.
 */
package com.mideto.weishangmother.dialog;

public interface DialogHost {

	public void hideWaiting();
	
	public WaitingDialog showDefaultWaiting();
	
	public WaitingDialog showWaiting(boolean cancelable);
	
	public WaitingDialog showWaitingById(int resid);
	
	public WaitingDialog showWaitingMessage(String msg);
	
	public WaitingDialog showWaitingTitle(String title);
	
}
