/*
 * Serializable holder for a single picking sheet number, read and written only through its getter
 * and setter.
 */
package com.model;

import java.io.Serializable;

public class PickOrderParams implements Serializable {
    private String picking_sheetno; //拣货单号

    public String getPicking_sheetno() {
        return picking_sheetno;
    }

    public void setPicking_sheetno(String picking_sheetno) {
        this.picking_sheetno = picking_sheetno;
    }
}
