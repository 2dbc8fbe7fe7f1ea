package com.soulgame.sgsdk.tgsdklib;

import java.util.Map;

/** Stand-in for Yomob's (TGSDK) setup callback. */
public interface TGSDKServiceResultCallBack {
    void onSuccess(Object tag, Map<String, String> result);

    void onFailure(Object tag, String error);
}
