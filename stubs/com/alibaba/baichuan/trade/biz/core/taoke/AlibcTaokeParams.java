package com.alibaba.baichuan.trade.biz.core.taoke;

/** Stand-in for Baichuan's affiliate settings. Taobao pages are not opened here (see AlibcTrade). */
public class AlibcTaokeParams {
    public AlibcTaokeParams() {
    }

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }
}
