// Stand-in for the Tencent X5 SDK's com.tencent.smtt.sdk.WebViewClient; WebView forwards the system client's calls here.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public void onPageFinished(WebView view, String url) {
    }
}
