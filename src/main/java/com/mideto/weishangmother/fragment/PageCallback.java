/*
 * Works on HomeFragment's page, topicsData and goodsListView. The fragment sets page before each
 * request. This callback merges the answer into topicsData, stops load-more at the end and, when
 * done, ends the refresh, load-more and dialog states.
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 首页专题列表回调：第1页替换已加载的专题，之后的页追加，列表显示全部已加载的专题
 */
class PageCallback implements ResponseCallback {

    final HomeFragment owner;

    PageCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // The waiting dialog shows only for the first load.
        owner.notifyVisibility(owner.loading);
    }

    @Override
    public void onSuccess(String msg, JSONObject data) {
        ApiResult<ArrayList<TopicBean>> page = ResponseParser.parseTopicPage(data);
        // An answer that does not parse changes nothing here; onFinish still ends the indicators.
        if (page == null || page.data == null) {
            return;
        }
        // Page 3 with 20 topics loaded and 10 new ones leaves 30 in topicsData.
        if (owner.page == 1 || owner.topicsData == null) {
            owner.topicsData = page;
        } else {
            owner.topicsData.data.addAll(page.data);
            owner.topicsData.pageNum = page.pageNum;
        }
        owner.showTopics(owner.topicsData.data);
        // Load-more stops when the page came back empty or its pageNum is not past the current
        // page, such as pageNum 3 while on page 3.
        if (page.data.isEmpty() || page.pageNum <= owner.page) {
            owner.goodsListView.setHasMoreData(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Stepping back makes the next load-more ask for the failed page again; page 1 stays as it
        // is.
        if (owner.page > 1) {
            owner.page--;
        }
        MessageUtil.showShortToastText(errorMsg);
    }

    @Override
    public void onFinish() {
        // Both indicators end, whichever of refresh or load-more started the request.
        owner.goodsListView.onRefreshComplete();
        owner.goodsListView.onLoadMoreComplete();
        owner.dismissActivityDialog();
    }
}
