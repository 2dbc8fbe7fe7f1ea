/*
 * Full-screen viewer for forum images, built on the shared preview activity. It hides the top bar
 * and the original-send control. A tap or the back key closes it with a custom close animation. A
 * long press opens a bottom sheet whose one action copies the image into the DCIM folder. Remote
 * URLs are loaded through Glide and copied from its disk cache, while local paths are copied
 * directly unless they already sit under DCIM. Every copy is named by the MD5 hex digest of the
 * URL plus ".jpg".
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.ToastUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.photopreview.view.PreviewActivity;
import com.ixvirio.app.utils.extras.MD5;

import java.io.File;

public class ForumImageViewPager extends PreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses inherited members such as topBarLayout and
        // initData.
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.image_pager);
        initData();
        // Comes after initData so the controls hidden here stay hidden once the data is set up.
        showNormalPreview();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.preview_image_viewpager;
    }

    @Override
    public void showNormalPreview() {
        // With both controls gone, this screen shows only the image and cannot send originals.
        topBarLayout.setVisibility(View.GONE);
        mImageUploadOriginalSend.setVisibility(View.GONE);
    }

    @Override
    public void onClick() {
        finish();
        // Called right after finish so the close animation replaces the default one.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            // Returning true consumes the back key, so the default handling does not also run and
            // the custom animation is the one shown.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongClick(String imageUrl) {
        showCommonDialog(imageUrl);
    }

    protected void showCommonDialog(final String imageUrl) {
        LogUtil.d("showCommonDialog");
        // Keeps a handle on the activity for the anonymous Glide listener below, where "this"
        // means the listener.
        final ForumImageViewPager pager = this;
        new BottomSheet.BottomActionSheetBuilder(this)
                .addAction(R.string.chat_save_2_sdcard, (dialog, which) -> {
                    dialog.dismiss();
                    // The permission check uses whichever activity is current, which may not be
                    // this one. If permission is missing it only makes the request and drops the
                    // save, so the user must long-press again. If the current activity is not a
                    // BaseCompatActivity, the check is skipped.
                    Activity activity = AppUtils.currentActivity();
                    if (activity instanceof BaseCompatActivity) {
                        BaseCompatActivity baseActivity = (BaseCompatActivity) activity;
                        if (!baseActivity.checkPermissionStorage()) {
                            baseActivity.requestPermissionStorage();
                            return;
                        }
                    }
                    String oldPath;
                    // The "http" prefix also matches "https" URLs.
                    if (imageUrl.startsWith("http")) {
                        GlideApp.with(pager)
                                .load(new GlideUriBuilder(imageUrl)
                                        .build())
                                .addListener(new SimpleLoadingListener<Drawable>() {
                                    @Override
                                    public void onLoadingStarted() {
                                        super.onLoadingStarted();
                                    }
                                    @Override
                                    public void onLoadingFailed(Exception e) {
                                        super.onLoadingFailed(e);
                                        ToastUtils.showShort(R.string.pv_save_local_failed);
                                        LogUtil.e(true, "save image onLoadingFailed error imageUri= {} {}", imageUrl, e.getMessage());
                                    }

                                    @Override
                                    public void onLoadingComplete(Drawable drawable) {
                                        super.onLoadingComplete(drawable);
                                        // A copy is made only if Glide has the URL in its disk
                                        // cache; otherwise the load succeeds but nothing is saved
                                        // and no toast appears.
                                        if (GlideAppTools.hasDiskCacheFile(imageUrl)) {
                                            File file = GlideAppTools.getDiskCacheFile(imageUrl);
                                            // The same URL always gives the same file name,
                                            // whatever the real image format.
                                            String fileName = MD5.hexdigest(imageUrl) + ".jpg";
                                            pager.saveImage(file.getAbsolutePath(), fileName);
                                        }
                                    }
                                }).submit();
                    } else {
                        if (imageUrl.startsWith("file://")) {
                            oldPath = imageUrl.substring(7);
                        } else {
                            oldPath = imageUrl;
                        }
                        // A plain prefix test, so any path that starts with the DCIM path string
                        // counts as already saved.
                        if (oldPath.startsWith(AppTools.getDCIMPath())) {
                            //如果图片已经在 SDcard 不需要再次保存到本地
                            ToastUtils.showShort(R.string.pv_photo_already_in_sdcard);
                        } else {
                            pager.saveImage(oldPath, MD5.hexdigest(imageUrl) + ".jpg");
                        }
                    }
                })
                .build().show();
    }

    final void saveImage(String oldPath, String fileName) {
        // The target is always DCIM/<fileName>; the image is added to the gallery only after a
        // successful copy.
        String newPath = AppTools.getDCIMPath() + File.separator + fileName;
        if (FileUtils.copyFile(oldPath, newPath)) {
            ImageTools.addImageToGallery(newPath);
            ToastUtils.showShort(R.string.pv_save_local_success);
        } else {
            ToastUtils.showShort(R.string.pv_save_local_failed);
        }
    }
}
