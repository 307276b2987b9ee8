/*
 * Clears the app cache in doInBackground. onPostExecute then shows the new cache size in the
 * activity's cacheText and a success toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.BaseTask;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.CacheUtils;
import com.mideto.weishangmother.view.MessageUtil;

class PersonalClearCacheTask extends BaseTask<Void, Integer, Void> {

	final PersonalActivity activity;

	PersonalClearCacheTask(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		CacheUtils.clearCache(activity);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			activity.cacheText.setText(CacheUtils.getCacheSize(activity));
		} catch (Exception e) {
			// Any error while measuring the cache shows "0 KB" instead.
			activity.cacheText.setText("0 KB");
		}
		MessageUtil.showShortToastRes(R.string.toast_clear_cache_success);
		super.onPostExecute(result);
	}
}
