/*
 * Declares the app-wide callbacks that an event-bus listener implements. They cover per-process
 * start-up hooks that receive the BaseApplication, Activity-based checks and page hooks, and
 * argument-free hooks for policy consent, exit, data upload, preload and update checks.
 */
package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.common.base.BaseApplication;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.lib.eventbus.IEvent;

public interface ApplicationEvent extends IEvent {

    /**初始化main进程*/
    void onMainProcessCreate(BaseApplication application);

    /**异步初始化main进程*/
    void onMainProcessAsyncCreate(BaseApplication application);

    /**初始化GameProcess进程*/
    void onGameProcessCreate(BaseApplication application);

    /**初始化push进程*/
    void onPushProcessCreate(BaseApplication application);

    /**隐私权限声明*/
    void onAgreePolicyInit();

    /**提示隐私权限协议*/
    void onAgreementCheck(Activity activity);

    /**提示检测公告信息*/
    void onGlobalNoticeCheck(Activity activity, GlobalNoticeEntity globalNoticeEntity);

    /**提示检测app是否要升级*/
    void onVersionUpgradeCheck(Activity activity);

    void onFirstPageCreate(Activity activity);

    void onHomePageShow(Activity activity);

    void onExit();

    void onDataUpload();

    /**预加载*/
    void onPreLoad();

    void onLauncherShow(Activity activity);

    void onEnvironmentChange(int switchEnvironment);

    /**
     * downloadSource, like switchEnvironment above, is a plain int whose meaning is left to the
     * caller and the listener.
     */
    void onInstallApk(int downloadSource);

    void onApplicationUpdateCheck();

}
