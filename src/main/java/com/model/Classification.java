/*
 * Mutable holder for a single category name; the field stays null until setName is called.
 */
package com.model;

/**
 * A category row on the classification screen.
 */
public class Classification {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
