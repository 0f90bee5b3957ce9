/*
 * Wraps a PickActivity as a dialog button listener: each button press is passed, with the dialog
 * and the pressed button's value, to the activity's _lambda$showNewOrderTipsDialog$7 method.
 */
package com.ui.pick;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$10 implements DialogInterface.OnClickListener {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$10(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static DialogInterface.OnClickListener get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$10(pickActivity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$10(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is whatever the dialog reports for the pressed button, and it is forwarded
        // unchanged.
        this.arg$1._lambda$showNewOrderTipsDialog$7(dialogInterface, i);
    }
}
