/*
 * Plain record of a picker's mobile, name and code, all stored as strings.
 */
package com.model;

public  class PickerBean  {

    public String mobile;
    public String name;
    public String code;
}
