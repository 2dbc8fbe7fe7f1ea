package com.alibaba.baichuan.android.trade.model;

/** Stand-in for Baichuan's page showing settings. Taobao pages are not opened here (see AlibcTrade). */
public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean backToTaobao) {
    }
}
