/*
 * Rebuilds the local picking data against the sheet numbers in outer.val$bean.pickSheetnos. First
 * it removes each listed item's stored quantity key. Then it deletes every stored pick order whose
 * sheet number is not in that list, along with its category and goods rows. Next it recounts the
 * quantity left to pick for each remaining item and stores it under the item name plus
 * C.LINK_PICK_NO. Finally it reloads a PickBean and posts it to the activity's handler as a
 * Message with what 2, so the handler's thread applies the result. The order matters, because the
 * recount reads goods rows that the deletion step has just pruned.
 */
package com.ui.pick;

import android.os.Message;

import com.C;
import com.base.util.SPUtils;
import com.db.PickDataDispos;
import com.model.PickBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;

import java.util.Iterator;
import java.util.List;

class PickActivity$10$1 implements Runnable {
    final PickActivity$10 outer;

    PickActivity$10$1(PickActivity$10 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        int i;
        int j;
        // Every stored count is removed before the recount, so items that belong only to deleted
        // orders leave no stale key behind.
        for (i = 0; i < PickActivity.access$1400(outer.this$0).size(); i++) {
            List<PickBean.GoodsEntity> goodsClass = ((PickBean.Classify) PickActivity.access$1400(outer.this$0).get(i)).entity;
            for (j = 0; j < goodsClass.size(); j++) {
                SPUtils.getInstance(outer.this$0.mContext).remove(goodsClass.get(j).name + C.LINK_PICK_NO);
            }
        }
        List<PickOrder> orders = outer.this$0.pickOrderDao.getAllPickAllOrder();
        outer.this$0.initPickKey(orders);
        // Orders still in the list afterwards are no longer assigned and get deleted.
        for (i = 0; i < outer.val$bean.pickSheetnos.size(); i++) {
            Iterator it = orders.iterator();
            while (it.hasNext()) {
                // Thanks to the break, each sheet number removes at most one matching order. For
                // example, orders A, B and C with pickSheetnos [A, C] leave [B], which the next
                // loop then deletes.
                if (((PickOrder) it.next()).picking_sheetno.equals(outer.val$bean.pickSheetnos.get(i))) {
                    it.remove();
                    break;
                }
            }
        }
        for (PickOrder p : orders) {
            outer.this$0.pickOrderDao.delPickOrderById(p.picking_sheetno);
            PickActivity.access$1500(outer.this$0).delCateById(p.picking_sheetno);
            outer.this$0.pickGoodsDao.delCateById(p.picking_sheetno);
        }
        // Recount the quantity still to pick for each remaining item.
        List<PickGoodsBean> goods = PickDataDispos.removeDuplicateGoods(outer.this$0.pickGoodsDao.getAllGoods());
        for (PickGoodsBean bean : goods) {
            // Every stored row with this item name is summed into one total.
            List<PickGoodsBean> queryList = outer.this$0.pickGoodsDao.getGoodsByName(bean.item_name);
            int pickNum = 0;
            for (PickGoodsBean queryOne : queryList) {
                int goosNum;
                // When residue_qty is present it replaces sale_qty as the base count, and a null
                // oosNum counts as 0. For example, a row with residue 5 and oos 2 plus a row with
                // sale 3 and oos null give pickNum 3 + 3 = 6. A non-numeric string makes
                // Integer.valueOf throw NumberFormatException, which ends run.
                if (queryOne.residue_qty == null) {
                    goosNum = Integer.valueOf(queryOne.sale_qty).intValue();
                } else {
                    goosNum = Integer.valueOf(queryOne.residue_qty).intValue();
                }
                int oosNum = Integer.valueOf(queryOne.oosNum == null ? "0" : queryOne.oosNum).intValue();
                pickNum += goosNum - oosNum;
            }
            SPUtils.getInstance(outer.this$0.mContext).putInt(bean.item_name + C.LINK_PICK_NO, pickNum);
        }
        PickActivity.access$1600(outer.this$0);
        PickBean pickBean = PickActivity.access$1700(outer.this$0).getPick(null, null);
        // The handler receives the freshly loaded PickBean as obj, tagged with what 2.
        Message message = new Message();
        message.what = 2;
        message.obj = pickBean;
        PickActivity.access$1800(outer.this$0).sendMessage(message);
    }
}
