/*
 * Dialog that collects a new password twice. Once both entries match, it sends the phone number
 * and code from its arguments, with the trimmed password, through PersonLoginPresenter's SMS
 * login. Each keystroke in either box reruns validate, which styles and enables the commit text. A
 * successful login finishes the host activity with RESULT_OK, both failure callbacks show the
 * message in a toast, and the remaining view callbacks do nothing. The presenter lives from
 * initView to onDestroyView.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginContract;
import com.cyrano.somnambulist.function.login.presenter.PersonLoginPresenter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 新号码验证码登录时设置密码：两次输入相同且多于6位后提交，服务器据此创建帐号并登录，
 * 成功后宿主页面以 RESULT_OK 结束。
 */
public class PersonSetPasswordDialogFragment extends BaseDialogFragment
        implements TextWatcher, PersonLoginContract.View {

    private EditText etFirstPassword;
    private EditText etSecondPassword;
    private TextView tvCommit;

    private PersonLoginPresenter mLoginPresenter;

    /**
     * Phone and code travel in the arguments, so they survive re-creation and are read back at
     * commit time.
     */
    public static PersonSetPasswordDialogFragment newInstance(String phoneNumber, String verCode) {
        PersonSetPasswordDialogFragment dialog = new PersonSetPasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString("phone", phoneNumber);
        args.putString("code", verCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_person_set_password;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The width is 73% of the screen's pixel width, truncated: a 1080px-wide screen gives
            // 788px. The height follows the content.
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.73),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void initView(View view) {
        mLoginPresenter = new PersonLoginPresenter();
        // Attached here and detached in onDestroyView, so the presenter's lifetime matches this
        // dialog's view.
        mLoginPresenter.attachView(this);
        etFirstPassword = view.findViewById(R.id.et_first_password);
        etSecondPassword = view.findViewById(R.id.et_second_password);
        tvCommit = view.findViewById(R.id.tv_commit);
        etFirstPassword.addTextChangedListener(this);
        etSecondPassword.addTextChangedListener(this);
        // Starts disabled, since both boxes begin empty.
        switchCommitClickable(false);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first box is sent; the commit text is enabled only after validate has
                // found the second box equal to it.
                mLoginPresenter.doSmsLogin(getArguments().getString("phone"), getArguments().getString("code"),
                        etFirstPassword.getText().toString().trim());
            }
        });
    }

    /**
     * 与 PersonNewPasswordSetDialog 相同的规则：去空格后两次都多于6位且相同
     */
    private void validate() {
        String first = etFirstPassword.getText().toString().trim();
        String second = etSecondPassword.getText().toString().trim();
        // Both trimmed entries must have at least 7 characters. "abcdef" twice stays disabled,
        // "abcdefg" twice enables the commit text, and " abcdefg " counts as 7.
        switchCommitClickable(first.length() > 6 && second.length() > 6 && first.equals(second));
    }

    /**
     * Background, text colour and enabled state change together, so the look matches whether taps
     * are accepted.
     */
    private void switchCommitClickable(boolean enabled) {
        if (enabled) {
            tvCommit.setBackgroundResource(R.drawable.background_login_button_dp20);
            tvCommit.setTextColor(Color.WHITE);
        } else {
            tvCommit.setBackgroundResource(R.drawable.background_f2f2f2_corner_dp20);
            tvCommit.setTextColor(Color.parseColor("#333333"));
        }
        tvCommit.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }

    @Override
    public void loginSuccess() {
        // Skipped if the dialog has already left its activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void loginFailed(String msg) {
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void loginFailedForCode(String msg) {
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void registerSuccess(String phoneNum) {

    }

    @Override
    public void registerFailed(String msg) {

    }

    @Override
    public void getCodeSuccess(int isRegister) {

    }

    @Override
    public void changeToLogin(String phoneNum) {

    }

    @Override
    public void showSecretGuardSetDialog(String accountName, String password, boolean rememberPassword, MemberInfo memberInfo) {

    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter from this dialog as its view is torn down.
        mLoginPresenter.detachView();
        super.onDestroyView();
    }
}
