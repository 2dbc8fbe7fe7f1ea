package com.alibaba.baichuan.android.trade.page;

/** Stand-in for a Taobao page of Baichuan. Taobao pages are not opened here (see AlibcTrade). */
public abstract class AlibcBasePage {
}
