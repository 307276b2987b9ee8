/*
 * Keeps one process-wide stack of live activities: addActivity pushes a screen after pruning those
 * already finishing, finishActivity prunes and then pops and finishes the top one, and
 * finishAllActivities pops and finishes every screen until the stack is empty.
 */
package com.mideto.weishangmother;

import android.app.Activity;

import java.util.Iterator;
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
		// Pruning first keeps screens that are already finishing from piling up under new ones.
		removeFinishedActivities();
		activityStack.add(activity);
	}

	private void removeFinishedActivities() {
		Iterator<Activity> it = activityStack.iterator();
		while (it.hasNext()) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
	}

	/** Finishes the screen on top of the stack. */
	public void finishActivity() {
		removeFinishedActivities();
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
