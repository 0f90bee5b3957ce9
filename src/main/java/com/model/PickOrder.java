/*
 * Holds one picking order both as a transfer object and as an ORMLite row in the pick_order table.
 * Only fields marked @DatabaseField are stored. The nested objects and lists (buyer, from,
 * receiver, categorys, goodsBeans, picker) are kept in memory only, as are isclick and
 * order_per_type. The id field is the table key, but equality and hashing use picking_sheetno, so
 * sets and list lookups treat orders with the same picking sheet number as one.
 */
package com.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;
import java.util.Objects;

@DatabaseTable(tableName = "pick_order")
public class PickOrder  {

    @DatabaseField
    public String create_time;
    @DatabaseField
    public String order_seq;
    /**
     * Marked as the table's id column, so ORMLite uses this value to find, update and delete the
     * row.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public boolean pre_order;
    @DatabaseField
    public String region_code;  //编码区域\n
    @DatabaseField
    public String region_name;  //区域
    public BuyerBean buyer;
    public From from; //仓库
    @DatabaseField
    public String ent_id;  //企业id\n
    @DatabaseField
    public String getset_end_time;  //最晚配送时间\n
    @DatabaseField
    public String getset_start_time; //最早配送时间\n
    @DatabaseField
    public String channel_sheetno; //渠道订单号\n
    @DatabaseField
    public String channel_keyword; //渠道类型
    @DatabaseField
    public String hang_up_reason_code; //挂起原因编码
    @DatabaseField
    public String hang_up_reason_name; //挂起原因名称
    @DatabaseField
    public String item_detail_num; //SKU总数
    public ReceiverBean receiver; //详细信息\n
    @DatabaseField
    public String total_item_num; //商品总数
    public List<PickCateBean> categorys;
    @DatabaseField
    public String latest_stocking_time; //最晚拣货时间\n
    @DatabaseField
    public String picking_status; //订单状态 10000:待订单下拣货 2000:下拣货中 3000:捡货完成 4000:拣货后称重中 5000:称重完成 6000:订单复核下待复核 7000:复核完成 80000:订单出库
    @DatabaseField
    public String picking_sheetno; //拣货单号\n
    @DatabaseField
    public String address; //地址\n
    @DatabaseField
    public String mobile; //收货人电话\n
    @DatabaseField
    public String name; //收货人姓名\n
    @DatabaseField
    public String note; //\n 订单备注


    /**
     * Not a column, so an order read back from the table always has this false.
     */
    public boolean isclick;//是否选中
    @DatabaseField
    public boolean happenReturn;//是否发生销售退货
    public List<PickGoodsBean> goodsBeans;
    public int order_per_type; //订单类型：0、普通单，1、B单
    public PickerBean picker;

    /**
     * Inner, non-static class: creating one with new needs an enclosing PickOrder instance.
     */
    public class From {
        public String mobile; //仓库电话\n
        public String name;  //仓库名称
        public String code; //仓库code
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickOrder pickOrder = (PickOrder) o;
        // Orders with different ids but the same picking_sheetno are equal, and two orders whose
        // sheet numbers are both null are equal as well.
        return Objects.equals(picking_sheetno, pickOrder.picking_sheetno);
    }

    @Override
    public int hashCode() {
        return Objects.hash(picking_sheetno);
    }
}
