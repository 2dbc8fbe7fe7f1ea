package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

/**
 * 注册时输入手机号页面输入完成时的事件接口
 *
 */

@Event
public interface RegisterInputPhoneEvent extends IEvent {
    /**
     * 完成输入手机号和密码设置
     * @param phone 手机号
     *
     * @param password 密码
     *
     */
    void onCompletePhone(String phone,String password);
}
