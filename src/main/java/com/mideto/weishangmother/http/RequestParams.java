/*
 * Wraps a loopj RequestParams and copies its text fields into a list of name-value pairs, so they
 * can also be written out as a URL-encoded query string. put replaces earlier copies of the same
 * key in that list, and add appends another value. Null keys or values are dropped. Files go only
 * to the wrapped params.
 */
package com.mideto.weishangmother.http;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestParams {

	private final com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

	/** The text fields as sent, for {@link #toQueryString()}. */
	private final List<NameValuePair> fields = new ArrayList<NameValuePair>();

	public RequestParams put(String key, String value) {
		// A null key or value is ignored without any report.
		if (key != null && value != null) {
			params.put(key, value);
			// Clears earlier list entries for the key, e.g. add("a","1") then put("a","2") leaves
			// only a=2 in toQueryString.
			removeField(key);
			fields.add(new BasicNameValuePair(key, value));
		}
		return this;
	}

	public RequestParams put(String key, File file) {
		try {
			params.put(key, file);
		} catch (FileNotFoundException e) {
			// A missing file is only logged, and the caller still gets this object back with no
			// sign of the failure.
			e.printStackTrace();
		}
		return this;
	}

	public RequestParams add(String key, String value) {
		if (key != null && value != null) {
			params.add(key, value);
			// Nothing is removed here, so a repeated key shows up once per value in the query
			// string.
			fields.add(new BasicNameValuePair(key, value));
		}
		return this;
	}

	public RequestParams append(String key, String value) {
		return put(key, value);
	}

	public RequestParams putParam(String key, String value) {
		return put(key, value);
	}

	public RequestParams addParam(String key, String value) {
		return add(key, value);
	}

	/** The text fields URL-encoded as key=value pairs joined by '&'; files are left out. */
	public String toQueryString() {
		return URLEncodedUtils.format(fields, "UTF-8");
	}

	/**
	 * Package-private, read by HttpClient.post to hand the wrapped params to the network client.
	 */
	com.loopj.android.http.RequestParams getParams() {
		return params;
	}

	private void removeField(String key) {
		for (Iterator<NameValuePair> it = fields.iterator(); it.hasNext();) {
			if (key.equals(it.next().getName())) {
				it.remove();
			}
		}
	}
}
