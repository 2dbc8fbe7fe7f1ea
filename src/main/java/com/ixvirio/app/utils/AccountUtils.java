package com.ixvirio.app.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

/**
 * 头像模糊背景工具类
 */
public class AccountUtils {

    public static String IXVIRIO_AVATAR_HOST = "avatar.example";


    /**
     * 抽屉背景图的模糊处理参数
     */
    public static String BLUR_LEFT_RIGHT_DRAWER_BG = "/blur/10x50";

    /**
     * 加载头像并处理成模糊背景
     *
     * @param bgImgView  view
     * @param sourceUri  头像 uri
     * @param blurParams 模糊参数
     */
    public static void loadAvatarBlurBg(SimpleDraweeView bgImgView, @NonNull Uri sourceUri, String blurParams) {
        // A null uri loads nothing.
        if (sourceUri != null) {
            String host = sourceUri.getHost();
            // Only avatars on this host are blurred by the server through an imageMogr2 query. Any
            // other host is blurred on the device.
            if (IXVIRIO_AVATAR_HOST.equals(host)) {
                //把模糊参数拼接到 imageMogr2 查询参数上
                String queryKey = sourceUri.getQuery();
                String params;
                String originUrl = sourceUri.toString();
                if (TextUtils.isEmpty(queryKey)) {
                    params = "?imageMogr2" + blurParams;
                } else if (queryKey.startsWith("imageMogr2")) {
                    params = blurParams;
                } else {
                    params = "&imageMogr2" + blurParams;
                }
                String blurImgUrl = originUrl + params;
                LogUtil.d("Blur bg url = {}", blurImgUrl);
                ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(bgImgView)
                        .fadeDuration(0)
                        .uri(blurImgUrl)
                        .build());
            } else {
                blurAvatarImgByNative(bgImgView, sourceUri);
            }
        }
    }

    /**
     * Uses the drawer background blur params.
     */
    public static void loadAvatarBlurBg(SimpleDraweeView bgImgView, Uri sourceUri) {
        loadAvatarBlurBg(bgImgView, sourceUri, BLUR_LEFT_RIGHT_DRAWER_BG);
    }

    /**
     * 使用native实现头像模糊处理
     *
     * @param draweeView  view
     * @param sourceImage fresco uri
     */
    public static void blurAvatarImgByNative(SimpleDraweeView draweeView, @NonNull final Uri sourceImage) {
        if (sourceImage != null) {
            // The blur is applied on the device after loading, with no fade.
            ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(draweeView)
                    .fadeDuration(0)
                    .blurParams(new DisplayOptions.BlurParams(16, 4))
                    .uri(sourceImage)
                    .build());
        }
    }


}
