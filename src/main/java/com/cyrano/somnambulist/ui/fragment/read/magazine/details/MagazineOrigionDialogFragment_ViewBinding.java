/*
 * Connects MagazineOrigionDialogFragment to its inflated layout. The constructor fills the
 * container and recyclerView fields and routes clicks on tv_close and view3 to onViewClicked.
 * unbind reverses all of this once and keeps both clickable views so it can remove their
 * listeners.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class MagazineOrigionDialogFragment_ViewBinding implements Unbinder {
    private MagazineOrigionDialogFragment target;
    private View tvCloseView;
    private View view3View;

    @UiThread
    public MagazineOrigionDialogFragment_ViewBinding(final MagazineOrigionDialogFragment target, View source) {
        this.target = target;
        // Throws with the given description if the id is missing or the view has another type, so
        // a changed layout fails while binding.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvCloseView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view3, "method 'onViewClicked'");
        view3View = view;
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
        MagazineOrigionDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.recyclerView = null;

        // Removing the listeners keeps the views from holding on to the fragment after unbinding.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        view3View.setOnClickListener(null);
        view3View = null;
    }
}
