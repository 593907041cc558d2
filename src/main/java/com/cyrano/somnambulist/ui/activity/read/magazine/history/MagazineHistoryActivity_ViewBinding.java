/*
 * Attaches MagazineHistoryActivity's title field and back-image click to the views under a root,
 * and undoes both in unbind. The back view is held in a field only so unbind can remove its
 * listener. Clicks are forwarded to the no-argument onViewClicked, which finishes the activity.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineHistoryActivity_ViewBinding implements Unbinder {
  private MagazineHistoryActivity target;

  private View view2131296767;

  @UiThread
  public MagazineHistoryActivity_ViewBinding(MagazineHistoryActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout containing
    // both ids must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineHistoryActivity_ViewBinding(final MagazineHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineHistoryActivity target = this.target;
    // Target is cleared first, so a second unbind throws IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
