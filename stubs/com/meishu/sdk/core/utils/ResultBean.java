package com.meishu.sdk.core.utils;

/** Stand-in for what Meishu tells of a served ad: the ad network that served it and at what price. */
public class ResultBean {
    private final String sdkName;
    private final String ecpm;

    public ResultBean(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    /** The price the ad was served at, as the network wrote it. */
    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }
}
