package com.alibaba.baichuan.trade.biz.core.taoke;

/** Stand-in for Baichuan's affiliate settings. Taobao pages are not opened here (see AlibcTrade). */
public class AlibcTaokeParams {
    public void setPid(String pid) {
    }
}
