/*
 * Holds a response's code, messages and typed data; toString prints code, msg and data but leaves
 * out errmsg.
 */
package com.base.entity;

public class HttpResultEntity <T> {

    public int code;
    public String msg;
    public String errmsg;
    public T data;

    @Override
    public String toString() {
        return "HttpResultEntity{" +
                "code=" + code +
                ", msg=" + msg +
                ", data=" + data +
                '}';
    }
}
