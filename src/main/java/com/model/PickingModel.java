/*
 * Response shape carrying a code, a message and the list of PickOrder entries.
 */
package com.model;

import java.util.List;

public class PickingModel  {
    public int code;
    public String msg;
    public List<PickOrder> pickings;
}
