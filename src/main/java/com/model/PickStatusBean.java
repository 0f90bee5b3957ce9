/*
 * Pairs a picking sheet number with an integer status code. Both fields are private and reached
 * only through plain getters and setters; status reads 0 until it is set.
 */
package com.model;

public class PickStatusBean  {
    private String picking_sheetno; //拣货单号
    private int status; //01：开始拣货 1:拣货完成 2:称重完成

    public String getPicking_sheetno() {
        return picking_sheetno;
    }

    public void setPicking_sheetno(String picking_sheetno) {
        this.picking_sheetno = picking_sheetno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
