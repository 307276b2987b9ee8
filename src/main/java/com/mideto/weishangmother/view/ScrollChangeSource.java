/*
 * Implemented by views that take one OnScrollChangedCallback to notify.
 */
package com.mideto.weishangmother.view;

/**
 * 视图滚动条滚动位置回调接口
 */
public interface ScrollChangeSource {
	void setOnScrollChangedCallback(
			OnScrollChangedCallback mOnScrollChangedCallback);
}
