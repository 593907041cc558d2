/*
 * Shows a confirm/cancel dialog at 70% of the screen width. Cancel dismisses it, while sure only
 * forwards to an optional SureStateListener and leaves the dialog open. The listener is attached
 * by chaining setSureStateListener after newInstance. show first removes any fragment already held
 * under the same tag.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

/**
 * Confirm/cancel dialog. The confirm listener fires on the sure tap.
 */
public class AnswerDialogFragment extends BaseDialogFragment
    implements View.OnClickListener {

  /**
   * Callback for the sure tap; it takes no arguments.
   */
  public interface SureStateListener {
    void sureClick();
  }

  private SureStateListener sureStateListener;

  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.tv_sure) TextView tvSure;

  /**
   * Returns this so it can be chained onto newInstance(). The listener may be null, and then a
   * sure tap does nothing.
   */
  public AnswerDialogFragment setSureStateListener(SureStateListener sureStateListener) {
    this.sureStateListener = sureStateListener;
    return this;
  }

  /**
   * 新建
   */
  public static AnswerDialogFragment newInstance() {
    AnswerDialogFragment fragmentDialog = new AnswerDialogFragment();
    Bundle args = new Bundle();
    fragmentDialog.setArguments(args);
    return fragmentDialog;
  }

  @Override protected int getLayoutRes() {
    return R.layout.layout_answer_dialog;
  }

  @Override protected boolean setBottom() {
    return false;
  }

  @Override protected void initView(View view) {
    // The window can be null, so it is checked before its default background is replaced with a
    // transparent one.
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    tvCancel.setOnClickListener(this);
    tvSure.setOnClickListener(this);
  }

  @Override public void onStart() {
    super.onStart();
    if (getDialog().getWindow() != null) {
      // Width is 70% of the screen, truncated by the cast: a 1080-pixel-wide display gives 756
      // pixels. Height follows the content.
      getDialog().getWindow()
          .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.7),
              ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override public void show(FragmentManager manager, String tag) {
    // Any fragment already under this tag is removed first, so repeated show calls with one tag
    // leave a single dialog rather than a stack.
    Fragment fragmentByTag = manager.findFragmentByTag(tag);
    if (fragmentByTag != null) {
      manager.beginTransaction().remove(fragmentByTag).commit();
    }
    super.show(manager, tag);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Sure does not dismiss; only the cancel branch calls dismiss here.
      case R.id.tv_sure:
        if (sureStateListener != null) {
          sureStateListener.sureClick();
        }
        break;
      case R.id.tv_cancel:
        dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * The listener is released here; only a tap on sure calls sureClick.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    sureStateListener = null;
  }
}
