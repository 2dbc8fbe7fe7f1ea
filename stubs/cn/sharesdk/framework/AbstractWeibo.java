package cn.sharesdk.framework;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a platform of ShareSDK's older API, a sign-in and share service that is not run
 * here: sharing and following fail, told to the listener. Each platform keeps its signed-in user's
 * data, which the caller can export and import.
 */
public class AbstractWeibo {
    private static final List<String> NAMES = Arrays.asList("SinaWeibo", "TencentWeibo", "QZone", "Renren",
            "Wechat", "WechatMoments");
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private WeiboActionListener listener;

    private AbstractWeibo(String name) {
        this.name = name;
    }

    public static void initSDK(Context context) {
    }

    public static AbstractWeibo getWeibo(Context context, String name) {
        return NAMES.contains(name) ? new AbstractWeibo(name) : null;
    }

    /** The platform's number: 1 for SinaWeibo, 2 for TencentWeibo, then QZone, Renren, Wechat, WechatMoments. */
    public int getId() {
        return NAMES.indexOf(name) + 1;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void setWeiboActionListener(WeiboActionListener listener) {
        this.listener = listener;
    }

    public void share(Platform.ShareParams params) {
        fail(Platform.ACTION_SHARE);
    }

    public void followFriend(String account) {
        fail(Platform.ACTION_FOLLOWING_USER);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(name + " is not available"));
        }
    }
}
