/*
 * Holds a code, a message and typed data; toString labels itself HttpResultEntity and prints
 * message under the errmsg label.
 */
package com.base.entity;

/**
 * Dsc: 扫码返回状态
 */


public class ResultEntity <T> {

    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "HttpResultEntity{" +
                "code=" + code +
                ", errmsg=" + message +
                ", data=" + data +
                '}';
    }
}
