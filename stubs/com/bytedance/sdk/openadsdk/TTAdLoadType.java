package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's (CSJ) ad load type. */
public enum TTAdLoadType {
    LOAD
}
