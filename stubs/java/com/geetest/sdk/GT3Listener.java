// Stand-in for the Geetest captcha SDK's com.geetest.sdk.GT3Listener: the callbacks of one verification flow.
package com.geetest.sdk;

public abstract class GT3Listener {
    public abstract void onDialogResult(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onButtonClick();

    public abstract void onStatistics(String result);
}
