/*
 * On a dialog button press, clears the activity's isOrder collection; the dialog and the button
 * value are ignored.
 */
package com.ui.pick;

import android.content.DialogInterface;

class PickActivity$20 implements DialogInterface.OnClickListener {
    final PickActivity activity;

    PickActivity$20(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.isOrder.clear();
    }
}
