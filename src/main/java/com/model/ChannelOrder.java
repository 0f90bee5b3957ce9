/*
 * Marks one channel order, given by keyword, sequence and sheet number, as selected or not.
 */
package com.model;

public class ChannelOrder {
    public String channel_keyword;
    public String order_sqe;
    public String channel_sheetno;
    public boolean isSelect;
}
