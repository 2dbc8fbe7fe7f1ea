/*
 * Picks an image width from the screen width and builds a scaled, sharpened image uri for it.
 */
package com.ixvirio.app.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;

public class SingleImageUtils {

    /**
     * 获取合适的屏幕尺寸大小的的图片
     * @param context  context
     * @param imageUrl 原图地址
     * @return 缩放后的图片 uri，地址为空时返回 null
     */
    @Nullable
    public static Uri getBestScaleImageUri(Context context, @NonNull String imageUrl) {
        Uri bigImageUri = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            int width = ScreenUtils.getScreenWidth(context);
            int imgWidth = width;
            // Narrow screens divide by 1.3 and wider ones by 1.5, then truncate: 720 px gives 553,
            // and 1080 px gives 720.
            if (width < 1000) {
                imgWidth = (int) ((double) width / 1.3);
            } else {
                imgWidth = (int) ((double) width / 1.5);
            }
            String scaleImageUrl = ImageUtils.getScaleAndSharpenImageUrl(imageUrl, imgWidth);
            // An empty url skips all of this and returns null; otherwise the result is whatever
            // the parse yields, which can also be null.
            bigImageUri = UriUtil.parseUriOrNull(scaleImageUrl);
            LogUtil.d("best scale image url = {}", scaleImageUrl);
        }
        return bigImageUri;
    }
}
