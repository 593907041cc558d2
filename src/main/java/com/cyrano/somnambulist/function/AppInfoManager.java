package com.cyrano.somnambulist.function;

import android.content.Context;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigSharedPreferences;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.login.model.MemberInfo;

/**
 * Static access to the stored user and app settings. The login token serves as user id.
 * Preferences are opened on each call, since App's context exists only from App.onCreate on.
 */
public class AppInfoManager {
    private static final String KEY_MEMBER_INFO = "memberInfo";

    /**
     * All instances share one preferences file, so a fresh one per call sees the same data.
     */
    public static PersonSharedPreferences getPersonSharedPreferences() {
        return new PersonSharedPreferences(App.getmContext());
    }

    public static SettingsSharedPreferences getSettingsSharedPreferences() {
        return new SettingsSharedPreferences(App.getmContext());
    }

    /**
     * @return the login token, "" when logged out
     */
    public static String getUserId() {
        return getPersonSharedPreferences().getUserId();
    }

    public static String getOldUserId() {
        return getUserId();
    }

    /**
     * Stores the member info as JSON and, before returning, the login state, token, avatar, nick
     * name, mobile and validate status. A null info is ignored.
     */
    public static void saveMemberInfo(MemberInfo info) {
        if (info == null) return;
        PersonSharedPreferences preferences = getPersonSharedPreferences();
        preferences.saveLogin(info.getToken(), info.getAvatar(), info.getNick_name(),
                info.getMobile(), info.getValidate_status());
        preferences.putData(KEY_MEMBER_INFO, info);
    }

    /**
     * @return the last saved member info, an empty one when none was saved; never null
     */
    public static MemberInfo getMemberInfo() {
        MemberInfo info = getPersonSharedPreferences().getData(KEY_MEMBER_INFO, MemberInfo.class);
        return info != null ? info : new com.google.gson.Gson().fromJson("{}", MemberInfo.class);
    }

    /**
     * @return true when the saved member has activated the self resources
     */
    public static boolean hasPermisssion() {
        return "1".equals(getMemberInfo().getSelf_resource_status());
    }

    public static AppCompanyInfo getAppCompanyInfo() {
        return new AppConfigSharedPreferences().getAppCompanyInfo();
    }

    public static void saveAppBaseInfo(AppBaseInfo info) {
        new AppConfigSharedPreferences().saveAppBaseInfo(info);
    }

    public static void saveAppConfigInfo(AppConfigInfo info) {
        new AppConfigSharedPreferences().saveAppConfigInfo(info);
    }

    public static void saveAppCompanyInfo(AppCompanyInfo info) {
        new AppConfigSharedPreferences().saveAppCompanyInfo(info);
    }

    public static void saveAppSelfResourceConfigInfo(AppSelfResourceConfigInfo info) {
        new AppConfigSharedPreferences().saveAppSelfResourceConfigInfo(info);
    }

    public static void saveMusicPlayY(int y) {
        new AppConfigSharedPreferences().saveMusicPlayY(y);
    }

    /**
     * Height of the bottom navigation in px, kept in the "AppConfig" file.
     */
    public static void saveNavigationHeight(int height) {
        App.getmContext().getSharedPreferences("AppConfig", Context.MODE_PRIVATE)
                .edit().putInt("navigationHeight", height).apply();
    }
}
