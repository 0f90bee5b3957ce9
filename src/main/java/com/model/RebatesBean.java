package com.model;

import java.util.List;

public  class RebatesBean  {
    public String channel_sheetno; //订单号\n
    public String order_seq; //内部单号\n
    public String picking_sheetno; //拣货单号\n
    public String ent_id; //商户id\n
    public String channel_keyword;//渠道类型
    public String region_code;//区域编码

    public List<Details> details;


    /**
     * Inner, non-static class, so each Details needs a RebatesBean instance to be created.
     */
    public class Details {
        public String item_code; //商品编码\n
        public String barcode;//商品条码
        public String item_name; //商品名称\n
         public String item_img_url; //商品图片\n
         /**
          * Weight, quantity and price are Strings here; parse them before any arithmetic.
          */
         public String weight; // 称重\n
         public String sale_qty; // 件数\n
         public String sale_value; //  原价\n
    }
}
