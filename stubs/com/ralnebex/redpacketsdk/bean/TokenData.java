package com.ralnebex.redpacketsdk.bean;

/** Stand-in for the red packet SDK's sign-in data of the app's user. */
public class TokenData {
    public String appId;
    public String appName;
    public String orgName;
    public String appUserId;
    public String userName;
    public String imToken;
    public String timestamp;
    public String signature;
    public String authMethod;
    public String autoRegister;

    @Override
    public String toString() {
        return "TokenData{appId=" + appId + ", appName=" + appName + ", orgName=" + orgName + ", appUserId=" + appUserId
                + ", userName=" + userName + ", timestamp=" + timestamp + ", authMethod=" + authMethod
                + ", autoRegister=" + autoRegister + "}";
    }
}
