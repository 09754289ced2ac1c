/*
 * Downloads a file over HTTP on a background thread into a fixed APK path under the storage root,
 * and reports the running byte count to the settings screen's progress dialog. Before each 1 KB
 * chunk is written, the thread checks the activity's cancelDownload flag; on cancel it deletes the
 * partial file and returns. When the stream ends, the activity is asked to hand installation to
 * its UI handler.
 */
package com.bririlin.fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.albefen.util.StorageUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

class ApkDownloadThread extends Thread {

	final MySettingActivity activity;
	
	private final String downloadUrl;
	
	ApkDownloadThread(MySettingActivity parentActivity, String url) {
		activity = parentActivity;
		downloadUrl = url;
	}
	
	@Override
	public void run() {
		int BUFFER_SIZE = 1024, readSize = 0, totalSize = 0;
		byte buf[] = new byte[BUFFER_SIZE];
		HttpClient client = new DefaultHttpClient();
		// Connect and socket-read timeouts are each 5000 ms; a timeout arrives as an IOException
		// and ends the thread with only a stack trace.
		client.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

		HttpGet httpGet = new HttpGet(downloadUrl);
		try {
			HttpResponse response = client.execute(httpGet);
			HttpEntity entity = response.getEntity();
			long fileSize = entity.getContentLength();
			// The dialog maximum is the reported content length in bytes, so the byte totals set
			// below are measured on the same scale.
			activity.progressDialog.setMax((int)fileSize);
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;

			if (is != null) {

				File apkFile = new File(StorageUtils.getRootPath()
						+ "/JinPaizhuli.apk");
				fileOutputStream = new FileOutputStream(apkFile);

				while ((readSize = is.read(buf)) != -1) {
					// Checked before each write, so a cancel leaves no partial file behind and
					// skips the install step.
					if (activity.cancelDownload) {
						if (fileOutputStream != null)
							fileOutputStream.close();
						if (apkFile.exists()) {
							apkFile.delete();
						}
						return;
					}
					fileOutputStream.write(buf, 0, readSize);
					totalSize += readSize;
					// Progress is the running total of bytes written; for example, after three
					// full reads it is 3072.
					activity.progressDialog.setProgress(totalSize);
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			activity.dismissProgressAndInstall();

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
