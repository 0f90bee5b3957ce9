/*
 * When the dialog button is pressed, this calls updateReturnSyncGoods for each goods bean in
 * outer.val$unlickGoods, then posts event 7 with value 0 on the OkBus.
 */
package com.ui.pick;

import android.content.DialogInterface;

import com.base.event.OkBus;
import com.model.PickGoodsBean;

class PickActivity$17$1 implements DialogInterface.OnClickListener {
    final PickActivity$17 outer;

    PickActivity$17$1(PickActivity$17 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        for (PickGoodsBean bean : outer.val$unlickGoods) {
            outer.this$0.pickGoodsDao.updateReturnSyncGoods(bean);
        }
        OkBus.getInstance().onEvent(7, Integer.valueOf(0));
    }
}
