/*
 * Settings screen with two rows. Both clicks go through onClick, which first requires a saved
 * login: the account row opens PersonAccountActivity, and any other click clears the saved login
 * and closes.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.view.View;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人中心->系统设置：账号管理，退出登录（清除保存的登录后关闭，个人中心返回时重绘）。两行都要求已登录。
 */
public class PersonSystemSettingActivity extends PlainActivity implements View.OnClickListener {

    @Override
    protected String getTitleText() {
        return "系统设置";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_system_setting;
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_account).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PersonSharedPreferences preferences = AppInfoManager.getPersonSharedPreferences();
        // Checked before the row id, so a signed-out tap on either row only toasts.
        if (!preferences.getLoginState()) {
            ToastStaticUtils.showShortMessage("请先登录~");
            return;
        }
        if (v.getId() == R.id.tv_account) {
            startActivity(new Intent(this, PersonAccountActivity.class));
        } else {
            preferences.clearLogin();
            finish();
        }
    }
}
