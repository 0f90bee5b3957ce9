/*
 * Wraps a PickActivity as a dialog button listener that forwards the dialog and the button value
 * to _lambda$showNewOrderTipsDialog$6. PickActivity$$Lambda$10 does the same for
 * _lambda$showNewOrderTipsDialog$7.
 */
package com.ui.pick;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$9 implements DialogInterface.OnClickListener {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$9(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static DialogInterface.OnClickListener get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$9(pickActivity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$9(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        // DialogInterface.OnClickListener.onClick declares no exceptions, so the handler must not
        // throw checked ones.
        this.arg$1._lambda$showNewOrderTipsDialog$6(dialogInterface, i);
    }
}
