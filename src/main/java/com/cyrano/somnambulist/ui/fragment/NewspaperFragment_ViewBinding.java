/*
 * Binds the views of a NewspaperFragment to its fields by id, then clears them again. The
 * constructor looks up each id under source and casts the view to the field's type, and
 * Utils.findRequiredViewAsType throws when a view is missing, naming the quoted field in its
 * message. unbind must run once after binding: it nulls every bound field and drops the target,
 * and a second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.DownloadProgressButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewspaperFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewspaperFragment target;

  @UiThread
  public NewspaperFragment_ViewBinding(NewspaperFragment target, View source) {
    this.target = target;

    // Each lookup is independent, so one missing id or wrong view type stops the constructor
    // before the remaining fields are set.
    target.mReadNewsPaperviewpager = Utils.findRequiredViewAsType(source, R.id.ReadNewsPaperviewpager, "field 'mReadNewsPaperviewpager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mNewsPaperTitle = Utils.findRequiredViewAsType(source, R.id.mNewsPaperTitle, "field 'mNewsPaperTitle'", TextView.class);
    target.downloadBtnLin = Utils.findRequiredViewAsType(source, R.id.downloadBtnLin, "field 'downloadBtnLin'", RelativeLayout.class);
    target.download_topBtn = Utils.findRequiredViewAsType(source, R.id.download_topBtn, "field 'download_topBtn'", LinearLayout.class);
    target.mDownloadProgressButton = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'mDownloadProgressButton'", DownloadProgressButton.class);
    target.mScreenBtn = Utils.findRequiredViewAsType(source, R.id.screenBtn, "field 'mScreenBtn'", TextView.class);
    target.mNewsPaperData = Utils.findRequiredViewAsType(source, R.id.mNewsPaperData, "field 'mNewsPaperData'", TextView.class);
    target.mTitleImgBtnSearch = Utils.findRequiredViewAsType(source, R.id.TitleImgBtnSearch, "field 'mTitleImgBtnSearch'", ImageView.class);
    target.mTitleImgBtnQRcode = Utils.findRequiredViewAsType(source, R.id.TitleImgBtnQRcode, "field 'mTitleImgBtnQRcode'", ImageView.class);
    target.imgResize = Utils.findRequiredViewAsType(source, R.id.img_resize, "field 'imgResize'", ImageView.class);
    target.amswer = Utils.findRequiredViewAsType(source, R.id.amswer, "field 'amswer'", ImageView.class);
    target.linearNewsPaper = Utils.findRequiredViewAsType(source, R.id.linearNewsPaper, "field 'linearNewsPaper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewspaperFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    // Nulling the fields stops the fragment from holding references to views that are being torn
    // down.
    target.mReadNewsPaperviewpager = null;
    target.mIndicator = null;
    target.mNewsPaperTitle = null;
    target.downloadBtnLin = null;
    target.download_topBtn = null;
    target.mDownloadProgressButton = null;
    target.mScreenBtn = null;
    target.mNewsPaperData = null;
    target.mTitleImgBtnSearch = null;
    target.mTitleImgBtnQRcode = null;
    target.imgResize = null;
    target.amswer = null;
    target.linearNewsPaper = null;
  }
}
