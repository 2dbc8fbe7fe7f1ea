package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 爱情银行相关事件
 */
public interface LoveBankEvent extends IEvent {

    /**
     * 收到推送，打开爱情银行
     */
    void openBankSuccess(Object pushMessage);


    /**
     * 收到推送，打开表白红包
     */
    void openConfessPacket(Object pushMessage);

    /**
     * 提供当前恢复的activity
     */
    void onActivityResumed(Activity activity);


}
