/*
 * Declares the callbacks a registered handler implements to serve Flutter method-channel requests
 * for signing, image upload and download, statistics and ads. Each callback receives the incoming
 * MethodCall and the Result through which the reply goes back to Dart. Extending IEvent lets the
 * eventbus proxy fan each call out to registered handlers.
 */
package com.dorrotro.common.flutter;

import com.dorrotro.lib.eventbus.IEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface FlutterEnaiGardenEvent extends IEvent {

    /**
     * 签字
     */
    void flutterGardenSign(MethodCall call, MethodChannel.Result result);

    /**
     * 上传图片
     */
    void flutterGardenUploadImage(MethodCall call, MethodChannel.Result result);

    /**
     * 下载
     */
    void flutterGardenDownloadImage(MethodCall call, MethodChannel.Result result);

    /**
     * 友盟统计
     */
    void flutterGardenUmeng(MethodCall call, MethodChannel.Result result);

    /**
     * 查询广告
     */
    void flutterGardenQueryAd(MethodCall call, MethodChannel.Result result);

    /**
     * 获取广告参数
     */
    void flutterGardenGetAdParams(MethodCall call, MethodChannel.Result result);

    /**
     * 展现广告
     */
    void flutterGardenShowAd(MethodCall call, MethodChannel.Result result);

    /**
     * 点击广告
     */
    void flutterGardenClickAd(MethodCall call, MethodChannel.Result result);
}
