/*
 * Shows forum images in a pager and lets the user delete the current one, then reports the deleted
 * image addresses back to the caller. onCreate lets the base class set up, then initView binds the
 * pager, copies the base class's mImageUrls into a local list and shows the top bar without the
 * original-send control. initTitleBar adds a trash button whose confirm dialog calls deletePhoto.
 * deletePhoto moves the current URL from imageUrlList into delPositionArray and drops the matching
 * adapter page. The back button, back() and deleting the last image each set RESULT_OK with
 * delPositionArray under IMAGE_DELETED_URL_ARRAY.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.photopreview.view.PreviewActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛的照片预览界面
 */

public class ForumImagePreviewActivity
        extends PreviewActivity {


    /**
     * 返回结果的key，值为数组，存放已删除照片的远程地址
     */
    public final static String IMAGE_DELETED_URL_ARRAY = "image_deleted_url_array";

    /**
     * 需要删除的Key值
     */
    public final static String IMAGE_DELETED_POSITION_ARRAY = "image_deleted_position_array";


    /**
     * 图片集合
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();

    /**
     * 已删除的图片地址
     */
    private ArrayList<String> delPositionArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.image_pager);
        initData();
        // Copies the URLs only after initData has run, so imageUrlList mirrors what the base class
        // loaded. deletePhoto indexes this list with the pager position, so it has to stay
        // parallel to the adapter pages.
        initUrls(mImageUrls);
        // The preview state shows the top bar (which holds the trash button) and hides the
        // original-send control.
        showNormalPreview();
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // bindListener runs after super.initTitleBar, once the base class has prepared
        // topBarLayout.
        bindListener();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_image_preview;
    }

    @Override
    public void showNormalPreview() {
        topBarLayout.setVisibility(View.VISIBLE);
        mImageUploadOriginalSend.setVisibility(View.GONE);
    }

    private void bindListener() {
        // Both branches build the same confirm dialog; only the trash icon drawable differs by
        // skin.
        if (SkinManager.getInstance().isDefaultSkin()) {
            //如果是默认皮肤，使用黑色图片
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_trash_black, R.id.ui_topbar_item_rgiht)
                    .setOnClickListener(v -> {
                                ConfirmDialog tipDialog = new ConfirmDialog(this);
                                tipDialog.setMessage(R.string.album_delete_photo_confirm);
                                tipDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
                                tipDialog.hasCancelButton();
                                tipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                        // The dialog is dismissed before deletePhoto runs, because
                                        // deletePhoto may end up finishing the activity.
                                        deletePhoto();
                                    }
                                });
                                tipDialog.show();
                            }
                    );
        } else {
            //如果不是默认皮肤，使用白色图片
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_trash, R.id.ui_topbar_item_rgiht)
                    .setOnClickListener(v -> {
                                ConfirmDialog tipDialog = new ConfirmDialog(this);
                                tipDialog.setMessage(R.string.album_delete_photo_confirm);
                                tipDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
                                tipDialog.hasCancelButton();
                                tipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                        deletePhoto();
                                    }
                                });
                                tipDialog.show();
                            }
                    );
        }
        // Replaces whatever left views the base class added with a single back button routed
        // through customClickListener.
        topBarLayout.removeAllLeftViews();
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled here, and it returns through sendResultBack so the caller
        // receives the deleted list.
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            sendResultBack();
        }
    }

    /**
     * 移除当前选中照片的方法
     */
    private void deletePhoto() {
        //防止越界
        if (viewPager.getCurrentItem() >= imageUrlList.size()) {
            // A pager position at or past the end of the list means there is nothing to delete;
            // without this guard, get and remove would throw.
            return;
        }
        //添加到已删除列表中
        delPositionArray.add(imageUrlList.get(viewPager.getCurrentItem()));
        //移除当前的照片
        imageUrlList.remove(viewPager.getCurrentItem());

        //判断当前的集合是否为空,如果为空直接关闭无需后面的刷新ui处理
        if (imageUrlList.size() <= 0) {
            // Posting to the main handler lets the dialog callback return before finish runs.
            // Example: one image is left and gets deleted, so the size is 0, the result holds that
            // one URL and the screen closes.
            AppTools.mainHandler().post(() -> {
                sendResultBack();
            });
            // Returning here skips the title and adapter updates, which would otherwise show a
            // title of 1/0.
            return;
        }
        //更新标题栏上的索引位置
        topBarLayout.setTitle((viewPager.getCurrentItem() + 1) + "/" + imageUrlList.size());
        //移除当前的viewpager中的视图

        if (mPreviewPagerAdapter.getList() != null && !mPreviewPagerAdapter.getList().isEmpty() && mPreviewPagerAdapter.getList().size() > viewPager.getCurrentItem()) {

            // Removes the page at the same index as imageUrlList so both lists stay parallel; the
            // size check skips this when the adapter list is shorter. Title example: on page 2 of
            // 3 (index 1), a delete sets the title to 2/2, showing the item that moved into index
            // 1.
            mPreviewPagerAdapter.getList().remove(viewPager.getCurrentItem());
        }
        //刷新视图
        mPreviewPagerAdapter.notifyDataSetChanged();
    }

    private void initUrls(List<String> imageUrls) {
        imageUrlList.addAll(imageUrls);
    }

    /**
     * 返回上一个activity并传递 删除了的照片
     */
    protected void sendResultBack() {
        // The extra is the ArrayList of removed URLs in deletion order, and it is empty if nothing
        // was deleted.
        Intent intent = new Intent();
        intent.putExtra(IMAGE_DELETED_URL_ARRAY, delPositionArray);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void back() {
        // Sets the same result as sendResultBack but leaves closing to the base back().
        Intent intent = new Intent();
        intent.putExtra(IMAGE_DELETED_URL_ARRAY, delPositionArray);
        setResult(RESULT_OK, intent);
        super.back();
    }

}
