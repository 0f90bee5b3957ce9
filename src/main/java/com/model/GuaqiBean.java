/*
 * Holds a code and a name exposed only through getters; nothing in this class assigns them.
 */
package com.model;

/**
 * A hang-up reason (getHangupReason); the chosen one's code and name are stored on the order.
 */
public class GuaqiBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
