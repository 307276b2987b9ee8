package com.mideto.weishangmother;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.b;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.activity.LoginActivity;
import com.mideto.weishangmother.server.ApiServer;
import com.mideto.weishangmother.lib.pull.PullToRefreshListView;
import com.mideto.weishangmother.server.Store;
import com.mideto.weishangmother.server.TestServer;
import com.mideto.weishangmother.util.UserPrefs;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the job tests share: a fresh server, the user's sign-in through LoginActivity, waiting for answers. */
public final class Ui {
	public static final String TEL = "13800000001", PASSWORD = "123456";

	/** Fresh server state, signed out, the billing stand-ins unpaid. */
	public static Store reset() {
		Store store = TestServer.reset();
		UserPrefs.clearLoginInfo();
		b.setTestPaid(false);
		WXAPIFactory.setTestPaid(false);
		return store;
	}

	/** A pay channel's notice that a trade is paid, sent again until the server takes it; the server's answer. */
	public static String payNotice(String tradeNo) throws Exception {
		String answer = "";
		for (int i = 0; i < 100 && !answer.equals("success"); i++) {
			Thread.sleep(i == 0 ? 0 : 50);
			HttpURLConnection post = (HttpURLConnection) new URL(ApiServer.BASE + ApiServer.NOTIFY).openConnection();
			post.setDoOutput(true);
			String form = "out_trade_no=" + URLEncoder.encode(tradeNo, StandardCharsets.UTF_8);
			post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
			answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		}
		return answer;
	}

	/** Signs the seeded user in as a user does, through LoginActivity; returns the screen it opened. */
	public static Intent signIn() throws InterruptedException {
		return signIn(TEL, PASSWORD);
	}

	public static Intent signIn(String tel, String password) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username_et)).setText(tel);
		((EditText) login.findViewById(R.id.login_password_et)).setText(password);
		login.findViewById(R.id.login_ac_btn_tv).performClick();
		Intent next = nextStarted();
		assertNotNull("sign-in opened no screen", next);
		return next;
	}

	/**
	 * Signs in by WeChat as a user does, from InitialActivity, the social sign-in stand-in answering this account;
	 * returns the screen it opened.
	 */
	public static Intent weChatSignIn(String unionId) throws InterruptedException {
		Map<String, Object> profile = new HashMap<>();
		profile.put("openid", "open-" + unionId);
		profile.put("unionid", unionId);
		profile.put("nickname", "微信用户");
		profile.put("headimgurl", ApiServer.BASE + "/img/head.png");
		UMSocialService.setSignInAccount(profile);
		InitialActivity initial = Robolectric.buildActivity(InitialActivity.class).setup().get();
		initial.findViewById(R.id.initial_wx_login_btn).performClick();
		Intent next = nextStarted();
		UMSocialService.setSignInAccount(null);
		assertNotNull("WeChat sign-in opened no screen", next);
		return next;
	}

	/** The view of the notice dialog (RegisterNoticeDialog) a screen shows, once it shows; null when none comes. */
	public static View notice(FragmentActivity screen) throws InterruptedException {
		View[] view = new View[1];
		idleUntil(() -> {
			Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("PROMPT_DIALOG_TAG");
			return (view[0] = dialog == null ? null : dialog.getView()) != null;
		});
		return view[0];
	}

	/**
	 * Idles the main looper, in a bounded loop, until done holds. The collector runs each turn, as it may on a
	 * device: the api holds callbacks weakly, so a screen that doesn't keep its callback loses the answer.
	 */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			System.gc();
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next screen started, waiting for the answer that starts it; null when none comes. */
	public static Intent nextStarted() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the screen an Intent names, as Android would. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Seeds a stock order of the seeded user in an OrderKind: one line of goods at a unit price. */
	public static Store.Order order(int kind, String goodsId, String skuId, int amount, String price) {
		Store store = TestServer.store();
		Store.Order order = new Store.Order("P" + store.next(), Store.find(store.goods, goodsId).optString("supplier"));
		Store.Line line = new Store.Line(goodsId, skuId, amount);
		line.price = price;
		order.lines.add(line);
		order.kind = kind;
		store.users.get(TEL).orders.add(order);
		return order;
	}

	/** Drags a list up, as a user does, at least once and until it shows its last row or loads more. */
	public static void scrollToEnd(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		int count = list.getCount();
		for (int i = 0; i == 0 || i < 20 && list.getCount() == count && list.getLastVisiblePosition() < count - 1; i++) {
			long t = SystemClock.uptimeMillis();
			float x = view.getWidth() / 2f, y = view.getHeight() * 3 / 4f;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int k = 1; k <= 5; k++) {
				view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y - k * y / 6, 0));
			}
			// held still before lifting, so the list doesn't fling on
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, y / 6, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x, y / 6, 0));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
