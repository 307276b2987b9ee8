/*
 * Collects a free-text feedback message and sends it to the server through UserApi. It also offers
 * contact rows that open the dialer, an email app chooser, or external messaging apps. The
 * title-bar button is handled by FeedBackClickListener, the rows go through onClick, and three
 * rows also get long-click listeners. Before launching one of the two messaging apps it checks the
 * installed packages, and the group row first tries a deep link and falls back to launching the
 * app.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.api.UserApi;
import com.mideto.weishangmother.view.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseTitleActivity implements View.OnClickListener {

	private EditText feedbackEdit;
	private LinearLayout emailLayout;
	private LinearLayout wxLayout;
	private LinearLayout qqLayout;
	private LinearLayout kfLayout;
	private ResponseCallback feedbackCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_layout);
		initViews();
	}

	@SuppressLint("NewApi")
	@Override
	public void initViews() {
		super.initViews();
		// Submission goes through FeedBackClickListener, not through this class's onClick.
		setRightTextTitle(R.string.label_feedback, R.string.feed_back_commite, new FeedBackClickListener(this));

		feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
		emailLayout = (LinearLayout) findViewById(R.id.email_linear);
		qqLayout = (LinearLayout) findViewById(R.id.qq_linear);
		wxLayout = (LinearLayout) findViewById(R.id.wx_linear);
		kfLayout = (LinearLayout) findViewById(R.id.kf_linear);

		emailLayout.setOnClickListener(this);
		emailLayout.setOnLongClickListener(new CopyFeedBackEmailListener(this));

		qqLayout.setOnClickListener(this);
		qqLayout.setOnLongClickListener(new CopyFeedBackQqListener(this));

		wxLayout.setOnClickListener(this);
		wxLayout.setOnLongClickListener(new CopyFeedBackWxListener(this));

		// The phone row has a click handler only, with no long-click listener.
		kfLayout.setOnClickListener(this);
	}

	// 提交意见，
	final void submitFeedback() {
		// The text is trimmed, so input made only of whitespace counts as empty and shows the
		// toast.
		String content = feedbackEdit.getText().toString().trim();
		if (null == content || content.equals("")) {
			MessageUtil.showShortToastRes(R.string.feed_back_null);
		} else {
			sendFeedback(content);
		}
	}

	// 调用服务器，发送反馈意见
	private void sendFeedback(String content) {
		UserApi api = new UserApi();
		// The callback is built on the first send and reused for later ones.
		if (null == feedbackCallback) {
			feedbackCallback = new FeedBackCallback(this);
		}
		api.feedback(content, feedbackCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kf_linear:
			Intent callIntent = new Intent();
			callIntent.setAction(Intent.ACTION_DIAL);
			// ACTION_DIAL only opens the dialer with the number filled in; it does not place the
			// call.
			callIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.kf_phone_num)));
			startActivity(callIntent);
			break;
		case R.id.email_linear:
			String[] tos = { getResources().getString(R.string.feed_back_email_address) };
			// The mailto URI sets the recipient, and the same address is also added as CC. The
			// chooser lets the user pick an email app.
			Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.feed_back_email_address)));
			i.putExtra(Intent.EXTRA_CC, tos);
			startActivity(Intent.createChooser(i, getResources().getString(R.string.choose_email_app)));
			break;
		case R.id.qq_linear:
			openQq(this);
			break;
		case R.id.wx_linear:
			openWeChat(this);
			break;
		default:
			break;
		}
	}

	private void openWeChat(Context context) {
		// Launches the app's launcher activity by explicit component, and only when its package is
		// installed; otherwise it shows a toast. NEW_TASK starts the app in its own task.
		if (isWeChatInstalled(context)) {
			Intent intent = new Intent();
			ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(comp);
			startActivityForResult(intent, 0);
		} else {
			MessageUtil.showShortToastText(getResources().getString(R.string.instal_wx));
		}
	}

	/**
	 * Collects the name of every installed package and checks for this exact name; a null package
	 * list gives false.
	 */
	private boolean isWeChatInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> nameList = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String wx = pinfo.get(i).packageName;
				nameList.add(wx);
			}
		}
		return nameList.contains("com.tencent.mm");
	}

	private void openQq(Context context) {
		// The fallback runs only when the deep link fails to start.
		if (!openQqQrAgent("YOUR_QQ_GROUP_KEY")) {
			if (isQqInstalled(context)) {
				Intent intent = new Intent();
				ComponentName comp = new ComponentName("com.tencent.mobileqq",
						"com.tencent.mobileqq.activity.SplashActivity");
				intent.setAction(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(comp);
				startActivityForResult(intent, 0);
			} else {
				MessageUtil.showShortToastText(getResources().getString(R.string.instal_qq));
			}
		}
	}

	private boolean isQqInstalled(Context context) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> nameList = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String wx = pinfo.get(i).packageName;
				nameList.add(wx);
			}
		}
		return nameList.contains("com.tencent.mobileqq");
	}

	/****************
	 *
	 * 发起添加群流程，呼起手Q客户端申请加群
	 *
	 * @param key
	 *            加群用的key
	 * @return 返回true表示呼起手Q成功，返回false表示呼起失败
	 ******************/
	public boolean openQqQrAgent(String key) {
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			return false;
		}
	}
}
