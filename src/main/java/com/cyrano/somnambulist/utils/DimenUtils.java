/*
 * Converts dp to pixels with the application's display density, rounded to nearest: 10 dp at
 * density 2.75 gives 28.
 */
package com.cyrano.somnambulist.utils;

import android.util.DisplayMetrics;

import com.cyrano.somnambulist.App;

public class DimenUtils {

    public static DisplayMetrics getScreenSize() {
        return App.getmContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * getScreenSize().density + 0.5f);
    }
}
