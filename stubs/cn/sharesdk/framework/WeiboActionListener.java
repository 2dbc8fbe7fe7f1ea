package cn.sharesdk.framework;

import java.util.HashMap;

/** Stand-in for the listener of ShareSDK's older platform API (see AbstractWeibo). */
public interface WeiboActionListener {
    void onComplete(AbstractWeibo weibo, int action, HashMap<String, Object> result);

    void onError(AbstractWeibo weibo, int action, Throwable error);

    void onCancel(AbstractWeibo weibo, int action);
}
