/*
 * Records a clicked position as a parent index and a child index, plus a click flag.
 */
package com.model;

public class ClickPoistionBean {

    public int fatherId;
    public int childId;
    public boolean isClick;
}
