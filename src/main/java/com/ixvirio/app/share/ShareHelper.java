/*
 * Connects a ShareInfo to the picker dialog and to the platform implementations. showShare opens
 * OneKeyCustomShare for the info's platform keys and registers this helper as its item listener.
 * Each callback writes its platform key into the shared ShareInfo and asks SharePlatformFactory
 * for a fresh platform to perform the share. share() instead uses the platform chosen in the
 * constructor from the info's platform field at that moment.
 */
package com.ixvirio.app.share;

import android.app.Activity;

import androidx.annotation.StringRes;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.sdk.sharesdk.R;
import com.ixvirio.app.share.platform.SharePlatform;

public final class ShareHelper implements OneKeyCustomShare.ShareItemListener {
    private final Activity mActivity;
    private final ShareInfo mShareInfo;
    private final SharePlatform mSharePlatform;
    private final PlatformShareActionListener mListener;

    public ShareHelper(Activity activity, ShareInfo shareInfo, PlatformShareActionListener listener) {
        this.mShareInfo = shareInfo;
        // An empty title is replaced with the default string resource before the platform is
        // created, so the platform sees the filled-in title.
        if (shareInfo != null) {
            if (StringUtils.isEmpty(shareInfo.getTitle())) {
                shareInfo.setTitle(activity.getResources().getString(R.string.share_default_title));
            }
        }
        this.mSharePlatform = SharePlatformFactory.createSharePlatform(shareInfo);
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * 不设置标题
     */
    public void showShare() {
        showShare(null);
    }

    /**
     * 设置标题的资源id
     */
    public void showShare(@StringRes int resId) {
        showShare(mActivity.getResources().getString(resId));
    }


    /**
     * 设置标题
     */
    public void showShare(String title) {
        showShare(title, null);
    }

    public void showShare(String title, String buttonText) {
        // A null platform list means no dialog and no share at all.
        if (mShareInfo.getPlatforms() == null) {
            return;
        }
        OneKeyCustomShare shareDialog = new OneKeyCustomShare(mActivity, mShareInfo.getPlatforms());
        if (!StringUtils.isEmpty(title)) {
            shareDialog.setTitle(title);
        }
        if (!StringUtils.isEmpty(buttonText)) {
            shareDialog.setInvitationCode(buttonText);
        }
        shareDialog.setListener(this);

        // With exactly one platform the dialog is never shown: that platform's callback runs at
        // once through share(key).
        if (mShareInfo.getPlatforms().length == 1) {
            shareDialog.share(mShareInfo.getPlatforms()[0]);
        } else {
            shareDialog.show();
        }
    }

    /**
     * Uses the platform resolved once in the constructor. Later callbacks that change mShareInfo's
     * platform do not change which platform class this call runs.
     */
    public void share() {
        mSharePlatform.share(mActivity, mListener);
    }

    @Override
    public void weChatShare() {
        // setPlatform changes the caller's ShareInfo, so the chosen key stays on it after the
        // share.
        mShareInfo.setPlatform("wxs");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void weChatMomentShare() {
        mShareInfo.setPlatform("wxt");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void sinaWeiboShare() {
        mShareInfo.setPlatform("sinawb");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void qqFriendShare() {
        mShareInfo.setPlatform("qq");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void qqZoneShare() {
        mShareInfo.setPlatform("qzone");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void chatShare() {
        mShareInfo.setPlatform("chat");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void copyUrl() {
        mShareInfo.setPlatform("copyURL");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

    @Override
    public void copyContent() {
        mShareInfo.setPlatform("copyContent");
        SharePlatformFactory.createSharePlatform(mShareInfo).share(mActivity, mListener);
    }

}
