package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 全局异常信息事件
 */
public interface ExceptionEvent extends IEvent {

    /**
     * Http异常信息
     */
    public void onHttpException(String url, boolean isManaged, Throwable e);

    /**
     * 异常处理需要的Activity
     */
    public void setActivity(Activity activity);
}
