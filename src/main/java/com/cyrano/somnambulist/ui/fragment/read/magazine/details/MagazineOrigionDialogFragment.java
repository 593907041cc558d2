/*
 * Shows the strings passed to newInstance as a four-column grid in a bottom-anchored dialog with a
 * transparent status bar, and reports the tapped item's position to a SelectPageListener before
 * dismissing. newInstance puts the list into the arguments and keeps the listener in a field.
 * onCreateView sets up the window, binds the views, prepares the grid and then builds a
 * MagazineOrigionDialogPresenter from the argument list and attaches this fragment to it. The
 * adapter only exists once the presenter calls updateView. onDestroyView detaches the presenter,
 * drops the listener and unbinds the views, in that order.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.details;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.ui.adapter.read.magazine.list.MagazineOrigionListAdapter;
import com.cyrano.somnambulist.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志原页弹出框
 */

public class MagazineOrigionDialogFragment extends DialogFragment implements MagazineOrigionDialogContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it
     * must not be null there.
     */
    Unbinder unbinder;

    /**
     * Stays null until initData runs inside onCreateView, which is why onDestroyView checks it
     * before detaching.
     */
    private MagazineOrigionDialogContract.Presenter mPresenter = null;

    private List<String> mList = null;
    private MagazineOrigionListAdapter mAdapter = null;

    /**
     * Set only by newInstance and never written to the arguments, so a fragment the system
     * recreates has no listener and an item tap then only dismisses.
     */
    private SelectPageListener mListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be chosen in onCreate, before the dialog is built, or it would not
        // apply to that dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle_Transparent_Dim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature only works before the window gets its content, and the content view is
        // not set until after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getDialog().getWindow().setGravity(Gravity.BOTTOM);//设置对话框置底
        getDialog().setCanceledOnTouchOutside(true);//点击外部可取消

        // From Lollipop on, the window draws the status bar background itself so it can be painted
        // transparent; older versions fall back to the translucent status flag.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        View v = inflater.inflate(R.layout.fragment_magazine_origion_dialog, container, false);
        unbinder = ButterKnife.bind(this, v);

        // initView runs before initData so the grid already has its layout manager when updateView
        // sets the adapter.
        initView();

        initData();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only takes this size once the dialog exists, so it is set here rather than in
        // onCreateView; with the bottom gravity it covers the whole screen.
        if ((null != getDialog()) && (null != getDialog().getWindow())) {
            //设置窗口充满整个屏幕
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    //-------------------------------------------Set and Get----------------------------------------------------------------

    /**
     * 通过静态工厂方法进行必要参数传值
     * @param list 文件列表
     * @param listener 选择页码监听
     * @return MagazineOrigionDialogFragment
     */
    public static MagazineOrigionDialogFragment newInstance(ArrayList<String> list, SelectPageListener listener) {
        // A null list is stored as is, and the presenter then receives null from
        // getStringArrayList.
        MagazineOrigionDialogFragment fragment = new MagazineOrigionDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("list", list);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    //-------------------------------------------View Control--------------------------------------------------------------

    private void initView() {
        // Four columns per row, so for example 10 pages fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The fixed 300 dp height makes a long page list scroll inside the grid rather than grow
        // the dialog.
        recyclerView.getLayoutParams().height = DimenUtils.dp2px(300);

        //设置对图片加载的控制
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide stops loading while the grid is dragged or settling and resumes when it
                // goes idle, so thumbnails load only for the cells that stay visible.
                if (RecyclerView.SCROLL_STATE_IDLE != newState) {
                    Glide.with(MagazineOrigionDialogFragment.this.getActivity()).pauseRequests();
                } else {
                    Glide.with(MagazineOrigionDialogFragment.this.getActivity()).resumeRequests();
                }
            }
        });
    }

    /**
     * Both the close text and view3 close the dialog; the state-loss variant allows dismissing
     * after state has been saved, and any other failure is only logged.
     */
    @OnClick({R.id.tv_close, R.id.view3})
    public void onViewClicked() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is the 0-based adapter index and is sent before the dismiss, while the
        // dialog is still attached.
        if (null != mListener) {
            mListener.callback(position);
        }

        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling updateView on views that are about to
        // be unbound.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        mListener = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    //-------------------------------------------Data Control------------------------------------------------------------

    private void initData() {
        // getArguments is only non-null when the fragment was made through newInstance.
        mPresenter = new MagazineOrigionDialogPresenter(getArguments().getStringArrayList("list"));
        mPresenter.attachView(this);
    }

    @Override
    public void updateView(List<String> list) {
        // Each call builds a new adapter and registers this fragment as its click listener again,
        // replacing the previous list.
        mList = list;

        mAdapter = new MagazineOrigionListAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    //-------------------------------------------Define Interface------------------------------------------------------
    public interface SelectPageListener {
        void callback(int position);
    }
}
