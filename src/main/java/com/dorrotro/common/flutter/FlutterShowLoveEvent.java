/*
 * Declares five Flutter method-channel callbacks for signing, picking, uploading and downloading
 * images, and payment. Each handler receives the MethodCall carrying the Dart arguments and the
 * Result used to answer it, and is reached through the matching eventbus proxy.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.IEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface FlutterShowLoveEvent extends IEvent {

    /**
     * 签字
     */
    void flutterSign(MethodCall call, MethodChannel.Result result);

    /**
     * 选择图片
     */
    void flutterImagePick(MethodCall call, MethodChannel.Result result);

    /**
     * 上传图片
     */
    void flutterImageUpload(MethodCall call, MethodChannel.Result result);

    /**
     * 支付
     */
    void flutterPay(MethodCall call, MethodChannel.Result result);

    /**
     * 下载
     */
    void flutterDownloadImage(MethodCall call, MethodChannel.Result result);
}
