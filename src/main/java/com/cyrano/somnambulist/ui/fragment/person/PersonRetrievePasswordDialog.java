/*
 * Bottom dialog that resets a password by phone number. The user passes a Geetest check, asks for
 * an SMS code (which starts a 60-second countdown), then taps next; this either hands the number
 * to a CommitListener or slides in two new-password fields whose save sends number, code and
 * password to the presenter. Text watchers and the Geetest callbacks both call validate, which
 * enables next only for an 11-character number after a successful check. The presenter answers
 * through the Contract.View methods. The reveal delay, the countdown and the Geetest manager are
 * all released in onDestroyView.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.geetest.sdk.views.GT3GeetestButton;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.login.presenter.PersonRetrievePasswordContract;
import com.cyrano.somnambulist.function.login.presenter.PersonRetrievePasswordPresenter;
import com.cyrano.somnambulist.utils.GT3GeetManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class PersonRetrievePasswordDialog extends BaseDialogFragment
    implements TextWatcher, PersonRetrievePasswordContract.View {
  @BindView(R.id.et_number) EditText etNumber;
  @BindView(R.id.view2) View view2;
  @BindView(R.id.et_ver_code) EditText etVerCode;
  @BindView(R.id.tv_get_code) TextView tvGetCode;
  @BindView(R.id.btn_geetest) GT3GeetestButton geetestButton;
  @BindView(R.id.img_verify) ImageView verifyTab;
  @BindView(R.id.view5) View view5;
  @BindView(R.id.tv_next) TextView tvNext;
  @BindView(R.id.et_password1) EditText etPassword1;
  @BindView(R.id.view4) View view4;
  @BindView(R.id.et_password2) EditText etPassword2;
  @BindView(R.id.view6) View view6;
  @BindView(R.id.tv_save) TextView tvSave;

  /**
   * Set only by the Geetest listener; validate and the tv_next branch read it.
   */
  private boolean verifySucceed = false;
  /**
   * mSubscription holds the delayed password reveal and mSubscriptionTimer the code countdown;
   * each is cancelled before being replaced and again in onDestroyView.
   */
  private Subscription mSubscription = null;
  private Subscription mSubscriptionTimer = null;
  private GT3GeetManager mGT3GeetManager;
  private PersonRetrievePasswordPresenter mPasswordPresenter;
  private CommitListener commitListener;

  /**
   * 新建一个对话框，配置必要参数
   *
   * @param number 号码
   * @return {@link PersonRetrievePasswordDialog}
   */
  public static PersonRetrievePasswordDialog newInstance(String number) {
    // The number goes into the arguments; initView reads it back and calls length() on it, so a
    // null number would fail there.
    PersonRetrievePasswordDialog dialog = new PersonRetrievePasswordDialog();
    Bundle bundle = new Bundle();
    bundle.putString("number", number);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, making the dialog window full width and content height with the rounded
    // background.
    getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
  }

  @Override
  public void onDestroyView() {
    // Cancelling before super stops the countdown and the delayed reveal from touching views once
    // they are gone.
    if (mSubscription != null) {
      mSubscription.cancel();
    }
    if (mSubscriptionTimer != null) {
      mSubscriptionTimer.cancel();
    }
    if (mGT3GeetManager != null) mGT3GeetManager.onGt3GeeDestroy();
    super.onDestroyView();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_person_retrieve_password;
  }

  @Override
  protected boolean setBottom() {
    return true;
  }

  @Override
  protected void initView(View view) {
    // When the fragment has no context, initView returns before any presenter, watcher or Geetest
    // manager is created.
    if (getContext() == null) return;
    mPasswordPresenter = new PersonRetrievePasswordPresenter(this);
    etNumber.addTextChangedListener(this);
    etVerCode.addTextChangedListener(this);
    etPassword1.addTextChangedListener(this);
    etPassword2.addTextChangedListener(this);
    // Both actions start disabled: validate later enables tvNext, and the reveal in next() enables
    // tvSave.
    tvNext.setClickable(false);
    tvSave.setClickable(false);

    // The cursor is placed after the prefilled number by using that number's length.
    etNumber.setText(getArguments().getString("number"));
    etNumber.setSelection(getArguments().getString("number").length());

    mGT3GeetManager = new GT3GeetManager(getContext());
    geetestButton.setGeetestUtils(mGT3GeetManager.getGt3GeetestUtils());
    // Each result updates verifySucceed and then re-runs validate, so the next button tracks the
    // latest verification outcome.
    mGT3GeetManager.setGeetListener(new GT3GeetManager.GeetListener() {
      @Override
      public void success() {
        verifySucceed = true;
        validate();
      }

      @Override
      public void lose() {
        verifySucceed = false;
        validate();
      }
    });
    // Returning true consumes the touch, so the Geetest button cannot start until the trimmed
    // number has exactly 11 characters; returning false lets the button handle it.
    geetestButton.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (etNumber.getText().toString().trim().length() == 11) return false;
        ToastStaticUtils.showShortMessage("请正确输入手机号");
        return true;
      }
    });
    verifyTab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });
  }

  @OnClick({R.id.tv_get_code, R.id.tv_next, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_code:
        getCode();
        break;
      case R.id.tv_next:
        KeyboardUtils.hideSoftInput(getView());
        if (verifySucceed) {
          commitNumber();
        } else {
          // With no successful check yet, tapping next starts the Geetest flow instead; its
          // success callback sets verifySucceed.
          mGT3GeetManager.startCustomFlow();
        }
        break;
      case R.id.tv_save:
        save();
        break;
    }
  }

  private void commitNumber() {
    String mobile = etNumber.getText().toString().trim();
    // Without a listener, the dialog itself goes on to the new password fields.
    if (commitListener != null) {
      commitListener.commit(mobile);
    } else {
      next();
    }
  }

  /**
   * Shifts the number-step views left by their own width over 200 ms, then hides them as INVISIBLE
   * so they keep their layout space.
   */
  private void next() {
    // 首次页面上移动画
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
    animation.setDuration(200);
    view2.startAnimation(animation);
    etNumber.startAnimation(animation);
    etVerCode.startAnimation(animation);
    tvGetCode.startAnimation(animation);
    view5.startAnimation(animation);
    tvNext.startAnimation(animation);
    view2.setVisibility(View.INVISIBLE);
    etNumber.setVisibility(View.INVISIBLE);
    etVerCode.setVisibility(View.INVISIBLE);
    tvGetCode.setVisibility(View.INVISIBLE);
    view5.setVisibility(View.INVISIBLE);
    tvNext.setVisibility(View.INVISIBLE);

    // After 50 ms the password views slide in on the main thread from one width to the right over
    // 300 ms; a new reveal cancels any pending one first.
    Flowable.just(true).delay(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdoreSubscriber<Boolean>() {
          @Override
          public void onSubscribe(Subscription s) {
            super.onSubscribe(s);
            if (mSubscription != null) {
              mSubscription.cancel();
            }
            mSubscription = s;
          }

          @Override
          public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // 出现密码框动画
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(300);
            etPassword1.startAnimation(animation);
            etPassword2.startAnimation(animation);
            tvSave.startAnimation(animation);
            view4.startAnimation(animation);
            view6.startAnimation(animation);
            etPassword1.setVisibility(View.VISIBLE);
            etPassword2.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            tvSave.setClickable(true);
          }
        });
  }

  private void getCode() {
    String mobile = etNumber.getText().toString().trim();
    // trim only strips the ends, so "13800138000" passes, while a 10-digit number or one with
    // inner spaces is rejected here.
    if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
      ToastUtils.showShort(R.string.phone_number_error);
      return;
    }
    mPasswordPresenter.checkAndGetSmsCode(mobile);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Both text callbacks call validate, so it runs twice per edit; it only sets the button state,
    // so the repeat is harmless.
    validate();
  }

  @Override
  public void afterTextChanged(Editable s) {
    validate();
  }

  /** 验证是否允许进行下一步 */
  private void validate() {
    // For example, a 12-character number, or a correct number before the Geetest check succeeds,
    // leaves next grey and unclickable with dark text.
    if (TextUtils.isEmpty(etNumber.getText().toString().trim()) ||
        etNumber.getText().toString().trim().length() != 11 ||
        !verifySucceed) {
      tvNext.setBackgroundResource(R.drawable.background_button_grey);
      tvNext.setClickable(false);
      tvNext.setTextColor(Color.parseColor("#333333"));
      return;
    }
    tvNext.setBackgroundResource(R.drawable.background_button_colarred);
    tvNext.setClickable(true);
    tvNext.setTextColor(Color.WHITE);
  }

  /** 修改密码 */
  private void save() {
    String mobile = etNumber.getText().toString().trim();
    String code = etVerCode.getText().toString().trim();
    // Both password fields must match; only the first is sent. All values are trimmed before
    // sending.
    String password = etPassword1.getText().toString().trim();
    // A mismatch stops here with a toast; no request is sent.
    if (!password.equals(etPassword2.getText().toString().trim())) {
      ToastUtils.showShort("两次密码不一致");
      return;
    }
    mPasswordPresenter.doResetPassword(mobile, code, password);
  }

  @Override
  public void phoneNotRegister() {
    ToastUtils.showShort("该手机号码还未注册");
  }

  @Override
  public void showErrorMessage(String s) {
    ToastUtils.showShort(s);
  }

  @Override
  public void sendMSMCodeSuccess() {
    ToastStaticUtils.showShortMessage(R.string.get_ver_code_success);
    tvGetCode.setClickable(false);
    // interval emits 0, 1, 2 and so on, starting at once and then once a second. The label shows
    // "剩余60s" at 0 and "剩余1s" at 59. At 60 the button is re-enabled, its text is reset and the
    // timer is cancelled. The null checks skip view updates once the view field is cleared.
    Flowable.interval(0, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AdoreSubscriber<Long>() {
          @Override
          public void onSubscribe(Subscription s) {
            super.onSubscribe(s);
            if (mSubscriptionTimer != null) {
              mSubscriptionTimer.cancel();
            }
            mSubscriptionTimer = s;
          }

          @Override
          public void onNext(Long aLong) {
            super.onNext(aLong);
            if (60 == aLong) {
              if (tvGetCode != null) {
                tvGetCode.setClickable(true);
                tvGetCode.setText(R.string.get_ver_code);
                if (mSubscriptionTimer != null) {
                  mSubscriptionTimer.cancel();
                }
              }
              return;
            }
            if (tvGetCode != null)
              tvGetCode.setText(String.format("剩余%ds", 60 - aLong));
          }
        });
  }

  @Override
  public void updateSuccess() {
    ToastStaticUtils.showShortMessage(R.string.modify_password_success);
    // dismissAllowingStateLoss lets the dialog close even if its state has already been saved.
    dismissAllowingStateLoss();
  }

  /**
   * Returns the dialog so it can be chained after newInstance; without a listener, commitNumber
   * moves on inside the dialog instead.
   */
  public PersonRetrievePasswordDialog setOnCommitListener(CommitListener commitListener) {
    this.commitListener = commitListener;
    return this;
  }

  public interface CommitListener {
    /**
     * 提交事件
     *
     * @param number 输入的号码
     */
    void commit(String number);
  }
}
