/*
 * Groups a pick task in two ways. channel lists the orders in the task, and goods lists categories
 * whose GoodsEntity items each hold GoodsChannel entries that tie the item to orders by
 * picking_sheetno and order_seq. Every nested class is static and Serializable, so the tree can be
 * serialized as long as each list it holds is.
 */
package com.model;

import java.io.Serializable;
import java.util.List;

public class PickBean implements Serializable {
    public List<Channel> channel;
    public List<Classify> goods;

    public static class Channel implements Serializable{

        public String channel_keyword;/*渠道关键字*/
        public String amount; /*马上付款金额（订单结算金额）*/
        public String channel_sheetno; /*主订单号（渠道订单编号）*/
        public String order_seq; /*分拣单序号*/
        public String pick_time; /*拣货时间（2017-04-07 14:50）*/
        public String latest_stocking_time; /*送货时间（2017-04-07 14:50）*/
        public String note; /*备注*/
        public boolean isSelect; //默认不选中
        public String picking_sheetno;/*子订单编号*/
        public String picking_status;/*拣货状态0未捡，1已捡2 挂起*/
        public String residual_number;/*有效优惠券（预留）*/


    }

    public static class Classify implements Serializable {
       public boolean isSelect; //默认不选中
        public String code; // 分类代码*/*
        public String sort;// 分类排序*/*
        public String type; //分类名称*/*
        public List<GoodsEntity> entity; //商品*/

    }

    public static class GoodsEntity implements Serializable {

        /**
         * A string flag, not a boolean, so callers compare its text.
         */
        public String isClickAngin;
        public double item_stock;
        public String name;
        public String original_price;
        public String sale_price;
        public String barcode;
        public String item_url;
        public String item_code;
        public String status;
        /**
         * Picked count for this item, kept apart from scanNum, which counts barcode scans.
         */
        public int pickNum;
        //扫码拣货数
        public int scanNum;
        /**
         * Out-of-stock count stored as text, so it must be parsed before arithmetic.
         */
        public String oosNum;
        //是否被捡完
        public boolean isPick = false;
        public String amount;

        /**
         * The per-order entries for this item; each names its picking_sheetno and order_seq.
         */
        public List<GoodsChannel> channel;

    }

    //商货品数量
    public static class GoodsChannel implements Serializable {

        public String id;
        public String residue_qty;/*可退货数量*/
        public String order_seq;/*订单分拣号*/
        public String picking_sheetno;/*拣货单号*/
        public String channel_keyword;/*渠道关键字*/
        public String oosNum; /*商品缺货调数*/
        //商品数量
        public String sale_qty;
        public String item_code;
        //商品电子标签条码
        public String barcode;
        public String name;
        //选中为true 反选 为false
        public boolean isCheck;
        public boolean isOOS;
        public String item_url;

    }
}
