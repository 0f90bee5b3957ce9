/*
 * Holds one cancel or hang-up reason in private string fields with getters and setters. Its status
 * values are text codes such as the sample's "2", the same code that picking_status uses for
 * hung-up orders in the order tables.
 */
package com.model;

public class CancelReasonBean {

    /**
     * reason_code : 19
     * code : 1
     * reason_type : 称重
     * name : 称重为空
     * status_des : 挂起
     * channel_keyword : baiguo
     * status : 2
     */

    private String reason_code;
    /**
     * A short code kept apart from reason_code; the sample pairs code "1" with reason_code "19".
     */
    private String code;
    private String reason_type;
    private String name;
    private String status_des;
    private String channel_keyword;
    /**
     * Text status code, compared as a string and not parsed as a number.
     */
    private String status;

    public void setReason_code(String reason_code) {
        this.reason_code = reason_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public void setChannel_keyword(String channel_keyword) {
        this.channel_keyword = channel_keyword;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason_code() {
        return reason_code;
    }

    public String getCode() {
        return code;
    }

    public String getReason_type() {
        return reason_type;
    }

    public String getName() {
        return name;
    }

    public String getStatus_des() {
        return status_des;
    }

    public String getChannel_keyword() {
        return channel_keyword;
    }

    public String getStatus() {
        return status;
    }
}
