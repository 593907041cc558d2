/*
 * Shows a centred dialog that asks for the answer to a security question for a phone number and
 * checks it against the server. getInstance stores the phone in the arguments, and initView reads
 * it back and wires up the answer field and the commit button. A click sends the trimmed answer
 * through doCheckSecretAnswer. The outcome reaches the caller only through the SuccessListener
 * given to setOnSuccessListener: a token on success, or a message on failure.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.app.Activity;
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
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonCheckQuestionResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class SecretGuardDialog extends BaseDialogFragment {

    /**
     * Passes the phone through the arguments bundle under the key "phone", which initView reads
     * back; a null or absent phone reads back as an empty string.
     */
    public static SecretGuardDialog getInstance(String phone) {
        SecretGuardDialog secretGuardDialog = new SecretGuardDialog();

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        secretGuardDialog.setArguments(bundle);

        return secretGuardDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog does, so sizing is skipped when either is
        // missing.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 73% of the screen width, truncated by the cast: a 1080 px wide screen gives
        // 788 px. The height follows the content.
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

    @Override
    protected void initView(View view) {
        // Without arguments the method returns before any listener is attached, so the answer
        // field and the commit button then do nothing.
        if (getArguments() == null) {
            return;
        }

        final String phone = getArguments().getString("phone", "");

        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace alone never enables the button: "  " becomes empty and
                // switchCommitClickable(false) runs, while "ab " enables it.
                String inputAnswer = s.toString().trim();
                switchCommitClickable(!TextUtils.isEmpty(inputAnswer) && inputAnswer.length() > 0);

            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment is detached; there is then no activity
                // to hide the keyboard from, and the click is ignored.
                Activity activity = getActivity();
                if (activity == null){
                    return;
                }
                KeyboardUtils.hideSoftInput(activity);
                // The answer is read and checked again here rather than relying on the button
                // state, and the trimmed value is what gets sent.
                String inputAnswer = etAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(inputAnswer) || inputAnswer.length() <= 0) {
                    return;
                }
                doCheckSecretAnswer(phone, inputAnswer);
            }
        });

    }

    /**
     * Changes the commit button's look and its clickability together, so the enabled style always
     * matches a button that accepts clicks.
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
     * Sends the phone and the answer as one request built by ParamFactory and reports the outcome
     * to successListener if one is set; with no listener the result is discarded.
     */
    private void doCheckSecretAnswer(String phone, String secretAnswer) {
        KeyboardUtils.hideSoftInput(getView());
        ApiManager.getPersonService().checkSecretAnswer(ParamFactory.checkSecretAnswer(phone, secretAnswer))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonCheckQuestionResult>>() {
                    @Override
                    public void onNext(BaseResponse<PersonCheckQuestionResult> personCheckQuestionResultBaseResponse) {
                        super.onNext(personCheckQuestionResultBaseResponse);
                        PersonCheckQuestionResult result = personCheckQuestionResultBaseResponse.getResult();
                        StatusInfo status_info = result.getStatus_info();
                        if (successListener != null) {
                            // Only a status code of 100 counts as a correct answer and hands the
                            // result's token to the caller. Any other code reports a fixed
                            // wrong-answer message.
                            if (status_info.getStatus_code() == 100) {
                                String token = result.getToken();
                                successListener.success(token);
                            } else {
                                successListener.failed("请输入正确的密保答案");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (successListener != null) {
                            // Every request error, whatever its cause, is reported with the same
                            // fixed network message.
                            successListener.failed("请检查网络连接");
                        }
                    }
                });
    }

    /**
     * The listener is held only in this field, not in the arguments, so an instance the system
     * recreates starts with no listener.
     */
    private SuccessListener successListener;

    public interface SuccessListener {
        void success(String token);

        void failed(String message);
    }

    /**
     * Returns this so the call can be chained onto getInstance.
     */
    public SecretGuardDialog setOnSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_secret_guard;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }
}
