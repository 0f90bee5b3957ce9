/*
 * Holds a picking count together with rows of totals; PersonalData is an inner non-static class,
 * so creating one needs an enclosing instance.
 */
package com.model;

import java.util.List;

public class NewPersonalSstatistics {
    // 拣货总数
    public int count;
    public List<PersonalData> rows;

    public class PersonalData{
        //超时货品数
        public int overtime_total;
        //拣货商品总数量
        public int pick_complete_total;
        //总拣货时长(分钟)
        public int pick_complete_time;
        //拣货商品总种数
        public int pick_complete_item;
        //缺货商品数
        public int stockout_total;

    }
}
