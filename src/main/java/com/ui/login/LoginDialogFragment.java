/*
 * show(title, items, listener, manager) stores its arguments in fields and then shows the
 * fragment; onCreateDialog later reads those fields to build an AlertDialog list.
 */
package com.ui.login;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * A titled list of choices; picking one calls the listener with its index. It stays until a choice
 * is made.
 */
public class LoginDialogFragment extends DialogFragment {
    private String title;
    private String[] items;
    private DialogInterface.OnClickListener onClickListener;

    public void show(String title, String[] items, DialogInterface.OnClickListener onClickListener, FragmentManager fragmentManager) {
        this.title = title;
        this.items = items;
        this.onClickListener = onClickListener;
        // Back presses and outside taps therefore cannot close it.
        setCancelable(false);
        show(fragmentManager, "LoginDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener gets the tapped row's index as its which argument, and AlertDialog
        // dismisses itself after a list tap.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, onClickListener)
                .create();
    }
}
