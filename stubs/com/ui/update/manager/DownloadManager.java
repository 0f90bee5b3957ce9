/*
 * Stand-in for the update library's DownloadManager (com.ui.update): not the library; written from its callers
 * in this app. download() shows the update dialog for a newer apk (or, if asked, a toast that this one is the
 * newest); its update button downloads the apk to the download path through HttpDownloadManager, with progress
 * in the dialog (forced update) or a notification, and opens the install page when done.
 */
package com.ui.update.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.ui.main.R;
import com.ui.update.config.UpdateConfiguration;
import com.ui.update.dialog.UpdateDialog;
import com.ui.update.listener.OnDownloadListener;
import com.ui.update.utils.Constant;

import java.io.File;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager manager;
    private Context context;
    private String apkName;
    private String apkUrl;
    /**
     * Defaults to the platform's download icon, whereas the update library starts this at -1 and
     * will not download until setSmallIcon has been called.
     */
    private int smallIcon = android.R.drawable.stat_sys_download;
    private boolean showNewerToast;
    private UpdateConfiguration configuration;
    private String downloadPath;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private boolean downloading;
    private UpdateDialog dialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    /** The one manager, now showing its dialog over this context. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context;
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Toast that the installed app is already the newest when the offered version is not newer. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public UpdateConfiguration getConfiguration() {
        return configuration;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public String getApkDescription() {
        return apkDescription;
    }

    /**
     * The update library first checks that the url, an apk name ending in .apk, the download path
     * and the small icon are all set, and logs an error and returns if any is missing; this stub
     * checks none of them.
     */
    public void download() {
        if (configuration == null) {
            configuration = new UpdateConfiguration();
        }
        // If no version code was set, it stays Integer.MIN_VALUE, so this stub returns here with
        // no dialog and no download. The update library instead starts the download at once,
        // without a dialog.
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, R.string.app_update_latest, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        dialog = new UpdateDialog(context, this);
        dialog.show();
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Fetches the apk; called by the dialog's update button. A download already running is not started twice. */
    public void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        final Context appContext = context.getApplicationContext();
        final OnDownloadListener userListener = configuration.getOnDownloadListener();
        final String path = new File(downloadPath, apkName).getPath();
        // Runs on the download thread: the dialog and the notification are updated on the main thread
        // first, since the app's own listener may never return (it can loop on this thread).
        new HttpDownloadManager(configuration.isBreakpointDownload(), configuration.isEnableLog())
                .download(apkUrl, path, new OnDownloadListener() {
                    @Override
                    public void start() {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(appContext, 0);
                            }
                        });
                        if (userListener != null) {
                            userListener.start();
                        }
                    }

                    @Override
                    public void downloading(final int max, final int progress) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(appContext, max > 0 ? (int) (progress * 100L / max) : 0);
                            }
                        });
                        if (userListener != null) {
                            userListener.downloading(max, progress);
                        }
                    }

                    @Override
                    public void done(final File apk) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                finish(appContext);
                                if (dialog != null) {
                                    dialog.downloadDone(apk);
                                }
                                if (configuration.isJumpInstallPage()) {
                                    install(appContext, apk);
                                }
                            }
                        });
                        if (userListener != null) {
                            userListener.done(apk);
                        }
                    }

                    @Override
                    public void error(final Exception e) {
                        onMain(new Runnable() {
                            @Override
                            public void run() {
                                finish(appContext);
                                if (dialog != null) {
                                    dialog.downloadError();
                                }
                            }
                        });
                        if (userListener != null) {
                            userListener.error(e);
                        }
                    }
                });
    }

    private void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void showProgress(Context appContext, int percent) {
        if (dialog != null) {
            dialog.showProgress(percent);
        }
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(Constant.DEFAULT_CHANNEL_ID,
                    Constant.DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
        nm.notify(NOTIFY_ID, new NotificationCompat.Builder(appContext, Constant.DEFAULT_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(appContext.getString(R.string.app_update_downloading, percent))
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void finish(Context appContext) {
        downloading = false;
        if (configuration.isShowNotification()) {
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        }
    }

    /** Opens the system's install page for the apk. */
    public void install(Context appContext, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the app targets SDK 24 or later, Android rejects a file: Uri passed to another app,
        // and startActivity throws; the catch below logs that. The update library shares the apk
        // through a FileProvider on those versions.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        try {
            appContext.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open the install page for " + apk, e);
        }
    }
}
