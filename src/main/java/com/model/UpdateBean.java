/*
 * Describes an app update: description, download url, forced flag, update type, version fields and
 * time. Contents is an inner non-static class, so building one needs an UpdateBean instance.
 */
package com.model;

public class UpdateBean  {
    /**
     * 版本描述
     */

    public String desc;


    /**
     * url : android商家管理app下载地址
     */
    public String url;


    /**
     * 是否强制更新 true：强制更新 false：不强制更新
     */
    public boolean compulsion_upkdate;


    /**
     * update_type : 1:手动更新  2：自动更新
     */
    public int update_type;


    public int version_code;
    public String version_string;
    public String version_type;


    public String update_time;


    public class Contents {
        public String content;
    }
}
