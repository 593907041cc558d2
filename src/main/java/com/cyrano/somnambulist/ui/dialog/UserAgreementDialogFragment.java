/*
 * Shows a near-full-screen dialog with a title, a web page loaded from a URL and a button that
 * dismisses it. getInstance stores the title and the URL in the arguments, and initView reads them
 * and calls initWebView. The two showProgress overloads drive a progress bar from the page's
 * loading callbacks. Once the page finishes, the bar is hidden and the dismiss button is shown.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

public class UserAgreementDialogFragment extends BaseDialogFragment{

    private static final String EXTRA_TITLE = "topTitle";
    private static final String EXTRA_URL = "webUrl";

    /**
     * Read from the arguments in initView and loaded once by initWebView.
     */
    private String showUrl;

    public static UserAgreementDialogFragment getInstance(String topTitle, String webUrl) {
        UserAgreementDialogFragment fragment = new UserAgreementDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, topTitle);
        bundle.putString(EXTRA_URL, webUrl);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.text)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.tv_know)
    TextView tvKnow;


    @Override
    protected void initView(View view) {
        // Makes the window background transparent, so only the inflated layout draws the dialog's
        // background.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString(EXTRA_TITLE));
            showUrl = getArguments().getString(EXTRA_URL);
            // With no URL the dialog dismisses itself and returns before the button listener and
            // the web view are set up.
            if (TextUtils.isEmpty(showUrl)) {
                dismiss();
                return;
            }
        }

        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initWebView();
    }


    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // A single-column layout with a wide viewport and overview mode makes a wide page fit the
        // dialog's width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);// 缩放与使用内置缩放机制
        settings.setBuiltInZoomControls(true);// 内置缩放机制


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page completion ends the loading state: the bar is hidden and the dismiss button
                // appears.
                showProgress(false);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
            }
        });

        mWebView.loadUrl(showUrl);
    }


    /**
     * Updates the bar only while it is visible. After onPageFinished hides it, later progress
     * events leave it untouched.
     */
    private void showProgress(int newProgress) {
        if (progressBar == null || progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        progressBar.setProgress(newProgress);
    }

    /**
     * Shows either the progress bar or the dismiss button, never both. The null checks cover
     * callbacks that arrive after the fields are cleared.
     */
    private void showProgress(boolean isShow) {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (tvKnow != null){
            tvKnow.setVisibility(isShow ? View.INVISIBLE: View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 宽度全屏，高度为屏幕的90%
        if (getDialog().getWindow() != null) {
            // On a 1920 px tall screen the height is 1728 px.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
        }
    }

    @Override
    public void onDestroyView() {
        // The web view stops loading and lets go of its clients before the bindings are released.
        mWebView.destroy();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_agreement_dialog;
    }

    /**
     * Returns true here, while both secret-guard dialogs return false.
     */
    @Override
    protected boolean setBottom() {
        return true;
    }
}
