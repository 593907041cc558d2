/*
 * Connects the five views of the secret-guard-set layout to SecretGuardSetDialog's bound fields
 * and clears them on unbind. These include the hint view, which the other secret-guard dialog
 * lacks. unbind may run only once for each binding constructed.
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

public class SecretGuardSetDialog_ViewBinding implements Unbinder {
  private SecretGuardSetDialog target;

  @UiThread
  public SecretGuardSetDialog_ViewBinding(SecretGuardSetDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the field named in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretGuardSetDialog target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog holds no views after unbinding.
    target.tvTitle = null;
    target.tvHint = null;
    target.tvQuestion = null;
    target.etAnswer = null;
    target.tvCommit = null;
  }
}
