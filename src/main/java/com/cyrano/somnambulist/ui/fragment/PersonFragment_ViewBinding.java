/*
 * Binds PersonFragment's views and click handlers by resource ID and later clears them. The
 * constructor looks up each required view in the inflated layout, assigns it to the fragment's
 * fields, and gives every clickable view a debouncing listener that forwards to
 * PersonFragment.onViewClicked. Each clickable view is also kept in a private field so unbind can
 * remove its listener. unbind may be called only once per binding; it nulls the fragment's view
 * fields and every listener.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; this covers all 13 IDs in the
   * fragment's click list.
   */
  private View viewNotification;
  private View viewModifyMessage;
  private View viewLogin;
  private View viewTabBookshelf;
  private View viewTabCollection;
  private View viewTabComment;
  private View viewTabHistory;
  private View viewAuth;
  private View viewActivation;
  private View viewOrder;
  private View viewErcode;
  private View viewHelp;
  private View viewSettings;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // Looked up once and used both as the field value and the click source; castView checks that
    // it is an ImageView.
    view = Utils.findRequiredView(source, R.id.notification, "field 'mNotificationView' and method 'onViewClicked'");
    target.mNotificationView = Utils.castView(view, R.id.notification, "field 'mNotificationView'", ImageView.class);
    viewNotification = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not dispatch two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newMessageIcon = Utils.findRequiredView(source, R.id.view_new_message, "field 'newMessageIcon'");
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.modify_message, "field 'tvModifyMessage' and method 'onViewClicked'");
    target.tvModifyMessage = Utils.castView(view, R.id.modify_message, "field 'tvModifyMessage'", TextView.class);
    viewModifyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    target.tvActivationState = Utils.findRequiredViewAsType(source, R.id.tv_activation_state, "field 'tvActivationState'", TextView.class);
    // Views needed only for clicks are stored here and not on the fragment.
    view = Utils.findRequiredView(source, R.id.tab_bookshelf, "method 'onViewClicked'");
    viewTabBookshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_collection, "method 'onViewClicked'");
    viewTabCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_comment, "method 'onViewClicked'");
    viewTabComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_history, "method 'onViewClicked'");
    viewTabHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_auth, "method 'onViewClicked'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_activation, "method 'onViewClicked'");
    viewActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ercode, "method 'onViewClicked'");
    viewErcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_settings, "method 'onViewClicked'");
    viewSettings = view;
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
    PersonFragment target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what lets the fragment's own null checks, such as in showNewMessageIcon,
    // take effect after unbinding.
    target.mName = null;
    target.mNotificationView = null;
    target.newMessageIcon = null;
    target.mAvatarView = null;
    target.tvModifyMessage = null;
    target.tvLogin = null;
    target.tvName = null;
    target.tvAuthState = null;
    target.tvActivationState = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewModifyMessage.setOnClickListener(null);
    viewModifyMessage = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTabBookshelf.setOnClickListener(null);
    viewTabBookshelf = null;
    viewTabCollection.setOnClickListener(null);
    viewTabCollection = null;
    viewTabComment.setOnClickListener(null);
    viewTabComment = null;
    viewTabHistory.setOnClickListener(null);
    viewTabHistory = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewActivation.setOnClickListener(null);
    viewActivation = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewErcode.setOnClickListener(null);
    viewErcode = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
