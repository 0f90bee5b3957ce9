/*
 * When the dialog button is clicked, stores the status value captured by the enclosing listener
 * under the key "status" through SPUtils.
 */
package com.ui.pick;

import android.content.DialogInterface;

import com.base.util.SPUtils;

class PickActivity$7$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ PickActivity$7 this$1;

    PickActivity$7$1(PickActivity$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SPUtils.getInstance(this.this$1.this$0.mContext).put("status", this.this$1.val$status);
    }
}
