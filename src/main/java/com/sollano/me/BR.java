/*
 * Holds one constant integer id per named property, numbered densely from 0 for _all through 7 for
 * videoDetail.
 */
package com.sollano.me;

public class BR {
  public static final int _all = 0;

  public static final int advertise = 1;

  public static final int itemClickHandler = 2;

  public static final int moreHandler = 3;

  public static final int refreshHandler = 4;

  public static final int response = 5;

  public static final int title = 6;

  public static final int videoDetail = 7;
}
