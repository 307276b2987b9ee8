/*
 * Handles load-more on the home list: it raises the owner's page by one, clears loading and
 * requests that page, so page 1 becomes a request for "2".
 */
package com.mideto.weishangmother.fragment;

import com.mideto.weishangmother.lib.pull.OnLoadMoreListener;

class HomeLoadMoreListener implements OnLoadMoreListener {

    final HomeFragment owner;

    HomeLoadMoreListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        //自动追加加载下一页数据
        owner.page += 1;
        owner.loading = false;
        owner.loadPageData();
    }
}
