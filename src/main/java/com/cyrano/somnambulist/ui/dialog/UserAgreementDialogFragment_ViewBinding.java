/*
 * Connects the title, progress bar, web view and dismiss button of the user-agreement layout to
 * UserAgreementDialogFragment's fields, and clears them on unbind. unbind may run only once for
 * each binding.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.cyrano.somnambulist.R;

public class UserAgreementDialogFragment_ViewBinding implements Unbinder {
  private UserAgreementDialogFragment target;

  @UiThread
  public UserAgreementDialogFragment_ViewBinding(UserAgreementDialogFragment target,
      View source) {
    this.target = target;

    // Looks each view up by id in source; a missing id or a wrong view type makes the lookup fail,
    // with the quoted field name in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the null checks in showProgress skip callbacks that arrive
    // after unbinding.
    target.tvTitle = null;
    target.progressBar = null;
    target.mWebView = null;
    target.tvKnow = null;
  }
}
