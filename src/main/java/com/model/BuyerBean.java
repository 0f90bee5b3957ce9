/*
 * Carries buyer details as strings; AlloctionOrder holds one in its buyer field.
 */
package com.model;

public class BuyerBean {
    public String account;
    public String note;
    public String old_score;
    public String tel;
}
