package com.cyrano.somnambulist.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrano.somnambulist.App;

/**
 * Short toasts through the application context; one toast is reused. Call on the main thread.
 */
public class ToastStaticUtils {
    private static Toast toast;

    public static void showShortMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getmContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showShortMessage(@StringRes int resId) {
        showShortMessage(App.getmContext().getString(resId));
    }
}
