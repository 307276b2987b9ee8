/*
 * Fetches the data for the home and start screens: notice, banner, special list, project list,
 * floating images and start-page image. Each method puts the key from UserPrefs.getKey() plus any
 * paging value into a RequestParams and posts it to a fixed endpoint with the caller's
 * ResponseCallback.
 */
package com.mideto.weishangmother.api;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class HomeApi extends BaseApi {

    /**
     * Unlike the other URLs here, this one is public, so code outside the package and its
     * subclasses can read it.
     */
    public static final String URL_HOME_PAGE_NOTICE = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=homePageNotice";

    protected static final String URL_HOME_PAGE_BANNER = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=homePageBanner";

    protected static final String URL_HOME_PAGE_SPECIAL = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=homePageSpecial";

    protected static final String URL_START_PAGE_IMAGE = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=startPageImg";

    protected static final String URL_PROJECT_LIST = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=projectList";

    protected static final String URL_SUSPEND_IMAGES = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=suspendImg";

    /**
     * The constructor does nothing, so a new instance can call any method straight away.
     */
    public HomeApi() {
    }

    /**
     * 获取主页通知
     *
     * @param responseCallback
     */
    public void getHomePageNotice(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_HOME_PAGE_NOTICE, params, responseCallback);
    }

    /**
     * 获取主页banner
     *
     * @param responseCallback
     */
    public void getHomePageBanner(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_HOME_PAGE_BANNER, params, responseCallback);
    }

    /**
     * Only the page number is supplied by the caller. The page size is fixed at "10", so page "3"
     * asks for the third block of ten entries.
     */
    public void getHomePageSpecial(String pageNo, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey()).put("page", pageNo)
                .put("pageSize", "10");
        post(URL_HOME_PAGE_SPECIAL, params, responseCallback);
    }

    /**
     * Sends a page but no page size, so the number of entries per page is left to the server.
     */
    public void getProjectList(String pageNo, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams()
                .put("Key", UserPrefs.getKey())
                .put("page", pageNo);
        post(URL_PROJECT_LIST, params, responseCallback);
    }

    public void getSuspendImages(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_SUSPEND_IMAGES, params, responseCallback);
    }

    public void getStartPageImage(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey());
        post(URL_START_PAGE_IMAGE, params, responseCallback);
    }
}
