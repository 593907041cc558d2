/*
 * Connects the four views of the secret-guard layout to SecretGuardDialog's bound fields and
 * clears them again. The constructor looks each view up by id inside source and casts it to the
 * field's type. unbind may then run once.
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

public class SecretGuardDialog_ViewBinding implements Unbinder {
  private SecretGuardDialog target;

  @UiThread
  public SecretGuardDialog_ViewBinding(SecretGuardDialog target, View source) {
    this.target = target;

    // A lookup fails if the id is missing from source or the view has another type; the quoted
    // field name is used only in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretGuardDialog target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from keeping its old views.
    target.tvTitle = null;
    target.tvQuestion = null;
    target.etAnswer = null;
    target.tvCommit = null;
  }
}
