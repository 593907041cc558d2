package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrano.somnambulist.function.bean.AppAdListBean;

public class ViewUtil {

    /**
     * Opens the ad's URL with ACTION_VIEW; an ad without a URL does nothing.
     */
    public static void bannerAdItemClick(Context context, AppAdListBean bean) {
        if (TextUtils.isEmpty(bean.getAd_url())) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAd_url())));
    }
}
