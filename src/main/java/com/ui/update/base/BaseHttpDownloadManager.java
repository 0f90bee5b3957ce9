/*
 * Abstract downloader: a subclass fetches the url into path and reports through the listener.
 */
package com.ui.update.base;

import com.ui.update.listener.OnDownloadListener;

public abstract class BaseHttpDownloadManager {
    public abstract void download(String url, String path, OnDownloadListener listener);
}
