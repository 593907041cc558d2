/*
 * ButterKnife binding: the constructor writes each found view straight into a field of the target
 * activity, and unbind nulls the same fields and forgets the target, so the activity must not use
 * them after unbind.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Looks up the account screen's six views. Clicks are wired by the activity itself.
 */
public class PersonAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PersonAccountActivity target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from source or the
   * view has another type, so a layout change shows up at bind time.
   */
  @UiThread
  public PersonAccountActivity_ViewBinding(PersonAccountActivity target, View source) {
    this.target = target;

    target.accountClose = Utils.findRequiredViewAsType(source, R.id.accountClose, "field 'accountClose'", LinearLayout.class);
    target.Switch1 = Utils.findRequiredViewAsType(source, R.id.Switch1, "field 'Switch1'", Switch.class);
    target.Switch2 = Utils.findRequiredViewAsType(source, R.id.Switch2, "field 'Switch2'", Switch.class);
    target.bangdingshoujihao = Utils.findRequiredViewAsType(source, R.id.bangdingshoujihao, "field 'bangdingshoujihao'", RelativeLayout.class);
    target.xiugaimima = Utils.findRequiredViewAsType(source, R.id.xiugaimima, "field 'xiugaimima'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAccountActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind hits the guard above.
    this.target = null;

    target.accountClose = null;
    target.Switch1 = null;
    target.Switch2 = null;
    target.bangdingshoujihao = null;
    target.xiugaimima = null;
    target.tvPhone = null;
  }
}
