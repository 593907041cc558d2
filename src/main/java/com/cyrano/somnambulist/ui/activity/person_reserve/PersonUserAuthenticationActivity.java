package com.cyrano.somnambulist.ui.activity.person_reserve;

import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.ui.activity.PlainActivity;

/**
 * 个人中心->用户认证。从认证状态页进入时带有被拒绝的认证信息 "changeBean"。
 */
public class PersonUserAuthenticationActivity extends PlainActivity {

    private AuthenticationInfoBean.ResultBean.UserAuthInfoBean changeBean;

    @Override
    protected void initData() {
        changeBean = (AuthenticationInfoBean.ResultBean.UserAuthInfoBean) getIntent().getSerializableExtra("changeBean");
    }

    @Override
    protected String getTitleText() {
        return "用户认证";
    }
}
