/*
 * Wraps one PickOrder in a small holder whose order can be read or replaced after construction.
 */
package com.model;

public class EventPickOrder {
    PickOrder pickOrder;

    public EventPickOrder(PickOrder pick) {
        this.pickOrder = pick;
    }


    public PickOrder getPickOrder() {
        return pickOrder;
    }

    public void setPickOrder(PickOrder pickOrder) {
        this.pickOrder = pickOrder;
    }
}
