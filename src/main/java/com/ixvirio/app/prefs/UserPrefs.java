/*
 * Stores per-user settings in Android SharedPreferences. Synchronized typed getters and setters
 * each reopen the current user's file, and every write commits at once. saveProfile copies the
 * user_info fields of a server profile onto these keys, and it switches the current user first so
 * the later writes land in that user's file. saveShareSDK and loadShareSDK move ShareSDK platform
 * accounts between the SDK and this file. setLogout and clear empty the current user's file.
 */
package com.ixvirio.app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.AbstractWeibo;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.utils.extras.EncrUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-user preferences are kept in a file named "user_" plus Ixvirio.currentUserId, so user 42
 * uses "user_42". Every call reads currentUserId afresh, so it must be set before any read or
 * write. Each key's suffix names the type stored under it.
 */
public class UserPrefs{
	public final static String PREFS_PRE = "user_";
	/**
	 * The USER_ and LOVER_ keys below are written by saveProfile from user_info fields of the same
	 * name.
	 */
	public final static String USER_NICKNAME_STRING = "user_nickname";
	public final static String USER_EMAIL_STRING = "user_email";
	public final static String USER_AVATAR_STRING = "user_avatar";
	public final static String USER_ONLINE_TIME_INT = "user_online_time";
	public final static String USER_CONNECT_STATUS_INT = "user_connect_status";

	public final static String SPACE_FIRST_USE_BOOLEAN = "space_first_use";

    public final static String LAST_CHECK_UPDATE = "last_check_update";
    public final static String LAST_CANCEL_UPDATE = "last_cancel_update";

	public final static String LOVER_ID_INT = "lover_id";
	public final static String LOVER_EMAIL_STRING = "lover_email";
	public final static String LOVER_NICKNAME_STRING = "lover_nickname";
	public final static String LOVER_AVATAR_STRING = "lover_avatar";
	public final static String LOVER_ONLINE_TIME_INT = "lover_online_time";
	public final static String LOVER_CONNECT_STATUS_INT = "lover_connect_status";
	/**
	 * Written by saveProfile from user_info's couple_photo.
	 */
	public final static String COUPLE_PHOTO_STRING = "couple_photo";
	public final static String COUPLE_VIP_BOOL = "couple_vip";
	/**
	 * saveProfile stores this as a String of milliseconds, not as a number.
	 */
	public final static String COUPLE_VIP_EXPIRE_STRING = "couple_vip_expire";
	public final static String HOME_LOCKED_BOOL = "home_locked";
	public final static String COUPLE_INFO_UNLOCK_BOOL = "couple_info_unlock";
    public final static String LOCK_PASSWORD_STRING = "lock_password";

	public final static String LAST_UPDATE_INT = "last_update";

    public final static String CURRENT_THEME_NAME_STRING = "current_theme_name";
    public final static String CURRENT_THEME_STRING = "current_theme";

    public final static String EXTENTION_LIST_STRING = "extention_list";
    public final static String EXTENTION_TODO_STRING = "extention_todo";
    public final static String EXTENTION_ANNIVERSARY_STRING = "extention_anniversary";

    public final static String SETTING_THEME_STRING = "setting_theme";
    public final static String SETTING_ALERT_BOOL = "setting_alert";
    public final static String SETTING_SILENCE_STRING = "setting_silence";
    public final static String SETTING_SOUND_BOOL = "setting_sound";
    public final static String SETTING_VIBRATE_BOOL = "setting_vibrate";

    public static final String PHOTOALBUM_TOTAL_INT = "photoalbum_total";
    public static final String PHOTOALBUM_CUR_INT = "photoalbum_cur";
    /**
     * saveProfile fills this from user_info's couple_lover_time, not from a field named love_time.
     */
    public static final String LOVE_TIME_INT = "love_time";
    
    public static final String WEIBO_CNT_INT = "weibo_cnt";
    public static final String WEIBO_NEW_ACTIVE = "weibo_new_active";

    /**
     * saveProfile sets this to true only when news_ver changes from a stored earlier value. No
     * code here sets it back to false.
     */
    public static final String HAS_NEWS_BOOL = "has_news";
    public static final String NEWS_VERSION_STRING = "news_version";

    /**
     * These four hold the account data that saveShareSDK exports, one key per platform. An empty
     * string means no account, and loadShareSDK then removes that platform's account.
     */
    public static final String SHARE_SDK_SINA_WEIBO_STRING = "share_sdk_sina_weibo";
    public static final String SHARE_SDK_QQ_WEIBO_STRING = "share_sdk_qq_weibo";
    public static final String SHARE_SDK_QZONE_STRING = "share_sdk_qzone";
    public static final String SHARE_SDK_RENREN_STRING = "share_sdk_renren";

    public static final String SPACE_INFO_STRING = "space_info";

    public static final String USER_SINA_ISBOUND_BOOL = "user_sina_isbound";
    public static final String USER_QQ_ISBOUND_BOOL = "user_qq_isbound";
    public static final String LOVER_SINA_ISBOUND_BOOL = "lover_sina_isbound";
    public static final String LOVER_QQ_ISBOUND_BOOL = "lover_qq_isbound";

    public static final String LOVER_SINA_WEIBO_STRING = "lover_sina_weibo";
    public static final String LOVER_QQ_WEIBO_STRING = "lover_qq_weibo";
    
    public static final String SINA_LOCALSTATUSINFO = "sina_localStatusInfo";
    public static final String QQ_LOCALSTATUSINFO = "qq_localStatusInfo";
    public static final String QQ_LOCALUSERINFO = "qq_localUserInfo";
    
    /**
     * saveProfile sets this to true only when feedback_reply is the string "1".
     */
    public static final String NEW_FEEDBACK_REPLY_BOOL = "new_feedback_reply";

	/**
	 * commit writes to disk synchronously, and its boolean result is ignored. The class-level lock
	 * keeps a write from interleaving with another UserPrefs call.
	 */
	public static synchronized void setInt(String name, int value) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * The default is unboxed to an int, so a null defaultValue throws NullPointerException. A
     * value stored under this key with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public static synchronized Integer getInt(String name, Integer defaultValue) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        return settings.getInt(name, defaultValue);
    }

    public static synchronized void setString(String name, String value) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, value);
        editor.commit();
    }

    public static synchronized String getString(String name, String defaultValue) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        return settings.getString(name, defaultValue);

    }

    /**
     * value is unboxed to a boolean, so passing null throws NullPointerException.
     */
    public static synchronized void setBoolean(String name, Boolean value) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    /**
     * A null defaultValue throws NullPointerException when it is unboxed. A key stored with a
     * non-boolean type throws ClassCastException.
     */
    public static synchronized Boolean getBoolean(String name, Boolean defaultValue) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        return settings.getBoolean(name, defaultValue);
    }

    public static synchronized void remove(String name) {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(name);
        editor.commit();
    }

    public static synchronized void setLogout() {
        // Clearing runs while currentUserId still names the departing user, so that user's file is
        // the one emptied. currentUserId itself is left unchanged.
        clear();
        MessageList.getInstance().DestroyMessageDB();
    }

    public static synchronized void clear() {
        SharedPreferences settings = Ixvirio.getInstance().getSharedPreferences(UserPrefs.PREFS_PRE +
                        Ixvirio.currentUserId,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes only the keys in the current user's file. Files of other users are untouched.
        editor.clear();
        editor.commit();
    }
    
    /**
     * Exports each ShareSDK account into the user's preferences and then
     * removes it from the SDK.
     */
    public static void saveShareSDK(Activity _activity) {
        try {
            // The SDK is initialised before any getWeibo lookup.
            AbstractWeibo.initSDK(_activity);

            AbstractWeibo tencent = AbstractWeibo.getWeibo(_activity, "SinaWeibo");
            // A valid account's data is exported. Otherwise an empty string is stored, so a stale
            // export from an earlier session is overwritten.
            if (tencent.getDb().isValid()) {
                UserPrefs.setString(SHARE_SDK_SINA_WEIBO_STRING, tencent.getDb().exportData());
            } else {
                UserPrefs.setString(SHARE_SDK_SINA_WEIBO_STRING, "");
            }
            // The account is removed from the SDK after it is exported, so the SDK no longer holds
            // it until loadShareSDK imports it again. The same export-then-remove step repeats for
            // each platform below.
            tencent.removeAccount();

            tencent = AbstractWeibo.getWeibo(_activity, "TencentWeibo");
            if (tencent.getDb().isValid()) {
                UserPrefs.setString(SHARE_SDK_QQ_WEIBO_STRING, tencent.getDb().exportData());
            } else {
                UserPrefs.setString(SHARE_SDK_QQ_WEIBO_STRING, "");
            }
            tencent.removeAccount();

            tencent = AbstractWeibo.getWeibo(_activity, "QZone");
            if (tencent.getDb().isValid()) {
                UserPrefs.setString(SHARE_SDK_QZONE_STRING, tencent.getDb().exportData());
            } else {
                UserPrefs.setString(SHARE_SDK_QZONE_STRING, "");
            }
            tencent.removeAccount();

            tencent = AbstractWeibo.getWeibo(_activity, "Renren");
            if (tencent.getDb().isValid()) {
                UserPrefs.setString(SHARE_SDK_RENREN_STRING, tencent.getDb().exportData());
            } else {
                UserPrefs.setString(SHARE_SDK_RENREN_STRING, "");
            }
            tencent.removeAccount();
        } catch (Exception e) {
            // An exception stops the remaining platforms, while the platforms already handled stay
            // saved and removed.
            e.printStackTrace();
        }
    }

    /**
     * Restores the ShareSDK accounts saved in the user's preferences; an
     * account with nothing saved is removed.
     */
    public static void loadShareSDK(Activity _activity) {
        try {
            AbstractWeibo.initSDK(_activity);

            // This reads the file of the current currentUserId, so it restores whatever
            // saveShareSDK stored under that same user.
            String userSDKInfo = UserPrefs.getString(SHARE_SDK_SINA_WEIBO_STRING, "");
            AbstractWeibo sina = AbstractWeibo.getWeibo(_activity, "SinaWeibo");
            if (!userSDKInfo.equals("")) {
                sina.getDb().importData(userSDKInfo);
            } else {
                // With nothing saved, the SDK's account for this platform is removed, so no
                // account from an earlier user stays active.
                sina.getDb().removeAccount();
            }

            userSDKInfo = UserPrefs.getString(SHARE_SDK_QQ_WEIBO_STRING, "");
            AbstractWeibo qqWeibo = AbstractWeibo.getWeibo(_activity, "TencentWeibo");
            if (!userSDKInfo.equals("")) {
                qqWeibo.getDb().importData(userSDKInfo);
            } else {
                qqWeibo.getDb().removeAccount();
            }

            userSDKInfo = UserPrefs.getString(SHARE_SDK_QZONE_STRING, "");
            AbstractWeibo qZone = AbstractWeibo.getWeibo(_activity, "QZone");
            if (!userSDKInfo.equals("")) {
                qZone.getDb().importData(userSDKInfo);
            } else {
                qZone.getDb().removeAccount();
            }

            userSDKInfo = UserPrefs.getString(SHARE_SDK_RENREN_STRING, "");
            AbstractWeibo renRen = AbstractWeibo.getWeibo(_activity, "Renren");
            if (!userSDKInfo.equals("")) {
                renRen.getDb().importData(userSDKInfo);
            } else {
                renRen.getDb().removeAccount();
            }
        } catch (Exception e) {
            // An exception skips the remaining platforms, while the platforms already imported
            // stay imported.
            e.printStackTrace();
        }
    }

    public static void saveProfile(JSONObject json) {
        // Without user_info nothing is written. If user_info is present but is not an object,
        // getJSONObject throws and the method returns early.
        if (json.has("user_info")) {
            JSONObject user_info;
            try {
                user_info = json.getJSONObject("user_info");
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }

            if (user_info.has("user_id")) {
                try {
					// user_id is handled first because every later set call picks its file from
					// currentUserId, so the remaining fields go into the new user's file. The id
					// is also recorded in AppSettings under "user_id".
					Ixvirio.currentUserId = user_info.getInt("user_id");
					AppSettings.setInt("user_id", Ixvirio.currentUserId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("user_email")) {
                try {
                    // Each field has its own try block, so a field that is missing or mistyped is
                    // only logged and does not stop the fields after it.
                    setString(USER_EMAIL_STRING, user_info.getString("user_email"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("user_nickname")) {
                try {
                    setString(USER_NICKNAME_STRING, user_info.getString("user_nickname"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("user_avatar")) {
                try {
                    setString(USER_AVATAR_STRING, user_info.getString("user_avatar"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("user_online_time")) {
                try {
                    setInt(USER_ONLINE_TIME_INT, user_info.getInt("user_online_time"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("user_connect_status")) {
                try {
                    setInt(USER_CONNECT_STATUS_INT, user_info.getInt("user_connect_status"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_id")) {
                try {
                	setInt(LOVER_ID_INT, user_info.getInt("lover_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_email")) {
                try {
                    setString(LOVER_EMAIL_STRING, user_info.getString("lover_email"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_nickname")) {
                try {
                    setString(LOVER_NICKNAME_STRING, user_info.getString("lover_nickname"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_avatar")) {
                try {
                    setString(LOVER_AVATAR_STRING, user_info.getString("lover_avatar"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_online_time")) {
                try {
                    setInt(LOVER_ONLINE_TIME_INT, user_info.getInt("lover_online_time"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("lover_connect_status")) {
                try {
                    setInt(LOVER_CONNECT_STATUS_INT, user_info.getInt("lover_connect_status"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            if (user_info.has("couple_photo")) {
                try {
                    UserPrefs.setString(COUPLE_PHOTO_STRING, user_info.getString("couple_photo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("couple_lover_time")) {
                try {
                    UserPrefs.setInt(LOVE_TIME_INT, user_info.getInt("couple_lover_time"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("couple_vip")) {
                try {
                    UserPrefs.setBoolean(COUPLE_VIP_BOOL, user_info.getBoolean("couple_vip"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("couple_vip_expire")) {
                try {
                    // seconds from the server, stored as milliseconds
                    UserPrefs.setString(COUPLE_VIP_EXPIRE_STRING, user_info.getInt("couple_vip_expire") + "000");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("feedback_reply")) {
                try {
                    // Any value other than "1" stores false, which clears a flag set by an earlier
                    // profile.
                    UserPrefs.setBoolean(NEW_FEEDBACK_REPLY_BOOL, user_info.getString("feedback_reply").equals("1"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (user_info.has("img_token")) {
                try {
                	// Only the first 31 characters are passed to EncrUtil.encrypt, and the result
                	// goes to AppSettings under "image_token". A token shorter than 31 characters
                	// throws StringIndexOutOfBoundsException, which the JSONException catch does
                	// not handle, so it leaves saveProfile and the news_ver step is skipped.
                	AppSettings.setString("image_token", EncrUtil.encrypt(user_info.getString("img_token").substring(0, 31)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            
            if (user_info.has("news_ver")) {
                try {
                    String lastNewsVersion = UserPrefs.getString(NEWS_VERSION_STRING, "");
                    // The flag is raised only when an earlier version is stored and differs. For
                    // example, stored "3" and received "4" sets HAS_NEWS, while stored "" and
                    // received "4" only records "4".
                    if (!lastNewsVersion.equals("") && !user_info.getString("news_ver").equals(lastNewsVersion)) {
                        UserPrefs.setBoolean(HAS_NEWS_BOOL, true);
                    }
                    // The received version is always stored, so the next profile is compared
                    // against it.
                    UserPrefs.setString(NEWS_VERSION_STRING, user_info.getString("news_ver"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
