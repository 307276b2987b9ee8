/*
 * Response handler that parses the suspended-ad reply into the owning HomeFragment's adBean and
 * asks that fragment to show the ad popup. The other callbacks do nothing, and any exception while
 * parsing is printed and dropped.
 */
package com.mideto.weishangmother.fragment;

import android.text.TextUtils;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.PrefsHelper;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class AdCallback implements ResponseCallback {

		final HomeFragment owner;
		
		AdCallback(HomeFragment homeFragment) {
			owner = homeFragment;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(String message, JSONObject data) {
			LogUtil.info("广告格式=="  + data.toString());
			try {
				owner.adBean = ResponseParser.parseSuspendAds(data);
				// The popup needs a non-empty phone field and a recipient name that differs from
				// the value saved under "adId"; an empty saved value always allows it.
				if(owner.adBean != null && !TextUtils.isEmpty(owner.adBean.getPhone())) {
					String lastAdId = PrefsHelper.getString("adId", "");
					if(TextUtils.isEmpty(lastAdId) || !lastAdId.equals(owner.adBean.getRecipientName())) {
						owner.showAdPopup();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(String errorMsg) {
		}

		@Override
		public void onFinish() {
		}
		
	}
