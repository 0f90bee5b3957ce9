/*
 * Describes one ordered product line for weighing and returns: quantities, prices, codes, weight
 * and a list of return records, plus in-memory counters and flags. sale_qty, allow_ret_qty and
 * weight are ints, while prices and residue_qty stay strings.
 */
package com.model;

import java.util.List;

public class WeightDetailsBean {
    public int sale_qty; //商品数量
    public String sale_price;
    public String original_price;
    public int allow_ret_qty; //当前（最多）可退货数量
    public String residue_qty; //商家承诺的库存
    public String region_code;  //编码区域\n
    public String region_name; //区域
    public String item_img_url; //商品图片\n
    public String create_time;
    public String order_seq;
    public String picking_sheetno; //拣货单号\n
    public String barcode; //商品条码
    public String id;
    public String item_code; //商品编码\n
    public String item_name; //商品名称\n
    public String ent_id;  //企业id
    public String channel_keyword; //渠道类型
    public int weight; //商品重量（商品总重量/商品数量=商品单个重量g）\n
    public String channel_sheetno; //拣货单号\n
    public String aox_channel_sheetno; //拣货单号\n
    public String spec; //规格
    public String out_key;
    public List<Item> items;
    /**
     * Starts at 0 on every new instance and changes only through direct writes to the field.
     */
    public int returnNum = 0; //退货数量
    /**
     * Both flags default to false.
     */
    public boolean isClick,isWeighgErr;



    /**
     * Static nested class, so records can be created without an outer WeightDetailsBean.
     */
    public static class Item {
        public int practical_weight; //多次隔离区退货的话，会有多条记录，每个记录的退货重量可能是不一样的
        public String aox_channel_sheetno; //拣货单号\n
        public int weight; //商品重量（商品总重量/商品数量=商品单个重量g）\n
        public String sale_price;
        public String barcode; //商品条码
        public String item_code; //商品编码\n
        public String id;
        public String out_key;
    }
}
