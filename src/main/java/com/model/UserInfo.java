/*
 * Holds a picker's profile: code, phone, name, region, merchant, picking counters, times and logo.
 * All fields are private and reached through plain getter and setter pairs with no checks, so any
 * value, including null, is stored exactly as given. Because the class is Serializable and no
 * field is transient, every field is part of its serialized form.
 */
package com.model;

import java.io.Serializable;

public class UserInfo  implements Serializable {

    /**
     * One of two int fields, the other being picking_number; both read 0 until they are set, while
     * the String fields read null.
     */
    private int maxbillnum;
    private String code;
    private String phone;
    private String name;
    private String region_code;  //拣货员区域编码
       private String ent_id;   //拣货员商户id
    /**
     * Stored as a String, so this class enforces no time format and does no parsing.
     */
    private String last_pick_time; //前单拣货时间
    private String region_name; //拣货员区域名称
    /**
     * Kept as text rather than a boolean, so callers have to compare the string value.
     */
    private String onlineStatus;
    private int picking_number; //拣货单数量
    private String logo;
    private String picker_time; //拣货登陆时间\n
    private String ent_name;  //商户名称


    public void setMaxbillnum(int maxbillnum) {
        this.maxbillnum = maxbillnum;
    }

    public int getMaxbillnum() {
        return maxbillnum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public String getLast_pick_time() {
        return last_pick_time;
    }

    public void setLast_pick_time(String last_pick_time) {
        this.last_pick_time = last_pick_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public int getPicking_number() {
        return picking_number;
    }

    public void setPicking_number(int picking_number) {
        this.picking_number = picking_number;
    }
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getPicker_time() {
        return picker_time;
    }

    public void setPicker_time(String picker_time) {
        this.picker_time = picker_time;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }
}
