/*
 * Shows a centered dialog with a title and HTML content taken from an AlertInfoBean. The content
 * is rendered by a Tencent X5 WebView that first loads a local asset page; once that page
 * finishes, the content is escaped and passed to the page's loadData script function. A tap on the
 * dialog body, or a gotoDetail call from page script, leads to getAnswer. Only when the host is
 * MainActivity does getAnswer act: it either prompts for login and opens PersonLoginActivity, or
 * asks MainActivity for the answer and closes the dialog.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;

import java.lang.ref.WeakReference;

/*
 * 激活码
 */
public class ActivationHintDialog extends Dialog implements View.OnClickListener {
    /**
     * Container for the WebView; it stays null until init looks it up, and initWebView returns
     * early while it is null.
     */
    private FrameLayout mLayoutWebView;

    /**
     * When null, the title and web area keep their layout defaults.
     */
    AlertInfoBean alertInfo = null;
    /*activity 是提供转跳的基本条件*/
    private Activity mActivity = null;

    /**
     * The Activity serves as the dialog's context and is kept for starting activities and reaching
     * MainActivity's fragment manager.
     */
    public ActivationHintDialog(@NonNull Activity context, AlertInfoBean alertInfoBean) {
        super(context);
        alertInfo = alertInfoBean;
        mActivity = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs here rather than in the constructor so the dialog window exists when its
        // attributes are changed.
        init();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(R.layout.layout_hint_dialog_view, null);

        LinearLayout closeviewbtn = view.findViewById(R.id.closeviewbtn);
        closeviewbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView hintTextTitle = view.findViewById(R.id.hintTextTitle);
        mLayoutWebView = view.findViewById(R.id.layout_webview);

        if (alertInfo != null) {
            hintTextTitle.setText(alertInfo.getTitle());

            this.initWebView(inflater, alertInfo.getContent());
        }


        this.setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mActivity.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Example: on a 1080-pixel-wide screen the dialog becomes 864 pixels wide; the int cast
        // drops any fractional pixel.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setAttributes(lp);

        // Taps on the root view that no child consumes, such as ones that miss the close button,
        // go to onClick and then getAnswer.
        view.setOnClickListener(this);
    }

    /**
     * 用网页显示内容
     */
    private void initWebView(LayoutInflater inflater, String content) {
        //判空
        if (mActivity == null) return;
        if (mLayoutWebView == null) return;
        if (inflater == null) inflater = LayoutInflater.from(mActivity);
        // Null or empty content leaves the web area empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
            try {
                //inflate
                View layoutView = inflater.inflate(R.layout.view_webview, null);
                WebView webview = layoutView.findViewById(R.id.webview);

                //设置setting
                WebSettings mWebSettings = webview.getSettings();
                if (mWebSettings != null) {
                    mWebSettings.setJavaScriptEnabled(true);
                    mWebSettings.setAllowContentAccess(true);
                    mWebSettings.setAppCacheEnabled(true);
                    mWebSettings.setSupportZoom(false);
                }

                webview.setWebChromeClient(new CustomWebChromeClient());
                // The content is not loaded here; the client keeps it and injects it only after
                // the asset page has finished loading.
                webview.setWebViewClient(new CustomWebViewClient(content));
                //设置背景
                webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                webview.addJavascriptInterface(this, "android");//实现交互
                webview.loadUrl("file:///android_asset/content_default.html");//加载带JS的本地文件
                // Page script calls the bridge by the name "android", so android.gotoDetail()
                // reaches this dialog through a weak reference.
                webview.addJavascriptInterface(new CustomJavascriptInterface(this), "android");
                // Clearing first keeps at most one WebView in the container if init runs again.
                mLayoutWebView.removeAllViews();
                mLayoutWebView.addView(webview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception exc) {
                // Inflation or setup failures are only logged; the dialog still shows, without web
                // content.
                exc.printStackTrace();
            }
    }

    //加载数据的接口
    private static class CustomWebViewClient extends WebViewClient {

        private String mContent = null;

        public CustomWebViewClient(String content) {
            mContent = content;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Null or empty content skips the script call entirely.
            if (TextUtils.isEmpty(mContent)) return;
            // 转义内容，使其作为JS字符串参数传入
            String escaped = mContent.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            //这句是核心代码
            view.loadUrl("javascript:loadData('" + escaped + "')");
        }
    }

    //获取网页内容的各种信息
    private static class CustomWebChromeClient extends WebChromeClient {

    }

    //自定义一个接口   来跳转
    private static class CustomJavascriptInterface {
        /**
         * A weak reference, so the bridge held by the WebView does not keep the dialog alive.
         */
        private WeakReference<ActivationHintDialog> dialogRef = null;

        public CustomJavascriptInterface(ActivationHintDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        /**
         * 查看详情
         */
        @JavascriptInterface
        public void gotoDetail() {
            // Once the dialog has been collected, page calls are ignored.
            if (dialogRef == null || dialogRef.get() == null) return;
            dialogRef.get().getAnswer();
        }


    }

    @Override
    public void onClick(View view) {
            getAnswer();
    }

    /*
    * 点击领取的标识
    */
    private void getAnswer() {

        // Hosts other than MainActivity get no response to taps.
        if(mActivity != null && mActivity instanceof MainActivity){
            //领取答案
            if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                //提示登陆
                MeetingsDialog meetingsDialog = new MeetingsDialog(true, mActivity.getResources().getString(R.string.message_toast_login),0);
                android.support.v4.app.FragmentManager manger = ((MainActivity)mActivity).getSupportFragmentManager();
                meetingsDialog.show(manger, meetingsDialog.getClass().getName());
                meetingsDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {
                        if (mActivity == null) {
                            return;
                        }
                        // 跳转登录页取激活码
                        Intent intent = new Intent(mActivity, PersonLoginActivity.class);
                        // Request code 15 tags the login result that comes back to the activity's
                        // onActivityResult.
                        mActivity.startActivityForResult(intent, 15);

                    }
                });
                meetingsDialog.setIsShow(true);
            }else{
                ((MainActivity)mActivity).getAnswer();
                // Only this logged-in path dismisses; on the login path this dialog stays open
                // beneath the prompt.
                dismiss();
            }

        }

    }
}
