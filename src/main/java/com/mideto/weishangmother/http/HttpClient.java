/*
 * Static wrapper around one shared AsyncHttpClient. Posts are sent through it with the application
 * instance as the request context, and cancellation by context goes to the same client. A static
 * block gives its underlying DefaultHttpClient a route planner, so connections follow the
 * platform's default ProxySelector.
 */
package com.mideto.weishangmother.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.mideto.weishangmother.MainApplication;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

import java.net.ProxySelector;

public class HttpClient {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	static {
		// The JVM proxy settings (http.proxyHost, http.proxyPort) are read at each request.
		DefaultHttpClient httpClient = (DefaultHttpClient) client.getHttpClient();
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager()
				.getSchemeRegistry(), ProxySelector.getDefault()));
	}

	private HttpClient() {
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		// Every post is tagged with the application context, so a cancelRequests call given an
		// activity context does not match these requests.
		client.post(MainApplication.getInstance(), url, params.getParams(), handler);
	}

	public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
		client.cancelRequests(context, mayInterruptIfRunning);
	}
}
