package com.bytedance.android.dy.sdk.api.privacy;

/** Stand-in for the Douyin open SDK's privacy settings. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): which device data the app lets it read. */
public class DYPrivacyConfig {
    public boolean isCanUseMac;
    public boolean isCanUseImei;
    public boolean isCanUseOaId;
    public boolean isCanUseIccId;
    public boolean isCanUseAndroidId;
    public boolean isCanUseOperatorInfo;
    public boolean isCanUseWifiState;

    public static class Builder {
        private final DYPrivacyConfig config = new DYPrivacyConfig();

        public Builder isCanUseWifiState(boolean can) {
            config.isCanUseWifiState = can;
            return this;
        }

        public Builder isCanUseIccId(boolean can) {
            config.isCanUseIccId = can;
            return this;
        }

        public Builder isCanUseImei(boolean can) {
            config.isCanUseImei = can;
            return this;
        }

        public Builder isCanUseMac(boolean can) {
            config.isCanUseMac = can;
            return this;
        }

        public Builder isCanUseOperatorInfo(boolean can) {
            config.isCanUseOperatorInfo = can;
            return this;
        }

        public DYPrivacyConfig build() {
            return config;
        }
    }
}
