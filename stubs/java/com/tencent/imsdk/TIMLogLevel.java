// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMLogLevel.
package com.tencent.imsdk;

public enum TIMLogLevel {
    DEBUG
}
