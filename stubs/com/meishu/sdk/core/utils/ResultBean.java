package com.meishu.sdk.core.utils;

/** Stand-in for what Meishu tells of a served ad: the ad network that served it. */
public class ResultBean {
    private final String sdkName;

    public ResultBean(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
