/*
 * Sends one blocking form POST per call through a new client whose connect and read timeouts both
 * come from NetConfig, and returns the UTF-8 body only for a 200 answer. Any other status, or any
 * I/O failure, reaches the caller as an IOException. The client is shut down after every call, so
 * no connection carries over between calls.
 */
package com.albefen.http;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

import com.albefen.config.NetConfig;

import java.io.IOException;
import java.util.List;

/**
 * Blocking form POST for worker threads.
 */
public class HttpUtil {

	/**
	 * Posts the pairs URL-encoded as UTF-8 and answers the body; a status other than 200 throws.
	 */
	public static String post(String url, List<? extends NameValuePair> params) throws IOException {
		DefaultHttpClient client = new DefaultHttpClient();
		// Both timeouts are in milliseconds: 10 seconds × 1000 gives 10000 ms to connect and the
		// same for each wait on the socket.
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, NetConfig.TIMEOUT_SECONDS * 1000);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, NetConfig.TIMEOUT_SECONDS * 1000);
		try {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			// The body is read before the status check, so a failed answer's body is consumed but
			// only its status goes into the exception.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (status != HttpStatus.SC_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			return body;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
