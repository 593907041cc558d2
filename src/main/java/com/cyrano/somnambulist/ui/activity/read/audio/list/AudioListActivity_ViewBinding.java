/*
 * Attaches AudioListActivity's title view and back-image click handler to the views under a root,
 * and undoes both in unbind. The constructor looks up both views, keeps the back view in a field
 * so unbind can remove its listener, and forwards each click with the clicked view to
 * onViewClicked. unbind clears the target first, so each binding can be released only once.
 */
package com.cyrano.somnambulist.ui.activity.read.audio.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AudioListActivity_ViewBinding implements Unbinder {
  private AudioListActivity target;

  private View view2131296767;

  @UiThread
  public AudioListActivity_ViewBinding(AudioListActivity target) {
    // With no root given, the search runs over the activity window's decor view, so the layout
    // holding tv_title and img_back must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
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
    AudioListActivity target = this.target;
    // A repeated unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
