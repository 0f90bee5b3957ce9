/*
 * Holds assignment limits behind getters and setters and is Serializable, so it can be written out
 * whole. A new instance starts closed, with interval 3 seconds and maxbillnum 4, until a setter
 * changes them.
 */
package com.model;

import java.io.Serializable;

public class MaxBillBean implements Serializable {
    //是否开启
    private boolean isopen;
    //分配间隔（秒）
    private int interval = 3;
    //叫单数限制
    private int maxbillnum = 4;

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMaxbillnum() {
        return maxbillnum;
    }

    public void setMaxbillnum(int maxbillnum) {
        this.maxbillnum = maxbillnum;
    }
}
