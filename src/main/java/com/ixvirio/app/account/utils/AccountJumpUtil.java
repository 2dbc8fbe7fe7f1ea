/*
 * Picks the top-level screen a user lands on from the stored pattern. Pattern 0 gives the single
 * home and 1 the home screen; any other value is resolved through the cached page index, the
 * relation type and the app_close_change_mode setting. launchOrLoginOpenHome starts the screen and
 * finishes the caller. notificationCenterOpenHome starts the matching home screen only when it is
 * neither the notification target nor already in the stack. getUnregisterHomeStation only builds
 * the station. Several branches write the page index back to the cache, so later calls follow the
 * updated value.
 */
package com.ixvirio.app.account.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.SelectPatternActivity;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.Router;
import com.ixvirio.router.Station;

/**
 * 引导页登录成功后跳转处理类
 */
public class AccountJumpUtil {

    public static void launchOrLoginOpenHome(Activity activity, boolean isFromLaunch) {
        Station targetStation = null;

        switch (AccountManager.getSelectPattern()) {
            case 0:
                targetStation = Router.Singleton.createSingleHomeStation();
                targetStation.start(activity);
                break;

            case 1:
                // The "launcher" marker is set only when called from launch; otherwise from is
                // null.
                if (isFromLaunch) {
                    targetStation = Router.Home.createHomeStation().setFrom("launcher");
                } else {
                    targetStation = Router.Home.createHomeStation().setFrom(null);
                }
                targetStation.start(activity);
                break;

            default:
                //根据controlCenterPage跳转页面
                int controlCenterPage = CacheManager.getUserCacheStore()
                        .getInt("key_pattern_unknown_page_index", 0);
                int relationType = CacheManager.getUserCacheStore().getInt("relation_change_type_key",
                        2);

                //关系类型为3时强制跳转到绑定页面
                if (3 == relationType && 2 != controlCenterPage) {
                    controlCenterPage = 2;
                    CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", controlCenterPage);
                }

                switch (controlCenterPage) {
                    case 1://跳转单身模式填写页面
                        // If page 1 still has empty single info, a back stack is rebuilt with
                        // selection first and submit-info on top. If info is present, the index is
                        // reset to 0, so later calls go through the default branch.
                        if (AccountManager.isSingleInfoEmpty()) {
                            //判断是否已经进入过单身模式描述页面
                            Intent selectIntent = Router.Account.createSelectPatternStation().createIntent(activity);
                            Intent descIntent = Router.Account.createSingleDescStation().createIntent(activity);
                            Intent submitInfoIntent = Router.Account.createOldAccountSubmitSingleInfoStation().createIntent(activity);

                            boolean flag = CacheManager.getUserCacheStore().getBoolean(
                                    "key_boolean_has_show_single_desc_page", false);
                            // Once the cached flag says the description page has been shown, it is
                            // left out of the stack.
                            if (flag) {
                                activity.startActivities(new Intent[]{
                                        selectIntent,
                                        submitInfoIntent
                                });
                            } else {
                                // startActivities launches all three at once with the last intent
                                // on top, so back leads through description to selection.
                                activity.startActivities(new Intent[]{
                                        selectIntent,
                                        descIntent,
                                        submitInfoIntent
                                });

                            }

                        } else {//跳转模式选择页面
                            CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 0);
                            Router.Account.createSelectPatternStation().start(activity);

                        }

                        break;

                    case 2:
                        // Deleting the relation key stops the type-3 redirect from repeating;
                        // relationType was read beforehand, so the release flag below still
                        // reflects it.
                        CacheManager.getUserCacheStore().delete("relation_change_type_key");
                        Router.Singleton.createSpouseSearchStation()
                                .setIsRelationRelease(3 == relationType)
                                .start(activity);
                        break;

                    default://根据change_mode对应跳转
                        // This flag comes from the app settings repository, not the per-user
                        // cache, and defaults to false.
                        boolean isChangleModeShow = BaseApplication.getApplicationComponent().appSettingsRepository()
                                .getBoolean("app_close_change_mode", false);
                        // Persisting page 2 makes later calls land directly in case 2 instead of
                        // checking the setting again.
                        if (isChangleModeShow) {
                            controlCenterPage = 2;
                            CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", controlCenterPage);
                            CacheManager.getUserCacheStore().delete("relation_change_type_key");

                            Router.Singleton.createSpouseSearchStation()
                                    .setIsRelationRelease(3 == relationType)
                                    .start(activity);
                        } else {
                            Router.Account.createSelectPatternStation().start(activity);
                        }
                        break;
                }

                break;
        }

        // Every branch ends here: the caller is finished and the transition uses the none_in and
        // none_out animations.
        activity.finish();
        activity.overridePendingTransition(R.anim.none_in, R.anim.none_out);

    }

    //通知中心跳转Home控制
    public static void notificationCenterOpenHome(Context context,Station jumpStation,AppManager appManager){
        //检测需要跳转页面堆栈中是否存在，如果存在，则不再在堆栈中跳转通知中心页面
        switch (AccountManager.getSelectPattern()) {
            case 0:
                // The home screen is started only if the notification target is not that same
                // activity and the app manager holds no instance of it, so an existing one is not
                // duplicated.
                if (!"com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity".equals(jumpStation.getActivityClassName())
                        && !appManager.existsActivity("com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity")) {
                    Station targetStation = Router.Singleton.createSingleHomeStation();
                    targetStation.addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                }
                break;
            case 1:
                if (!"com.ixvirio.app.presentation.home.view.activity.HomeActivity".equals(jumpStation.getActivityClassName())
                        && !appManager.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                    Station targetStation = Router.Home.createHomeStation();
                    targetStation.addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                }
                break;
            default:

                //根据controlCenterPage跳转页面
                int controlCenterPage = CacheManager.getUserCacheStore().getInt("key_pattern_unknown_page_index", 0);
                // Only page 2 has its own case here; page 1 falls to the selection-page default,
                // unlike in launchOrLoginOpenHome.
                switch (controlCenterPage){
                    case 2:
                        if (!"com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity".equals(jumpStation.getActivityClassName())
                                && !appManager.existsActivity("com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity")) {
                            Station targetStation = Router.Singleton.createSpouseSearchStation();
                            targetStation.addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                        }
                        break;

                    default://根据change_mode对应跳转页面
                        // SelectPatternActivity is checked by Class here, while the other screens
                        // are checked by class-name string.
                        if (!"com.ixvirio.app.account.controller.SelectPatternActivity".equals(jumpStation.getActivityClassName())
                                && !appManager.existsActivity(SelectPatternActivity.class)) {

                            //兼容change_mode对应跳转
                            boolean isChangleModeShow = BaseApplication.getApplicationComponent().appSettingsRepository()
                                    .getBoolean("app_close_change_mode", false);
                            if (isChangleModeShow) {
                                controlCenterPage = 2;
                                CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", controlCenterPage);
                                // This start adds no CLEAR_TOP flag, unlike the other starts in
                                // this method.
                                Router.Singleton.createSpouseSearchStation().start(context);
                            } else {
                                Station targetStation = Router.Account.createSelectPatternStation();
                                targetStation.addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Returns the station without starting it. Logged-out users get the launcher marked
     * "notification", and every returned station carries FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static Station getUnregisterHomeStation() {
        //判断用户是否可以直接进入首页，已登录用户通过缓存直接可以跳转相应page
        Station homeStation;
        if (!AccountManager.isLogin()) {
            homeStation = Router.Home.createLauncherStation()
                    .setFrom("notification")
                    .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            switch (AccountManager.getSelectPattern()) {
                case 1:
                    homeStation = Router.Home.createHomeStation()
                            .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;

                case 0:
                    homeStation = Router.Singleton.createSingleHomeStation()
                            .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                default:
                    //根据controlCenterPage跳转页面
                    int controlCenterPage = CacheManager.getUserCacheStore().getInt("key_pattern_unknown_page_index", 0);
                    switch (controlCenterPage) {
                        case 2:
                            homeStation = Router.Singleton.createSpouseSearchStation()
                                    .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;

                        default://根据change_mode对应跳转页面
                            //兼容change_mode对应跳转
                            boolean isChangleModeShow = BaseApplication.getApplicationComponent().appSettingsRepository()
                                    .getBoolean("app_close_change_mode", false);
                            // Although this method only builds a station, this branch persists
                            // page index 2 as a side effect.
                            if (isChangleModeShow) {
                                controlCenterPage = 2;
                                CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", controlCenterPage);
                                homeStation = Router.Singleton.createSpouseSearchStation()
                                        .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            } else {
                                homeStation = Router.Account.createSelectPatternStation()
                                        .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            break;
                    }
                    break;
            }

        }
        return homeStation;
    }
}
