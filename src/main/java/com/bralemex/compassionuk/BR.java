/*
 * Integer ids for bindable properties; _all (0) stands for a whole-object change.
 */
package com.bralemex.compassionuk;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int isselected = 2;

  public static final int selected = 3;
}
