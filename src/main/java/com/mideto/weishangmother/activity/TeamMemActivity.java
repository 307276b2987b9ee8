/*
 * Shows the user's team members in a pull-to-refresh list and falls back to an empty-state label
 * when there are none. onCreate builds the views and asks for the first page. The page field and
 * loadMembers are package-visible, so the refresh and load-more listeners can drive paging.
 * Results come back through TeamMemLoadCallback, which calls showMembers, onMembersLoaded or
 * showEmpty.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.TeamMemberAdapter;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.TeamMemBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;

import java.util.ArrayList;

public class TeamMemActivity extends BaseTitleActivity {

	PullToRefreshListView refreshList;
	private TextView emptyView;
	
	private UserApi apiClient;
	private TeamMemberAdapter adapter;
	private ResponseCallback callback = null;
	/**
	 * The page number starts at 1 and is sent to the server as a string.
	 */
	int page = 1;
	
	ApiResult<ArrayList<TeamMemBean>> response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_member_layout);
		initViews();

		// The first load runs as a refresh.
		loadMembers(true);
	}

	@Override
	protected void onDestroy() {
		// Clearing the callback lets loadMembers build a new one the next time it runs.
		callback = null;
		super.onDestroy();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		setRightIconTitle(R.string.team_member_title, R.drawable.icon_income_btn, new TeamInfoClickListener(this));
		refreshList = (PullToRefreshListView) findViewById(R.id.lv);
		emptyView = (TextView) findViewById(R.id.emptyView);
		refreshList.setOnRefreshListener(new TeamMemRefreshListener(this));
		refreshList.setOnLoadMoreListener(new TeamMemLoadMoreListener(this));
		
		adapter = new TeamMemberAdapter();
		refreshList.getRefreshableView().setAdapter(adapter);
		
	}
	
	void loadMembers(boolean isRefresh){
		// The API client and the callback are each created lazily on first use and then reused for
		// later pages.
		if (apiClient == null) {
			apiClient = new UserApi();
		}
		if (callback == null) {
			callback = new TeamMemLoadCallback(this, isRefresh);
		}
		// The request uses whatever page value the listeners set before this call.
		apiClient.getTeamMembers(String.valueOf(page), callback);
	}

	public void showMembers(ArrayList<TeamMemBean> list) {
		if (adapter != null) {
			adapter.addMembers(list);
		}
	}

	/**
	 * Any page with 10 or more members turns load-more on, and the list replaces the empty label.
	 * This method never turns load-more off.
	 */
	public void onMembersLoaded(ApiResult<ArrayList<TeamMemBean>> result) {
		// 返回满一页时允许继续加载
		if (result.data.size() >= 10) {
			refreshList.setHasMoreData(true);
		}
		refreshList.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * Hides the list and shows the no-members text in its place.
	 */
	public void showEmpty() {
		refreshList.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		emptyView.setText(R.string.member_no_data);
	}
	
}
