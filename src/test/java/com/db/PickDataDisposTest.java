/*
 * Every object built here carries picking_sheetno 30000001, and the goods row repeats the
 * category's code C1, name and sort, so the rows in all three tables match one another. The test
 * reads the joined result of getPick, then changes the goods sale quantity through the sync
 * update, and finally empties everything with delData.
 */
package com.db;

import com.model.PickBean;
import com.model.PickCateBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local picking database: the join getPick makes, the synced remaining quantity, and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class PickDataDisposTest {

    @Test
    public void joinsOrdersCategoriesAndGoodsAndClearsThem() {
        PickDataDispos db = new PickDataDispos(RuntimeEnvironment.getApplication());
        PickOrder order = new PickOrder();
        order.picking_sheetno = "30000001";
        order.channel_sheetno = "MT1";
        order.channel_keyword = "MTWM";
        order.picking_status = "1";
        db.addPickOrder(order);
        PickCateBean cate = new PickCateBean();
        // The category id is the sheet number followed by the code: 30000001C1.
        cate.id = "30000001" + "C1";
        cate.picking_sheetno = "30000001";
        cate.code = "C1";
        cate.sort = "1";
        cate.name = "水果";
        db.addPickCate(cate);
        PickGoodsBean goods = new PickGoodsBean();
        goods.picking_sheetno = "30000001";
        goods.item_name = "苹果";
        goods.item_code = "6901";
        goods.barcode = "6901";
        goods.sale_price = "3.50";
        goods.original_price = "4.00";
        goods.sale_qty = "3";
        goods.picking_status = "0";
        goods.name = "水果";
        goods.code = "C1";
        goods.sort = "1";
        db.addPickGoods(goods);

        // Called with both arguments null. The result groups goods under their category name as
        // type, with each goods item_name appearing as an entity's name.
        PickBean pick = db.getPick(null, null);
        assertEquals(1, pick.channel.size());
        assertEquals("30000001", pick.channel.get(0).picking_sheetno);
        assertEquals(1, pick.goods.size());
        assertEquals("水果", pick.goods.get(0).type);
        assertEquals("苹果", pick.goods.get(0).entity.get(0).name);

        // sale_qty changes from 3 to 1 on the same object; after updateReturnSyncGoods the stored
        // residue_qty must read 1.
        goods.sale_qty = "1";
        db.pickGoodsDao.updateReturnSyncGoods(goods);
        assertEquals("1", db.pickGoodsDao.getAllGoods().get(0).residue_qty);

        db.delData();
        assertTrue(db.pickOrderDao.getAllPickAllOrder().isEmpty());
        assertTrue(db.pickCateDao.getAllCate().isEmpty());
        assertTrue(db.pickGoodsDao.getAllGoods().isEmpty());
    }
}
