/*
 * Redeems an activation code and then refreshes the stored member info. Clicking tv_activate sends
 * the text of et_code. A success code runs refreshMemberInfo, which fetches user info by user id
 * and device id, saves the member info on success and closes the page. Refusals and network errors
 * show a toast and leave the page open for another try.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人中心->激活：激活码激活后重新取会员信息并保存，个人中心返回时据此显示已激活。
 */
public class PersonActivationActivity extends PlainActivity implements View.OnClickListener {

    @Override
    protected String getTitleText() {
        return "激活";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_activation;
    }

    @Override
    protected void initListener() {
        // Calling super keeps PlainActivity's back-button handler.
        super.initListener();
        findViewById(R.id.tv_activate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no local check, so an empty code is still sent to the server.
        String code = ((EditText) findViewById(R.id.et_code)).getText().toString();
        ApiManager.getPersonService()
                .activationByCode(ParamFactory.activationByCodeParams(code))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean response) {
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Only code 100 goes on to the refresh; other codes show the server's
                        // message as a toast.
                        if (statusInfo.getStatus_code() == 100) {
                            refreshMemberInfo();
                        } else {
                            ToastStaticUtils.showShortMessage(statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors show a fixed message, not the exception text.
                        ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
                    }
                });
    }

    private void refreshMemberInfo() {
        ApiManager.getPersonService()
                .checkUserInfoByToken(ParamFactory.getCheckUserInfoParams(AppInfoManager.getUserId(), PhoneUtils.getDeviceId()))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // Member info is saved only for a code-100 response.
                            AppInfoManager.saveMemberInfo(response.getResult().getMember_info());
                        }
                        // finish runs for any delivered response, including a non-100 one, so the
                        // page can close with the previous member info still stored.
                        finish();
                    }
                });
    }
}
