package com.bytedance.android.dy.sdk.api.event;

/** Stand-in for the Douyin open SDK's privacy settings. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): which device data it may read. */
public class PrivacyConfig {
    public boolean isCanUseMac;
    public boolean isCanUseImei;
    public boolean isCanUseOaId;
    public boolean isCanUseIccId;
    public boolean isCanUseAndroidId;
    public boolean isCanUseOperatorInfo;
}
