/*
 * Identifies one picking order by its picking sheet number, sort sequence and channel order
 * number.
 */
package com.model;

public class CanclePickBean {
    public String picking_sheetno;/*拣货编号*/
    public String order_seq; /*订单分拣号*/
    public String channel_sheetno; /*渠道订单号*/

}
