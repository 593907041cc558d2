/*
 * Fills seven view fields of AnswerSubmitActivity from a source view and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType and passes the field name
 * as the description used if the lookup fails. unbind sets the same fields to null and drops the
 * target.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Looks up the submission form's seven views. Clicks are wired by the activity itself.
 */
public class AnswerSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private AnswerSubmitActivity target;

  @UiThread
  public AnswerSubmitActivity_ViewBinding(AnswerSubmitActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_addressName = Utils.findRequiredViewAsType(source, R.id.et_addressName, "field 'et_addressName'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    // The submit button is looked up as a TextView, so the layout's view with this id must be a
    // TextView or a subclass of it.
    target.AnswerSubmitBtn = Utils.findRequiredViewAsType(source, R.id.AnswerSubmitBtn, "field 'AnswerSubmitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSubmitActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before resetting the fields makes any later unbind fail the check above.
    this.target = null;

    target.back = null;
    target.et_name = null;
    target.et_number = null;
    target.et_addressName = null;
    target.et_address = null;
    target.tv_region = null;
    target.AnswerSubmitBtn = null;
  }
}
