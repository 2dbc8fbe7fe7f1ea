package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the Taobao orders page (see AlibcBasePage). */
public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int status, boolean allOrder) {
    }
}
