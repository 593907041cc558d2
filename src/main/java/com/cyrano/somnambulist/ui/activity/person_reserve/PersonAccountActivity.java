/*
 * Runs the account settings screen, which shows the bound phone number, two binding switches, and
 * two rows that open a popup to bind a phone or change the password. Each row tap inflates a new
 * copy of one popup layout, shows one of its two sections and dims the window. Text watchers
 * enable the confirm button only while the inputs pass the checks, and the button click checks
 * them again before calling PersonAccountPresenter. Presenter callbacks return here: code-sent
 * callbacks start the 60-second countdown on the popup's code label, success callbacks dismiss the
 * popup, and errors become toasts.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountContract;
import com.cyrano.somnambulist.function.login.presenter.PersonAccountPresenter;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 账号管理
 */
public class PersonAccountActivity extends BaseActivity implements PersonAccountContract.View{
    @BindView(R.id.accountClose)
    LinearLayout accountClose;
    @BindView(R.id.Switch1)
    Switch Switch1;
    @BindView(R.id.Switch2)
    Switch Switch2;
    @BindView(R.id.bangdingshoujihao)
    RelativeLayout bangdingshoujihao;
    @BindView(R.id.xiugaimima)
    RelativeLayout xiugaimima;

    /**
     * Holds only the most recently shown popup. hideSoftInput and the success callbacks act on it,
     * so an older popup is not reached through this field.
     */
    private PopupWindow mPopWindow;
    private PersonAccountPresenter mAccountPresenter;
    @BindView(R.id.tv_phone)TextView tvPhone;

    /**
     * Set in initView from the stored member mobile and set to true after a successful bind. It
     * chooses both the popup title and the success toast wording.
     */
    private boolean hasBindPhone = false; //是否已绑定手机
    private TextWatcher mTextWatcherPhone = null; //手机号编辑的Watcher
    private TextWatcher mTextWatcherPassword = null; //修改密码的Watcher
    /**
     * Copied from the three password fields by the password watcher on every edit, then read by
     * the save button. They stay null until a password field is edited, and TextUtils.isEmpty
     * treats that null as empty.
     */
    private String oldPassword, newPassword, againPassword;
    /**
     * Used only to post the delayed brightness restore after a popup closes. onDestroy clears
     * whatever is still pending.
     */
    private Handler handler = new Handler();
    /**
     * Reassigned to the code label of each new popup, so the countdown always draws on the label
     * of the popup shown last.
     */
    private TextView yanzhengma;
    /**
     * Set to true on every tick and to false at finish. While it is true, a tap on the code label
     * returns before any request is made.
     */
    boolean isCountingDown = false; //记录是否在倒计时

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label shows the remaining whole seconds, so
     * 45300 ms left shows as 45秒.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCountingDown = true;
            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_light));
            yanzhengma.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            isCountingDown = false;
            yanzhengma.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorTitle2));
            yanzhengma.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        // Drops the pending brightness restore posted when a popup is dismissed, and the code
        // countdown, so neither runs after destroy.
        downTimer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mTextWatcherPhone != null) {
            mTextWatcherPhone = null;
        }
        if (mTextWatcherPassword != null) {
            mTextWatcherPassword = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_account;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mAccountPresenter = new PersonAccountPresenter(this);
        // The presenter is built with this activity as its view, so its results arrive through the
        // contract methods below.
        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());
        // A null or empty stored mobile counts as unbound, so the phone popup shows the plain bind
        // title instead of the change title.
        hasBindPhone = !TextUtils.isEmpty(AppInfoManager.getMemberInfo().getMobile());
    }

    @Override
    protected void initListener() {
        accountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //关掉微信绑定按钮
        Switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the switch, so unchecked here means the user just
                // turned the binding off. Cancelling in the dialog turns the switch back on.
                if(!Switch1.isChecked()){
                    AccountInfoDialog("确定要解除绑定微信？\n        三思啊~", Switch1);
                }
            }
        });
        //关掉QQ绑定按钮
        Switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!Switch2.isChecked()){
                    AccountInfoDialog("确定要解除绑定QQ？\n        三思啊~", Switch2);
                }
            }
        });
        //绑定手机号码
        bangdingshoujihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 shows the phone binding section of the popup, and 2 shows the password
                // section.
                showPersonnelPopupWindow(1);
            }
        });
        //修改密码
        xiugaimima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonnelPopupWindow(2);
            }
        });
    }

    /**
     * 关掉微信/qq出现的弹窗
     */
    public void AccountInfoDialog(String message, final Switch bindSwitch) {
        // A new dialog is built on every call. Yes only dismisses it; no, like back, cancels it and
        // turns the switch back on.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_account_info_dialog, null);
        Dialog               dialog  = new Dialog(this, R.style.transparencyDialog);
        dialog.setContentView(inflate);
        TextView dialogtitleText = inflate.findViewById(R.id.dialogTitle);
        TextView yes_text        = inflate.findViewById(R.id.yes_text);
        TextView no_text         = inflate.findViewById(R.id.no_text);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                bindSwitch.setChecked(true);
            }
        });
        //设置dialog内容的文本
        dialogtitleText.setText(message);
        //设置点击事件
        yes_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        no_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The params object returned by the window is edited in place before show. The 300 dp
        // width is converted to pixels for the current screen density.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //dialog 的宽
        params.width = FhfxUtil.dip2px(this, 300);
        //dialog 的高，在此是自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
    }

    /**
     * 弹出框后设置屏幕背景变暗或者变亮
     */
    private void showPopWindowBackground(boolean show) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.4 dims the whole activity window while a popup is up, and 1 restores full opacity.
        // FLAG_DIM_BEHIND is added on both paths.
        lp.alpha = show ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 修改手机号/密码
     */
    @SuppressLint("WrongConstant")
    private void showPersonnelPopupWindow(int type) {
        // Dimming starts before the popup is built. The dismiss listener further down undoes it.
        showPopWindowBackground(true);//设置屏幕透明度
        // A new view is inflated on every call, so the fields start empty and the listeners below
        // are bound to this popup's own views.
        View       view           = LayoutInflater.from(this).inflate(R.layout.layout_binding_phone_popupwindow, null);
        LinearLayout bindPhoneLayout = view.findViewById(R.id.LinearLayout1);//绑定手机号
        LinearLayout changePasswordLayout = view.findViewById(R.id.LinearLayout2);//修改密码
        EditText     et_phone      = view.findViewById(R.id.et_phone);
        EditText     et_code       = view.findViewById(R.id.et_code);
        EditText     et_old_password       = view.findViewById(R.id.et_old_password);
        EditText    et_new_password       = view.findViewById(R.id.et_new_password);
        EditText    et_again_password       = view.findViewById(R.id.et_again_password);
        yanzhengma       = view.findViewById(R.id.yanzhengma);
              //获取验证码
        yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 验证条件
                if(et_phone == null || isFinishing() || isDestroyed())return;
                String phone = et_phone.getText().toString().trim();
                // Only the trimmed length is checked, and it must be exactly 11. For example, "138
                // 0013 800" is 12 characters long because the inner spaces stay, so it is
                // rejected; digits are not checked.
                if (TextUtils.isEmpty(phone) || 11 != phone.length()) {
                    hideSoftInput();
                    ToastStaticUtils.showShortMessage("请输入正确的手机号码");
                    return;
                }
                // 获取验证码
                if (isCountingDown) return;

                // When this succeeds, getPhoneCodeSuccess or sendMSMCodeSuccess below starts the
                // countdown.
                mAccountPresenter.checkAndGetSmsCode(phone);
            }
        });
        TextView dialogtitleText = view.findViewById(R.id.dialogtitleText);
        TextView ok_btn       = view.findViewById(R.id.ok_btn);
        //保存按钮
        TextView baocun_btn       = view.findViewById(R.id.baocun_btn);
        baocun_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存密码
                if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againPassword)) {
                    hideSoftInput();
                    ToastStaticUtils.showShortMessage("密码不能为空");
                    return;
                }
                // Both must be longer than 6 characters, so "abcdef" (6) is rejected and "abcdefg"
                // (7) is accepted.
                if (newPassword.length() > 6 && againPassword.length() > 6) {
                    if (TextUtils.equals(newPassword, againPassword)) {
                        mAccountPresenter.doUpdatePassword(oldPassword, newPassword);
                    } else {
                        hideSoftInput();
                        ToastStaticUtils.showShortMessage("两次密码不一致");
                    }
                } else {
                    hideSoftInput();
                    ToastStaticUtils.showShortMessage("密码长度需要6位以上");
                }
            }
        });
        // The phone and code are checked again because the watcher only changes the button's look
        // and enabled state.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定手机号
                String phone = et_phone.getText().toString().trim();
                String smsCode = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || 11 != phone.length()) {
                    hideSoftInput();
                    ToastStaticUtils.showShortMessage("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    hideSoftInput();
                    ToastStaticUtils.showShortMessage("验证码不能为空");
                    return;
                }
                mAccountPresenter.doBindPhone(phone, smsCode);
            }
        });

        //密码编辑变化
        mTextWatcherPassword = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_old_password == null || et_new_password == null || et_again_password == null) {
                    return;
                }
                oldPassword = et_old_password.getText().toString().trim();
                newPassword = et_new_password.getText().toString().trim();
                againPassword = et_again_password.getText().toString().trim();
                //判断密码输入是否有效
                if (!TextUtils.isEmpty(oldPassword) && newPassword.length() > 6 && againPassword.length() > 6 && TextUtils.equals(newPassword, againPassword)) {
                    //如果密码正确
                    baocun_btn.setBackgroundResource(R.drawable.drawable_side_color);
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.white));
                    baocun_btn.setEnabled(true);
                    baocun_btn.setClickable(true);
                } else {
                    //如果密码无效
                    baocun_btn.setTextColor(ContextCompat.getColor(getBaseContext(),R.color.article_text));
                    baocun_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    baocun_btn.setEnabled(false);
                    baocun_btn.setClickable(false);
                }
            }
        };


        //修改手机号的Watcher
        mTextWatcherPhone = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_phone == null || et_code == null) {
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                String smsCode = et_code.getText().toString().trim();
                //判断手机号和验证码，是否可以设置可以点击
                if (!TextUtils.isEmpty(phone) && 11 == phone.length() && !TextUtils.isEmpty(smsCode)) {
                    ok_btn.setBackgroundResource(R.drawable.drawable_side_color);
                    ok_btn.setTextColor(ContextCompat.getColor(PersonAccountActivity.this,R.color.white));
                    ok_btn.setEnabled(true);
                    ok_btn.setClickable(true);
                } else {
                    ok_btn.setTextColor(ContextCompat.getColor(PersonAccountActivity.this,R.color.article_text));
                    ok_btn.setBackgroundResource(R.drawable.person_system_setting_btn_background);
                    ok_btn.setEnabled(false);
                    ok_btn.setClickable(false);
                }
            }
        };

        // Each field ends up with exactly one copy of the watcher created just above, since the
        // field views and the watchers are both new.
        et_old_password.removeTextChangedListener(mTextWatcherPassword);
        et_new_password.removeTextChangedListener(mTextWatcherPassword);
        et_again_password.removeTextChangedListener(mTextWatcherPassword);
        et_phone.removeTextChangedListener(mTextWatcherPhone);
        et_code.removeTextChangedListener(mTextWatcherPhone);

        et_old_password.addTextChangedListener(mTextWatcherPassword);
        et_new_password.addTextChangedListener(mTextWatcherPassword);
        et_again_password.addTextChangedListener(mTextWatcherPassword);
        et_code.addTextChangedListener(mTextWatcherPhone);
        et_phone.addTextChangedListener(mTextWatcherPhone);

        // Any type other than 1 shows the password section. The phone title also tells the user
        // whether this replaces an existing number.
        if (type == 1) { //绑定手机号
            bindPhoneLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.GONE);
            dialogtitleText.setText(hasBindPhone ? "更换绑定的手机号码\n之后可以用新手机号及当前密码登录" : "绑定手机号");
        } else {
            dialogtitleText.setText("修改密码");
            bindPhoneLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.VISIBLE);
        }
        int width = DimenUtils.getScreenSize().widthPixels;
        // Spans the full screen width with wrapped height. The last argument makes it focusable so
        // its EditTexts can take typing.
        mPopWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        // Lets the soft keyboard open for the popup's fields.
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                if (handler == null) {
                    return;
                }
                // Full brightness returns 250 ms after dismissal, and onDestroy removes this post
                // if it is still pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindowBackground(false);
                    }
                }, 250);
            }
        });

        if (mPopWindow != null) {
            // Centred vertically, with no x or y offset.
            mPopWindow.showAtLocation(view, Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    @Override
    public void getPhoneCodeSuccess(int count) {
        // The count argument is not used. Calling start on the timer runs it again from the full
        // 60 seconds.
        downTimer.start();
    }

    @Override
    public void bindPhoneSuccess() {
        // The wording depends on whether a phone was bound before; from now on one is.
        ToastUtils.showShort(hasBindPhone ? "更换绑定手机号码成功" : "绑定手机号码成功");
        hasBindPhone = true;
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        // The number shown comes from the stored member info, so it changes only if that info was
        // updated before this callback.
        tvPhone.setText(AppInfoManager.getMemberInfo().getMobile());
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    @Override
    public void doUpdatePasswordSuccess() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        // The popup closes before the toast appears, and the password fields of the old popup are
        // left as they were.
        ToastStaticUtils.showShortMessage("修改密码成功");
    }

    @Override
    public void sendMSMCodeSuccess() {
        downTimer.start();
    }

    @Override
    public void showErrorMessage(String error) {
        // The keyboard is hidden even when the error is empty, but an empty message shows no
        // toast.
        hideSoftInput();
        if (TextUtils.isEmpty(error)) {
            return;
        }
        ToastStaticUtils.showShortMessage(error);
    }
    /**
     * 隐藏PopupWindow中的软键盘
     */
    private void hideSoftInput() {
        // Does nothing when no popup has been shown yet.
        if (mPopWindow != null && mPopWindow.getContentView() != null) {
            FhfxUtil.hideSoftInput(this, mPopWindow.getContentView());
        }
    }
    @Override
    public void start() {

    }
}
