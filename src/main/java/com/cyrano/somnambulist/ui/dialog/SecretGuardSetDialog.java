/*
 * Shows a centred dialog in which the user types a security answer, which is then either handed
 * straight to the caller or saved on the server. getInstance puts a token in the arguments. On
 * commit, an empty token sends the trimmed answer to the listener's getSecretAnswer, while a
 * non-empty one submits it through doMemberUserSecretAnswerAdd. Results reach the caller only
 * through the SetSuccessListener given to setOnSetSuccessListener.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.PersonSecretAddResponse;

public class SecretGuardSetDialog extends BaseDialogFragment {

    /**
     * A null token reads back as an empty string in the click handler, and that selects the local
     * path instead of the server request.
     */
    public static SecretGuardSetDialog getInstance(String token) {
        SecretGuardSetDialog secretGuardSetDialog = new SecretGuardSetDialog();

        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        secretGuardSetDialog.setArguments(bundle);

        return secretGuardSetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Uses the same sizing as the other secret-guard dialog: 73% of the screen width, so 1080
        // px gives 788 px after truncation. The height follows the content.
        int width = (int) (dm.widthPixels * 0.73);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner_dialog);
    }

    /*标题*/
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /*密保问题标题*/
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    /*密保答案输入框*/
    @BindView(R.id.et_answer)
    EditText etAnswer;
    /*提交*/
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /*提示部分*/
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected void initView(View view) {
        // The button starts disabled, so nothing can be committed before the first edit.
        switchCommitClickable(false);
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike in the click handler, this value is not trimmed, so a whitespace-only
                // answer enables the button. The click then trims it to empty and returns without
                // acting.
                String inputAnswer = s.toString();
                switchCommitClickable(!TextUtils.isEmpty(inputAnswer) && inputAnswer.length() > 0);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are read at click time, not in initView, so the token is whatever
                // the bundle holds when the user commits.
                KeyboardUtils.hideSoftInput(getView());
                if (getArguments() == null) {
                    return;
                }
                String token = getArguments().getString("token", "");
                String inputAnswer = etAnswer.getText().toString().trim();

                if (TextUtils.isEmpty(inputAnswer) || inputAnswer.length() <= 0) {
                    return;
                }
                // An empty token means no request is made: the answer goes to getSecretAnswer, and
                // no success or failed callback follows.
                if ("".equals(token)) {
                    if (setSuccessListener != null) {
                        setSuccessListener.getSecretAnswer(inputAnswer);
                    }
                } else {
                    doMemberUserSecretAnswerAdd(token, inputAnswer);
                }

            }
        });

    }

    /**
     * Keeps the button's style and its clickability in step.
     */
    private void switchCommitClickable(boolean clickable) {
        if (clickable) {
            tvCommit.setBackgroundResource(R.drawable.background_login_button_dp20);
            tvCommit.setTextColor(Color.WHITE);
            tvCommit.setClickable(true);
        } else {
            tvCommit.setBackgroundResource(R.drawable.background_f2f2f2_corner_dp20);
            tvCommit.setTextColor(Color.parseColor("#333333"));
            tvCommit.setClickable(false);
        }
    }

    /**
     * Saves the answer on the server for the given token and reports through setSuccessListener;
     * with no listener the response is dropped.
     */
    private void doMemberUserSecretAnswerAdd(final String token, final String secretAnswer) {
        ApiManager.getPersonService().memberUserSecretAnswerAdd(ParamFactory.memberUserSecretAnswerAdd(token, secretAnswer))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonSecretAddResponse>() {
                    @Override
                    public void onNext(PersonSecretAddResponse response) {
                        super.onNext(response);
                        PersonSecretAddResponse.ResultBean result = response.getResult();
                        PersonSecretAddResponse.ResultBean.StatusInfoBean statusInfo = result.getStatusInfo();
                        if (setSuccessListener != null) {
                            // Success needs both a status code of "100" and a result status of
                            // "1", each compared as a string, and then passes back the answer that
                            // was sent. Any other combination passes the server's status message
                            // to failed.
                            if ("100".equals(statusInfo.getStatusCode()) &&
                                    "1".equals(result.getStatus())) {
                                setSuccessListener.success(secretAnswer);
                            } else {
                                setSuccessListener.failed(statusInfo.getStatusMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every request error is reported with one fixed network message, and the
                        // answer is not passed on.
                        super.onError(t);
                        if (setSuccessListener != null) {
                            setSuccessListener.failed("请检查网络连接");
                        }
                    }
                });
    }

    /**
     * The listener is held only here, not in the arguments, so an instance the system recreates
     * has no listener.
     */
    private SetSuccessListener setSuccessListener;

    /**
     * getSecretAnswer serves the empty-token path, while success and failed serve the server path.
     */
    public interface SetSuccessListener {
        void success(String answer);

        void failed(String message);

        void getSecretAnswer(String answer);
    }

    /**
     * Returns this so the call can be chained onto getInstance.
     */
    public SecretGuardSetDialog setOnSetSuccessListener(SetSuccessListener setSuccessListener) {
        this.setSuccessListener = setSuccessListener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_secret_guard_set;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}
