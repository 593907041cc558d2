// Stand-in for com.classic.common.MultipleStatusView: shows its XML children (content), a loading view or an empty view.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    private View mLoadingView;
    private View mEmptyView;
    /** Content children that were visible when the content was hidden; showContent shows them again. */
    private final List<View> mHiddenContent = new ArrayList<>();

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mLoadingView, lp);
        }
        show(mLoadingView);
    }

    /** The empty view has the app's id empty_view; a tap on it is the app's retry. */
    public void showEmpty() {
        if (mEmptyView == null) {
            TextView empty = new TextView(getContext());
            empty.setId(getResources().getIdentifier("empty_view", "id", getContext().getPackageName()));
            empty.setText("暂无数据，点击重试");
            empty.setGravity(Gravity.CENTER);
            mEmptyView = empty;
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(mEmptyView);
    }

    public void showContent() {
        show(null);
    }

    /** Shows only statusView, or the content when it is null. */
    private void show(View statusView) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(statusView == mLoadingView ? VISIBLE : GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(statusView == mEmptyView ? VISIBLE : GONE);
        }
        if (statusView == null) {
            for (View v : mHiddenContent) {
                v.setVisibility(VISIBLE);
            }
            mHiddenContent.clear();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mLoadingView && child != mEmptyView && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                mHiddenContent.add(child);
            }
        }
    }
}
