/*
 * Starts an APK self-update through DownloadManager. A configuration built the same way each time
 * enables logging, resumable download, a notification and opening the installer when the download
 * ends, and the UpdateBean supplies URL, version code, version name and description. The two
 * startUpdate overloads differ only in the button listener; the shorter one installs the no-op
 * OnButtonClickListenerNew. A download failure shows a toast and then closes every activity.
 */
package com.util;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.base.util.AtyContainer;
import com.base.util.ToastUtil;
import com.model.UpdateBean;
import com.ui.main.R;
import com.ui.update.config.UpdateConfiguration;
import com.ui.update.listener.OnButtonClickListener;
import com.ui.update.listener.OnDownloadListener;
import com.ui.update.manager.DownloadManager;

import java.io.File;

public class UpdateUtils {

    /**
     * 下载配置
     *
     * @param context      上下文
     * @param isForced     是否强制更新
     * @param updateResult 更新内容
     */
    public static void startUpdate(Context context, Boolean isForced, UpdateBean updateResult) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置是否支持断点下载
                .setBreakpointDownload(true)
                //设置在通知栏上显示
                .setShowNotification(true)
                //设置强制更新
                .setForcedUpgrade(isForced)
                .setButtonClickListener(new OnButtonClickListenerNew())
                .setOnDownloadListener(new OnDownloadListenerNew());

        // The file is named "pickhelp_" plus version_string plus ".apk" in a fixed folder under
        // external storage, so each version string gets its own file there. version_code, url and
        // desc are passed as given, with no checks here.
        DownloadManager.getInstance(context).setApkName("pickhelp_" + updateResult.version_string + ".apk")
                .setApkUrl(updateResult.url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/techfuser/pickhelp/update")
                .setApkVersionCode(updateResult.version_code)
                .setApkVersionName(updateResult.version_string)
                .setApkDescription(updateResult.desc)
                .download();
    }

    /**
     * Same as the overload above, except that clicks on the update dialog buttons go to the
     * caller's listener.
     */
    public static void startUpdate(Context context, Boolean isForced, UpdateBean updateResult, OnButtonClickListener onButtonClickListener) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置是否支持断点下载
                .setBreakpointDownload(true)
                //设置在通知栏上显示
                .setShowNotification(true)
                //设置强制更新
                .setForcedUpgrade(isForced)
                .setButtonClickListener(onButtonClickListener)
                .setOnDownloadListener(new OnDownloadListenerNew());

        DownloadManager.getInstance(context).setApkName("pickhelp_" + updateResult.version_string + ".apk")
                .setApkUrl(updateResult.url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/techfuser/pickhelp/update")
                .setApkVersionCode(updateResult.version_code)
                .setApkVersionName(updateResult.version_string)
                .setApkDescription(updateResult.desc)
                .download();
    }


    /**
     * Ignores every button id.
     */
    public static class OnButtonClickListenerNew implements OnButtonClickListener {
        @Override
        public void onButtonClick(int id) {

        }
    }

    /**
     * Only error has behavior; start, progress and done are ignored.
     */
    public static class OnDownloadListenerNew implements OnDownloadListener {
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
            // prepare gives the calling thread a Looper so the toast can be shown from it.
            // Looper.prepare throws if the thread already has one, so this expects a worker thread
            // without a Looper.
            Looper.prepare();
            ToastUtil.show("下载失败");
            // Closes every tracked activity, which also ends a forced update when the APK cannot
            // be fetched.
            AtyContainer.getInstance().finishAllActivity();
            // loop then runs that thread's message queue and does not return while the Looper is
            // running.
            Looper.loop();
        }

    }
}
