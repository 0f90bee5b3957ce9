/*
 * Wraps a code, a message and a Data holder that carries a detail code, a count and a list of
 * PickOrder rows; toString labels itself HttpResultEntity and prints message under errmsg.
 */
package com.base.entity;

import com.model.PickOrder;

import java.util.List;

public class ResultRowEntity <T> {

    public int code;
    public String message;
    public Data data;

    @Override
    public String toString() {
        return "HttpResultEntity{" +
                "code=" + code +
                ", errmsg=" + message +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each Data instance belongs to an outer ResultRowEntity;
     * detail_code is reached only through its getter and setter.
     */
    public class Data{

        private String detail_code;
        public int count;
        public List<PickOrder> rows;

        public String getDetail_code() {
            return detail_code;
        }

        public void setDetail_code(String detail_code) {
            this.detail_code = detail_code;
        }
    }
}
