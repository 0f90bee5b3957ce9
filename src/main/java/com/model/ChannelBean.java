/*
 * Describes one sales channel; its string fields start as empty strings rather than null, while
 * operating_order starts as null.
 */
package com.model;

import java.util.List;

public class ChannelBean {
    public String channel_keyword = "";
    //渠道背景色
    public String channel_color = "";
    //渠道LOG
    public String logo = "";
    public String code = "";
    public String channel_name = "";
    public String channel_abbreviation = "";
    public List<String> operating_order;

}
