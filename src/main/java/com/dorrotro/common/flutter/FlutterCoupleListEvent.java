package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.IEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter 跳转到chat
 */
public interface FlutterCoupleListEvent extends IEvent {
    /**
     * 跳转到chat
     */
    void sendIM(MethodCall call, MethodChannel.Result result);
}
