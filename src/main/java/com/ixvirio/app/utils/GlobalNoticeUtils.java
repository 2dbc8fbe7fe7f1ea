/*
 * Shows server-sent global notices in two ways. whetherCheckGlobalNotice uses the given entity, or
 * fetches one through the shared account repository when the entity or its list is null.
 * dealDataAndShow then turns the entity's items into activity beans for one
 * HomeActivityNoticeDialog on the current activity. showGlobalNoticeDialog instead checks items
 * against the largest notice id kept in app preferences, queues a GlobalNoticeDialog for each new
 * item on the shared noticeQueue, saves the new largest id and starts the queue.
 */
package com.ixvirio.app.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.AccountRepository;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.account.repository.datasoure.RemoteDatasource;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.presentation.home.playpark.dialog.HomeActivityNoticeDialog;
import com.ixvirio.app.presentation.home.playpark.repository.entity.PopListEntity;
import com.ixvirio.app.ui.dialog.GlobalNoticeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局弹窗管理
 */
public class GlobalNoticeUtils {

    /**
     * Shared by all callers and built once with a remote and a local data source.
     */
    public static final AccountRepository globalAccountRepository = new AccountRepository(new RemoteDatasource(new AccountApi()), new LocalDatasource());
    /**
     * The single queue instance, so dialogs queued by any caller count toward
     * showGlobalNoticeDialog's early return.
     */
    public static final GlobalNoticeQueue noticeQueue = GlobalNoticeQueue.getInstance();

    /**
     * 首页弹窗展示（调用此入口）
     */
    public static void whetherCheckGlobalNotice(Context context, GlobalNoticeEntity entity) {
        if (entity == null || entity.getList() == null) {
            // Only the onNext result is used; errors and completion go to DefaultSubscriber's own
            // handling, and nothing is shown.
            globalAccountRepository.getGlobalNotice(new DefaultSubscriber<GlobalNoticeEntity>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(GlobalNoticeEntity globalNoticeEntity) {
                    super.onNext(globalNoticeEntity);
                    dealDataAndShow(globalNoticeEntity);
                }
            });
        } else {
            dealDataAndShow(entity);
        }
    }

    private static void dealDataAndShow(GlobalNoticeEntity globalNoticeEntity) {
        // Checking for null again covers the fetched entity, which may arrive null in onNext.
        if (globalNoticeEntity == null || globalNoticeEntity.getList() == null) {
            return;
        }
        // Copies only the icon, id and jump address of each item. A list that is not null but
        // empty still produces a dialog with no beans.
        List<PopListEntity.ActivityBean> activityBeanList = new ArrayList<>();
        for (int i = 0; i < globalNoticeEntity.getList().size(); i++) {
            PopListEntity.ActivityBean activityBean = new PopListEntity.ActivityBean();
            activityBean.setIcon(globalNoticeEntity.getList().get(i).getIcon());
            activityBean.setId(globalNoticeEntity.getList().get(i).getId());
            activityBean.setJumpUrl(globalNoticeEntity.getList().get(i).getJump_url());
            activityBeanList.add(activityBean);
        }
        // The popup is tied to whatever activity is current at call time, not to the caller's
        // context. Back and outside taps cannot close it, so the dialog itself must close it.
        new XPopup.Builder(AppUtils.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .hasStatusBarShadow(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new HomeActivityNoticeDialog(AppUtils.currentActivity(), activityBeanList))
                .show();
    }

    /**
     * 显示全局通知弹窗
     */
    public static void showGlobalNoticeDialog(Context context, GlobalNoticeEntity globalNoticeEntity) {
        if (globalNoticeEntity == null || globalNoticeEntity.getList() == null || globalNoticeEntity.getList().size() <= 0) {
            return;
        }

        // While earlier dialogs are still queued, the call does nothing, so no notice is queued
        // twice and the stored id stays unchanged.
        if (noticeQueue.queueSize() > 0) return;

        //当前缓存中id
        int cacheNoticeId = SPTools.getAppSP().getInt("key_global_notice_id", 0);
        int maxNoticeId = cacheNoticeId;
        // After the loop the stored id becomes the largest id seen, never lower than the stored one.
        LogUtil.d("showGlobalNoticeDialog cacheNoticeId {}", cacheNoticeId);

        //状态弹窗显示策略
        for (int i = 0; i < globalNoticeEntity.getList().size(); i++) {
            maxNoticeId = Math.max(maxNoticeId, globalNoticeEntity.getList().get(i).getId());
            // An item is queued if its id is above the stored one or equals -1. Example: with 5
            // stored, ids [3, 7, -1] queue 7 and -1, skip 3, and store 7.
            if (globalNoticeEntity.getList().get(i).getId() > cacheNoticeId || globalNoticeEntity.getList().get(i).getId() == -1) {
                // An id of -1 gets a fixed jump to the personal settings route in place of its own
                // jump address, and keeps -1 as its dialog id.
                if (globalNoticeEntity.getList().get(i).getId() == -1) {
                    noticeQueue.addDialog(new GlobalNoticeDialog(context, globalNoticeEntity.getList().get(i).getIcon(),
                            "ixvirio://ixvirio.setting.SettingPersonal", -1));
                } else {
                    noticeQueue.addDialog(new GlobalNoticeDialog(context, globalNoticeEntity.getList().get(i).getIcon(),
                            globalNoticeEntity.getList().get(i).getJump_url(), globalNoticeEntity.getList().get(i).getId()));
                }

            }
        }

        //保存最大id
        SPTools.getAppSP()
                .put("key_global_notice_id", maxNoticeId);
        // Showing starts only after the new largest id has been saved.
        noticeQueue.show();
    }
}
