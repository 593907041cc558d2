/*
 * Confirmation dialog with a message, a submit button and a cancel button. The constructor stores
 * cancelable and message in the fragment arguments, initView reads them back when the layout is
 * built, and onStart sets the window to 80% of the screen width. Each click dismisses the dialog,
 * then calls the matching listener if one is set.
 */
package com.cyrano.somnambulist.function.meetings.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

/**
 * 确认对话框：提示信息、确定和取消按钮，两个按钮都会关闭对话框
 */
public class MeetingsDialog extends BaseDialogFragment implements View.OnClickListener {

    public interface OnSubmitClick {
        void onClick();
    }

    public interface OnCancelClick {
        void onClick();
    }

    private OnSubmitClick submitClick;
    private OnCancelClick cancelClick;
    private TextView tvCancel;
    /**
     * Kept so that a visibility choice made before the view exists is applied once initView runs.
     */
    private boolean isShow = true;

    public MeetingsDialog() {
    }

    /**
     * @param cancelable 返回键和点击外部能否关闭
     * @param message    提示信息
     * @param type       样式类型，未用
     */
    @SuppressLint("ValidFragment")
    public MeetingsDialog(boolean cancelable, String message, int type) {
        // Values go into the arguments Bundle rather than fields, so they survive when the
        // fragment is recreated through the empty constructor; type is not stored.
        Bundle args = new Bundle();
        args.putBoolean("cancelable", cancelable);
        args.putString("message", message);
        setArguments(args);
    }

    public void setOnSubmitClickListener(OnSubmitClick submitClick) {
        this.submitClick = submitClick;
    }

    public void setCancelClickListener(OnCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    //是否显示取消按钮
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        // tvCancel is null until initView has run, so before then only the field changes.
        if (tvCancel != null) tvCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_meetings;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Falls back to an empty Bundle when the dialog was built with the no-argument
        // constructor, which gives cancelable true and a null message.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        setCancelable(args.getBoolean("cancelable", true));
        ((TextView) view.findViewById(R.id.meetings_message)).setText(args.getString("message"));
        tvCancel = view.findViewById(R.id.meetings_cancel);
        tvCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(this);
        view.findViewById(R.id.meetings_submit).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // For example, on a screen 1080 pixels wide the dialog is 864 pixels wide and as tall
            // as its content.
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs. Any clicked view other than submit counts as
        // cancel, and if no listener is set the click only closes the dialog.
        dismiss();
        if (v.getId() == R.id.meetings_submit) {
            if (submitClick != null) submitClick.onClick();
        } else if (cancelClick != null) {
            cancelClick.onClick();
        }
    }
}
