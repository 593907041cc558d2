// Stand-in for com.blankj.utilcode.util.PhoneUtils (AndroidUtilCode): one stable device id, never throws.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Same value as getDeviceId: the IMEI needs a permission that apps no longer get. */
    public static String getIMEI() {
        return getDeviceId();
    }

    /** ANDROID_ID, or a random id kept in private preferences when there is none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context app = Utils.getApp();
        if (app == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            SharedPreferences sp = app.getSharedPreferences("utilcode_phone", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
            return id;
        } catch (Exception e) {
            return "";
        }
    }
}
