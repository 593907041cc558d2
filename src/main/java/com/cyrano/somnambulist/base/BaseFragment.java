/*
 * Base for fragments that inflate getLayoutId() in onCreateView and do the rest of the setup in
 * onViewCreated. onDestroyView undoes it in reverse: EventBus unregistering, unbinding, then
 * clearing isViewPrepare. Subclasses annotated with BindEventBus are registered only after
 * initListener, so their subscriber methods receive events only once the view is set up.
 */
package com.cyrano.somnambulist.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The view is bound, then initData, initView and initListener run; lazyLoadData runs once, when
 * the fragment is first visible (Fragmentation's onLazyInitView).
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * True from the binding of the view until onDestroyView.
     */
    protected boolean isViewPrepare = false;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        isViewPrepare = true;
        initData();
        initView();
        initListener();
        // The isRegistered check stops a repeated onViewCreated, when the view is recreated, from
        // registering the same object twice, which EventBus refuses.
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoadData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no event handler can run against views that are
        // already released.
        if (getClass().isAnnotationPresent(BindEventBus.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Cleared before super.onDestroyView, so code that checks the flag sees the view as gone
        // from here on.
        isViewPrepare = false;
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Loads the first data, once, when the fragment first becomes visible.
     */
    protected abstract void lazyLoadData();
}
