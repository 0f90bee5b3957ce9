/*
 * Pairs a supervisor's name and staff code with a list of picking order numbers that wait for
 * assignment.
 */
package com.model;

import java.util.List;

public class MasterAssignBean {
    public String name;/*主管姓名*/
    public String code; /*主管工号*/
    public List<String> picking_nos;/*待分配订单列表*/
}
