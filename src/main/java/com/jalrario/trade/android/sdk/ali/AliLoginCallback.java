package com.jalrario.trade.android.sdk.ali;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixvirio.app.utils.log.LogUtil;

/** The trade pages' Taobao sign-in callback: it logs the result; a page overrides what it acts on. */
public class AliLoginCallback implements AlibcLoginCallback {

    @Override
    public void onSuccess(int code) {
        LogUtil.d("AliLoginCallback onSuccess code = {}", code);
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.e("AliLoginCallback onFailure code = {} msg = {}", code, msg);
    }
}
