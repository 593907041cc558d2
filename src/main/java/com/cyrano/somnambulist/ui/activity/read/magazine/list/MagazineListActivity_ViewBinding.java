/*
 * Attaches MagazineListActivity's title field and back-image click to the views under a root, and
 * undoes both in unbind. The back view is kept in a field so unbind can remove its listener. Each
 * click is forwarded with the clicked view to onViewClicked.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineListActivity_ViewBinding implements Unbinder {
  private MagazineListActivity target;

  private View view2131296767;

  @UiThread
  public MagazineListActivity_ViewBinding(MagazineListActivity target) {
    // The search root defaults to the activity's window decor view, so the content layout with
    // tv_title and img_back must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagazineListActivity_ViewBinding(final MagazineListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296767 = view;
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
    MagazineListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
