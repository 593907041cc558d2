// Stand-in for com.blankj.utilcode.util.ToastUtils (AndroidUtilCode): a real short Toast on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int sBgResource = -1;
    private static int sMsgColor;
    private static boolean sMsgColorSet;
    private static Toast sToast;

    private ToastUtils() {
    }

    /** Background of all later toasts. */
    public static void setBgResource(@DrawableRes int bgResource) {
        sBgResource = bgResource;
    }

    /** Text colour of all later toasts. */
    public static void setMsgColor(@ColorInt int msgColor) {
        sMsgColor = msgColor;
        sMsgColorSet = true;
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(@StringRes int resId) {
        show(Utils.getApp().getText(resId));
    }

    private static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
                View view = sToast.getView();
                if (view != null) {
                    if (sBgResource != -1) {
                        view.setBackgroundResource(sBgResource);
                    }
                    TextView message = view.findViewById(android.R.id.message);
                    if (message != null && sMsgColorSet) {
                        message.setTextColor(sMsgColor);
                    }
                }
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
