package com.model;

/**
 * Every identifier is a String, so leading zeros in sheet numbers are kept.
 */
public  class PullDownBean  {
    public String picking_sheetno; //拣货单号\n
    public String channel_sheetno; //渠道订单号\n
    public String channel_keyword; //渠道关键字
    public String order_seq; //内部单号
}
