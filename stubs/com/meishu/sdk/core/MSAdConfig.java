package com.meishu.sdk.core;

/** Stand-in for Meishu's SDK settings. The ad service is not run here, so none is kept. */
public class MSAdConfig {
    /** The app's privacy switch for the ad networks that Meishu mediates. */
    public abstract static class CustomController {
        public boolean isCsjUsePhoneState() {
            return true;
        }
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder downloadConfirm(int confirm) {
            return this;
        }

        public Builder customController(CustomController controller) {
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig();
        }
    }
}
