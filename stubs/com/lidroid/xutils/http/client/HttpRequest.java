// Stand-in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest (no registry serves xUtils 2):
// only its HttpMethod names are used.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}

	private HttpRequest() {
	}
}
