package com.model;

/**
 * The units differ: average_time is in seconds and long_time in minutes.
 */
public class PersonalSstatistics {
    //重量
    public double total_value;
    //拣货总数
    public int sum;
    //校验未通过数
    public int sku_num;
    //拣货日期
    public String time;
    //平均拣货耗时（秒）
    public long average_time;
    //超时货品数
    public String overtime_total;
    //拣货总时长（分钟
    public double long_time;

}
