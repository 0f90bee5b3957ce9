/*
 * Carries a single token string and has no methods.
 */
package com.model;

public class LoginBean {
    public String token;
}
