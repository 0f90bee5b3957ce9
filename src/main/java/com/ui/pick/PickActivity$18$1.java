/*
 * Handles a dialog button press for one sheet number. It marks that pick order with status "-1"
 * both in the store and in the activity's channel list, then refreshes the views. It returns to
 * the "home" route and finishes the activity when the list at access$2800 has exactly one entry.
 */
package com.ui.pick;

import android.content.DialogInterface;

import com.lanlaza.TRouter;
import com.model.PickBean;

class PickActivity$18$1 implements DialogInterface.OnClickListener {
    final PickActivity$18 outer;

    PickActivity$18$1(PickActivity$18 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outer.this$0.pickOrderDao.updatePickStatus("-1", outer.val$picking_sheetno, null);
        int num = -1;
        // Keeps the last matching index; with no match, num stays -1 and no channel is marked.
        for (int j = 0; j < PickActivity.access$2200(outer.this$0).size(); j++) {
            if (outer.val$picking_sheetno.equals(((PickBean.Channel) PickActivity.access$2200(outer.this$0).get(j)).picking_sheetno)) {
                num = j;
            }
        }
        if (num != -1) {
            ((PickBean.Channel) PickActivity.access$2200(outer.this$0).get(num)).picking_status = "-1";
        }
        // If num equals the value from access$2400, the adapter gets setIsCancle(true) and
        // redraws; otherwise updateChannle(0) runs. With no match num is -1, so this takes the
        // updateChannle(0) path unless that value is also -1.
        if (num == PickActivity.access$2400(outer.this$0)) {
            outer.this$0.teamsAndHeaderAdapter.setIsCancle(true);
            outer.this$0.teamsAndHeaderAdapter.notifyDataSetChanged();
        } else {
            outer.this$0.updateChannle(0);
        }
        PickActivity.access$2100(outer.this$0).notifyDataSetChanged();
        if (PickActivity.access$2800(outer.this$0).size() == 1) {
            TRouter.go("home");
            outer.this$0.finish();
        }
    }
}
