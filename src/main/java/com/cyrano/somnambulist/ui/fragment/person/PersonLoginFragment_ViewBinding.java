/*
 * Connects PersonLoginFragment's fields and its onViewClicked handler to the views under a given
 * root. Each required view is looked up by id, cast where the field has a narrower type, and
 * stored on the target. Seven clickable views get listeners that forward to onViewClicked, and
 * each of those views is also kept in its own field. unbind() clears every target field, then
 * detaches those listeners, and can run only once.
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

public class PersonLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null marks the bindings as cleared.
   */
  private PersonLoginFragment target;

  /**
   * Clickable views are kept apart from the target's fields because img_qq and img_wechat have no
   * field on the fragment, and unbind() nulls the target's fields before it removes the listeners.
   */
  private View viewTabVercodeClick;
  private View viewTabAccountClick;
  private View getCodeClick;
  private View loginClick;
  private View retrieveClick;
  private View qqClick;
  private View wechatClick;

  /**
   * Must run on the UI thread; findRequiredView throws when an id is missing from the layout,
   * using the given text in its message, so a layout lacking any of these views fails at bind
   * time.
   */
  @UiThread
  public PersonLoginFragment_ViewBinding(final PersonLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_tab_vercode, "field 'viewTabVercode' and method 'onViewClicked'");
    target.viewTabVercode = view;
    viewTabVercodeClick = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enabling post has run, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_account, "field 'viewTabAccount' and method 'onViewClicked'");
    target.viewTabAccount = view;
    viewTabAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // Looked up once as a plain View for the listener, then cast to TextView for the field; the
    // description text is used if the cast fails.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chkProtocol = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
    retrieveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lblVerCode = Utils.findRequiredViewAsType(source, R.id.lbl_ver_code, "field 'lblVerCode'", TextView.class);
    target.lblAccount = Utils.findRequiredViewAsType(source, R.id.lbl_account, "field 'lblAccount'", TextView.class);
    target.viewLabelVercode = Utils.findRequiredView(source, R.id.view_label_vercode, "field 'viewLabelVercode'");
    target.viewLabelAccount = Utils.findRequiredView(source, R.id.view_label_account, "field 'viewLabelAccount'");
    // The social icons have no fragment field, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    qqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
    wechatClick = view;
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
    PersonLoginFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTabVercode = null;
    target.viewTabAccount = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.chkProtocol = null;
    target.tvLogin = null;
    target.tvError = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvRetrieve = null;
    target.lblVerCode = null;
    target.lblAccount = null;
    target.viewLabelVercode = null;
    target.viewLabelAccount = null;

    // Uses the saved view references, since the target's fields are already null by this point.
    viewTabVercodeClick.setOnClickListener(null);
    viewTabVercodeClick = null;
    viewTabAccountClick.setOnClickListener(null);
    viewTabAccountClick = null;
    getCodeClick.setOnClickListener(null);
    getCodeClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;
    retrieveClick.setOnClickListener(null);
    retrieveClick = null;
    qqClick.setOnClickListener(null);
    qqClick = null;
    wechatClick.setOnClickListener(null);
    wechatClick = null;
  }
}
