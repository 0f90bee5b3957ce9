/*
 * Shows AlertDialogs of a few kinds through one lazily created shared instance. Each method builds
 * a fresh builder, sets a title (提示, or the given text in listDialog), wires the caller's
 * listeners to its buttons, shows it and keeps the shown dialog so dissDailog can close it. The
 * variants differ in buttons and cancelability: titleDailog adds a 取消 that only closes,
 * noCancleDailog offers just 确定, listDialog shows selectable items, and isShowDialog takes both
 * button texts from the caller.
 */
package com.base.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtils {

    private static DialogUtils dialogUtils = null;
    /**
     * Every dialog method replaces this builder and the dialog it shows, so dissDailog only
     * reaches the latest one.
     */
    AlertDialog.Builder normalDialog;
    AlertDialog dialog;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DialogUtils getInstance() {

        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        return dialogUtils;
    }

    public void titleDailog(Context mContext, String msg, DialogInterface.OnClickListener listener) {

        normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定"
                , listener);
        // The listener does nothing on purpose: AlertDialog closes itself on any button click, so
        // 取消 just closes the dialog.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        dialog = normalDialog.show();
    }

    /**
     * 不可取消的dialog
     *
     * @param mContext
     * @param msg
     * @param listener
     */
    public void noCancleDailog(Context mContext, String msg, DialogInterface.OnClickListener listener) {
        normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton("确定"
                , listener);

        // With cancelable off, the back key and touches outside do not close it, so the user can
        // only leave through 确定.
        normalDialog.setCancelable(false);

        dialog = normalDialog.show();
    }

    /**
     * Closes only the dialog shown last; if no dialog has been shown yet, nothing happens.
     */
    public void dissDailog() {

        if (dialog != null)
            dialog.dismiss();
    }


    /**
     * 选择列表
     *
     * @param mContext
     * @param msg
     * @param date
     * @param listener
     */
    public void listDialog(Context mContext, String msg, String date[], DialogInterface.OnClickListener listener) {

        normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle(msg);
        // An item click hands its index to listener and closes the dialog; 确定 calls listener too.
        normalDialog.setItems(date, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
            }
        });

        normalDialog.setPositiveButton("确定"
                , listener);

        normalDialog.setCancelable(false);

        dialog = normalDialog.show();
    }

    public void isShowDialog(Context mContext, String msg, String leftMsg, String rightMsg, DialogInterface.OnClickListener listenerL, DialogInterface.OnClickListener listenerR) {

        normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(msg);
        // A null leftMsg means no negative button, and the dialog is then made non-cancelable so
        // the positive button is the only way out; with a leftMsg, the back key still closes it.
        if (leftMsg == null) {
            normalDialog.setCancelable(false);
        } else {
            normalDialog.setNegativeButton(leftMsg,
                    listenerL);
        }
        // rightMsg and listenerR always make the positive button, whether or not a left button was
        // added.
        normalDialog.setPositiveButton(rightMsg, listenerR);
        // 显示
        dialog = normalDialog.show();
    }
}
