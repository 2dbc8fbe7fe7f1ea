/*
 * Declares the image-sharing callback, ShareImg, receiving the Flutter MethodCall and the Result
 * used to reply.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.IEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface FlutterShareImgEvent extends IEvent {

    /**
     * 分享图片
     */
    void ShareImg(MethodCall call, MethodChannel.Result result);
}
