/*
 * Downloads the company client package in the background. An HTTP GET with 5-second connect and
 * read timeouts streams the body into a file, updating the activity's progress dialog as bytes
 * arrive. The activity's downloadCancelled flag is checked after each read; a cancelled download
 * deletes the partial file and returns without further callbacks. A completed stream calls
 * onDownloadFinished, and a protocol or I/O error goes to onDownloadFailed.
 */
package com.bririlin.jianzhidaren;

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

class UserOrCompanyDownloadThread extends Thread {
	final UserOrCompanyActivity activity;
	
	private final String downloadUrl;
	
	UserOrCompanyDownloadThread(UserOrCompanyActivity activity, String downloadUrl) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void run() {
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, Integer.valueOf(5000));
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, Integer.valueOf(5000));
		HttpGet request = new HttpGet(downloadUrl);
		HttpResponse response;
		File file = null;
		FileOutputStream fileOutputStream = null;
		try {
			response = httpclient.execute(request);
			HttpEntity entity = response.getEntity();
			// Negative when the server sends no length; the value cast to int becomes the progress
			// maximum.
			long length = entity.getContentLength();
			activity.progressDialog.setMax((int) length);
	
			InputStream is = entity.getContent();
			if (is != null) {
				
				// The file name is fixed, and FileOutputStream truncates, so each download
				// overwrites the previous file.
				file = new File(StorageUtils.getDir() + "/JinPaizhuli.apk");
	
				fileOutputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				int count = 0;
				// Each pass reads up to 1024 bytes, and count is the running total; for example,
				// three full reads give 3072.
				while ((ch = is.read(buf)) != -1) {
					// Checked after a read but before the write, so the chunk just read is
					// discarded. The progress dialog is not dismissed on this path.
					if(activity.downloadCancelled){
						if (fileOutputStream != null)
							fileOutputStream.close();
						if(file.exists())
							file.delete();
						return;
					}
					fileOutputStream.write(buf, 0, ch);
					count += ch;
					activity.progressDialog.setProgress(count);
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			// Reached only after the stream ends without cancellation.
			activity.onDownloadFinished();
	
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			onDownloadFailed(file, fileOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
			onDownloadFailed(file, fileOutputStream);
		}
	}

	/**
	 * Cleans up after a failed download: it closes the stream while ignoring close errors and
	 * deletes any partial file. It then closes the progress dialog and shows a download error
	 * toast.
	 */
	private void onDownloadFailed(File file, FileOutputStream fileOutputStream) {
		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException ignored) {
			}
		}
		if (file != null && file.exists())
			file.delete();
		activity.progressDialog.dismiss();
		activity.showToast("下载错误");
	}
}
