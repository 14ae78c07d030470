/*
 * Binding id table; only _all, with value 0, is defined.
 */
package com.ixvera.paintingandcalligraphy;

public class BR {
  public static final int _all = 0;
}
