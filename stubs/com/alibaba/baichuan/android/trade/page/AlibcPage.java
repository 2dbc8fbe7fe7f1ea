package com.alibaba.baichuan.android.trade.page;

/** Stand-in for a Taobao page by its address (see AlibcBasePage). */
public class AlibcPage extends AlibcBasePage {
    public AlibcPage(String url) {
    }
}
