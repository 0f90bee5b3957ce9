/*
 * Stand-in for the update library's HttpDownloadManager (com.ui.update): not the library; written from its
 * callers in this app. Fetches the apk over HTTP(S) on its own thread, resuming a partial file when asked, and
 * reports start, progress (total bytes, bytes so far), done and error to the listener from that thread.
 */
package com.ui.update.manager;

import android.util.Log;

import com.ui.update.base.BaseHttpDownloadManager;
import com.ui.update.listener.OnDownloadListener;
import com.ui.update.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadManager extends BaseHttpDownloadManager {
    private static final String TAG = "HttpDownloadManager";
    private final boolean breakpointDownload;
    private final boolean enableLog;

    public HttpDownloadManager(boolean breakpointDownload, boolean enableLog) {
        this.breakpointDownload = breakpointDownload;
        this.enableLog = enableLog;
    }

    @Override
    public void download(final String url, final String path, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, path, listener);
            }
        }, Constant.THREAD_NAME).start();
    }

    private void fetch(String url, String path, OnDownloadListener listener) {
        listener.start();
        HttpURLConnection conn = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = breakpointDownload && file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(Constant.HTTP_TIME_OUT);
            conn.setReadTimeout(Constant.HTTP_TIME_OUT);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && done > 0) {
                // Nothing left past what is on disk: the earlier download was whole.
                listener.done(file);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = conn.getContentLength();
            long total = length < 0 ? -1 : done + length;
            if (enableLog) {
                Log.d(TAG, "downloading " + url + " to " + path + " from byte " + done);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buffer = new byte[8192];
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.downloading((int) total, (int) done);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            listener.done(file);
        } catch (Exception e) {
            if (enableLog) {
                Log.e(TAG, "download failed: " + url, e);
            }
            listener.error(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
