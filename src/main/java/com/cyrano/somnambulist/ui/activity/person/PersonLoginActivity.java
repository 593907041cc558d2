/*
 * Login screen shell that places PersonLoginFragment in its container and closes on the back
 * image.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragment;

/**
 * 登录页：承载 PersonLoginFragment，登录成功时由该 Fragment 以 RESULT_OK 结束本页。
 */
public class PersonLoginActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_person_login;
    }

    /**
     * Nothing is loaded here; the screen holds no data of its own.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 重建时 Fragment 已由系统恢复，不再重复添加
        if (getSupportFragmentManager().findFragmentById(R.id.fl_login_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_login_container, new PersonLoginFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {
        // Back finishes without calling setResult, so a caller that started this screen for a
        // result receives RESULT_CANCELED.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty: the fragment is added in initView, so nothing remains to start.
     */
    @Override
    public void start() {

    }
}
