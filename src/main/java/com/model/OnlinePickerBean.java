package com.model;

public class OnlinePickerBean {

    /**
     * Every value arrives as a string, including count and the status flags.
     */
    public String count;
    //拣货员状态
    public String is_online;
    //是否繁忙
    public String is_busy;
    //拣货员工号
    public String picker_code;
    //拣货员手机号
    public String phone;
    //拣货员姓名
    public String picker_name;
    //拣货员状态
    public String status;

}
