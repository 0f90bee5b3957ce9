/*
 * Plain record of a store's code and name, both strings.
 */
package com.model;

public class StoreBean {

    public String code;
    public String name;
}
