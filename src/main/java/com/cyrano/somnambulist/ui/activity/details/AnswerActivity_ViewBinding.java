/*
 * Binds AnswerActivity's eight @BindView fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any given root. Each lookup needs the view to exist with the stated type, and the
 * quoted field name identifies it in the error otherwise. unbind nulls the same fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as its already-cleared marker.
   */
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // Each id here matches an @BindView in AnswerActivity. A new annotated field needs a matching
    // line here and a matching null in unbind.
    target.head_content = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'head_content'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.AnswerBtn = Utils.findRequiredViewAsType(source, R.id.AnswerBtn, "field 'AnswerBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_top_mes = Utils.findRequiredViewAsType(source, R.id.title_top_mes, "field 'title_top_mes'", TextView.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_content = null;
    target.back = null;
    target.title = null;
    target.bg_img = null;
    target.AnswerBtn = null;
    target.recyclerView = null;
    target.title_top_mes = null;
    target.ScrollView = null;
  }
}
