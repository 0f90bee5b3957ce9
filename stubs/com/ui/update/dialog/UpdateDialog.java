/*
 * Stand-in for the update library's UpdateDialog (com.ui.update): not the library; written from its callers in
 * this app. Shows the new version and its description; the update and cancel buttons go to the
 * OnButtonClickListener. A forced update has no cancel, cannot be dismissed, and shows the download's progress,
 * then an install button (or a retry after an error).
 */
package com.ui.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ui.main.R;
import com.ui.update.config.UpdateConfiguration;
import com.ui.update.listener.OnButtonClickListener;
import com.ui.update.manager.DownloadManager;
import com.ui.update.utils.ScreenUtil;

import java.io.File;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private final DownloadManager manager;
    private final UpdateConfiguration configuration;
    private final boolean forced;
    private final Button update;
    private final ProgressBar progressBar;
    private File apk;

    public UpdateDialog(Context context, DownloadManager manager) {
        super(context, R.style.UpdateDialog);
        this.manager = manager;
        configuration = manager.getConfiguration();
        forced = configuration.isForcedUpgrade();
        // Uses one fixed layout and look, whereas the update library's dialog also takes its top
        // image and its button and progress-bar colours from UpdateConfiguration, which this
        // stub's configuration does not carry.
        setContentView(R.layout.dialog_update);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenUtil.getWith(context) * 0.8f);
        getWindow().setAttributes(lp);

        ((TextView) findViewById(R.id.app_update_title))
                .setText(context.getString(R.string.app_update_title, manager.getApkVersionName()));
        ((TextView) findViewById(R.id.app_update_desc)).setText(manager.getApkDescription());
        progressBar = findViewById(R.id.app_update_progress);
        update = findViewById(R.id.app_update_btn_update);
        update.setOnClickListener(this);
        View cancel = findViewById(R.id.app_update_btn_cancel);
        cancel.setOnClickListener(this);
        if (forced) {
            cancel.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View v) {
        OnButtonClickListener listener = configuration.getOnButtonClickListener();
        if (v.getId() == R.id.app_update_btn_cancel) {
            if (listener != null) {
                listener.onButtonClick(OnButtonClickListener.CANCEL);
            }
            dismiss();
            return;
        }
        if (apk != null) {
            manager.install(getContext().getApplicationContext(), apk);
            return;
        }
        if (listener != null) {
            listener.onButtonClick(OnButtonClickListener.UPDATE);
        }
        manager.startDownload();
        if (forced) {
            update.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }

    public void showProgress(int percent) {
        if (forced) {
            progressBar.setProgress(percent);
            update.setText(getContext().getString(R.string.app_update_downloading, percent));
        }
    }

    public void downloadDone(File apk) {
        this.apk = apk;
        update.setEnabled(true);
        update.setText(R.string.app_update_install);
    }

    public void downloadError() {
        update.setEnabled(true);
        update.setText(R.string.app_update_retry);
    }
}
