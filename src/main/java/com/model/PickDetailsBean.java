/*
 * Pairs a picking sheet number with the list of its goods detail rows.
 */
package com.model;

import java.util.List;

public class PickDetailsBean {
    public String picking_sheetno;/*拣货单编码*/
    public List<PickGoodsBean> detail;/*拣货详情*/

}
