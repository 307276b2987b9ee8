/*
 * Holds the Application object as a static singleton set in onCreate, where the shared ImageLoader
 * is also initialized with default settings. It keeps the current user in memory and writes every
 * change through to PrefsHelper.
 */
package com.mideto.weishangmother;

import android.app.Application;
import android.content.Context;

import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.PrefsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainApplication extends Application {

	private static MainApplication instance;

	private UserInfo userInfo;

	public static MainApplication getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance and getContext return null until this assignment runs.
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/** Keeps the signed-in user and stores it, so a later start can restore it. */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		PrefsHelper.setUserInfo(userInfo);
	}

	public void exitApp() {
		AppManager.getInstance().finishAllActivities();
	}
}
