package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

/** Stand-in for the Weibo SDK's answer to a share; the share is not sent here, so none comes. */
public class BaseResponse {
    public String transaction;
    public int errCode;
    public String errMsg;

    public void toBundle(Bundle bundle) {
        bundle.putString("_weibo_transaction", transaction);
        bundle.putInt("_weibo_resp_errcode", errCode);
        bundle.putString("_weibo_resp_errstr", errMsg);
    }
}
