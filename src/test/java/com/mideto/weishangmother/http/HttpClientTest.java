package com.mideto.weishangmother.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mideto.weishangmother.api.ApiUrls;
import com.mideto.weishangmother.server.Api;
import com.mideto.weishangmother.server.TestServer;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	/**
	 * Both onFailure forms are overridden, so a failure is recorded whether the body parses as
	 * JSON or not.
	 */
	static class Answer extends JsonHttpResponseHandler {
		JSONObject json;
		Throwable error;
		Thread thread;
		boolean finished;

		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			json = response;
			thread = Thread.currentThread();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
			error = throwable;
			thread = Thread.currentThread();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject body) {
			error = throwable;
			thread = Thread.currentThread();
		}

		@Override
		public void onFinish() {
			finished = true;
		}

		Answer await() throws InterruptedException {
			// Polls up to 300 times at 50 ms, about 15 seconds. Each round idles the main looper
			// so posted callbacks can run. It stops once onFinish has fired and a success or
			// failure callback has set thread. Timing out throws nothing, and the asserts report
			// it.
			for (int i = 0; i < 300 && !(finished && thread != null); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			return this;
		}
	}

	@Test
	public void formReachesServerThroughProxyAndAnswersOnMainThread() throws Exception {
		TestServer.start().api.on("echo", c -> Api.ok("pong", Api.obj("name", c.p("name"), "host", c.host)));
		// A space, "&" and "=" would corrupt a badly encoded form, so an exact echo proves the
		// encoding.
		String name = "价格 1&2=3";
		RequestParams params = new RequestParams().put("name", name);
		// The Sign is computed with the test server's own Api.sign over the single name pair.
		params.put("Sign", Api.sign(List.of(new String[][] {{"name", name}}), ""));

		Answer answer = new Answer();
		HttpClient.post(ApiUrls.API_PREFIX_URL + "echo", params, answer);
		answer.await();

		assertNull(answer.error);
		assertSame(Looper.getMainLooper().getThread(), answer.thread);
		assertEquals("0", answer.json.getString("ResultCode"));
		JSONObject data = answer.json.getJSONObject("Data");
		assertEquals(name, data.getString("name"));
		assertEquals("www.mall.example", data.getString("host"));
	}

	@Test
	public void unreachableServerReachesFailure() throws Exception {
		int port;
		// Binding port 0 takes a free port, and closing the socket leaves nothing listening there.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Answer answer = new Answer();
		HttpClient.post("http://127.0.0.1:" + port + "/index.php", new RequestParams().put("a", "1"), answer);
		answer.await();

		assertNull(answer.json);
		assertNotNull(answer.error);
		assertSame(Looper.getMainLooper().getThread(), answer.thread);
	}
}
