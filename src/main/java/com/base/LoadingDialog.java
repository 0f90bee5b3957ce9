/*
 * Keeps at most one loading dialog on screen at a time, tracking the Activity that owns it. Every
 * show or cancel is moved onto the main thread. Showing always dismisses the previous dialog
 * first, so a new request replaces the old one instead of stacking on top of it.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ui.main.R;

/**
 * The one app-wide loading dialog. Both calls may come from any thread.
 */
public class LoadingDialog {
    /**
     * Bound to the main looper, so runnables posted from worker threads touch the dialog on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog mLoadingDialog;
    /**
     * Remembered so dismiss can skip touching a dialog whose activity has already been destroyed.
     */
    private static Activity owner;

    public static void showDialogForLoading(Activity context) {
        showDialogForLoading(context, true);
    }

    public static void showDialogForLoading(Activity context, boolean cancelable) {
        showDialogForLoading(context, "加载中...", cancelable);
    }

    public static void showDialogForLoading(final Activity context, final String msg, final boolean cancelable) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // A finishing activity gets no dialog, and the current dialog is left as it is.
                if (context.isFinishing()) return;
                // Clears the old dialog and owner before the new one replaces them.
                dismiss();
                owner = context;
                mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
                mLoadingDialog.setContentView(R.layout.dialog_loading_common);
                ((TextView) mLoadingDialog.findViewById(R.id.tv_loading_text)).setText(msg);
                mLoadingDialog.setCancelable(cancelable);
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.show();
            }
        });
    }

    public static void cancelDialogForLoading() {
        onMain(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    private static void dismiss() {
        // Dismissing a dialog whose window belongs to a destroyed activity is skipped.
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !owner.isDestroyed()) {
            mLoadingDialog.dismiss();
        }
        // The references are cleared even when nothing was dismissed, so a dead activity is not
        // kept in memory.
        mLoadingDialog = null;
        owner = null;
    }

    private static void onMain(Runnable runnable) {
        // Runs inline on the main thread, so callers there see the dialog change at once; any
        // other thread posts it.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else handler.post(runnable);
    }
}
