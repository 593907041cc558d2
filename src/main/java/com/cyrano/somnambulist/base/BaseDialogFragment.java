package com.cyrano.somnambulist.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Untitled dialog (at the bottom when setBottom() is true). initView runs with the views bound
 * and getDialog() available; the bindings are released once in onDestroyView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Must be requested before the dialog's content view is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (setBottom()) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutRes();

    /**
     * @return true to show the dialog at the bottom of the screen
     */
    protected abstract boolean setBottom();

    protected abstract void initView(View view);
}
