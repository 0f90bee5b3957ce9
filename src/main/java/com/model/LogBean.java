package com.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pick_log")
public class LogBean {

    /**
     * With generatedId the database assigns the id on insert, so a new record can leave it at
     * zero.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    //日志状态（0未上传，1已上传）
    public String log_status;
    /**
     * Defaults to "PickHelper", so every record names the app unless a caller overwrites it.
     */
    @DatabaseField
    public String app_type = "PickHelper";
    @DatabaseField
    public String device_type="android";
    @DatabaseField
    public String device_model;
    @DatabaseField
    public String device_version;
    @DatabaseField
    public String app_version;
    @DatabaseField
    public int app_version_code;
    @DatabaseField
    public String user_name;
    @DatabaseField
    public String region_code;
    @DatabaseField
    public String ent_id;
    @DatabaseField
    public String entName;
    @DatabaseField
    //日志等级（NORMAL（正常），WARNING（警告），ERROR（错误））
    public String level;
    @DatabaseField
    //日志类型(REQUEST:接口请求,BUSINESS:业务逻辑,SYS:系统日志,APPLICATION:应用日志,EVENT:事件)
    public String log_type;
    @DatabaseField
    //日志单号（分拣单号/门店编码）
    public String log_sheetno = "";
    @DatabaseField
    //日志内容（业务事件名称通过注解获取）
    public String log_content = "";
    @DatabaseField
    //日志错误码表
    public String log_error_desc;
    @DatabaseField
    public long time;
    @DatabaseField
    public String ip;
    @DatabaseField
    public String remark;
    @DatabaseField
    public String internet_type;
    @DatabaseField
    public String request_url;
    @DatabaseField
    //返回数据
    public String receive_msg;
}
