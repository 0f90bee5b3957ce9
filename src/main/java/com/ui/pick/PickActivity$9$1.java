/*
 * Rebuilds local pick data after a submission and hands a fresh PickBean back to the activity. It
 * clears the per-item count stored under each item name plus C.LINK_PICK_NO. It then drops the
 * submitted sheet numbers from the full order list and deletes the orders still in that list from
 * the order, cancelled-order and goods stores. Next it recounts the remaining goods per item name.
 * Last it refreshes the list view and sends the new pick data to the activity's handler as message
 * 2.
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

class PickActivity$9$1 implements Runnable {
    final /* synthetic */ PickActivity$9 this$1;

    PickActivity$9$1(PickActivity$9 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Clearing the old counts first means an item whose goods are all deleted below is left
        // with no stored count.
        for (int i = 0; i < this$1.this$0.pickListBean.size(); i++) {
            List<PickBean.GoodsEntity> list = this$1.this$0.pickListBean.get(i).entity;
            for (int j = 0; j < list.size(); j++) {
                SPUtils.getInstance(this$1.this$0.mContext).remove(list.get(j).name + C.LINK_PICK_NO);
            }
        }
        List<PickOrder> pickOrderAll = this$1.this$0.pickOrderDao.getAllPickAllOrder();
        this$1.this$0.initPickKey(pickOrderAll);
        // Keep only the orders that are not in the submitted sheet list
        for (int index = 0; index < this$1.val$bean.pickSheetnos.size(); index++) {
            for (Iterator<PickOrder> iterator = pickOrderAll.iterator(); iterator.hasNext(); ) {
                PickOrder next = iterator.next();
                if (next.picking_sheetno.equals(this$1.val$bean.pickSheetnos.get(index))) {
                    iterator.remove();
                    break;
                }
            }
        }
        for (PickOrder pickOrder : pickOrderAll) {
            this$1.this$0.pickOrderDao.delPickOrderById(pickOrder.picking_sheetno);
            this$1.this$0.cancelledOrder.delCateById(pickOrder.picking_sheetno);
            this$1.this$0.pickGoodsDao.delCateById(pickOrder.picking_sheetno);
        }

        // Deduplicating first gives each item name one count, summed over all of its goods rows
        // returned by getGoodsByName.
        List<PickGoodsBean> pickGoodsAllList = PickDataDispos.removeDuplicateGoods(this$1.this$0.pickGoodsDao.getAllGoods());
        for (PickGoodsBean goodsBean : pickGoodsAllList) {
            List<PickGoodsBean> list2 = this$1.this$0.pickGoodsDao.getGoodsByName(goodsBean.item_name);
            int peekMember = 0;
            for (PickGoodsBean data : list2) {
                // Residue quantity wins over sale quantity; for example, residue "5" with oosNum
                // "2" adds 3, and a missing oosNum counts as 0.
                int saleQty = Integer.valueOf(data.residue_qty == null ? data.sale_qty : data.residue_qty);
                int oosNum = Integer.valueOf(data.oosNum != null ? data.oosNum : "0");
                peekMember += saleQty - oosNum;
            }
            SPUtils.getInstance(this$1.this$0.mContext).putInt(goodsBean.item_name + C.LINK_PICK_NO, peekMember);
        }
        this$1.this$0.updateListView();
        PickBean pickList = this$1.this$0.pickCallBack.getPick(null, null);
        Message message = new Message();
        message.what = 2;
        message.obj = pickList;
        this$1.this$0.handler.sendMessage(message);
    }
}
