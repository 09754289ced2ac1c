/*
 * Downloads the city database with an HTTP GET and writes it to jzdr/qm_cities.db on external
 * storage, replacing any earlier file. activity.downloadingCities is set at the start, and this
 * class clears it only when it catches a protocol or I/O error. On success it hands off to
 * activity.onCityDatabaseDownloaded(). It has no cancel check and reports no progress.
 */
package com.bririlin.jianzhidaren;

import android.os.Environment;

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

class CitiesDownloadThread extends Thread {
    final MainActivity activity;

    private final String url;

    CitiesDownloadThread(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // The flag is set before any network work, so it stays up for the whole transfer,
        // including the wait to connect.
        activity.downloadingCities = true;
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);

        HttpGet request = new HttpGet(url);
        try {
            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();

            long length = entity.getContentLength();

            InputStream is = entity.getContent();
            FileOutputStream fileOutputStream = null;
            if (is != null) {
                // The jzdr directory must already exist. If it does not, FileOutputStream throws
                // FileNotFoundException, an IOException, which the catch below handles by clearing
                // the flag.
                File file = new File(Environment.getExternalStorageDirectory() + "/jzdr/qm_cities.db");
                fileOutputStream = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                int ch;
                int recCount = 0;
                while ((ch = is.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, ch);
                    recCount += ch;
                }
            }
            fileOutputStream.flush();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }

            activity.onCityDatabaseDownloaded();
        } catch (ClientProtocolException e) {
            activity.downloadingCities = false;
            e.printStackTrace();
        } catch (IOException e) {
            activity.downloadingCities = false;
            e.printStackTrace();
        }
    }
}
