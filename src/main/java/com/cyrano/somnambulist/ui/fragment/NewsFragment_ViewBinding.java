/*
 * Fills NewsFragment's nine view fields by id from the inflated source view, and clears them all
 * on unbind so the fragment no longer holds its views. This binding sets no listeners, so unbind
 * only has fields to null.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Looks up the news tab's nine views. Clicks are wired by the fragment itself.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, quoting the given
    // field text; because the fields are assigned directly from this class, NewsFragment cannot
    // make them private.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    // lay_title is bound as a ConstraintLayout, so changing that view's type in the layout breaks
    // this lookup at runtime.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'mToolbar'", ConstraintLayout.class);
    target.layPlayAudio = Utils.findRequiredViewAsType(source, R.id.icon_play_audio, "field 'layPlayAudio'", FrameLayout.class);
    target.layTwoCode = Utils.findRequiredViewAsType(source, R.id.icon_two_code, "field 'layTwoCode'", FrameLayout.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'laySearch'", FrameLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mAllType = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllType'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.imgAudioState = Utils.findRequiredViewAsType(source, R.id.img_audio_state, "field 'imgAudioState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set; a field added above must also be nulled
    // here.
    target.mStatusView = null;
    target.mToolbar = null;
    target.layPlayAudio = null;
    target.layTwoCode = null;
    target.laySearch = null;
    target.mIndicator = null;
    target.mAllType = null;
    target.mViewPager = null;
    target.imgAudioState = null;
  }
}
