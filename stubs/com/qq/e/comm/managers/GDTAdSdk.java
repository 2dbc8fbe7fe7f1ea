package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for GDT's (Tencent ads) SDK setup, an ad service that is not run here. */
public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
