/*
 * Extends WebView with a thin horizontal progress bar laid over the top of the page. A
 * WebChromeClient drives the bar and forwards titles, file-chooser requests and JS alerts, and a
 * scroll check tells a listener when to show a back-to-top control. init adds the bar and installs
 * ChromeClient. onProgressChanged updates the bar, and onScrollChanged keeps it at the visible
 * top. All three listeners are optional, and forwarding is skipped when one is not set.
 */
package com.mideto.weishangmother.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mideto.weishangmother.R;

public class WebProgressView extends WebView{

    private ProgressBar progressBar;
    private TitleChangeListener titleListener;
    private UploadListener uploadListener;
    private ChromeClient chromeClient;
    private BackToTopListener backToTopListener;

    public WebProgressView(Context context) {
        super(context);
        init(context);
    }

    public WebProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        progressBar = new ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 8px tall. addView converts these params into the WebView's AbsoluteLayout
        // params, which the cast in onScrollChanged depends on.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,8);
        progressBar.setLayoutParams(layoutParams);
        Drawable d = context.getResources().getDrawable(R.drawable.web_progress_bar_states);
        progressBar.setProgressDrawable(d);
        addView(progressBar);
        chromeClient = new ChromeClient();
        setWebChromeClient(chromeClient);
    }

    /**
     * Returns the client set in init; a client installed later through setWebChromeClient would
     * replace it and bypass the bar and listener forwarding.
     */
    public ChromeClient getChromeClient() {
        return chromeClient;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        AbsoluteLayout .LayoutParams layoutParams = (AbsoluteLayout .LayoutParams)progressBar.getLayoutParams();
        // Moves the bar to the current scroll offset, so it stays at the top-left of the visible
        // area instead of scrolling away with the page.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        // Integer maths, then float: a height of 1000 gives 1200. At scrollY 250 the sum 1250 is
        // greater, so showBackToTop runs; at 200 the sum equals 1200, so hideBackToTop runs. The
        // control therefore shows once the page has scrolled more than a fifth of the view height.
        float scrollLong = getHeight()*6/5;
        float scrollY = getHeight() + getScrollY();
        if(backToTopListener != null){
            if(Float.compare(scrollY, scrollLong) > 0){
                backToTopListener.showBackToTop();
            }else{
                backToTopListener.hideBackToTop();
            }
        }
    }

    public void setShowBackToUpListener(BackToTopListener listener){
        backToTopListener = listener;
    }

    public void setTtitleChangeListener(TitleChangeListener listener){
        titleListener = listener;
    }

    public void setUpLoadListener(UploadListener listener){
        uploadListener = listener;
    }

    public class ChromeClient extends WebChromeClient{

        /**
         * Each openFileChooser overload forwards its arguments to the UploadListener method with
         * the same parameters: three arguments go to openFileChooser2, two to openFileChooser3,
         * one to openFileChooser4.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture){
            if(uploadListener != null){
                uploadListener.openFileChooser2(valueCallback,acceptType,capture);
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType){
            if(uploadListener != null){
                uploadListener.openFileChooser3(valueCallback,acceptType);
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback){
            if(uploadListener != null){
                uploadListener.openFileChooser4(valueCallback);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
          // Returning true tells the WebView the chooser is handled, and filePathCallback must
          // then be invoked eventually. With no listener false is returned so the request is dropped.
          return uploadListener != null ? uploadListener.onShowFileChooser2(webView,filePathCallback,fileChooserParams) : false;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(titleListener != null){
                titleListener.onTitleChanged(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 90 and above the bar is hidden without waiting for 100. Below 90 it is shown
            // again if it was hidden, so a new load after a finished one brings it back; for
            // example, 45 shows the bar at 45 of the default maximum of 100.
            if(newProgress >= 90){
                progressBar.setVisibility(GONE);
            }else{
                if(progressBar.getVisibility() == GONE){
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }

        // 缓存空间不足时把配额扩大为所需空间的两倍
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // The current quota argument is not used: needing 5 MB sets a 10 MB quota.
            quotaUpdater.updateQuota(spaceNeeded *2);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert text goes to MessageUtil.showShortToastText and the result is confirmed at
            // once, so page script resumes; returning true means the WebView shows no dialog of
            // its own.
            MessageUtil.showShortToastText(message);
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Confirm and prompt use the default WebChromeClient handling.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    public interface TitleChangeListener{
        void onTitleChanged(String title);
    }

    /**
     * Receives file-chooser requests. The method with the Uri[] callback answers
     * onShowFileChooser, and its return value is passed back to the WebView.
     */
    public interface UploadListener{
        //onShowFileChooser
        boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
        void openFileChooser2(ValueCallback<Uri> valueCallback, String acceptType, String capture);
        void openFileChooser3( ValueCallback<Uri> valueCallback, String acceptType);
        void openFileChooser4(ValueCallback<Uri> valueCallback);
    }

    /**
     * Receives showBackToTop or hideBackToTop on every scroll change, not only when the choice
     * flips.
     */
    public interface BackToTopListener{
        void showBackToTop();
        void hideBackToTop();
    }

}
