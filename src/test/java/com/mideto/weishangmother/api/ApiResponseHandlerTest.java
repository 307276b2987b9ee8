/*
 * Checks how API replies reach a handler's callbacks. A ResultCode of "0" arrives in success with
 * the server message and the whole envelope, and any other code arrives in failure. A session
 * replaced by a later sign-in clears the stored keys, shows a toast and starts InitialActivity.
 * Each test resets TestServer and clears the stored login first, so no test inherits a session.
 * Calls go through UserApi, BaseApi or HomeApi with an Answer that records event names, message
 * and JSON, and that the test awaits.
 */
package com.mideto.weishangmother.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.InitialActivity;
import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.server.Api;
import com.mideto.weishangmother.server.TestServer;
import com.mideto.weishangmother.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseHandlerTest {

	@Before
	public void setUp() {
		// Both resets run before every test, so sessions and keys from an earlier test cannot
		// change this one.
		TestServer.reset();
		UserPrefs.clearLoginInfo();
	}

	/**
	 * Signs in the fixed phone number with the given password and blocks on the Answer. Callers
	 * read events, message and json from the result.
	 */
	static Answer login(String password) throws InterruptedException {
		Answer answer = new Answer();
		new UserApi().login("13800000001", password, answer);
		return answer.await(true);
	}

	@Test
	public void resultCodeZeroReachesOnSuccessWithMsgAndEnvelope() throws Exception {
		Answer answer = login("123456");

		// The first event must be "start"; finish and success may come in either order, so sorted
		// compares them as a set.
		assertEquals(Arrays.asList("start", "finish", "success"), sorted(answer.events));
		assertEquals("登录成功", answer.message);
		assertEquals("0", answer.json.getString("ResultCode"));
		assertEquals("13800000001", answer.json.getJSONObject("Data").getString("BoundTel"));
	}

	@Test
	public void onFinishComesWhenTheRequestEnds() throws Exception {
		final AtomicBoolean served = new AtomicBoolean();
		// The 300 ms sleep holds the reply back long enough that an onFinish fired before the
		// server answered would catch served still false.
		TestServer.start().api.on("slowEcho", c -> {
			Thread.sleep(300);
			served.set(true);
			return Api.ok("pong", null);
		});
		final boolean[] servedAtFinish = new boolean[1];
		Answer answer = new Answer();
		// Captures the served flag at the moment onFinish runs, not after await returns.
		answer.atFinish = () -> servedAtFinish[0] = served.get();
		new BaseApi().post(ApiUrls.API_PREFIX_URL + "slowEcho", new RequestParams().put("a", "1"), answer);
		answer.await(true);

		assertEquals("start", answer.events.get(0));
		assertEquals(Arrays.asList("start", "finish", "success"), sorted(answer.events));
		assertTrue("onFinish came before the server answered", servedAtFinish[0]);
	}

	/**
	 * Copies the list and sorts only from index 1 on, so the first event keeps its place. For
	 * example, [start, success, finish] becomes [start, finish, success]. The list must hold at
	 * least one event, or subList(1, 0) throws.
	 */
	static List<String> sorted(List<String> events) {
		List<String> copy = new ArrayList<String>(events);
		Collections.sort(copy.subList(1, copy.size()));
		return copy;
	}

	@Test
	public void otherCodeReachesOnFailureWithMsg() throws Exception {
		Answer answer = login("wrong");

		assertTrue(answer.events.contains("failure"));
		assertFalse(answer.events.contains("success"));
		assertTrue(answer.events.contains("finish"));
		assertEquals("用户名或密码错误", answer.message);
	}

	@Test
	public void signedInElsewhereClearsKeysAndOpensInitialActivity() throws Exception {
		// The second sign-in of the same user replaces the first session. The first session's Key
		// and PrivateKey are then stored again, so the next call carries a session the server no
		// longer accepts.
		JSONObject first = login("123456").json.getJSONObject("Data");
		login("123456");
		UserPrefs.saveLoginInfo("", first.getString("Key"), first.getString("PrivateKey"));

		Answer answer = new Answer();
		new HomeApi().getStartPageImage(answer);
		// This call expects neither success nor failure, hence await(false). The keys are cleared
		// afterwards, so the test idles until getKey is empty.
		answer.await(false);
		Answer.idleUntil(() -> UserPrefs.getKey().isEmpty());

		assertFalse(answer.events.contains("success"));
		assertFalse(answer.events.contains("failure"));
		assertNull(answer.json);
		assertEquals("", UserPrefs.getKey());
		assertEquals("", UserPrefs.getPrivateKey());
		Application app = RuntimeEnvironment.getApplication();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(InitialActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(app.getString(R.string.msg_login_on_other_device), ShadowToast.getTextOfLatestToast());
	}
}
