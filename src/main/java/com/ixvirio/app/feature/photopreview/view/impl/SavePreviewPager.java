/*
 * Full-screen image pager that opens with a custom enter animation and fills the pager through the
 * inherited initData and showFullPreview. A tap or the back key closes it with a matching exit
 * animation, and a long press offers saving the image from a bottom sheet.
 */
package com.ixvirio.app.feature.photopreview.view.impl;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.feature.photopreview.R;
import com.ixvirio.app.feature.photopreview.view.PreviewActivity;

import java.io.File;

/**
 * Description:保存提示预览
 */
public class SavePreviewPager extends PreviewActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.preview_image_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the open animation is set while the activity enters.
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.image_pager);
        initData();
        showFullPreview();
    }

    @Override
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity again without the close animation; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongClick(String url) {
        showCommonDialog(url);
    }

    protected void showCommonDialog(final String url) {
        LogUtil.d("showCommonDialog");
        // No sheet is shown once the activity is finishing, since its window may already be going
        // away.
        if (!isFinishing()) {
            BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(SavePreviewPager.this);
            builder.addAction(R.string.chat_save_2_sdcard, (dialog, which) -> {
                dialog.dismiss();
                ImageTools.downloadImage(AppUtils.currentActivity(), url, false, null);
            });
            builder.build().show();
        }
    }

    /**
     * 保存图片到手机的图库中
     */
    private void saveImage(String picPath, String newPicName) {
        // Copies the file into the DCIM folder under newPicName, registers it with the media
        // gallery only when the copy succeeds, and shows a toast for either outcome.
        String picFileFullName = AppTools.getDCIMPath() + File.separator + newPicName;
        if (FileUtils.copyFile(picPath, picFileFullName)) {
            //刷新媒体库
            ImageTools.addImageToGallery(picFileFullName);
            TipsToastTools.showToast(R.string.pv_save_local_success);
        } else {
            TipsToastTools.showToast(R.string.pv_save_local_failed);
        }
    }
}
