package com.model;

import java.util.List;

public class BackPriceAffrimBean {
    public static class Item{
        public String id; /*商品ID*/
        public String out_key; /*退货单明细号*/
        /**
         * Weights are integers in 0.001 kg steps, e.g. 1250 means 1.25 kg.
         */
        public int weight; /*商品重量（精确到0.001kg）*/
        public int practical_weight; /*称重重量（精确到0.001kg）*/
        public String aox_channel_sheetno; /*自营渠道目录号*/
        public String item_code; /*商品编码*/
        public String barcode; /*商品条码*/
        public String sale_price; /*商品单价*/
    }
    public String channel_sheetno; /*退货单号*/
    /**
     * reason defaults to this fixed text unless it is set.
     */
    public String reason = "重量有偏差"; /*说明*/
    public List<Item> items; /*商品信息*/
}
