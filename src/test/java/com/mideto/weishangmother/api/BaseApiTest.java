/*
 * Checks request signing in BaseApi. A signed sign-in is answered, and its returned PrivateKey
 * signs the next call. A value changed after signing is refused with a sign error. The Key field
 * plays no part in the signed text. Every test starts from a reset TestServer and no stored login.
 */
package com.mideto.weishangmother.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.server.TestServer;
import com.mideto.weishangmother.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

	@Before
	public void setUp() {
		TestServer.reset();
		UserPrefs.clearLoginInfo();
	}

	/** The sign-in form; after BaseApi has signed it, key is set to value. */
	static RequestParams login(final String key, final String value) {
		// Hooks putParam so that once BaseApi adds "Sign", the extra pair lands after it and is
		// absent from what was signed. A null key leaves the form as signed.
		RequestParams params = new RequestParams() {
			@Override
			public RequestParams putParam(String k, String v) {
				super.putParam(k, v);
				if ("Sign".equals(k) && key != null) {
					put(key, value);
				}
				return this;
			}
		};
		return params.put("UserName", "13800000001").put("PassWord", "123456");
	}

	static Answer post(RequestParams params) throws InterruptedException {
		Answer answer = new Answer();
		new BaseApi().post(ApiUrls.VS_LOGIN_URL, params, answer);
		return answer.await(true);
	}

	@Test
	public void signedCallIsAnsweredAndSignsTheNextWithItsPrivateKey() throws Exception {
		Answer login = post(login(null, null));
		assertEquals("0", login.json.getString("ResultCode"));
		JSONObject data = login.json.getJSONObject("Data");
		// Storing the returned keys makes HomeApi sign its call with this session's PrivateKey.
		UserPrefs.saveLoginInfo("", data.getString("Key"), data.getString("PrivateKey"));

		Answer ad = new Answer();
		new HomeApi().getStartPageImage(ad);
		ad.await(true);
		assertEquals("0", ad.json.getString("ResultCode"));
	}

	@Test
	public void valueChangedAfterSigningIsRefused() throws Exception {
		Answer answer = post(login("Rand", "12345"));
		assertNull(answer.json);
		assertEquals("签名错误", answer.message);
	}

	@Test
	public void keyTakesNoPartInTheSign() throws Exception {
		// The sign source ignores the Key pair, so a bogus Key added after signing still passes.
		assertEquals(BaseApi.buildSignSource("a=1&b=2"), BaseApi.buildSignSource("Key=k1&a=1&b=2"));
		Answer answer = post(login("Key", "not-a-session"));
		assertEquals("0", answer.json.getString("ResultCode"));
	}
}
