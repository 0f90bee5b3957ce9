/*
 * Holds automatic-assignment settings in public fields, with isopen and interval kept as strings;
 * onReceive is the only private field and is reached through its getter and setter.
 */
package com.model;

public class AutoAssignBean {
    private boolean onReceive;
    public String isopen;//是否自动分配（0关闭,1开启）
    public String interval;//分配间隔（秒）
    public String preorder_time;
    //叫单数限制
    public int broadcastnum;
    //拆单数限制
    public int maxbillnum;
    //幂等标识
    public String ent_id;
    public String region_code;
    public String enable_change_picker;

    public boolean isOnReceive() {
        return onReceive;
    }

    public void setOnReceive(boolean onReceive) {
        this.onReceive = onReceive;
    }
}
