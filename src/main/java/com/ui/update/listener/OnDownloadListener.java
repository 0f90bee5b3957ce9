/*
 * Download callbacks: start, progress as max and current values, then the finished file or an
 * error.
 */
package com.ui.update.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
