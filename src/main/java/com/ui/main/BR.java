/*
 * Ids for bindable names, which the mapper turns back into text.
 */
package com.ui.main;

public class BR {
  public static final int _all = 0;

  public static final int content = 3;

  public static final int item = 1;

  public static final int title = 2;
}
