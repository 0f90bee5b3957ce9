/*
 * Plain record of an order: times, counts and amounts are held as strings, goods_category is a
 * list, and isclick starts false.
 */
package com.model;

import java.util.List;

public class WaitOrder {
    public String order_time;
    public String order_num;
    public String goods_amount;
    public String order_id;
    public String order_money;
    public List<String> goods_category;  //'茶具，玩偶，生鲜'
    public String start_time;
    public String end_time;
    public String pick_time;
    public String order_seq;
    public String sku_num;
    public String channel_keyword; //渠道类型

    public boolean isclick = false;
}
