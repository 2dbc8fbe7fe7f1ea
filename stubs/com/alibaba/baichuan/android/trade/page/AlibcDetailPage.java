package com.alibaba.baichuan.android.trade.page;

/** Stand-in for a Taobao item page (see AlibcBasePage). */
public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
    }
}
