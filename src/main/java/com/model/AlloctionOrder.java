/*
 * Describes a picking order as an ORMLite entity mapped to the pick_order table, the same table
 * name PickOrderDao addresses in raw SQL. Fields marked @DatabaseField become columns, with the
 * String id as primary key. The lists, the nested objects and isclick carry no annotation, so they
 * live only in memory and are never stored.
 */
package com.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "pick_order")
public class AlloctionOrder {
    public boolean isclick;
    public List<PickGoodsBean> goodsBeans;
    //主ID
    @DatabaseField(id = true)
    public String id;
    /**
     * Stored as a column and starts false until set.
     */
    @DatabaseField
    public boolean happenReturn = false;
    //主单编码
    @DatabaseField
    public String picking_sheetno;
    //关键字
    @DatabaseField
    public String channel_keyword;
    //渠道关键字标识
    @DatabaseField
    public String channel_sheetno;
    //拣货状态  0未捡，1已捡 ，2 挂起 "
    @DatabaseField
    public String picking_status;
    //事业部编码
    @DatabaseField
    public String ent_id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String mobile;
    @DatabaseField
    public boolean pre_order;
    @DatabaseField
    public String address;
    @DatabaseField
    public String create_time;
    //门店名称
    @DatabaseField
    public String region_name;
    //分拣编码
    @DatabaseField
    public String order_seq;
    //门店编码
    @DatabaseField
    public String region_code;
    @DatabaseField
    //商品种数
    public String item_detail_num;
    @DatabaseField
    //商品总数
    public String total_item_num;
    //拣货备注
    @DatabaseField
    public String note;

    @DatabaseField
    public String hang_up_reason_name;

    /**
     * These time columns are stored as plain text, not as dates.
     */
    @DatabaseField public String getset_start_time;
    @DatabaseField public String getset_end_time;
    @DatabaseField public String latest_stocking_time;

    @DatabaseField
    public String hang_up_reason_code;
    public List<PickCateBean> categorys;
    public AlloctionOrder.From from;
    public BuyerBean buyer;
    public ReceiverBean receiver;
    /**
     * From is an inner non-static class, so creating one needs an enclosing AlloctionOrder
     * instance.
     */
    public class From {
        public String code;
        public String name;
        public String mobile;
    }
}
