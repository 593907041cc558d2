/*
 * Bottom dialog with rows for font settings and reading mode, plus a cancel button. It plugs
 * layout, bottom placement and view setup into BaseDialogFragment through overridden hooks.
 * initView shows the label and icon for the stored background read mode. The mode row toggles that
 * stored value and notifies the callback, and the dialog stays open. The font row notifies the
 * callback and then dismisses. The callback is given through setCallback and is optional, so every
 * call checks it for null.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;

public class ArticleSettingsDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_mode)
    TextView tvMode;

    @BindView(R.id.img_mode)
    ImageView imgMode;

    /**
     * Optional; stays null unless setCallback is called, and is kept only in this field, not in
     * the arguments.
     */
    private Callback mCallback = null;

    //---------------------------------------------Set and Get------------------------------------------------------

    /**
     * 通过静态工厂方法进行必要参数传值
     */
    public static ArticleSettingsDialogFragment newInstance() {
        // The arguments bundle is empty and is only attached so getArguments is not null.
        ArticleSettingsDialogFragment fragment = new ArticleSettingsDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if ((null != getDialog()) && (null != getDialog().getWindow())) {
            // The rounded background replaces the default window background, and both must be
            // set after the dialog is shown.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
        }
    }

    //----------------------------------------------Data Control------------------------------------------------------

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_article_settings_dialog;
    }

    @Override
    protected boolean setBottom() {
        return true;
    }

    //----------------------------------------------View Control------------------------------------------------------

    @Override
    protected void initView(View v) {
        // Only a stored value of 1 shows mode_right and its icon; any other value shows mode_day.
        if (1 == AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode()) {
            tvMode.setText(R.string.mode_right);
            imgMode.setImageResource(R.mipmap.article_settings_yjms_icon);
        } else {
            tvMode.setText(R.string.mode_day);
            imgMode.setImageResource(R.mipmap.article_settings_rjms_icon);
        }
    }

    @OnClick({R.id.view_font, R.id.view_mode, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_font://字体设置
                if (null != mCallback) {
                    mCallback.clickFontSet();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.view_mode://模式设置
                // switchMode runs first, so the preferences already hold the new value when
                // clickModeSet runs; the dialog stays open so the updated label is visible.
                switchMode();
                if (null != mCallback) {
                    mCallback.clickModeSet();
                }
                break;
            case R.id.tv_cancel://取消
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    //切换模式
    private void switchMode() {
        try {
            SettingsSharedPreferences settings = AppInfoManager.getSettingsSharedPreferences();
            // The mode toggles between two values: 1 becomes 5, and anything else, such as 3,
            // becomes 1.
            if (1 == settings.getBackgroundReadMode()) {
                settings.setBackgroundReadMode(5);
                tvMode.setText(R.string.mode_day);
                imgMode.setImageResource(R.mipmap.article_settings_rjms_icon);
            } else {
                settings.setBackgroundReadMode(1);
                tvMode.setText(R.string.mode_right);
                imgMode.setImageResource(R.mipmap.article_settings_yjms_icon);
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    //-------------------------------------------Define Interface------------------------------------------------------
    public interface Callback {
        /**
         * 字体设置
         */
        void clickFontSet();

        /**
         * 模式设置
         */
        void clickModeSet();
    }
}
