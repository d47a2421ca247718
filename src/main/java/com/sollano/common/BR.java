/*
 * Integer ids for the data binding variable names, with _all as 0. InnerBrLookup in
 * DataBinderMapperImpl maps only id 0 back to its name.
 */
package com.sollano.common;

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
