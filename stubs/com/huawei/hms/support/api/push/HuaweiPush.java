package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

/** Stand-in for the old HMS push API: the client never connects (see HuaweiApiClient), so there is no token request. */
public class HuaweiPush {
    public static final Api PUSH_API = new Api();

    public static class HuaweiPushApi {
        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return null;
        }
    }
}
