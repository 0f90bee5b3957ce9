/*
 * Response shape with a result code, a message and a list of picking sheet numbers.
 */
package com.model;

import java.util.List;

public class PickOverBean  {
    public int code;
    public String msg;
    public List<String> pickSheetnos;
}
