/*
 * Lists item quantity changes for one picking sheet; each item gives its code, name, barcode and
 * an int change_number.
 */
package com.model;

import java.util.List;

public class PickChangeBean {
    public String picking_sheetno; /*拣货编号*/
    public List<Goods> items; /*商品数据（数组形式）*/
    //商品数据
    public static class Goods {
        public String item_code;
        public String item_name;
        public String barcode;
        public int change_number;

    }
}
