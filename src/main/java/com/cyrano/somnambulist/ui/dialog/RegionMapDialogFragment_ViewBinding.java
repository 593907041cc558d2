/*
 * Binds RegionMapDialogFragment's three wheels and two buttons from a root view, and nulls them
 * again on unbind.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.cyrano.somnambulist.R;

public class RegionMapDialogFragment_ViewBinding implements Unbinder {
  private RegionMapDialogFragment target;

  @UiThread
  public RegionMapDialogFragment_ViewBinding(RegionMapDialogFragment target, View source) {
    this.target = target;

    // Each view is required: a missing id, or a view of another type, makes the lookup throw with
    // the field name in its message.
    target.WheelProvince = Utils.findRequiredViewAsType(source, R.id.WheelProvince, "field 'WheelProvince'", WheelView.class);
    target.WheelCity = Utils.findRequiredViewAsType(source, R.id.WheelCity, "field 'WheelCity'", WheelView.class);
    target.WheelRegion = Utils.findRequiredViewAsType(source, R.id.WheelRegion, "field 'WheelRegion'", WheelView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionMapDialogFragment target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulled fields are what the fragment's delayed runnables in getValues check before
    // touching the city and district wheels.
    target.WheelProvince = null;
    target.WheelCity = null;
    target.WheelRegion = null;
    target.ok = null;
    target.no = null;
  }
}
