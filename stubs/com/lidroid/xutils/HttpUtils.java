// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils (no registry serves xUtils 2): sends a request
// over HttpURLConnection on a background thread (files as multipart/form-data) and reports start,
// upload progress and the answer on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

public class HttpUtils {
	private final int connTimeout;
	private int soTimeout;
	private final Handler main = new Handler(Looper.getMainLooper());

	public HttpUtils(int connTimeout) {
		this.connTimeout = connTimeout;
		this.soTimeout = connTimeout;
	}

	public HttpUtils configSoTimeout(int soTimeout) {
		this.soTimeout = soTimeout;
		return this;
	}

	/**
	 * In xUtils 2, send returns an HttpHandler that can cancel the request; this stub returns
	 * nothing and runs each request on a new plain thread.
	 */
	public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		main.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		new Thread("xutils-http") {
			@Override
			public void run() {
				try {
					final int[] status = new int[1];
					final String body = execute(method, url, params, callBack, status);
					main.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onSuccess(new ResponseInfo<T>(status[0], (T) body));
						}
					});
				} catch (final HttpException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, e.getMessage());
						}
					});
				}
			}
		}.start();
	}

	private String execute(HttpRequest.HttpMethod method, String url, RequestParams params,
			final RequestCallBack<?> callBack, int[] status) throws HttpException {
		HttpURLConnection conn = null;
		try {
			StringBuilder full = new StringBuilder(url);
			if (params != null) {
				for (String[] q : params.getQueryStringParams()) {
					full.append(full.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(q[0], "UTF-8")).append('=')
							.append(URLEncoder.encode(q[1] == null ? "" : q[1], "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(full.toString()).openConnection();
			conn.setConnectTimeout(connTimeout);
			conn.setReadTimeout(soTimeout);
			conn.setRequestMethod(method.name());
			// Every POST is sent as multipart form-data here, even with no file parts; xUtils 2
			// builds a multipart body only when file parameters were added.
			if (method == HttpRequest.HttpMethod.POST) {
				conn.setDoOutput(true);
				String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				writeMultipart(conn, boundary, params, callBack);
			}
			status[0] = conn.getResponseCode();
			InputStream in = status[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
			String body = in == null ? "" : readAll(in);
			if (status[0] >= 300) {
				throw new HttpException(status[0], body, null);
			}
			return body;
		} catch (IOException e) {
			throw new HttpException(0, e.toString(), e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void writeMultipart(HttpURLConnection conn, String boundary, RequestParams params,
			final RequestCallBack<?> callBack) throws IOException {
		long total = 0;
		if (params != null) {
			for (Object[] f : params.getFileParams()) {
				total += ((File) f[1]).length();
			}
		}
		OutputStream out = conn.getOutputStream();
		try {
			long sent = 0;
			if (params != null) {
				for (Object[] f : params.getFileParams()) {
					File file = (File) f[1];
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"; filename=\""
							+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(file);
					try {
						byte[] buf = new byte[8192];
						for (int n; (n = in.read(buf)) > 0;) {
							out.write(buf, 0, n);
							sent += n;
							final long current = sent;
							final long all = total;
							main.post(new Runnable() {
								@Override
								public void run() {
									callBack.onLoading(all, current, true);
								}
							});
						}
					} finally {
						in.close();
					}
					out.write("\r\n".getBytes("UTF-8"));
				}
			}
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} finally {
			out.close();
		}
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
