// Stand-in for the Geetest captcha SDK's com.geetest.sdk.views.GT3GeetestButton: a tap (through
// View's own click path, so an OnTouchListener can veto it) starts the flow of its GT3GeetestUtils.
package com.geetest.sdk.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.geetest.sdk.GT3GeetestUtils;

public class GT3GeetestButton extends TextView {
    private GT3GeetestUtils mUtils;

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(getText())) setText("点击按钮进行验证");
    }

    public void setGeetestUtils(GT3GeetestUtils utils) {
        mUtils = utils;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mUtils != null) mUtils.startCustomFlow();
        return handled;
    }
}
