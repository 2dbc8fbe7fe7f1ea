package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for a WeChat Pay request. */
public class PayReq extends BaseReq {
    public String appId;
}
