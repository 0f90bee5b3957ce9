/*
 * Asks the user about a new version and, on confirmation, hands url to the update library's
 * DownloadManager. The dialog's positive button calls download, which shows a toast, builds a
 * configuration for resumable download, a notification and a jump to the install page, and starts
 * the download. The negative button only dismisses.
 */
package com.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.base.util.ToastUtil;
import com.ui.main.R;
import com.ui.update.config.UpdateConfiguration;
import com.ui.update.listener.OnDownloadListener;
import com.ui.update.manager.DownloadManager;

import java.io.File;

/**
 * Offers the new version at url; on 更新 the update library downloads it (progress in the
 * notification) to the same folder UpdateUtils uses and opens the install page.
 */
public class AppUpdate {
    private final Activity activity;
    private final String url;

    /**
     * activity hosts the dialog and the download; url is the apk's address, passed to setApkUrl.
     */
    public AppUpdate(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void showUpdataDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否下载并安装？")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download() {
        ToastUtil.show("开始下载");
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setJumpInstallPage(true)
                .setBreakpointDownload(true)
                .setShowNotification(true)
                .setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void downloading(int max, int progress) {
                    }

                    @Override
                    public void done(File apk) {
                    }

                    @Override
                    public void error(Exception e) {
                        ToastUtil.show("下载失败");
                    }
                });
        // The apk is saved as pickhelp.apk under the external storage path below;
        // setBreakpointDownload lets an interrupted download continue.
        DownloadManager.getInstance(activity)
                .setApkName("pickhelp.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/techfuser/pickhelp/update")
                .startDownload();
    }
}
