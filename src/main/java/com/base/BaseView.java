/*
 * Contract a view implements to show a text message.
 */
package com.base;

public interface BaseView {
    void showMsg(String msg);
}
