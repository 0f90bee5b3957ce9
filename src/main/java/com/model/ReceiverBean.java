package com.model;

/**
 * PickOrder persists only its own flat address, mobile and name fields, never this object.
 */
public  class ReceiverBean  {
    public String address; //收货人地址\n
    public String mobile; //收货人电话\n
    public String name; //收货人\n
}
