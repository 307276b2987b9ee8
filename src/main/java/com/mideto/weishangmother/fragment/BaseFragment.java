/*
 * Base fragment that adds a slide-in transition to each activity it starts and routes activity
 * results to child fragments recorded in requestFragments. It also lets subclasses show or hide
 * the host activity's waiting dialog, through a weak reference set in onActivityCreated; those
 * helpers do nothing before then or while the fragment is not resumed. Shortcuts open sharing, the
 * main order tab and order detail.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.MainActivity;
import com.mideto.weishangmother.activity.OrderDetailActivity;
import com.mideto.weishangmother.bean.InfoType;
import com.mideto.weishangmother.util.ShareUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class BaseFragment extends Fragment {

	protected static final int ACTION_FIRST = 0;;
	protected static final int ACTION_SECOND = 1;
	protected static final int ACTION_THIRD = 2;

	/**
	 * Null until onActivityCreated, and weak so the fragment does not keep the activity alive.
	 */
	protected WeakReference<BaseFragmentActivity> activityRef;
	
	/**
	 * Maps a request code to the hashCode of the requesting child; SparseIntArray.get returns 0
	 * for a missing key, so 0 means no entry.
	 */
	private final SparseIntArray requestFragments = new SparseIntArray();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activityRef = new WeakReference<BaseFragmentActivity>(
				(BaseFragmentActivity) getActivity());
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Called right after the start, so the transition applies to the activity just launched.
		getActivity().overridePendingTransition(R.anim.dt_slide_in_from_right,
				R.anim.dt_slide_out_to_left);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		getActivity().overridePendingTransition(R.anim.dt_slide_in_from_right,
				R.anim.dt_slide_out_to_left);
	}
	
	/**
	 * Lets the requesting child fragment handle the result first.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		if (!dispatchActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Dispatch result to the requester Fragment if target fragment cannot
	 * be found the original Activity result handler will be invoked.
	 * 
	 * @see {@link Fragment#onActivityResult}
	 */
	protected boolean dispatchActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Each entry is used once: it is removed before the search, so a second result with the
		// same code goes to the normal handler.
		final int fragmentHash = requestFragments.get(requestCode);
		if (fragmentHash == 0)
			return false;
		// delete identified request
		requestFragments.delete(requestCode);
		
		// check if fragment is still alive and directly locate it
		final List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments == null)
			return false;
		for (Fragment fragment : fragments) {
			// Children are matched by hashCode, so a child rebuilt since the request is not found.
			if (fragment.hashCode() == fragmentHash) {
				fragment.onActivityResult(requestCode, resultCode, data);
				return true;
			}
		}
		
		// no match Fragment could be found, pop original Activity result
		return false;
	}
	
	public void notifyVisibility(boolean isVisibleToUser) {
		if (activityRef == null)
			return;
		if (!this.isResumed())
			return;
		
		// Only a visible fragment shows the activity's waiting dialog. Hiding never calls showWaiting(false).
		if (!isVisibleToUser) {
			return;
		}
		
		final BaseFragmentActivity act = activityRef.get();
		if (act != null) {
			act.showWaiting(isVisibleToUser);
		}
	}
	
	/**
	 * Needs the same conditions as notifyVisibility: a set reference, a resumed fragment and an
	 * activity not yet collected.
	 */
	public void dismissActivityDialog() {
		if (activityRef == null)
			return;
		if (!this.isResumed())
			return;
		
		final BaseFragmentActivity act = activityRef.get();
		if (act != null) {
			act.hideWaiting();
		}
	}
	
	public void shareGoodsInfo(Activity activity,String title, String content,  
		     String imageUrl, String targetUrl, String goodsId){
		
		// The info type is sent as the decimal string of the GOODS_INFO code.
		ShareUtil.showSharePopup(activity, title, content, imageUrl, targetUrl, InfoType.GOODS_INFO.getCode()+"", goodsId);
	}
	
	/** 打开主页的订单栏 */
	public void openMainOrderTab() {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		// Asks MainActivity for tab index 2 through the "extr_select_tab" extra.
		intent.putExtra("extr_select_tab", 2);
		startActivity(intent);
	}
	
	/** 打开 订单详情 */
	public void openOrderDetail(String orderNo, String type) {
		Intent intent = new Intent();
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("orderType", type);
		intent.setClass(getActivity(), OrderDetailActivity.class);
		// Request code 123 comes back to this fragment's onActivityResult.
		startActivityForResult(intent, 123);
	}
}
