/*
 * Binds PersonNewPasswordSetDialog's three view fields from a root view and clears them again on
 * unbind.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class PersonNewPasswordSetDialog_ViewBinding implements Unbinder {
  private PersonNewPasswordSetDialog target;

  @UiThread
  public PersonNewPasswordSetDialog_ViewBinding(PersonNewPasswordSetDialog target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. Butter Knife's findRequiredViewAsType throws
    // if the id is absent, naming the field in its message.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etFirstPassword = Utils.findRequiredViewAsType(source, R.id.et_first_password, "field 'etFirstPassword'", EditText.class);
    target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonNewPasswordSetDialog target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.etFirstPassword = null;
    target.etSecondPassword = null;
  }
}
