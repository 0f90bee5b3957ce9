/*
 * Carries a return confirmation: channel order number, keyword, remark and the returned items.
 */
package com.model;

import java.util.List;

public class ReturnConfirmBean  {
    public String channel_sheetno; //渠道订单号\n
    public String channel_keyword; //渠道关键字
    public String remark; //备注
    public List<Item> itemList;


    /**
     * Static nested class, so items can be built without an outer ReturnConfirmBean.
     */
    public static class Item {
        public String skuId; //skuId\n
        public String barcode; //商品条码
        public String item_code; //商品编码
        public int sale_qty; //数量
        public String sale_price;
    }
}
