package com.cyrano.somnambulist.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cyrano.somnambulist.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The login data of the user in the private "PersonInfo" preferences file. Every instance works
 * on the same file; a missing key reads as false or "".
 */
public class PersonSharedPreferences {
    private static final Gson GSON = new Gson();

    private SharedPreferences sp;

    public PersonSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("PersonInfo", Context.MODE_PRIVATE);
    }

    /**
     * Stores the account; the password (Base64, as setUserRememberPassword) only when remember is
     * set, otherwise the stored password is cleared.
     */
    public static void doRememberPassword(boolean remember, String account, String password) {
        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getmContext());
        String encoded = remember && password != null
                ? Base64.encodeToString(password.getBytes(), Base64.DEFAULT) : "";
        preferences.sp.edit()
                .putString("rememberPhone", account)
                .putBoolean("rememberPassword", remember)
                .putString("rememberPasswordValue", encoded)
                .apply();
    }

    /**
     * Writes the keys AppInfoManager.saveMemberInfo sets; apply makes them readable at once.
     */
    void saveLogin(String token, String avatar, String nickName, String mobile, String validateStatus) {
        sp.edit()
                .putBoolean("loginState", true)
                .putString("userId", token)
                .putString("avatar", avatar)
                .putString("nickName", nickName)
                .putString("mobile", mobile)
                .putString("validateStatus", validateStatus)
                .apply();
    }

    /**
     * Logs out: drops what saveLogin and AppInfoManager.saveMemberInfo ("memberInfo") stored; the
     * remembered account stays.
     */
    public void clearLogin() {
        sp.edit().remove("loginState").remove("userId").remove("avatar").remove("nickName")
                .remove("mobile").remove("validateStatus").remove("memberInfo").apply();
    }

    public boolean getLoginState() {
        return sp.getBoolean("loginState", false);
    }

    /**
     * @return the login token, "" when logged out
     */
    public String getUserId() {
        return sp.getString("userId", "");
    }

    public String getAvatar() {
        return sp.getString("avatar", "");
    }

    public String getNickName() {
        return sp.getString("nickName", "");
    }

    /**
     * @return "0" reviewing, "1" verified, "2" rejected, anything else not verified; never null
     */
    public String getUserValidateStatus() {
        return sp.getString("validateStatus", "");
    }

    public void saveUserValidateStatus(String status) {
        sp.edit().putString("validateStatus", status).apply();
    }

    public boolean isRememberPassword() {
        return sp.getBoolean("rememberPassword", false);
    }

    /**
     * @return the remembered password as Base64, "" when none
     */
    public String getUserRememberPassword() {
        return sp.getString("rememberPasswordValue", "");
    }

    public void setUserRememberPassword(String password) {
        sp.edit().putString("rememberPasswordValue", password).apply();
    }

    public String getUserRememberPhone() {
        return sp.getString("rememberPhone", "");
    }

    /**
     * Stores the value as JSON.
     */
    public void putData(String key, Object value) {
        sp.edit().putString(key, GSON.toJson(value)).apply();
    }

    /**
     * @return the value stored by putData, or null when there is none
     */
    public <T> T getData(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        return json == null ? null : GSON.fromJson(json, cls);
    }

    public <T> void putListData(String key, List<T> list) {
        sp.edit().putString(key, GSON.toJson(list)).apply();
    }

    /**
     * @return the list stored by putListData; empty when there is none
     */
    public <T> List<T> getListData(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        List<T> list = json == null ? null : GSON.<List<T>>fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
