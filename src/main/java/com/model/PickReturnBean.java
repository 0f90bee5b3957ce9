/*
 * Plain record of the channel order, sheet and picking sheet numbers, plus the channel keyword.
 */
package com.model;

public class PickReturnBean  {
    public String channel_sheetno; //渠道订单号\n
    public String sheetno;
    public String picking_sheetno; //拣货单\n
    public String channel_keyword; //渠道关键字
}
