package com.alibaba.baichuan.trade.biz.context;

/** Stand-in for the outcome of a Taobao trade. No trade happens here, so none is made. */
public class AlibcTradeResult {
}
