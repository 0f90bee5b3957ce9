package com.model;

/**
 * Answer of third/validate for the logged-in token.
 */
public class UserVerifierBean {
    //拣货助手权限（null或"-1"未开通，"2"试用版）
    public String picking;
    //用户类型（"-10000"拣货员）
    public String usertype;
}
