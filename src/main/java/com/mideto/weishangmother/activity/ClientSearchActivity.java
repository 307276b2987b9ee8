/*
 * Searches the user's clients by a typed phone number or name and shows the matches in a
 * pull-to-refresh list that can also load more pages. The search button resets pageNum to 1 and
 * calls requestSearch, which sends the keyword and the current page to UserApi.searchMyClients.
 * Results come back through a ClientSearchCallback built with this activity, which can call
 * showResults, showEmpty and addResults. The refresh, load-more, item-click and editor-action
 * listeners are each given this activity and can reach the package-visible pageNum and
 * requestSearch.
 */
package com.mideto.weishangmother.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.MyClientAdapter;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;

/**
 * 客户搜索
 * 
 */
public class ClientSearchActivity extends BaseFragmentActivity implements View.OnClickListener{
	private EditText searchInput;
	PullToRefreshListView listView;
	ApiResult<ArrayList<SpecBean>>searchResult;
	private TextView emptyTextView;
	private MyClientAdapter adapter = null;
	/**
	 * Page number sent with each request, starting at 1; the search button puts it back to 1 so a
	 * new keyword starts from the first page.
	 */
	int pageNum = 1;
	private UserApi searchApi;
	private ResponseCallback searchCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_search_layout);
		initViews();
	}
	
	//init view
	private void initViews(){
		searchInput = (EditText)findViewById(R.id.goods_search_actv);
		searchInput.setHint(R.string.hint_input_client_phone_number_or_name);
		findViewById(R.id.title_bt_left_bk).setOnClickListener(this);
		findViewById(R.id.title_bt_right_sc).setOnClickListener(this);
		
		listView = (PullToRefreshListView)findViewById(R.id.lv);
		listView.setOnRefreshListener(new ClientSearchRefreshListener(this));
		listView.setOnLoadMoreListener(new ClientSearchLoadMoreListener(this));
		listView.setOnItemClickListener(new ClientSearchItemClickListener(this));
		adapter = new MyClientAdapter();
		adapter.setMode(1);
		((ListView)listView.getRefreshableView()).setAdapter(adapter);
		
		emptyTextView = (TextView)findViewById(R.id.emptyView);
		searchInput.setOnEditorActionListener(new ClientSearchEditorActionListener(this));
	}
	
	//request data
	void requestSearch(boolean showload){
		// The keyboard is hidden first so the list is not covered while results load.
		hideSoftInput();
		String keyWord = searchInput.getText().toString();
		// The UserApi is created on the first request and then reused, so onDestroy can clear its
		// cache.
		if(searchApi == null){
			searchApi = new UserApi();
		}
		// A new callback is built for every request so that it carries this call's showload flag.
		searchCallback = new ClientSearchCallback(this,showload);
		searchApi.searchMyClients(keyWord,String.valueOf(pageNum),searchCallback);
	}
	
	private void hideSoftInput(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}
	
	public void showResults(ArrayList<SpecBean> datas){
		// Ten or more items is taken as a sign that another page may exist; fewer leaves the
		// list's has-more state as it was.
		if(datas.size() >= 10){
			listView.setHasMoreData(true);
		}
		listView.setVisibility(View.VISIBLE);
		emptyTextView.setVisibility(View.GONE);
	}
	
	public void showEmpty(){
		listView.setVisibility(View.GONE);
		emptyTextView.setVisibility(View.VISIBLE);
		emptyTextView.setText(R.string.search_no_data);
	}
	public void addResults(ArrayList<SpecBean> datas,int pageNum){
		if(adapter != null){
			// The adapter receives the page number along with the items.
			adapter.setClients(datas, pageNum);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(searchApi != null){
			// Only runs if at least one search was made, because searchApi is created lazily.
			searchApi.clearCache();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bt_left_bk:
			onBackPressed();
			break;
		case R.id.title_bt_right_sc:
			String searchText = searchInput.getText().toString();
			// An empty keyword stops here with a toast, so no request is sent and pageNum keeps
			// its old value.
			if(TextUtils.isEmpty(searchText)){
				MessageUtil.showShortToastRes(R.string.toast_input_keywords);
				return;
			}
			pageNum = 1;
			requestSearch(true);
			//搜索操作
			break;
		}
		
	}

}
