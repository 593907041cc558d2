package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The newspaper's download button; nothing reports a download progress to it yet.
 */
public class DownloadProgressButton extends TextView {

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
