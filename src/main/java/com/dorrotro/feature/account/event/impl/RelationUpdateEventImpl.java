/*
 * Shows an incoming couple invite as a dialog and reroutes the app when the user's relationship
 * changes. An invite that arrives while no suitable activity is in the foreground is kept in the
 * inviteUserEntity field and mirrored as JSON in the user preferences. onActivityResumed replays
 * that invite through onShowInvite until it is accepted, refused or cleared by a login. Accepting
 * or refusing calls the account API, and acceptance updates the account and opens home.
 * onRelationChanged clears notifications and then either opens the bound home screen or requests a
 * single-home ad and opens the spouse-search screen with it.
 */
package com.dorrotro.feature.account.event.impl;

import android.app.Activity;
import android.app.Dialog;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.event.account.AccountLoginEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.view.widget.InviteDialog;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

/**
 * Also receives login events, so a new login discards any pending invite.
 */
public class RelationUpdateEventImpl implements RelationUpdateEvent, AccountLoginEvent {

    /**
     * User-preference key under which a pending invite is stored as Gson JSON; the entry is
     * removed whenever the invite is handled or no longer applies.
     */
    private final String KEY_HISTORY = "single_history_invite_user_entity";

    /**
     * Holds the last dialog created, so a new invite can dismiss one that is still showing instead
     * of stacking a second one.
     */
    private InviteDialog inviteDialog;

    /**
     * The pending invite, or null when there is none; it is restored from preferences in the
     * constructor and replayed on resume.
     */
    private InviteUserEntity inviteUserEntity = null;
    private AccountApi accountApi;


    public RelationUpdateEventImpl() {
        //是否有需要显示的邀请
        if (AccountManager.isLogin() && !AccountManager.getAccount().getCoupleInfo().hasLover()) {
            // Reached only for a logged-in user without a lover; an empty string means no invite
            // was saved.
            String entityString = SPTools.getUserSP().getString(KEY_HISTORY, "");
            if (!StringUtils.isEmpty(entityString)) {
                inviteUserEntity = AppTools.getGson().fromJson(entityString, InviteUserEntity.class);
            }
        } else {
            // When the user is not logged in or is already paired, a stored invite no longer
            // applies, so it is deleted.
            SPTools.getUserSP().remove(KEY_HISTORY);
        }

        accountApi = new AccountApi();
    }

    @Override
    public void onShowInvite(InviteUserEntity inviteUserEntity) {
        LogUtil.d("onShowInvite inviteUserEntity:{}", inviteUserEntity);
        Activity activity = AppUtils.currentActivity();
        LogUtil.d("activity:{}", activity);
        // In the missing, finishing, background and launcher-activity cases the invite is saved
        // instead of shown, and onActivityResumed will try it again later.
        if (activity == null || activity.isFinishing() || !AppUtils.isAppForeground() || "com.dorrotro.feature.launcher.view.activity.LauncherActivity".equals(activity.getClass().getName())) {
            LogUtil.d("save inviteUserEntity:{}", inviteUserEntity);
            this.inviteUserEntity = inviteUserEntity;
            SPTools.getUserSP().put(KEY_HISTORY, AppTools.getGson().toJson(inviteUserEntity));
            return;
        }

        // Only one invite dialog exists at a time: the previous one is dismissed before the field
        // is replaced.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }

        inviteDialog = new InviteDialog(activity);
        // The dialog is not cancelable, so it closes only through accept or refuse, and each of
        // those clears the pending invite.
        inviteDialog.setCancelable(false);
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.setAvatar(inviteUserEntity.getAvatar());
        inviteDialog.setNickname(inviteUserEntity.getNickname());
        inviteDialog.setClickListener(new InviteDialog.OnClickListener() {
            @Override
            public void onAccept(Dialog dialog) {
                // The uid comes from the captured parameter. The field and the preference entry
                // are cleared right away, before the network call finishes, so a resume does not
                // bring the dialog back.
                acceptInvite(inviteUserEntity.getUid());
                dialog.dismiss();
                RelationUpdateEventImpl.this.inviteUserEntity = null;
                SPTools.getUserSP().remove(KEY_HISTORY);
            }

            @Override
            public void onRefuse(Dialog dialog) {
                refuseInvite(inviteUserEntity.getUid());
                dialog.dismiss();
                RelationUpdateEventImpl.this.inviteUserEntity = null;
                SPTools.getUserSP().remove(KEY_HISTORY);
            }
        });

        inviteDialog.show();
    }

    @Override
    public void onLogin() {
        // A fresh login discards any invite saved for the previous session.
        inviteUserEntity = null;
        SPTools.getUserSP().remove(KEY_HISTORY);
    }

    @Override
    public void onRelationChanged() {
        LogUtil.d("karma 清除所有用户数据:{}", AppUtils.isAppForeground());
        // Clears the stored main-page index and all push and local notifications, whether or not
        // the app is in the foreground.
        SPTools.getAppSP().remove("main_page_index");
        PushSdkManager.getInstance().clearNotification(Utils.getApp());
        NotificationTools.cannelAll();
        if (AppUtils.isAppForeground()) {
            Activity activity = AppUtils.currentActivity();
            if (activity != null && !activity.isFinishing()) {
                // If the user is paired, the back stack is cleared and home opens flagged as a
                // successful bind.
                if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                    //已绑定 清空所有页面跳转到首页
                    LogUtil.d("karma 绑定跳转到首页:{}");
                    Router.Home.createHomeStation().setIsBindSuccess(true)
                                       .setAnimal(7, 7)
                                       .clearActivities()
                                       .start(activity);
                } else {
                    //未绑定 跳转到单身首页
                    final String className = "com.ixvirio.app.singleton.home.view.activity.SingleMainActivity";
                    // If the user is unpaired, the single-home flow starts only when the activity
                    // named here is not already alive, which prevents a second copy.
                    if (!AppUtils.existsActivity(className)) {
                        singleHome();
                    }
                }
            }
        } else {
            // In the background no navigation happens, and every activity is finished instead.
            AppUtils.finishAllActivities();
        }
    }

    /**
     * Fetches the single-home ad and navigates exactly once. It passes the ad when it has at least
     * one image, and passes null otherwise, including on error.
     */
    private void singleHome() {
        new AdApi().requestHomeSingle()
                   .subscribe(new DefaultSubscriber<AdEntity>() {
                       @Override
                       public void onNext(AdEntity singleHomeAdEntity) {
                           super.onNext(singleHomeAdEntity);
                           if (singleHomeAdEntity != null
                               && singleHomeAdEntity.getMaterial() != null && singleHomeAdEntity.getMaterial()
                                                                                                 .getImageList()
                                  != null && !singleHomeAdEntity.getMaterial()
                                                                .getImageList()
                                                                .isEmpty()) {

                               // Navigation runs before the preload, so a failing image load
                               // cannot block it. The first image URL is then preloaded with
                               // Glide, and any exception is only logged.
                               goSingleHomePage(singleHomeAdEntity);

                               try {
                                   String pictureUrl = singleHomeAdEntity.getMaterial()
                                                                         .getImageList()
                                                                         .get(0)
                                                                         .getUrl();

                                   GlideApp.with(Utils.getApp()).load(pictureUrl).preloadOptions().preload();
                               } catch (Exception e) {
                                   LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
                               }
                           } else {
                               goSingleHomePage(null);
                           }
                       }

                       @Override
                       public void onError(Throwable t) {
                           super.onError(t);
                           goSingleHomePage(null);
                       }
                   });
    }

    /**
     * Attaches the ad only when one is given, then clears the back stack and starts the
     * spouse-search screen from the current activity.
     */
    private void goSingleHomePage(AdEntity singleHomeAdEntity) {
        SpouseSearchStation station = Router.Singleton.createSpouseSearchStation();
        if (singleHomeAdEntity != null) {
            station.setAdsInfo(singleHomeAdEntity);
        }

        station.setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
               .clearActivities()
               .setAnimal(7, 7)
               .start(AppUtils.currentActivity());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d("onActivityResumed inviteUserEntity:{}", inviteUserEntity);
        // Replays a pending invite on every resume while the user is still unpaired; onShowInvite
        // saves it again if the resumed activity is unsuitable.
        if (inviteUserEntity != null && !AccountManager.getAccount().getCoupleInfo().hasLover()) {
            onShowInvite(inviteUserEntity);
        }
    }

    private void acceptInvite(int uid) {
        // On success the returned account replaces the cached one, then home opens over a cleared
        // stack, or all activities finish if none is current.
        accountApi.inviteAccept(uid)
                  .subscribe(new DefaultSubscriber<Account>() {
                      @Override
                      public void onNext(Account account) {
                          super.onNext(account);
                          AccountManager.update(account);
                          Activity activity = AppUtils.currentActivity();
                          if (activity != null) {
                              LogUtil.d("karma 接受别人邀请跳转到首页");
                              Router.Home.createHomeStation().setIsBindSuccess(true).clearActivities().start(activity);
                          } else {
                              AppUtils.finishAllActivities();
                          }
                      }
                  });
    }

    private void refuseInvite(int uid) {
        // On success the pending invite and its preference entry are cleared; the refuse handler
        // in the dialog has already cleared them immediately.
        accountApi.inviteReject(uid).subscribe(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                LogUtil.d("inviteReject result :", aVoid);
                SPTools.getUserSP().remove(KEY_HISTORY);
                inviteUserEntity = null;
            }
        });
    }
}
