/*
 * Holds a code, a message and typed data; toString labels itself HttpResultEntity and prints msg
 * under the errmsg label.
 */
package com.base.entity;

/**
 * Dsc: 拣货单接口
 */


public class PickResultEntity <T> {

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "HttpResultEntity{" +
                "code=" + code +
                ", errmsg=" + msg +
                ", data=" + data +
                '}';
    }
}
