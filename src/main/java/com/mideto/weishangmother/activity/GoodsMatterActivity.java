/*
 * Shows the images for the goods id in the `GOODS_ID` extra and lets the user check some and
 * download them. `downloadSelected` starts `DownloadService` once per checked image and shows a
 * waiting message. When the service broadcasts "com.mideto.weishangmother.Ok", the receiver hides
 * that message and shows a dialog with the finished count. A preview opened through
 * `ImagePagerActivity` sends back its bean list, which replaces the adapter items. The API object
 * created in `loadMatters` is cleared and released in `onDestroy`.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.adapter.MatterAdapter;
import com.mideto.weishangmother.api.GoodsApi;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.MatterBean;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.PromptDialog;

import java.util.ArrayList;

/**
 * 商品素材Activity
 */
public class GoodsMatterActivity extends BaseTitleActivity {

    public static final String PROMPT_DIALOG_TAG = "PROMPT_DIALOG_TAG";
    GridView matterGrid;
    MatterAdapter matterAdapter;
    private ResponseCallback requestCallback;
    private DownloadReceiver downloadReceiver;
    private GoodsApi matterRequest;
    /**
     * Request code used for the image preview; `onActivityResult` matches on it.
     */
    private int imageRequestCode = 0;
    private String goodsId;
    private final View.OnClickListener downloadClickListener = new GoodsMatterClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_matter_layout);
        readIntentExtras();
        initViews();
        // The materials request starts before the download receiver is registered; the two do not
        // depend on each other.
        loadMatters();
        registerDownloadReceiver();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("GOODS_ID");
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver();
        // Registered only for the download-finished action, which `DownloadReceiver` checks again.
        registerActionReceiver(downloadReceiver,
                "com.mideto.weishangmother.Ok");
    }

    private void unregisterDownloadReceiver() {
        // The null check and reset make a second call a no-op instead of unregistering twice.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setRightTextTitle(R.string.title_goods_matter, R.string.title_down,
                downloadClickListener);

        matterGrid = (GridView) findViewById(R.id.matter_gv_id);
        matterAdapter = new MatterAdapter();
    }

    /**
     * 加载商品素材
     */
    private void loadMatters() {
        // A new `GoodsApi` is created on every call, while the callback is created once and
        // reused.
        matterRequest = new GoodsApi();
        if (requestCallback == null) {
            requestCallback = new GoodsMatterCallback(this);
        }
        matterRequest.getGoodsImages(UserPrefs.getKey(), goodsId,
                requestCallback);
    }

    /**
     * 下载选中图片
     */
    protected void downloadSelected() {
        // Each checked item gets its own `startService` call carrying a URL, a file name and a
        // "startDownload" flag. A null entry ends the method at once: services already started for
        // earlier items keep running, and neither the waiting message nor the toast is shown.
        if (matterAdapter != null) {
            ArrayList<MatterBean> items = matterAdapter.getItems();
            if (items != null && items.size() > 0) {
                boolean hasCheck = false;
                for (int i = 0; i < items.size(); i++) {
                    MatterBean mb = items.get(i);
                    if (mb == null) {
                        return ;
                    }
                    if (mb.isChecked()) {
                        hasCheck = true;
                        Intent intent = new Intent();
                        intent.setClass(GoodsMatterActivity.this, DownloadService.class);
                        intent.putExtra("downloadUrl", mb.getImgUrl());
                        // The saved file is named from the image id plus ".jpg".
                        intent.putExtra("name", mb.getImgId() + ".jpg");
                        intent.putExtra("flag", "startDownload");
                        startService(intent);
                    }
                }

                // For example, two checked items start two services and show one waiting message;
                // no checked items shows only the no-selection toast.
                if (hasCheck) {
                    showWaitingMessage("正在下载，请稍后");
                } else {
                    MessageUtil.showShortToastRes(R.string.msg_no_check_file);
                }
            }
        }
    }

    /**
     * 显示下载完成提示
     *
     * @param downOver 下载完成数量
     */
    private void showDownloadProgress(int downOver) {
        // The message is filled with the finished count and the folder path shown to the user.
        String message = getResources().getString(R.string.msg_down_path_tv,
                downOver, "/weishangmother/download");
        PromptDialog progressDialog = new PromptDialog(message);
        // Failures while showing the dialog are only printed, so the activity continues without
        // the prompt.
        try {
            if (!progressDialog.isResumed()) {
                progressDialog.show(getSupportFragmentManager().beginTransaction(), PROMPT_DIALOG_TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开预览
     *
     * @param index      当前位置
     * @param imagePaths 图片路径
     */
    protected void openImagePager(int index, ArrayList<MatterBean> imagePaths) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imagePaths);
        intent.putExtra("image_index", index);
        startActivityForResult(intent, imageRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces the items, whatever the result code, so checks
        // made in the preview carry back to the grid.
        if (requestCode == imageRequestCode && data != null) {
            ArrayList<MatterBean> withImages = data
                    .getParcelableArrayListExtra("BEANS");
            matterAdapter.setItems(withImages);
            matterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下载完成通知广播
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked even though the filter registers only this one.
            if ("com.mideto.weishangmother.Ok".equals(intent
                    .getAction())) {
                hideWaiting();
                // If the service sends no count, the dialog reports 0.
                int downOver = intent.getIntExtra("downOver", 0);
                showDownloadProgress(downOver);
            }
        }
    }

    /**
     * 注册广播
     *
     * @param receiver 广播接收者
     * @param aName    广播名称
     */
    public void registerActionReceiver(DownloadReceiver receiver, String aName) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(aName);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // `matterRequest` is set in `loadMatters` during `onCreate`, so it is non-null here.
        super.onDestroy();
        hideWaiting();
        unregisterDownloadReceiver();
        matterRequest.clearCache();
        matterRequest = null;
    }
}
