/*
 * Converts between pixels and dp using the screen density, rounding to the nearest int. For
 * example, at density 2.0, 15 px gives 8 dp.
 */
package com.chat.pro.detail.nicelogic.bean.cacheitem;

import android.content.Context;

public class DimensionUtils {

    public static int toDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
