package com.alibaba.baichuan.android.trade.page;

/** Stand-in for the Taobao cart page (see AlibcBasePage). */
public class AlibcMyCartsPage extends AlibcBasePage {
}
