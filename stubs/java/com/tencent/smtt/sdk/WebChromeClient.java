// Stand-in for the Tencent X5 SDK's com.tencent.smtt.sdk.WebChromeClient; WebView forwards the system client's calls here.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
