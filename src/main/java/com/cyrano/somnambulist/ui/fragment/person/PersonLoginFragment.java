/*
 * Runs a login screen with two modes, SMS verification code and account/password, switched by
 * tabs. The protocol checkbox's visibility doubles as the mode flag: VISIBLE means code mode.
 * Every text edit and checkbox change runs validate(), which enables or greys out the login
 * button. Getting a code checks the phone number, then starts mGT3GeetManager's custom flow; its
 * success() callback asks the presenter for a code, and getCodeSuccess() records the registration
 * result and runs a 60-second countdown on the get-code button. login() then calls the presenter
 * or opens a set-password dialog, and presenter results come back through the contract's view
 * callbacks.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.utils.GT3GeetManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * Registers itself as text watcher, checkbox listener, presenter view and listener of
 * mGT3GeetManager, so all those callbacks land in the methods below.
 */
public class PersonLoginFragment extends BaseFragment
        implements TextWatcher, CompoundButton.OnCheckedChangeListener, PersonLoginContract.View, GT3GeetManager.GeetListener {

    //验证码登录tabview
    @BindView(R.id.view_tab_vercode)
    View viewTabVercode;
    //帐号密码登录tabview
    @BindView(R.id.view_tab_account)
    View viewTabAccount;
    //手机号输入框
    @BindView(R.id.et_number)
    EditText etNumber;
    //验证码输入框
    @BindView(R.id.et_code)
    EditText etCode;
    //获取验证码
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    //checkbox：同意协议
    @BindView(R.id.chk_protocol)
    CheckBox chkProtocol;
    //登录
    @BindView(R.id.tv_login)
    TextView tvLogin;
    //错误提示
    @BindView(R.id.tv_error)
    TextView tvError;
    //登录帐号输入框
    @BindView(R.id.et_account)
    EditText etAccount;
    //登录密码输入框
    @BindView(R.id.et_password)
    EditText etPassword;
    //帐号找回
    @BindView(R.id.tv_retrieve)
    TextView tvRetrieve;

    /**
     * Mode labels and their indicator views; switchLoginModel() sets the active label to 15sp and
     * the other to 13sp, and shows only the active indicator.
     */
    @BindView(R.id.lbl_ver_code)
    TextView lblVerCode;
    @BindView(R.id.lbl_account)
    TextView lblAccount;
    @BindView(R.id.view_label_vercode)
    View viewLabelVercode;
    @BindView(R.id.view_label_account)
    View viewLabelAccount;

    /**
     * Created and attached in the constructor, before any view exists, so the presenter holds this
     * fragment from construction on.
     */
    private PersonLoginPresenter mLoginPresenter;
    /**
     * Handle of the running countdown, set in onSubscribe and cancelled by closeTimer(); it stays
     * set after cancelling, so later closeTimer() calls cancel the same subscription again.
     */
    private Subscription mSubscription = null;
    /**
     * Set from the code-request result; login() uses it in code mode to choose between direct SMS
     * login and the set-password dialog.
     */
    private boolean mIsRegistered = false;
    /**
     * Becomes true after the first successful code request and nothing here sets it back to false.
     */
    private boolean hasGetSmsCode = false;
    /**
     * Captured by getCode() before the verification flow starts and read by success(), so edits to
     * etNumber during the flow do not change the number the code is requested for.
     */
    private String phone;

    /**
     * Created in initData(); initListener() calls a method on it, so it relies on initData()
     * having run first.
     */
    private GT3GeetManager mGT3GeetManager;

    public PersonLoginFragment() {
        mLoginPresenter = new PersonLoginPresenter();
        mLoginPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_login;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        mGT3GeetManager = new GT3GeetManager(getContext());
    }

    @Override
    protected void initView() {
        // All four input fields share this watcher, so an edit in either mode ends in validate()
        // through afterTextChanged().
        etCode.addTextChangedListener(this);
        etNumber.addTextChangedListener(this);
        chkProtocol.setOnCheckedChangeListener(this);
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    protected void initListener() {
        mGT3GeetManager.setGeetListener(this);
    }

    @OnClick({R.id.view_tab_vercode, R.id.view_tab_account, R.id.tv_get_code,
            R.id.tv_login, R.id.tv_retrieve, R.id.img_qq, R.id.img_wechat})
    public void onViewClicked(View view) {
        // Clicks arrive through the binding class's debounced listeners; the QQ and WeChat icons
        // only show a short toast.
        switch (view.getId()) {
            case R.id.view_tab_vercode:
                //切换验证码登录
                switchLoginModel(false);
                break;
            case R.id.view_tab_account:
                //切换帐号登录
                switchLoginModel(true);
                break;
            case R.id.tv_get_code:
                //获取验证码
                getCode();
                break;
            case R.id.tv_login:
                //登录
                login();
                break;
            case R.id.tv_retrieve:
                //显示找回帐号密码对话框
                retrieve();
                break;
            case R.id.img_qq:
            case R.id.img_wechat:
                ToastUtils.showShort("敬请期待~");
                break;
        }
    }

    //输入校验
    private void validate() {
        //如果是验证码登录
        if (chkProtocol.getVisibility() == View.VISIBLE) {
            //设置验证码登录点击可用的标志位，全部输入才可以使用登录的点击事件
            Flowable.just(true).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) throws Exception {
                            // Code mode needs an 11-character trimmed phone number, a non-blank
                            // code and a ticked protocol box; for example, a 10-digit number keeps
                            // the button disabled even with a code entered.
                            return !TextUtils.isEmpty(etNumber.getText().toString().trim())
                                    && etNumber.getText().toString().trim().length() == 11
                                    && !TextUtils.isEmpty(etCode.getText().toString().trim())
                                    && etCode.getText().toString().trim().length() > 0
                                    && chkProtocol.isChecked();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // observeOn(mainThread) posts the value, so this runs on the main
                            // thread after the current callback returns rather than inside it.
                            switchLoginClickable(aBoolean);
                        }
                    });
        } else {
            //设置密码登录点击可用的标志位，全部输入才可以使用登录的点击事件
            Flowable.just(true).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) {
                            // Password mode only needs both fields non-blank after trimming; there
                            // is no length rule.
                            return !TextUtils.isEmpty(etAccount.getText().toString().trim())
                                    && !TextUtils.isEmpty(etPassword.getText().toString().trim());
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            switchLoginClickable(aBoolean);
                        }
                    });
        }
    }

    /**
     * 同意协议checkdbox的点击事件
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Re-validates so that ticking or unticking the protocol box toggles the login button.
        validate();
    }

    /**
     * 点获取验证码的监听
     */
    private void getCode() {
        // Stored in the field for success(); a blank or non-11-character number stops here with a
        // toast and no verification starts.
        phone = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(R.string.phone_number_error);
            return;
        }
        // The outcome arrives later through success() or lose().
        mGT3GeetManager.startCustomFlow();
    }

    /**
     * 登录点击事件
     */
    private void login() {
        //如果是验证码登录
        if (chkProtocol.getVisibility() == View.VISIBLE) {
            String code = etCode.getText().toString().trim();
            if (code.length() > 0) {
                tvError.setVisibility(View.GONE);
                String phoneNumber = etNumber.getText().toString().trim();
                // A registered number logs in directly with an empty third argument. An
                // unregistered one needs a code requested on this screen, and then finishes in the
                // set-password dialog, which receives the phone and code.
                if (mIsRegistered) {
                    mLoginPresenter.doSmsLogin(phoneNumber, code, "");
                } else {
                    if (hasGetSmsCode) {
                        showSetPasswordDialog(phoneNumber, code);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("请点击获取最新的验证码");
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(R.string.error_vercode);
            }
        } else {//如果是帐号密码登录
            tvError.setVisibility(View.GONE);
            String number = etAccount.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // No blank check here; validate() keeps the button unclickable once either field is
            // blank.
            mLoginPresenter.doAccountPasswordLogin(number, password, false);
        }
    }

    /**
     * 关闭获取验证码倒计时
     */
    private void closeTimer() {
        // Null until the first countdown has subscribed.
        if (null != mSubscription) {
            mSubscription.cancel();
        }
    }

    /**
     * 显示设置密码对话框
     */
    public void showSetPasswordDialog(String phoneNumber, String verCode) {
        // Shown with the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        PersonSetPasswordDialogFragment setPasswordDialogFragment = PersonSetPasswordDialogFragment.newInstance(phoneNumber, verCode);
        setPasswordDialogFragment.show(getChildFragmentManager(), "PersonSetPasswordDialog");
    }


    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        // getActivity() is null once the fragment is detached; a late success then does nothing.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void changeToLogin(String phoneNum) {

    }

    /**
     * 登录失败时调用状态码
     */
    @Override
    public void loginFailed(String msg) {
        // unbind() sets tvError to null, so a result arriving after the view is destroyed is
        // dropped instead of throwing.
        if(tvError != null){
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(msg);
        }
    }

    @Override
    public void loginFailedForCode(String msg) {
        // Shows the message in the same error line as loginFailed(), with the same null guard.
        if(tvError != null){
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(msg);
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(String phoneNumber) {

    }

    @Override
    public void registerFailed(String msg) {
    }

    /**
     * 显示安全管家设置对话框
     */
    @Override
    public void showSecretGuardSetDialog(String accountName, String password, boolean rememberPassword, MemberInfo memberInfo) {

    }

    /**
     * 输入框文字监听
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores which field changed; validate() rechecks every field of the current mode.
        validate();
    }

    /**
     * 显示找回帐号密码对话框
     */
    private void retrieve() {
        // Hands the trimmed account text, which may be empty, to the retrieve dialog.
        PersonRetrievePasswordDialog dialog = PersonRetrievePasswordDialog.newInstance(etAccount.getText().toString().trim());
        dialog.show(getChildFragmentManager(), "PersonRetrievePassword");
    }

    /**
     * 切换登录模式
     */
    private void switchLoginModel(boolean isAccountLogin) {
        // Returns early when the requested mode is already showing, judged by chkProtocol
        // visibility: INVISIBLE means account mode, VISIBLE means code mode.
        if ((isAccountLogin && chkProtocol.getVisibility() == View.INVISIBLE) ||
                !isAccountLogin && chkProtocol.getVisibility() == View.VISIBLE) return;
        if (isAccountLogin) {
            viewTabVercode.setBackgroundResource(R.drawable.background_login_tab);
            viewTabAccount.setBackgroundResource(android.R.color.transparent);
            etAccount.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);
            tvRetrieve.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE matters: the early-return test above checks for exactly
            // INVISIBLE, and validate() treats anything but VISIBLE as account mode.
            chkProtocol.setVisibility(View.INVISIBLE);

            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelAccount.setVisibility(View.VISIBLE);
            viewLabelVercode.setVisibility(View.GONE);
        } else {
            viewTabVercode.setBackgroundResource(android.R.color.transparent);
            viewTabAccount.setBackgroundResource(R.drawable.background_login_tab);
            etAccount.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            tvRetrieve.setVisibility(View.GONE);
            chkProtocol.setVisibility(View.VISIBLE);

            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelVercode.setVisibility(View.VISIBLE);
            viewLabelAccount.setVisibility(View.GONE);
        }
        // Re-validates because the button state must reflect the newly shown fields, then hides
        // any error left from the other mode.
        validate();
        tvError.setVisibility(View.GONE);
    }

    /**
     * 设置登录按钮是否可以点击
     */
    private void switchLoginClickable(boolean clickable) {
        if (clickable) {
            tvLogin.setBackgroundResource(R.drawable.background_login_button);
            tvLogin.setTextColor(Color.WHITE);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvLogin.setTextColor(Color.parseColor("#333333"));
            // setClickable(false) keeps the click listener attached but stops touches from
            // producing clicks until validate() enables it again.
            tvLogin.setClickable(false);
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getCodeSuccess(int result) {
        // Only a result of 1 marks the number as registered. Any other value leads login() to the
        // set-password path. A result that arrives after unbind() starts no countdown.
        mIsRegistered = result == 1;
        hasGetSmsCode = true;
        ToastUtils.showShort(R.string.get_ver_code_success);
        // The flags above are already updated; only the countdown is skipped when the views are
        // gone.
        if (tvGetCode == null) return;
        tvGetCode.setClickable(false);
        // Emits 0, 1, 2, … once a second, starting at once. A value n shows 60 − n seconds left,
        // so 0 shows 60 and 59 shows 1. At 60 the label resets, the button becomes clickable again
        // and the timer is cancelled.
        Flowable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // Saved so closeTimer() can stop this countdown from the final tick,
                        // onDestroyView() or onDestroy().
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        if (60 <= aLong) {
                            // Checked on every tick because unbind() may have nulled the view
                            // while the interval kept running.
                            if (tvGetCode != null) {
                                tvGetCode.setText(R.string.get_ver_code);
                                tvGetCode.setClickable(true);
                                closeTimer();
                            }
                        } else {
                            if (tvGetCode != null) {
                                tvGetCode.setText("剩余" + (60 - aLong) + "s");
                            }
                        }
                    }
                });
    }

    /**
     * 销毁视图时调用
     */
    @Override
    public void onDestroyView() {
        // Cancels the countdown before super.onDestroyView() so no tick runs once the view is torn
        // down.
        closeTimer();
        super.onDestroyView();
        if (mGT3GeetManager != null) {
            mGT3GeetManager.onGt3GeeDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the cancel, since the handle is not cleared after onDestroyView().
        closeTimer();
    }

    @Override
    public void success() {
        // Verification passed: asks the presenter for an SMS code for the number saved by
        // getCode().
        mLoginPresenter.checkAndGetSmsCode(phone);
    }

    @Override
    public void lose() {
        // A failed verification only shows a toast; no code is requested and the button stays
        // usable.
        ToastUtils.showShort("验证失败");
    }
}
