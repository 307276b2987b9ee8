/*
 * Shows the shop's QR code and lets the user save or share it. UserApi fetches the shop data into
 * shopInfo through a ShopQRcodeListener, and showQrcodeImage displays the image whose address is
 * held in that object's name field. Both save and share start DownloadService with that address,
 * and saveMode records which button was pressed. A receiver registered in onCreate and
 * unregistered in onDestroy waits for the completion broadcast, then either shows where the file
 * went or opens the share popup. The reload button in the error view repeats the request.
 */
package com.mideto.weishangmother.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.bean.ContactAddress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mideto.weishangmother.service.DownloadService;
import com.mideto.weishangmother.util.FileUtils;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.MessageUtil;
import com.mideto.weishangmother.view.PromptDialog;

import java.io.File;

/**
 * 
 * 店铺二维码页面
 * 
 */
public class ShopQRcodeActivity extends BaseTitleActivity implements View.OnClickListener {
	public static final String PROMPT_DIALOG_TAG = "PROMPT_DIALOG_TAG";
	private ImageView qrcodeImage;
	private Button  saveButton;
	private Button shareButton;
	/**
	 * The QR data is kept in reused fields: name is the image address, province the share title,
	 * phone the share link and city the description.
	 */
	ContactAddress shopInfo;
	/** Receiver接收服务下载完成的信息 **/
	private DownloadCompleteReceiver receiver;
	private boolean downloadStarted = false;
	private boolean saveMode = true;
	/**
	 * Set in onResume and cleared in onPause, so the save dialog is only committed while the
	 * activity is in the foreground.
	 */
	private boolean resumed = false;
	private LinearLayout networkErrorView;

	private ResponseCallback callback = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_qrc_layout);

		initViews();
		loadQrcode(true);
		// 在Activity中注册Broadcast Receiver
		registerDownloadReceiver();
	}

	@Override
	protected void onResume() {
		resumed = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}

	private void loadQrcode(boolean isProgressOn) {
		setErrorViewVisible(false);

		UserApi shopApi = new UserApi();
		// Made once, so later reloads keep the progress setting of the first call.
		if (null == callback) {
			callback = new ShopQRcodeListener(this, isProgressOn);
		}

		shopApi.getQrCode(callback);
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_qrc);

		qrcodeImage = (ImageView) findViewById(R.id.shop_qrc_img);
		saveButton = (Button) findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		shareButton = (Button) findViewById(R.id.share_btn);
		shareButton.setOnClickListener(this);

		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(this);
	}

	/**
	 * 显示二维码图片
	 */
	final void showQrcodeImage() {
		ImageLoader.getInstance().displayImage(shopInfo.getName(), qrcodeImage);
	}

	void setErrorViewVisible(boolean show) {
		if (show) {
			networkErrorView.setVisibility(View.VISIBLE);
		} else {
			networkErrorView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_btn:
			// saveMode is set before the download because the receiver reads it when the broadcast
			// arrives to choose between the dialog and the share popup.
			saveMode = true;
			downloadQrcode();
			break;
		case R.id.share_btn:
			saveMode = false;
			downloadQrcode();
			break;
		case R.id.reloadBtn:
			loadQrcode(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		callback = null;
		if (null != shopInfo) {
			shopInfo = null;
		}
		// Closes any waiting message from an unfinished download, and unregisters the receiver
		// before super.onDestroy so no broadcast reaches a finished activity.
		hideWaiting();
		// 在Activity中注销Broadcast
		unregisterDownloadReceiver();
		super.onDestroy();
	}

	/** 下载二维码到本地 **/
	protected void downloadQrcode() {
		downloadStarted = true;
		Intent intent = new Intent();
		intent.setClass(ShopQRcodeActivity.this, DownloadService.class);
		// Without loaded shop data there is no address to download, so only an error toast is
		// shown.
		if (shopInfo == null) {
			MessageUtil
					.showShortToastText(getResources().getString(R.string.save_error));
		} else {
			intent.putExtra("downloadUrl", shopInfo.getName()); // 传递二维码url，去下载
			// The share path in the receiver looks for this same file name in
			// FileUtils.getDownloadDir.
			intent.putExtra("name", "店铺二维码.jpg");
			intent.putExtra("flag", "startDownload");
			startService(intent);
			if (downloadStarted) {
				showWaitingMessage("正在下载，请稍后");
			} else {
				MessageUtil.showShortToastRes(R.string.msg_no_check_file);
			}
		}
	}

	private void showDownloadDialog(int downOver) {
		// Committing a fragment transaction after the state is saved throws, so the dialog is
		// skipped while the activity is paused.
		if (resumed) {
			String message = getResources().getString(
					R.string.msg_down_path_qrc_tv, "/weishangmother/download");
			PromptDialog qrcDialog = new PromptDialog(message);
			qrcDialog.show(getSupportFragmentManager().beginTransaction(),
					PROMPT_DIALOG_TAG);
		}
	}

	public void registerActionReceiver(DownloadCompleteReceiver actionReceiver, String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		registerReceiver(actionReceiver, filter);
	}

	/**
	 * 
	 * 接收 DownloadService 下载完成的通知，保存或分享二维码
	 * 
	 */
	private class DownloadCompleteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the action used at registration is handled.
			if ("com.mideto.weishangmother.Ok".equals(intent.getAction())) {
				hideWaiting();
				int downOver = intent.getIntExtra("downOver", 0);
				if (saveMode) {
					showDownloadDialog(downOver);
				} else {
					if (null != shopInfo) {
						String shopDescription = shopInfo.getCity();
						// Empty text or the literal "null" falls back to the default shop
						// description.
						if (TextUtils.isEmpty(shopDescription)
								|| shopDescription.equals("null")) {
							shopDescription = getResources().getString(
									R.string.default_shop_info);
						}
						File fileShareAvatar = new File(FileUtils.getDownloadDir(),
								"店铺二维码.jpg");
						ShareUtil.showSharePopup(ShopQRcodeActivity.this,
								shopInfo.getProvince(),
								fileShareAvatar.getAbsolutePath(),
								shopInfo.getPhone(), shopDescription, "QRC", "1");
					}
				}
			}
		}
	}

	private void registerDownloadReceiver() {
		receiver = new DownloadCompleteReceiver();
		registerActionReceiver(receiver, "com.mideto.weishangmother.Ok");
	}

	private void unregisterDownloadReceiver() {
		// The null check keeps a second call from unregistering again, which would throw
		// IllegalArgumentException.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

}
