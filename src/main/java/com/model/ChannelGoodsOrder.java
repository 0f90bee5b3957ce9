/*
 * Links one goods id in a channel to a quantity and an out-of-stock flag, all held as strings.
 */
package com.model;

public class ChannelGoodsOrder {
    public String channel_keyword;
    public String goods_id;
    public String num;
    public String isOOS;
}
