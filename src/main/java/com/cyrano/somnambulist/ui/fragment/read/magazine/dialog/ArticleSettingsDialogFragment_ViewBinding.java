/*
 * Connects ArticleSettingsDialogFragment to its inflated layout. The constructor fills imgMode and
 * tvMode and sends clicks on view_font, view_mode and tv_cancel to one onViewClicked method,
 * passing along the clicked view. unbind clears the fields and listeners exactly once.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class ArticleSettingsDialogFragment_ViewBinding implements Unbinder {
    private ArticleSettingsDialogFragment target;
    private View viewFontView;
    private View viewModeView;
    private View tvCancelView;

    @UiThread
    public ArticleSettingsDialogFragment_ViewBinding(final ArticleSettingsDialogFragment target, View source) {
        this.target = target;
        // Each lookup throws with the given description if the id is missing or the view has
        // another type.
        target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_mode, "field 'imgMode'", ImageView.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.view_font, "method 'onViewClicked'");
        viewFontView = view;
        // All three listeners pass the clicked view p0, because onViewClicked decides the action
        // by switching on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mode, "method 'onViewClicked'");
        viewModeView = view;
        // Debouncing ignores repeated taps until the main thread re-enables clicks, so one fast
        // double tap toggles the mode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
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
        ArticleSettingsDialogFragment target = this.target;
        // Clearing target first makes a second unbind fail instead of touching already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMode = null;
        target.tvMode = null;

        // Removing each listener keeps the three views from holding on to the fragment after
        // unbinding.
        viewFontView.setOnClickListener(null);
        viewFontView = null;
        viewModeView.setOnClickListener(null);
        viewModeView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
