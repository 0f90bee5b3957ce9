/*
 * Pairs a picker's staff code and name with a list of already assigned picking order numbers.
 */
package com.model;

import java.util.List;

public class ChangePickBean {
    public String code; /*拣货员工号*/
    public String name; /*拣货员姓名*/
    public List<String> picking_nos; /*已分配订单编码列表数组*/
}
