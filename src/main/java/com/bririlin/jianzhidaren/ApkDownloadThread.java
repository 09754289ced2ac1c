/*
 * Downloads the update APK with an HTTP GET on its own thread and streams it to JianZhiDaren.apk
 * under the SD card path, passing byte counts to activity.progressDialog. Between reads it checks
 * activity.downloadCancelled, which UpdateCancelListener sets, and on cancel it deletes the
 * partial file. A finished download ends in activity.onApkDownloaded(). A protocol or I/O failure
 * dismisses the progress dialog and shows a toast instead.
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

import com.bririlin.helper.AppUtil;

class ApkDownloadThread extends Thread {
    final MainActivity activity;

    private final String url;

    ApkDownloadThread(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        HttpClient httpClient = new DefaultHttpClient();
        // Both timeouts are in milliseconds. Connecting may take up to 5 seconds, and a read fails
        // with an IOException after 5 seconds of socket silence.
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

        HttpGet request = new HttpGet(url);
        try {
            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();

            // Progress is counted in bytes, so the bar's maximum is the response length cast to
            // int. A 2,048,000-byte file gives max 2048000, and recCount reaches that value after
            // the last chunk.
            activity.progressDialog.setMax((int) entity.getContentLength());

            InputStream is = entity.getContent();
            FileOutputStream fileOutputStream = null;
            if (is != null) {
                File file = new File(AppUtil.getSdcardPath() + "/" + "JianZhiDaren.apk");
                fileOutputStream = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                int ch;
                int recCount = 0;
                while ((ch = is.read(buf)) != -1) {
                    // The flag is checked after each read and before writing, so a cancel takes
                    // effect within one 1024-byte chunk. This path returns without calling
                    // onApkDownloaded and without dismissing the dialog.
                    if (activity.downloadCancelled) {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        return;
                    }
                    fileOutputStream.write(buf, 0, ch);
                    recCount += ch;
                    activity.progressDialog.setProgress(recCount);
                }
            }
            fileOutputStream.flush();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }

            activity.onApkDownloaded();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.showToast("下载错误");
        } catch (IOException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.showToast("下载错误");
        }
    }
}
