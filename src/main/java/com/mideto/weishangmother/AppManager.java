package com.mideto.weishangmother;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens, the newest on top.
 */
public class AppManager {

	private static AppManager instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** Finishes the screen on top of the stack. */
	public void finishActivity() {
		if (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	public void finishAllActivities() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}
}
