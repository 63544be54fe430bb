/*
 * Screen size from the context's display metrics, in pixels or converted to dp by dividing by
 * density. getScreenWidthDp sets the banner width.
 */
package com.landaza.smoking.jieyan.ad;

import android.content.Context;

public class UIUtils {
    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float px2dip(Context context, float px) {
        // No rounding. For example, 1080 px at density 2.75 gives about 392.7 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
