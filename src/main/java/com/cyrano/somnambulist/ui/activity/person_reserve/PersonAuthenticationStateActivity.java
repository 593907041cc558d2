/*
 * Shows the user's real-name authentication status and the details that were submitted. initData
 * attaches the presenter, start() requests the status, and showAuthenticationInfo picks the icon
 * and texts for pending ("0"), passed ("1") or rejected ("2"). Only a rejected result keeps the
 * bean and shows the change button, which opens PersonUserAuthenticationActivity with that bean.
 * When that screen returns RESULT_OK, the status is fetched again.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAuthenticationStatesPresenter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人中心->实名认证状态
 */
public class PersonAuthenticationStateActivity extends BaseActivity implements PersonAuthenticationStatusContract.View, View
        .OnClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.tv_state)
    TextView  tvState;
    @BindView(R.id.tv_state_info)
    TextView  tvStateInfo;
    @BindView(R.id.tv_change_info)
    TextView  tvChangeInfo;
    @BindView(R.id.tv_user_info)
    TextView  tvUserInfo;
    @BindView(R.id.tv_work_info)
    TextView  tvWorkInfo;

    private PersonAuthenticationStatesPresenter presenter;
    /**
     * Set only when a rejected ("2") status arrives, and stays null until then. It is passed as
     * the "changeBean" extra.
     */
    private AuthenticationInfoBean.ResultBean.UserAuthInfoBean changeUserInfo;
    /**
     * Request code 256, which onActivityResult uses to recognise the return from the re-submission
     * screen.
     */
    public static final int CHANGE_CODE=0x100;

    @Override
    protected int getResId() {
        return R.layout.activity_person_authentication_state;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // An existing presenter is reused, but it is attached again on every call.
        if (presenter == null) {
            presenter = new PersonAuthenticationStatesPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void start() {
        presenter.getAuthenticationInfo();
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        tvChangeInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change_info:
                // Disabled so repeated taps cannot open the screen twice. A rejected ("2") status
                // or a return without submitting enables it again.
                tvChangeInfo.setEnabled(false);
                startActivityForResult(new Intent(this, PersonUserAuthenticationActivity.class)
                        .putExtra("changeBean",changeUserInfo),CHANGE_CODE);
                break;
        }
    }

    @Override
    public void showAuthenticationInfo(AuthenticationInfoBean.ResultBean.UserAuthInfoBean
                                               authenticationInfoBean) {
        // A result that arrives while the activity is finishing is dropped, so views that are
        // going away are not touched.
        if (isFinishing()) {
            return;
        }
        //状态 0:审核中;1:已通过;2:已拒绝
        switch (authenticationInfoBean.getStatus()) {
            case "0":
                imgState.setImageResource(R.mipmap.audit_underway_icon);
                tvState.setText("正在进行审核");
                tvStateInfo.setText("请耐心等待审核结果，我们将会在1-3个工作日内反馈");
                tvChangeInfo.setVisibility(View.GONE);
                break;
            case "1":
                imgState.setImageResource(R.mipmap.audit_ok_icon);
                tvState.setText("您的用户认证审核已通过");
                tvStateInfo.setText(null);
                tvChangeInfo.setVisibility(View.GONE);
                break;
            case "2":
                changeUserInfo=authenticationInfoBean;
                imgState.setImageResource(R.mipmap.audit_no_icon);
                tvState.setText("审核未通过");
                tvStateInfo.setText(authenticationInfoBean.getCancle_reason());
                tvChangeInfo.setEnabled(true);
                tvChangeInfo.setVisibility(View.VISIBLE);
                break;
        }
        // The format receives the name, the mobile, a place built from province, city and optional
        // district, and the optional street. An empty district or street becomes "".
        tvUserInfo.setText(String.format(getString(R.string.text_person_info), authenticationInfoBean.getReal_name(),
                authenticationInfoBean.getMobile(), authenticationInfoBean.getBirthprovince() + authenticationInfoBean
                        .getBirthcity() + (TextUtils.isEmpty(authenticationInfoBean.getBirthzone()) ? "" :
                        authenticationInfoBean.getBirthzone()), TextUtils.isEmpty(authenticationInfoBean.getBirthstreet
                ()) ? "" : authenticationInfoBean.getBirthstreet()));
        // Company, department and job title each become "" when empty, so the format never
        // receives null for them.
        tvWorkInfo.setText(String.format(getString(R.string.text_work_info), TextUtils.isEmpty
                        (authenticationInfoBean.getCorporation()) ? "" : authenticationInfoBean.getCorporation(),
                TextUtils.isEmpty(authenticationInfoBean.getDepartment()) ? "" : authenticationInfoBean
                        .getDepartment(), TextUtils.isEmpty(authenticationInfoBean.getJob_name()) ? "" : authenticationInfoBean
                        .getJob_name()));
    }

    @Override
    public void getInfoError(boolean isException, String error) {
        //是否在当前界面
        if (isFinishing()) {
            return;
        }
        // For an exception, the user sees a generic network toast and the raw error goes to the
        // log. Otherwise the message itself is shown.
        if (isException) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(error);
        } else {
            ToastStaticUtils.showShortMessage(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when the re-submission screen returns RESULT_OK for this request code;
        // any other return leaves the status as it was and the button usable again.
        if(resultCode== Activity.RESULT_OK && requestCode==CHANGE_CODE && presenter!=null){
            presenter.getAuthenticationInfo();
        } else if (requestCode == CHANGE_CODE) {
            tvChangeInfo.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here keeps the presenter from calling back into this destroyed activity.
        if(presenter!=null){
            presenter.detachView();
        }
    }
}
