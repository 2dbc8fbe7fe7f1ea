/*
 * Sends the logged-in user's profile attributes to GrowingIO as people variables, but only when a
 * value differs from the last one saved in the per-user cache store. After `init` registers
 * `accountListener`, each account info change from `AccountManager` runs `reportUserVariable`. The
 * cache store serves as the shared record of what was last sent, and each value is saved right
 * after it is reported. Pattern is always checked, while gender, birth year, charm and integrity
 * are checked only when the selected pattern is 0.
 */
package com.ixvirio.app.common.utils;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Calendar;

public class GrowingIOReportUtil {

    /**
     * Cache-store keys that hold the last value reported for each attribute, so an unchanged value
     * is not sent again.
     */
    public static String USER_SEX = "user_sex";
    public static String USER_AGE = "user_age";
    public static String USER_CHARM = "user_charm";
    public static String USER_INTEGRITY = "user_integrity";
    public static String USER_PATTERN = "user_pattern";

    /**
     * Until this runs, reporting happens only through direct calls to `reportUserVariable`.
     */
    public static void init() {
        AccountManager.regiseterListener(accountListener);
    }

    public static AccountManager.AccountListener accountListener = new AccountManager.AccountListener() {
        @Override
        public void onInfoChange(Account account) {
            reportUserVariable();
        }
    };

    /**
     * Does nothing when no user is logged in, so the cached values stay as they were.
     */
    public static void reportUserVariable() {
        if (AccountManager.isLogin()) {
            LogUtil.d("上报 GIO 数据");
            int patternInt = AccountManager.getSelectPattern();
            // The default of -1 means that with an empty cache any real pattern is sent, e.g.
            // pattern 1 gives -1 != 1, so it reports the couple label and saves 1.
            if (CacheManager.getUserCacheStore().getInt(USER_PATTERN,-1) != patternInt) {
                // Any pattern other than 0, 1 or 2 falls back to the single-user label, yet the
                // raw int is still what gets cached.
                String patternString = "单身用户";
                switch (patternInt) {
                    case 0:
                        patternString = "单身用户";
                        break;
                    case 1:
                        patternString = "情侣用户";
                        break;
                    case 2:
                        patternString = "待定";
                        break;
                    default:
                        break;
                }
                LogUtil.d("上报 GIO 数据 {} = {}","pattern",patternString);
                GrowingIOWrapper.getInstance().setPeopleVar("pattern",patternString);
                // Saved only after the report is sent, so a repeat call with the same pattern
                // skips it.
                CacheManager.getUserCacheStore().save(USER_PATTERN,patternInt);
                LogUtil.i("GrowingIo  Report {} = {}","pattern",patternString);
            }
            if (AccountManager.getSelectPattern() == 0) {
                String sex;
                int sexInt = AccountManager.getAccount().getSex();
                // Only -1 maps to unknown and 1 to male, and every other value, including 0 and 2,
                // maps to female.
                if (sexInt == -1) {
                    sex = "未知";
                } else if (sexInt == 1) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                // The comparison uses the raw int, not the label, so two codes that share the
                // female label still count as a change.
                if (CacheManager.getUserCacheStore().getInt(USER_SEX,-1) != sexInt) {
                    GrowingIOWrapper.getInstance().setPeopleVar("gender",sex);
                    CacheManager.getUserCacheStore().save(USER_SEX,sexInt);
                    LogUtil.i("GrowingIo  Report {} = {}","gender",sex);
                }
                SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
                // A birthday of 0 is treated as unset, so the age report is skipped and its cached
                // value is left alone.
                if (singleInfo.getBirthday() != 0L) {
                    Calendar cal = Calendar.getInstance();
                    // birthday is stored in seconds
                    cal.setTimeInMillis(singleInfo.getBirthday() * 1000L);
                    // The value sent as "age" is the birth year. For example, birthday 946684800
                    // times 1000 ms gives year 2000 in UTC or zones east of it, because Calendar
                    // uses the device's default time zone.
                    int yearBirth = cal.get(Calendar.YEAR);
                    // The cached default is 0 here and for charm and integrity, so a real value of
                    // 0 is not sent when the cache is empty.
                    if (CacheManager.getUserCacheStore().getInt(USER_AGE,0) != yearBirth) {
                        GrowingIOWrapper.getInstance().setPeopleVar("age",yearBirth);
                        CacheManager.getUserCacheStore().save(USER_AGE,yearBirth);
                        LogUtil.i("GrowingIo  Report {} = {}","age",yearBirth);
                    }
                }
                int charm = singleInfo.getLoveNumber();
                if (CacheManager.getUserCacheStore().getInt(USER_CHARM,0) != charm) {
                    GrowingIOWrapper.getInstance().setPeopleVar("charm",charm);
                    CacheManager.getUserCacheStore().save(USER_CHARM,charm);
                    LogUtil.i("GrowingIo  Report {} = {}","charm",charm);
                }
                int dataIntegrity = singleInfo.getDataIntegrity();
                if (CacheManager.getUserCacheStore().getInt(USER_INTEGRITY,0) != dataIntegrity) {
                    GrowingIOWrapper.getInstance().setPeopleVar("integrity",dataIntegrity);
                    CacheManager.getUserCacheStore().save(USER_INTEGRITY,dataIntegrity);
                    LogUtil.i("GrowingIo  Report {} = {}","integrity",dataIntegrity);
                }
            }
        }

    }

}
