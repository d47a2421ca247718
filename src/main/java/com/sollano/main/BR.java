/*
 * Assigns fixed integer ids to data binding variable names in alphabetical order, with _all at 0
 * and the others numbered 1 to 7.
 */
package com.sollano.main;

public class BR {
    public BR() {
    }

    public static final int _all = 0;

    public static final int advertise = 1;

    public static final int itemClickHandler = 2;

    public static final int moreHandler = 3;

    public static final int refreshHandler = 4;

    public static final int response = 5;

    public static final int title = 6;

    public static final int videoDetail = 7;
}
