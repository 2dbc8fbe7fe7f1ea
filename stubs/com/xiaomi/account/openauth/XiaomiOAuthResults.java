package com.xiaomi.account.openauth;

/** Stand-in for the tokens of a Xiaomi account sign-in. Nobody signs in here, so none is made. */
public class XiaomiOAuthResults {
    private final String accessToken;
    private final String macKey;
    private final String macAlgorithm;

    public XiaomiOAuthResults(String accessToken, String macKey, String macAlgorithm) {
        this.accessToken = accessToken;
        this.macKey = macKey;
        this.macAlgorithm = macAlgorithm;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }
}
