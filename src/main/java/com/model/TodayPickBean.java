package com.model;

import java.util.List;

/**
 * Times here are Long and pre_order is text, whereas PickOrder holds them as String and boolean;
 * converting needs parsing.
 */
public class TodayPickBean {
    public BuyerBean buyer;
    public Long complete_time;
    /**
     * Typed as PickOrder.From, not this class's own From.
     */
    public PickOrder.From from; //仓库
    public String region_code;  //编码区域\n
    public Long create_time;
    public String order_seq;
    public String pre_order;
    public String region_name;  //区域
    public String ent_id;  //企业id
    public String getset_end_time;  //最晚配送时间
    public String getset_start_time; //最早配送时间\n
    public String channel_sheetno; //渠道订单号
    public String channel_keyword; //渠道类型
    public String item_detail_num; //SKU总数
    public String total_item_value; //商品总价
    public ReceiverBean receiver; //详细信息\n
    public String total_item_num; //商品总数
    public List<PickCateBean> categorys;
    public Long latest_stocking_time; //最晚拣货时间\n
    public String picking_status; //订单状态 10000:待订单下拣货 2000:下拣货中 3000:捡货完成 4000:拣货后称重中 5000:称重完成 6000:订单复核下待复核 7000:复核完成 80000:订单出库
    public String picking_sheetno; //拣货单号
    public Long start_time;

    public class From {
        public String mobile; //仓库电话\n
        public String name;  //仓库名称
        public String code; //仓库code
    }
}
