/*
 * Attaches MagazineOrigionDetailsActivity's title field and back-image click to the views under a
 * root, and undoes that in unbind. The back view is kept in a field so unbind can remove its
 * listener. Clicks go to the no-argument onViewClicked, which routes through the activity's
 * result-setting back handling.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineOrigionDetailsActivity_ViewBinding implements Unbinder {
  private MagazineOrigionDetailsActivity target;

  private View view2131296767;

  @UiThread
  public MagazineOrigionDetailsActivity_ViewBinding(MagazineOrigionDetailsActivity target) {
    // The search root defaults to the activity's window decor view, so the layout containing
    // tv_title and img_back must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineOrigionDetailsActivity_ViewBinding(final MagazineOrigionDetailsActivity target,
      View source) {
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
    MagazineOrigionDetailsActivity target = this.target;
    // Clearing target before the other fields makes a second unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
