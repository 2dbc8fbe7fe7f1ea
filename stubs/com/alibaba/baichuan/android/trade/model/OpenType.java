package com.alibaba.baichuan.android.trade.model;

/** Stand-in for Baichuan's way to open a Taobao page. */
public enum OpenType {
    Auto, Native, H5
}
