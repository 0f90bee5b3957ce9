package com.model;

/**
 * Prices and quantities are strings, except allow_ret_qty, which is a double, and returnNum, an
 * int that starts at 0.
 */
public class OrderDetailsBean {
    //商品原始价格
    public String original_price;
    //商品编号
    public String id;
    //渠道关键字
    public String channel_keyword;
    //商品名称
    public String item_name;
    //575ml*15盒    商品规格
    public String spec;
    //商品原始价格 3.00
    public String sale_price;
    //订单 序列号 012292CA
    public String order_seq;
    //重量（kg）
    public double allow_ret_qty;
    //可退货数量
    public String residue_qty;
    public String sale_qty;
    //商品图片地址
    public String item_img_url;
    //订单电子标签
    public String barcode;
    public String picking_sheetno;
    public String out_key;
    public String item_code;
    public String region_code;
    public String region_name;
    public String create_time;
    public String ent_id;
    //退货数量
    public int returnNum = 0;
}
