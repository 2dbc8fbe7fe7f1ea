/*
 * Adapts the Alibc login callback: the int passed on success is dropped and forwarded to a
 * no-argument onSuccess that subclasses can override, while failures are only logged.
 */
package com.alibaba.sdk.android;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixvirio.app.utils.log.LogUtil;

public class AliLoginCallback implements AlibcLoginCallback {
    @Override
    public void onSuccess(int i) {
        onSuccess();
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.d("onFailure  code:{} msg:{}", code, msg);
    }

    public void onSuccess() {
        LogUtil.d("success");
    }
}
