/*
 * Collects a new password twice and submits it with the phone and token passed to getInstance. A
 * TextWatcher on both fields re-runs validate after each edit. validate enables the commit button
 * only when both trimmed entries are longer than six characters and equal. Commit hides the
 * keyboard and calls memberPasswordChange. The server reply, or any request error, is reported
 * through the optional SetSuccessListener, and the dialog closes either way.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cyrano.somnambulist.function.bean.PersonChangePasswordResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.Map;

public class PersonNewPasswordSetDialog extends BaseDialogFragment {

  @BindView(R.id.tv_commit)
  TextView tvCommit;
  @BindView(R.id.et_first_password)
  EditText etFirstPassword;
  @BindView(R.id.et_second_password)
  EditText etSecondPassword;

  /**
   * Optional, set by chaining setOnSetSuccessListener. When it is null the request still runs and
   * the dialog still closes, but nothing is told of the outcome.
   */
  private SetSuccessListener setSuccessListener;

  /**
   * Callback for the result of the password request; failed receives a message string.
   */
  public interface SetSuccessListener {
    void success();

    void failed(String errorMsg);
  }

  /**
   * Token and phone go into the argument bundle under the keys "token" and "phone", which the
   * commit handler reads back.
   */
  public static PersonNewPasswordSetDialog getInstance(String token, String phone) {
    PersonNewPasswordSetDialog dialog = new PersonNewPasswordSetDialog();
    Bundle args = new Bundle();
    args.putString("token", token);
    args.putString("phone", phone);
    dialog.setArguments(args);
    return dialog;
  }

  @Override protected int getLayoutRes() {
    return R.layout.dialog_new_password_set;
  }

  @Override protected boolean setBottom() {
    return false;
  }

  @Override public void onStart() {
    super.onStart();
    // Without a dialog or window there is nothing to size, so the method stops before setLayout.
    if (getDialog() == null || getDialog().getWindow() == null) {
      return;
    }
    //设置宽度
    getDialog().getWindow()
        .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.73),
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // The width set above is 73% of the screen, cast down: 1080 pixels gives 788. This drawable
    // resource then replaces the window's default background.
    getDialog().getWindow()
        .setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner_dialog);
  }

  @Override
  protected void initView(View view) {
    // One shared watcher serves both fields, because validity depends on both values together.
    etSecondPassword.addTextChangedListener(textWatcher);
    etFirstPassword.addTextChangedListener(textWatcher);

    tvCommit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The keyboard is hidden before the request. With no arguments bundle the click does
        // nothing, and missing keys read as empty strings.
        KeyboardUtils.hideSoftInput(getView());
        if (getArguments() != null) {
          String token = getArguments().getString("token", "");
          String phone = getArguments().getString("phone", "");
          String password1 = etFirstPassword.getText().toString().trim();
          String password2 = etSecondPassword.getText().toString().trim();
          memberPasswordChange(phone, token, password1, password2);
        }
      }
    });

    // setOnClickListener makes a view clickable, so the disabling call must come after it.
    // Otherwise the button would start enabled while both fields are empty.
    switchCommitClickable(false);
  }

  /**
   * Only afterTextChanged acts; it re-validates on every change to either field.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      validate();
    }
  };

  /**
   * Runs on the main thread throughout, since it reads the EditText contents. The mapped boolean
   * is passed to switchCommitClickable.
   */
  private void validate() {
    Flowable.just(true)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Function<Boolean, Boolean>() {
          @Override
          public Boolean apply(Boolean aBoolean) throws Exception {
            boolean firstFlag;
            boolean SecondFlag;
            boolean SameFlag;
            // Length must exceed six after trimming: "abcdef" fails and "abcdefg" passes. Leading
            // and trailing spaces do not count.
            if (TextUtils.isEmpty(etFirstPassword.getText().toString().trim())
                || etFirstPassword.getText().toString().trim().length() <= 6) {
              firstFlag = false;
            } else {
              firstFlag = true;
            }

            if (TextUtils.isEmpty(etSecondPassword.getText().toString().trim())
                || etSecondPassword.getText().toString().trim().length() <= 6) {
              SecondFlag = false;
            } else {
              SecondFlag = true;
            }

            // Compared after trimming, so "abc1234 " and "abc1234" count as equal.
            if (etFirstPassword.getText()
                .toString()
                .trim()
                .equals(etSecondPassword.getText().toString().trim())) {
              SameFlag = true;
            } else {
              SameFlag = false;
            }
            return firstFlag && SecondFlag && SameFlag;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdoreSubscriber<Boolean>() {
          @Override public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            //按钮是否可用
            switchCommitClickable(aBoolean);
          }
        });
  }

  /**
   * Both branches set the style and the clickability together, so a greyed button takes no taps
   * and an active one does.
   */
  private void switchCommitClickable(boolean enabled) {
    if (enabled) {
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
   * 个人中心-重置登录密码
   *
   * @param phone 手机号
   */
  private void memberPasswordChange(String phone, String token, String password1,
      String password2) {
    // The request is built by ParamFactory from the phone, the token and both trimmed entries.
    ApiManager.getPersonService()
        .memberPasswordChange(ParamFactory.memberPasswordChange(phone, token, password1, password2))
        .compose(new IoMainScheduler<BaseResponse<PersonChangePasswordResult>>())
        .subscribe(new AdoreSubscriber<BaseResponse<PersonChangePasswordResult>>() {
          @Override public void onNext(BaseResponse<PersonChangePasswordResult> response) {
            super.onNext(response);
            PersonChangePasswordResult personChangePasswordResult = response.getResult();
            StatusInfo userInfoStatus = personChangePasswordResult.getStatus_info();
            if (setSuccessListener != null) {
              // Success needs status code 100 and a non-null change status. Anything else passes
              // the server's status message to failed.
              if (userInfoStatus.getStatus_code() == 100
                  && personChangePasswordResult.getChangePasswordStatus() != null) {
                setSuccessListener.success();
              } else {
                setSuccessListener.failed(personChangePasswordResult.getStatus_info()
                    .getStatus_message());
              }
            }
            // dismissAllowingStateLoss is used because the reply can arrive after the host has
            // saved its state, when plain dismiss would throw.
            dismissAllowingStateLoss();
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            if (setSuccessListener != null) {
              // Any error from the request reports the same fixed message.
              setSuccessListener.failed("请检查网络连接");
            }
            dismissAllowingStateLoss();
          }
        });
  }

  /**
   * Returns this for chaining onto getInstance.
   */
  public PersonNewPasswordSetDialog setOnSetSuccessListener(
      SetSuccessListener setSuccessListener) {
    this.setSuccessListener = setSuccessListener;
    return this;
  }
}
