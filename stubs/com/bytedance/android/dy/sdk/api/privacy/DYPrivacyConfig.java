package com.bytedance.android.dy.sdk.api.privacy;

/** Stand-in for the Douyin open SDK's privacy settings. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): which device data the app lets it read. */
public class DYPrivacyConfig {
    public boolean isCanUseMac;
    public boolean isCanUseImei;
    public boolean isCanUseOaId;
    public boolean isCanUseIccId;
    public boolean isCanUseAndroidId;
    public boolean isCanUseOperatorInfo;

    public static class Builder {
        public DYPrivacyConfig build() {
            return new DYPrivacyConfig();
        }
    }
}
