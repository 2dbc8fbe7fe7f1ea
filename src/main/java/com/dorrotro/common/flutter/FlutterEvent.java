/*
 * Declares the date-picker callback a handler implements to answer a Flutter method call through
 * its Result.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.IEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface FlutterEvent extends IEvent {

    /**
     * 日期选择
     */
    void datePicker(MethodCall call, MethodChannel.Result result);
}
