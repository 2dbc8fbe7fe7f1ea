/*
 * Event-bus contract for switching between the password, phone and third-party registration login
 * flows.
 */
package com.dorrotro.feature.account.event;

import android.os.Bundle;

import com.dorrotro.lib.eventbus.IEvent;

public interface OneLoginEvent extends IEvent {

    //密码登录
    void pwdLogin();

    //手机注册登录
    void phoneLogin();

    void registerThird(Bundle bundle);
}
