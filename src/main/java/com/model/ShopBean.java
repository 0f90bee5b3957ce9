package com.model;

/**
 * The name field is codename here, unlike StoreBean's name.
 */
public class ShopBean{
    public String code; //仓库编码
    public String codename; //仓库名称
}
