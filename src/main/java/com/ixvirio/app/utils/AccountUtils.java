/*
 * Loads blurred avatar backgrounds into Fresco drawee views, and reads avatar and block state from
 * accounts and contacts. Avatars on the avatar host are blurred by the server through an
 * imageMogr2 query appended to their url. Other avatars are blurred on the device by the image
 * loader. The account helpers tolerate missing data: a missing account, single info or avatar
 * gives false, null or an empty list.
 */
package com.ixvirio.app.utils;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像模糊背景工具类
 */
public class AccountUtils {

    /**
     * Compared exactly with Uri.getHost(), so a subdomain or any other host takes the on-device
     * blur path.
     */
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
        // A null uri loads nothing and leaves the view as it was.
        if (sourceUri != null) {
            String host = sourceUri.getHost();
            if (IXVIRIO_AVATAR_HOST.equals(host)) {
                //把模糊参数拼接到 imageMogr2 查询参数上
                String queryKey = sourceUri.getQuery();
                String params;
                String originUrl = sourceUri.toString();
                // A url with no query, such as .../a.jpg, becomes .../a.jpg?imageMogr2/blur/10x50.
                // A query that already starts with imageMogr2 has the blur appended to that same
                // operation chain. Any other query gets a new &imageMogr2 parameter.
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
        // A null uri loads nothing; here the blur is done by the image loader after download
        // rather than by the server.
        if (sourceImage != null) {
            ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(draweeView)
                    .fadeDuration(0)
                    .blurParams(new DisplayOptions.BlurParams(16, 4))
                    .uri(sourceImage)
                    .build());
        }
    }



    /**
     * Whether an account status is a block: 2 and 4 for a time, 3 and 5 for good (the statuses
     * whose block message GameGrayHelper shows).
     */
    public static boolean isBlocked(int status) {
        // The range check covers exactly statuses 2, 3, 4 and 5; anything else, including 0 and
        // negatives, is not blocked.
        return status >= 2 && status <= 5;
    }

    public static boolean isBlocked(Account account) {
        // False when the account or its single info is missing.
        return account != null && account.getSingleInfo() != null && isBlocked(account.getSingleInfo().getStatus());
    }

    /**
     * The single user's avatar at the size that suits the screen, or null without one.
     */
    public static Uri getAvatarUri(Context context, Account account) {
        SingleInfo info = account == null ? null : account.getSingleInfo();
        // Null for a missing account or info, or an empty avatar; otherwise the avatar url is
        // scaled to the screen width by SingleImageUtils.
        return info == null || TextUtils.isEmpty(info.getAvatar()) ? null : SingleImageUtils.getBestScaleImageUri(context, info.getAvatar());
    }

    public static Uri getAvatarUri(Context context, ContactsModel contact) {
        return contact == null || TextUtils.isEmpty(contact.getAvatar()) ? null : SingleImageUtils.getBestScaleImageUri(context, contact.getAvatar());
    }

    /**
     * The single user's avatars, the first being the one shown; empty without any.
     */
    public static List<ImageInfo> getAvatarList(Account account) {
        SingleInfo info = account == null ? null : account.getSingleInfo();
        // A new empty list is made on each call when no list exists, so the result is never null.
        return info == null || info.getAvatarList() == null ? new ArrayList<ImageInfo>() : info.getAvatarList();
    }
}
