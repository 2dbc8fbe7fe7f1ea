/*
 * Event contract with a single boolean callback, delivered through its proxy.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 控制游戏入口按钮显示/隐藏
 */
public interface ShowGameEnterBtnEvent extends IEvent {
    void showGameEnterActionBtn(boolean isShow);
}
