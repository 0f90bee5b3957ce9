/*
 * Response shape with an int code and the list of pick goods details.
 */
package com.model;

import java.util.List;

public class PickingGoodsModel {
    public int code;
    public List<PickGoodsBean> details;
}
