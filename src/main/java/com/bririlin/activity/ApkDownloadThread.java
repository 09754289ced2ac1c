/*
 * Downloads an APK over HTTP on a background thread into the directory returned by
 * StorageUtils.getStoragePath. It reports byte progress to the owning Set's downloadDialog and
 * stops when Set.downloadCancelled turns true. A finished download hands off to Set.installApk,
 * which moves installation onto the UI thread.
 */
package com.bririlin.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import com.albefen.util.StorageUtils;

class ApkDownloadThread extends Thread {
	final Set settings;

	private final String url;

	ApkDownloadThread(Set settings, String url) {
		this.settings = settings;
		this.url = url;
	}

	public void run() {
		HttpClient httpClient = new DefaultHttpClient();

		// 设置超时时间
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				5000);

		HttpGet get = new HttpGet(url);
		HttpResponse httpResponse;
		try {
			httpResponse = httpClient.execute(get);
			HttpEntity httpEntity = httpResponse.getEntity();
			long len = httpEntity.getContentLength();
			// The dialog's maximum is the reported content length, so the setProgress values below
			// are byte counts in the same unit.
			settings.downloadDialog.setMax((int) len);

			InputStream is = httpEntity.getContent();
			FileOutputStream fos = null;
			File targetFile = null;
			if (is != null) {

				targetFile = new File(StorageUtils.getStoragePath()
						+ "/JinPaizhuli.apk");
				// This file name matches the one ApkInstallRunnable installs from;
				// FileOutputStream replaces any file already there.
				fos = new FileOutputStream(targetFile);

				byte[] buf = new byte[1024];
				int ch = -1;
				int count = 0;
				while ((ch = is.read(buf)) != -1) {
					// The flag is checked after each read, so a cancel takes effect within one
					// 1024-byte chunk; the partial file is closed and deleted, and installApk is
					// never reached.
					if (settings.downloadCancelled) {
						if (fos != null) {
							fos.close();
						}
						if (targetFile.exists()) {
							targetFile.delete();
						}
						return;
					}

					fos.write(buf, 0, ch);
					// Running byte total; for example, reads of 1024, 1024 and 300 bytes give
					// progress 2348.
					count += ch;
					settings.downloadDialog.setProgress(count);

				}
			}
			if (fos != null) {
				fos.flush();
				fos.close();
			}

			settings.installApk();

		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
