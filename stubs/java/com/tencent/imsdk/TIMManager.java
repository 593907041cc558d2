// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMManager (instant messaging): init succeeds, nothing else.
package com.tencent.imsdk;

import android.content.Context;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }
}
