/*
 * Authentication form of nine text fields. initView prefills them when the intent carries
 * changeBean; onClick reads them in FIELDS order, stops at the first empty required one, then
 * builds one parameter string and sends it to the modify endpoint when changeBean is present, or
 * to the submit endpoint otherwise. Success sets RESULT_OK and closes; a failed status or a
 * network error toasts and leaves the form open.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.PersonService;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.ui.activity.PlainActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人中心->用户认证：提交认证信息；带 changeBean 时预填并修改已提交的信息。成功后 RESULT_OK。
 */
public class PersonUserAuthenticationActivity extends PlainActivity implements View.OnClickListener {

    /** The fields in the order of ParamFactory.getSubmitAuthenticationParams. */
    private static final int[] FIELDS = {R.id.et_real_name, R.id.et_mobile, R.id.et_province, R.id.et_city,
            R.id.et_area, R.id.et_address, R.id.et_company, R.id.et_department, R.id.et_job};
    /** The first four are required: the state screen prints them without an empty check. */
    private static final int REQUIRED = 4;

    /**
     * Non-null only when the caller passed a saved record to edit; it decides both the prefill and
     * which endpoint onClick calls.
     */
    private AuthenticationInfoBean.ResultBean.UserAuthInfoBean changeBean;

    @Override
    protected String getTitleText() {
        return "用户认证";
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_user_authentication;
    }

    @Override
    protected void initView() {
        super.initView();
        changeBean = (AuthenticationInfoBean.ResultBean.UserAuthInfoBean) getIntent().getSerializableExtra("changeBean");
        if (changeBean != null) {
            // Values are listed in FIELDS order: the birth province, city, zone and street getters
            // fill the province, city, area and address boxes.
            String[] values = {changeBean.getReal_name(), changeBean.getMobile(), changeBean.getBirthprovince(),
                    changeBean.getBirthcity(), changeBean.getBirthzone(), changeBean.getBirthstreet(),
                    changeBean.getCorporation(), changeBean.getDepartment(), changeBean.getJob_name()};
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) findViewById(FIELDS[i])).setText(values[i]);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // f[i] holds the text of FIELDS[i], so f[0] to f[8] line up with the parameter order
        // below.
        String[] f = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = findViewById(FIELDS[i]);
            f[i] = field.getText().toString();
            // Only indexes 0 to 3 are checked: with the name filled but the mobile empty, the loop
            // stops at i = 1 and toasts 请填写 plus the mobile box's hint.
            if (i < REQUIRED && TextUtils.isEmpty(f[i])) {
                ToastStaticUtils.showShortMessage("请填写" + field.getHint());
                return;
            }
        }
        String param = ParamFactory.getSubmitAuthenticationParams(AppInfoManager.getUserId(), f[0], f[1], f[2], f[3],
                f[4], f[5], f[6], f[7], f[8]);
        // The same param string goes to either endpoint; only whether changeBean is present picks
        // which.
        PersonService service = ApiManager.getPersonService();
        (changeBean != null ? service.doModifyAuthenticationInfo(param) : service.submitAuthenticationInfo(param))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean response) {
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (statusInfo.getStatus_code() == 100) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastStaticUtils.showShortMessage(statusInfo.getStatus_message());
                        }
                    }

                    // Runs the base class handling first, then adds a fixed network toast; the
                    // form stays open for another try.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
                    }
                });
    }
}
