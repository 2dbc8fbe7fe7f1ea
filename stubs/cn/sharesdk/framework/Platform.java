package cn.sharesdk.framework;

/**
 * Stand-in for a ShareSDK platform (QQ, WeChat, Weibo...), a sign-in and share service that is not
 * run here: asking for the user fails, so the caller is not signed in.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable(name + " sign-in is not available"));
        }
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }
}
