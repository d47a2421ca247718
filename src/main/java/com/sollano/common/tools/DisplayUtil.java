/*
 * Converts dp to whole pixels by screen density, rounding half up: 3dp at density 1.5 gives 5.
 */
package com.sollano.common.tools;

import android.content.Context;

/**
 * dp and px conversion by the screen density.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
