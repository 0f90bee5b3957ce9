/*
 * Maps one goods line of a picking order to the pick_goods ORMLite table, keyed by a String id and
 * linked to its order by picking_sheetno. Quantities are kept as strings, so callers parse them
 * before arithmetic; an order's item count equals residue_qty plus the picked count plus lack_num.
 * category and its Classify class carry no annotation, so they are never stored.
 */
package com.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pick_goods")
public class PickGoodsBean {
    //商品目录ID
    @DatabaseField(id = true)
    public String id;
    //分类编码
    @DatabaseField
    public String code;
    //名称
    @DatabaseField
    public String name;
    //排序
    @DatabaseField
    public String sort;
    //主单编码
    @DatabaseField
    public String picking_sheetno;
    //事业部编码
    @DatabaseField
    public String ent_id;
    //渠道关键字标识
    @DatabaseField
    public String channel_keyword;
    //调拨数量
    @DatabaseField
    public String lack_num;
    //排序
    @DatabaseField
    public String order_seq;
    //门店名称
    @DatabaseField
    public String region_name;
    //创建时间
    @DatabaseField
    public String create_time;
    //"商品图片地址
    @DatabaseField
    public String item_img_url;
    //商品编号
    @DatabaseField
    public String item_code;
    //商品默认价格
    @DatabaseField
    public String original_price;
    //商品促销价（默认按促销价进行结算）
    @DatabaseField
    public String sale_price;
    //销售数量
    @DatabaseField
    public String sale_qty;
    //商品剩余数量（订单商品数 = 剩余数量+已拣货数+调拨数量）
    @DatabaseField
    public String residue_qty;

    //单品码
    @DatabaseField
    public String barcode;

    //规格
    @DatabaseField
    public String spec;

    @DatabaseField
    //门店编码
    public String region_code;

    @DatabaseField
    public String oosNum;

    /**
     * Stored as the text "0" by default rather than left null.
     */
    @DatabaseField
    public String click_angin = "0";

    /**
     * A primitive double, so an unset stock reads as 0.0, never null.
     */
    @DatabaseField
    public double item_stock;

    //领取时间
    @DatabaseField
    public String select_time;
    //退订时间
    @DatabaseField
    public String deselect_time;
    //完成时间
    @DatabaseField
    public String complete_time;
    /**
     * Holds the same text codes as the order's picking_status, "0", "1" or "2".
     */
    @DatabaseField
    public String picking_status;
    //商品名称
    @DatabaseField
    public String item_name;
    //业务分类
    public Classify category;
    /**
     * Inner non-static class, distinct from PickBean.Classify; creating one needs an enclosing
     * PickGoodsBean.
     */
    public class Classify {
        public String code;
        public String name;
        public String sort;
    }

}
