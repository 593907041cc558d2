/*
 * Drives a screen that switches between account/password login and phone-number registration, and
 * offers password retrieval through dialogs. Each action button first runs a GT3GeetManager flow,
 * and only that flow's success callback passes the typed values to a PersonLoginPresenter. The
 * presenter's results come back through the PersonLoginContract.View callbacks implemented here.
 * Text and checkbox listeners re-run validate(), which checks the fields of whichever mode is
 * showing and styles that mode's button as enabled or disabled. A successful code request starts a
 * 60-second countdown whose Subscription is kept so lifecycle callbacks can cancel it.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.ui.dialog.PersonNewPasswordSetDialog;
import com.cyrano.somnambulist.utils.GT3GeetManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 登录注册Fragment
 */
public class PersonLoginRegisterFragment extends BaseFragment implements TextWatcher,
        CompoundButton.OnCheckedChangeListener, PersonLoginContract.View {
    @BindView(R.id.view_tab_vercode)
    View viewTabVercode;
    @BindView(R.id.view_tab_account)
    View viewTabAccount;
    @BindView(R.id.lbl_ver_code)
    TextView lblVerCode;
    @BindView(R.id.lbl_account)
    TextView lblAccount;
    @BindView(R.id.view_label_vercode)
    View viewLabelVercode;
    @BindView(R.id.view_label_account)
    View viewLabelAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    /**
     * Phone number used both for registration and for code requests; both paths require exactly 11
     * characters after trimming.
     */
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_first_password)
    EditText etFirstPassword;
    @BindView(R.id.et_second_password)
    EditText etSecondPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Used as the remember-password choice: its state is passed to doAccountPasswordLogin, and
     * initView checks it when a remembered password is restored.
     */
    @BindView(R.id.chk_password_protocol)
    CheckBox chkPassword;
    @BindView(R.id.tv_retrieve)
    TextView tvRetrieve;
    /**
     * Besides being the agreement box that registration requires, its visibility is the mode flag:
     * INVISIBLE in login mode and VISIBLE in registration mode, read by switchLoginModel and
     * validate.
     */
    @BindView(R.id.chk_protocol)
    CheckBox chkProtocol;

    /**
     * Set in the countdown's onSubscribe so closeTimer can cancel the timer from outside the
     * subscriber; stays null until the first successful code request.
     */
    private Subscription mSubscription = null;
    /**
     * Created in initData and released in onDestroyView; each action sets its own listener right
     * before startCustomFlow, so the success callback runs the action that started the flow.
     */
    private GT3GeetManager mGT3GeetManager;
    private PersonLoginPresenter mLoginPresenter;
    /**
     * Trimmed number captured by getCode at click time and read later by the success callback.
     */
    private String phone;
    /**
     * True only when getCodeSuccess receives type 1.
     */
    private boolean mIsRegistered = false;
    private boolean hasGetSmsCode = false;

    /**
     * The presenter is created and attached when the fragment object is built, before any view
     * exists, which is why the callbacks below null-check views.
     */
    public PersonLoginRegisterFragment() {
        mLoginPresenter = new PersonLoginPresenter();
        mLoginPresenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_login_register;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the views are torn down so its onNext stops updating
        // tvGetCode, then the manager gets its destroy call.
        closeTimer();
        super.onDestroyView();
        if (null != mGT3GeetManager) {
            mGT3GeetManager.onGt3GeeDestroy();
        }
    }

    @Override
    protected void initData() {
        mGT3GeetManager = new GT3GeetManager(this.getContext());
    }

    /***
     * 添加监听
     */
    @Override
    protected void initView() {
        // Every watched field and the agreement checkbox funnel into validate(); chkPassword is
        // not watched because neither button's rule reads it.
        etCode.addTextChangedListener(this);
        etNumber.addTextChangedListener(this);
        chkProtocol.setOnCheckedChangeListener(this);

        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

        etFirstPassword.addTextChangedListener(this);
        etSecondPassword.addTextChangedListener(this);

        // Starts in login mode, which also runs validate and hides tvError.
        switchLoginModel(true);

        //判断记住密码是否开启,已经将用户名和密码写入SharedPreferences
        PersonSharedPreferences mPersonSharedPreferences = new PersonSharedPreferences(App.getmContext());
        boolean rememberPassword = mPersonSharedPreferences.isRememberPassword();
        String psd = mPersonSharedPreferences.getUserRememberPassword();
        // The remembered password is stored Base64-encoded and decoded here with DEFAULT flags;
        // setting the text fires afterTextChanged, so validate enables the login button once both
        // fields are filled.
        if (rememberPassword) {
            //Base64解码
            String password = new String(Base64.decode(psd.getBytes(), Base64.DEFAULT));
            etAccount.setText(mPersonSharedPreferences.getUserRememberPhone());
            etPassword.setText(password);
            chkPassword.setChecked(true);
        } else {
            // The remembered phone is restored even when the password is not, leaving only the
            // password to type.
            etPassword.setText("");
            etAccount.setText(mPersonSharedPreferences.getUserRememberPhone());
            chkPassword.setChecked(false);
        }
    }

    @OnClick({R.id.img_qq, R.id.img_wechat, R.id.tv_retrieve, R.id.tv_account_login, R.id.tv_get_code, R.id.tv_login,
            R.id.view_tab_account, R.id.view_tab_vercode})
    public void onViewClicked(View view) {
        // The vercode tab selects login mode and the account tab selects registration mode, as
        // switchLoginModel(true/false) shows.
        switch (view.getId()) {
            case R.id.view_tab_vercode:
                switchLoginModel(true);
                break;

            case R.id.view_tab_account:
                switchLoginModel(false);
                break;

            case R.id.tv_retrieve:
                retrieve();
                break;

            case R.id.tv_account_login:
                KeyboardUtils.hideSoftInput(getView());
                accountLogin();
                break;

            case R.id.tv_get_code:
                getCode();
                break;

            case R.id.tv_login:
                // The soft keyboard is hidden before the registration flow starts, as for account
                // login above.
                KeyboardUtils.hideSoftInput(getView());
                register();
                break;

            // No break: the WeChat case falls through to the QQ case, so both show the same "stay
            // tuned" toast.
            case R.id.img_wechat:
                //微信
            case R.id.img_qq:
                //qq
                ToastStaticUtils.showShortMessage("敬请期待~");
                break;

            default:
                break;
        }
    }

    private void accountLogin() {
        //登录
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        // Account and password are read inside success(), so the values sent are those in the
        // fields when the flow succeeds; lose() does nothing and leaves the form as it was.
        mGT3GeetManager.setGeetListener(new GT3GeetManager.GeetListener() {
            @Override
            public void success() {
                final String account = etAccount.getText().toString().trim();
                final String password = etPassword.getText().toString().trim();
                mLoginPresenter.doAccountPasswordLogin(account, password, chkPassword.isChecked());
            }

            @Override
            public void lose() {
            }
        });
        mGT3GeetManager.startCustomFlow();

    }

    /***
     * 判断登录注册按钮是否可点击
     */
    private void validate() {
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        // The visible mode, marked by chkProtocol's visibility, decides which rule set applies and
        // which button gets styled.
        if (chkProtocol.getVisibility() == View.VISIBLE) {
            // Subscription and observation are both scheduled on the Android main-thread
            // scheduler, so the check runs as a posted task and the button style updates after the
            // current text or check callback returns.
            Flowable.just(true).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) throws Exception {
                            // Registration rule: number of exactly 11 characters, both passwords
                            // longer than 6 after trimming and equal, and agreement checked; for
                            // example "abc1234" (7 chars) in both boxes passes while "abc123" (6
                            // chars) fails.
                            return !TextUtils.isEmpty(etNumber.getText().toString().trim())
                                    && etNumber.getText().toString().trim().length() == 11
                                    && !TextUtils.isEmpty(etFirstPassword.getText().toString().trim())
                                    && etFirstPassword.getText().toString().trim().length() > 6
                                    && !TextUtils.isEmpty(etSecondPassword.getText().toString().trim())
                                    && etSecondPassword.getText().toString().trim().length() > 6
                                    && etFirstPassword.getText().toString().trim().equals(etSecondPassword.getText().toString().trim())
                                    && chkProtocol.isChecked();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    switchLoginClickable(aBoolean);
                }
            });

        } else {
            Flowable.just(true).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Boolean, Boolean>() {
                        @Override
                        public Boolean apply(Boolean aBoolean) {
                            // Login only requires account and password to be non-empty after
                            // trimming.
                            return !TextUtils.isEmpty(etAccount.getText().toString().trim()) && !TextUtils.isEmpty(etPassword.getText().toString().trim());
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    switchAccountLoginClickable(aBoolean);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        validate();
    }

    private void getCode() {
        phone = etNumber.getText().toString().trim();
        // An empty or wrong-length number, for example 10 characters, shows the error toast and
        // returns without starting the flow.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastStaticUtils.showShortMessage(R.string.phone_number_error);
            return;
        }
        mGT3GeetManager.setGeetListener(new GT3GeetManager.GeetListener() {
            @Override
            public void success() {
                // Uses the phone field captured at click time, not the current text.
                mLoginPresenter.checkAndGetSmsCode(phone);
            }

            @Override
            public void lose() {
            }
        });
        mGT3GeetManager.startCustomFlow();
    }

    /**
     * The local phone read in success() shadows the field, and the third presenter argument is
     * always an empty string here.
     */
    private void register() {
        //注册
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        mGT3GeetManager.setGeetListener(new GT3GeetManager.GeetListener() {
            @Override
            public void success() {
                final String phone = etNumber.getText().toString().trim();
                final String password = etFirstPassword.getText().toString().trim();
                mLoginPresenter.doPhonePasswordRegister(phone, password, "");
            }

            @Override
            public void lose() {
            }
        });
        mGT3GeetManager.startCustomFlow();

    }

    /***
     * 关闭当前的定时器
     */
    private void closeTimer() {
        // The reference is not cleared afterwards, so later calls from onDestroyView and onDestroy
        // cancel the same Subscription again.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    public void showSetPasswordDialog(String mobile, String authcode) {
        // Shown on the child fragment manager so the dialog belongs to this fragment rather than
        // the activity.
        PersonSetPasswordDialogFragment.newInstance(mobile, authcode).show(getChildFragmentManager(), "PersonSetPasswordDialog");
    }

    @Override
    public void showSecretGuardSetDialog(String mobile, String authcode, boolean hasQuestion, MemberInfo memberInfo) {

    }

    @Override
    public void loginSuccess() {
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        // On success the hosting activity reports RESULT_OK to its caller and closes; nothing
        // happens if the fragment is already detached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginFailed(String error) {
        // The presenter's message is shown inline; validate and the other actions hide it again on
        // the next edit or click.
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
    }

    @Override
    public void loginFailedForCode(String error) {
        // Shown the same way as loginFailed.
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
    }

    @Override
    public void registerSuccess(String account) {
        // Skipped when detached, since the toast and the mode switch both need a live screen.
        if (getActivity() == null) {
            return;
        }
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        ToastStaticUtils.showShortMessage("注册成功");
        // Moves to the login form with the newly registered account filled in.
        changeToLogin(account);
    }

    @Override
    public void registerFailed(String error) {
        if (getActivity() == null) {
            return;
        }
        ToastStaticUtils.showShortMessage(error);
    }

    @Override
    public void changeToLogin(String account) {
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        if (null != viewTabVercode) {
            // performClick routes through onViewClicked into switchLoginModel(true), so the login
            // fields are visible before they are filled. Clearing the password and focusing it
            // leaves the user ready to type it.
            viewTabVercode.performClick();
            etAccount.setText(account);
            etPassword.setText("");
            etPassword.requestFocus();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit in a watched field re-checks the current mode's button state.
        validate();
    }

    private void retrieve() {
        if (tvError != null) {
            tvError.setVisibility(View.INVISIBLE);
        }
        // Two-step chain: the retrieve dialog opens pre-filled with the trimmed account, and its
        // commit opens the new-password dialog for the phone it returns.
        final PersonRetrievePasswordDialog retrievePasswordDialog = PersonRetrievePasswordDialog.newInstance(etAccount.getText().toString().trim());
        retrievePasswordDialog.setOnCommitListener(new PersonRetrievePasswordDialog.CommitListener() {
            @Override
            public void commit(String phone) {
                // The first dialog is closed before the second is shown; dismissAllowingStateLoss
                // lets the dismissal go ahead even if instance state was already saved.
                retrievePasswordDialog.dismissAllowingStateLoss();
                //设置新密码
                final PersonNewPasswordSetDialog dialog = PersonNewPasswordSetDialog.getInstance("", phone);
                dialog.setOnSetSuccessListener(new PersonNewPasswordSetDialog.SetSuccessListener() {
                    @Override
                    public void success() {
                        ToastStaticUtils.showShortMessage("设置新密码成功");
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void failed(String error) {
                        ToastStaticUtils.showShortMessage(error);
                        // The dialog is closed on failure as well as on success, after the error
                        // toast.
                        dialog.dismissAllowingStateLoss();
                    }
                }).show(getChildFragmentManager(), "PersonNewPasswordSetDialog");
            }
        }).show(getChildFragmentManager(), "PersonRetrievePassword");

    }

    /**
     * 切换登录/注册模式
     */
    private void switchLoginModel(boolean isCode) {
        // Returns early when the requested mode is already showing, judged by chkProtocol's
        // visibility, so tapping the active tab does nothing.
        if ((isCode && View.INVISIBLE == chkProtocol.getVisibility()) || (!isCode && View.VISIBLE == chkProtocol.getVisibility())) {
            return;
        }
        // true lays out account/password login (account, password, remember box, retrieve link,
        // login button); false lays out registration (two password boxes, agreement box, register
        // button).
        if (isCode) {
            //帐号密码登录
            viewTabVercode.setBackgroundResource(android.R.color.transparent);
            viewTabAccount.setBackgroundResource(R.drawable.background_login_tab);
            etAccount.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.VISIBLE);
            tvRetrieve.setVisibility(View.VISIBLE);
            chkProtocol.setVisibility(View.INVISIBLE);
            // The active tab's label is enlarged to 15sp and the other shrunk to 13sp, while the
            // underline views swap visibility.
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelVercode.setVisibility(View.VISIBLE);
            viewLabelAccount.setVisibility(View.GONE);
            etFirstPassword.setVisibility(View.GONE);
            etSecondPassword.setVisibility(View.GONE);
            etCode.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            chkPassword.setVisibility(View.VISIBLE);
            tvAccountLogin.setVisibility(View.VISIBLE);
        } else {
            //密码注册页
            viewTabVercode.setBackgroundResource(R.drawable.background_login_tab);
            viewTabAccount.setBackgroundResource(android.R.color.transparent);
            etAccount.setVisibility(View.GONE);
            etPassword.setVisibility(View.GONE);
            tvRetrieve.setVisibility(View.GONE);
            chkProtocol.setVisibility(View.VISIBLE);
            lblAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lblVerCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            viewLabelAccount.setVisibility(View.VISIBLE);
            viewLabelVercode.setVisibility(View.GONE);
            etFirstPassword.setVisibility(View.VISIBLE);
            etSecondPassword.setVisibility(View.VISIBLE);
            etCode.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            chkPassword.setVisibility(View.GONE);
            tvAccountLogin.setVisibility(View.GONE);
        }
        // validate must run after the visibility changes above, because it reads chkProtocol's new
        // visibility to choose its rules.
        validate();
        // GONE here, unlike the INVISIBLE used elsewhere, so the error row takes no space right
        // after a mode switch.
        tvError.setVisibility(View.GONE);
    }

    /**
     * 控制注册按钮变化
     *
     * @param clickable
     */
    private void switchLoginClickable(boolean clickable) {
        // Enabled uses the login button background with white text; disabled uses the f2f2f2
        // corner background, #333333 text, and no clicks.
        if (clickable) {
            tvLogin.setBackgroundResource(R.drawable.background_login_button);
            tvLogin.setTextColor(Color.WHITE);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvLogin.setTextColor(Color.parseColor("#333333"));
            tvLogin.setClickable(false);
        }
    }

    /**
     * 帐号登录按钮变化
     *
     * @param clickable
     */
    private void switchAccountLoginClickable(boolean clickable) {
        // Same two styles as switchLoginClickable, applied to the account-login button.
        if (clickable) {
            tvAccountLogin.setBackgroundResource(R.drawable.background_login_button);
            tvAccountLogin.setTextColor(Color.WHITE);
            tvAccountLogin.setClickable(true);
        } else {
            tvAccountLogin.setBackgroundResource(R.drawable.background_f2f2f2_corner);
            tvAccountLogin.setTextColor(Color.parseColor("#333333"));
            tvAccountLogin.setClickable(false);
        }
    }

    /**
     * 成功getSmsCode
     *
     * @param type
     */
    @Override
    public void getCodeSuccess(int type) {
        // Records whether type was 1 and that a code was sent, then returns before the countdown
        // if the view is already gone.
        mIsRegistered = (type == 1);
        hasGetSmsCode = true;
        ToastStaticUtils.showShortMessage(R.string.get_ver_code_success);
        if (tvGetCode == null) return;
        // The button is disabled for the whole countdown so no second request or timer can start.
        tvGetCode.setClickable(false);
        // interval(0, 1s) emits 0 at once and then 1, 2, … each second; the values are delivered
        // on the main thread because they update tvGetCode.
        Flowable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        // The 61st tick (value 60), about 60 seconds after the first, restores the
                        // original label, re-enables the button, and cancels the timer.
                        if (60 <= aLong) {
                            if (tvGetCode != null) {
                                tvGetCode.setText(R.string.get_ver_code);
                                tvGetCode.setClickable(true);
                                closeTimer();
                            }
                        } else {
                            if (tvGetCode != null) {
                                // Remaining seconds are 60 minus the tick, so tick 0 shows 剩余60s
                                // and tick 59 shows 剩余1s.
                                tvGetCode.setText("剩余" + (60 - aLong) + "s");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels again here in case a countdown is still running when the fragment itself is
        // destroyed.
        closeTimer();
    }
}
