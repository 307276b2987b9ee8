/*
 * Handles the category list response for the mall screen. It shows a waiting indicator only when
 * the activity marks the load as a refresh, pushes the parsed categories into the category
 * adapter, and closes the pull-to-refresh state when the request ends.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.CategoryBean;
import com.mideto.weishangmother.util.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

class MotherMallDataCallback implements ResponseCallback {

    private final MotherMallActivity activity;

    MotherMallDataCallback(MotherMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // isRefresh is read when the request starts; a load without that flag runs with no waiting
        // indicator.
        if(activity.isRefresh)
        {
            activity.showDefaultWaiting();
        }
    }

    @Override
    public void onSuccess(String result, JSONObject response) {

        ArrayList<CategoryBean> categories = null;
        // A parsing exception is caught and printed, so setItems is skipped and the adapter keeps
        // its current items; an adapter that is still null also skips the update.
        try {
            categories = ResponseParser.parseTitleList(response);
            if(activity.categoryAdapter!=null)
            {
                activity.categoryAdapter.setItems(categories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
        if(activity.listView!=null)
        {
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(String error) {
        // A failure shows the activity's network error view rather than a toast.
        activity.showNetworkError();
    }
}
