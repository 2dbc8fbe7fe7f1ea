package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/** Stand-in for the Weibo SDK's share API: no Weibo app shares here, so no intent holds its answer. */
public interface IWeiboShareAPI {
    /** Hands the Weibo app's answer in the intent to the handler; false when the intent holds none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
