/*
 * On a dialog button press, reads every stored pick order and passes the list to the presenter's
 * postHandUpOrder. A null list only logs an error under the tag devtag.
 */
package com.ui.pick;

import android.content.DialogInterface;
import android.util.Log;

import com.model.PickOrder;

import java.util.List;

class PickActivity$19 implements DialogInterface.OnClickListener {
    final PickActivity activity;

    PickActivity$19(PickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        List<PickOrder> listOrder = activity.pickOrderDao.getAllPickAllOrder();
        if (listOrder != null) {
            ((PickPresenter) activity.mPresenter).postHandUpOrder(listOrder);
        } else {
            Log.e("devtag", "没有获取Intent ");
        }
    }
}
