/*
 * Connects PersonRetrievePasswordDialog's fields to the views of its inflated layout and sends
 * taps on three of them to one handler. The constructor resolves each id and casts wherever a
 * typed field is needed. It keeps the three clickable views so that unbind can detach their
 * listeners after nulling every field. All three listeners pass the tapped view, so onViewClicked
 * must tell them apart from that view.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.geetest.sdk.views.GT3GeetestButton;

/**
 * Binds the dialog's thirteen views and routes the code, next and save taps to onViewClicked.
 * Setting the listeners makes those views clickable, so initView must run afterwards to disable
 * next and save.
 */
public class PersonRetrievePasswordDialog_ViewBinding implements Unbinder {
  private PersonRetrievePasswordDialog target;

  /**
   * Held apart from the target's fields so that their listeners can still be removed after those
   * fields are cleared.
   */
  private View viewGetCode;
  private View viewNext;
  private View viewSave;

  @UiThread
  public PersonRetrievePasswordDialog_ViewBinding(final PersonRetrievePasswordDialog target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // view2, view4, view5 and view6 are bound as plain View, so no type check is made for them.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    // The description names both the field and the method and appears in the error thrown when the
    // id is missing; castView then checks the TextView type separately.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous tap's reset
    // is posted back, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // geetestButton is bound like any other view and gets no click listener here.
    target.geetestButton = Utils.findRequiredViewAsType(source, R.id.btn_geetest, "field 'geetestButton'", GT3GeetestButton.class);
    target.verifyTab = Utils.findRequiredViewAsType(source, R.id.img_verify, "field 'verifyTab'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRetrievePasswordDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.view2 = null;
    target.etVerCode = null;
    target.tvGetCode = null;
    target.geetestButton = null;
    target.verifyTab = null;
    target.view5 = null;
    target.tvNext = null;
    target.etPassword1 = null;
    target.view4 = null;
    target.etPassword2 = null;
    target.view6 = null;
    target.tvSave = null;

    // Removing the listeners drops their hold on target, which each one captured as a final
    // parameter.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
