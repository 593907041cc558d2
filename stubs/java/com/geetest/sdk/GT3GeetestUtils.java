// Stand-in for the Geetest captcha SDK's com.geetest.sdk.GT3GeetestUtils. No captcha is shown: the
// user always passes. startCustomFlow() (or a tap on GT3GeetestButton) calls onButtonClick();
// getGeetest() then calls onFailed when no API1 JSON was set, else onDialogResult with
// geetest_challenge = the API1 "challenge", geetest_validate = md5hex(challenge) and
// geetest_seccode = validate + "|jordan".
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.security.MessageDigest;

public class GT3GeetestUtils {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean mConfig;
    private boolean mDestroyed;

    public GT3GeetestUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init(GT3ConfigBean config) {
        mConfig = config;
    }

    public void startCustomFlow() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GT3Listener listener = listener();
                if (listener != null) listener.onButtonClick();
            }
        });
    }

    public void getGeetest() {
        GT3Listener listener = listener();
        if (listener == null) return;
        JSONObject api1 = mConfig.getApi1Json();
        if (api1 == null) {
            listener.onFailed(new GT3ErrorBean("-1", "api1 result is null"));
            return;
        }
        try {
            String challenge = api1.optString("challenge");
            String validate = md5Hex(challenge);
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate + "|jordan");
            listener.onDialogResult(result.toString());
        } catch (Exception e) {
            listener.onFailed(new GT3ErrorBean("-2", e.toString()));
        }
    }

    public void showSuccessDialog() {
        if (!mDestroyed) Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
    }

    public void showFailedDialog() {
        if (!mDestroyed) Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
    }

    public void destory() {
        mDestroyed = true;
        mConfig = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private GT3Listener listener() {
        return mDestroyed || mConfig == null ? null : mConfig.getListener();
    }

    static String md5Hex(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
