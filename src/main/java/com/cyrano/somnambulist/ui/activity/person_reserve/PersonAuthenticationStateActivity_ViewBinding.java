/*
 * ButterKnife binding for the authentication state screen; it binds seven views into target fields
 * at construction and clears those same fields in unbind, after which the activity must not touch
 * them.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Looks up the authentication state screen's seven views. Clicks are wired by the activity itself.
 */
public class PersonAuthenticationStateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is what the guard in unbind
   * checks.
   */
  private PersonAuthenticationStateActivity target;

  /**
   * Each lookup throws when source lacks the id or holds a view of another type, naming the field
   * in the message, so the layout must keep all seven ids.
   */
  @UiThread
  public PersonAuthenticationStateActivity_ViewBinding(PersonAuthenticationStateActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_change_info, "field 'tvChangeInfo'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAuthenticationStateActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind hit the guard instead of nulling the
    // fields again.
    this.target = null;

    target.imgBack = null;
    target.imgState = null;
    target.tvState = null;
    target.tvStateInfo = null;
    target.tvChangeInfo = null;
    target.tvUserInfo = null;
    target.tvWorkInfo = null;
  }
}
