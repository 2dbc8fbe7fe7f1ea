package com.alibaba.baichuan.trade.biz.login;

/** Stand-in for Baichuan's sign-in callback. */
public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
