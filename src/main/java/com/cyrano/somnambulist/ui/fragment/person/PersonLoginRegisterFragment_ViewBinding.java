/*
 * Binds views from an inflated layout into fields of PersonLoginRegisterFragment and sends clicks
 * on eight of them to the fragment's single onViewClicked handler. The constructor looks up each
 * view by id and fills the fragment's fields, and for the clickable ones it also attaches a
 * debounced listener. unbind reverses both steps: it clears the fragment's fields and detaches
 * every listener. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonLoginRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null is the marker unbind checks to detect that bindings were already
   * cleared.
   */
  private PersonLoginRegisterFragment target;

  /**
   * Each bound* field keeps a view that got a click listener, so unbind can detach it later; the
   * eight fields match the eight setOnClickListener calls in the constructor.
   */
  private View boundVercodeTab;

  private View boundAccountTab;

  private View boundGetCode;

  private View boundLogin;

  private View boundAccountLogin;

  private View boundRetrieve;

  private View boundQq;

  private View boundWechat;

  @UiThread
  public PersonLoginRegisterFragment_ViewBinding(final PersonLoginRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.view_tab_vercode, "field 'viewTabVercode' and method 'onViewClicked'");
    target.viewTabVercode = view;
    boundVercodeTab = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // re-enable post, so a rapid double tap reaches onViewClicked once. All eight listeners
    // forward to the same method, which tells the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_account, "field 'viewTabAccount' and method 'onViewClicked'");
    target.viewTabAccount = view;
    boundAccountTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored in the fragment, while
    // boundGetCode keeps the same view as a plain View for unbinding.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    boundGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chkProtocol = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    boundLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onViewClicked'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    boundAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
    boundRetrieve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lblVerCode = Utils.findRequiredViewAsType(source, R.id.lbl_ver_code, "field 'lblVerCode'", TextView.class);
    target.lblAccount = Utils.findRequiredViewAsType(source, R.id.lbl_account, "field 'lblAccount'", TextView.class);
    // These two label views are bound as plain View and get no listener.
    target.viewLabelVercode = Utils.findRequiredView(source, R.id.view_label_vercode, "field 'viewLabelVercode'");
    target.viewLabelAccount = Utils.findRequiredView(source, R.id.view_label_account, "field 'viewLabelAccount'");
    target.etFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_first_password, "field 'etFirstPassword'", EditText.class);
    target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", EditText.class);
    target.chkPassword = Utils.findRequiredViewAsType(source, R.id.chk_password_protocol, "field 'chkPassword'", CheckBox.class);
    // The QQ and WeChat images have no fragment field; boundQq and boundWechat are the only
    // references kept, used just to remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    boundQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
    boundWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is set
    // to null below.
    PersonLoginRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views of a destroyed layout.
    target.viewTabVercode = null;
    target.viewTabAccount = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.chkProtocol = null;
    target.tvLogin = null;
    target.tvAccountLogin = null;
    target.tvError = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvRetrieve = null;
    target.lblVerCode = null;
    target.lblAccount = null;
    target.viewLabelVercode = null;
    target.viewLabelAccount = null;
    target.etFirstPassword = null;
    target.etSecondPassword = null;
    target.chkPassword = null;

    // Removing the listeners drops the anonymous classes, each of which captures the fragment as
    // target.
    boundVercodeTab.setOnClickListener(null);
    boundVercodeTab = null;
    boundAccountTab.setOnClickListener(null);
    boundAccountTab = null;
    boundGetCode.setOnClickListener(null);
    boundGetCode = null;
    boundLogin.setOnClickListener(null);
    boundLogin = null;
    boundAccountLogin.setOnClickListener(null);
    boundAccountLogin = null;
    boundRetrieve.setOnClickListener(null);
    boundRetrieve = null;
    boundQq.setOnClickListener(null);
    boundQq = null;
    boundWechat.setOnClickListener(null);
    boundWechat = null;
  }
}
