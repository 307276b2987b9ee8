/*
 * Requests a share link for the share web view screen, with a start toast telling the user that
 * the link is being fetched. A parsed non-empty address is stored on the activity and passed to
 * the share popup with the activity's title, image path and content. An empty address shows the
 * failure toast.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.MessageUtil;

/**
 * Fetches a share link, then opens the share popup with the share type and id given at
 * construction.
 */
class ShareLinkListener implements ResponseCallback {

    final ShareWebViewActivity activity;
    
    private final String type;
    private final String id;

    ShareLinkListener(ShareWebViewActivity activity, String str, String str2) {
        this.activity = activity;
        type = str;
        id = str2;
    }

    @Override
    public void onStart() {
        MessageUtil.showShortToastRes(R.string.msg_get_share_url);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        if (null != response) {
            String shareUrl = ResponseParser.parseShareUrl(response);
            // The parser's result is used without a null check; an empty string is how a missing
            // link is recognized here.
            if (shareUrl.isEmpty()) {
                MessageUtil.showShortToastRes(R.string.share_link_failed);
            } else {
                LogUtil.debug("分享链接是：" + shareUrl);
                // The link is kept on the activity before the popup opens.
                activity.shareLink = shareUrl;
                ShareUtil.showSharePopup(activity, activity.shareTitle, activity.shareImagePath, shareUrl,
                        activity.shareContent, type, id);
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
    }

}
