/*
 * Screen for writing a photo post: a description with a 140-character budget and a grid of images,
 * handed to AlbumPostPresenter when Done is tapped. The presenter owns the image list and a
 * parallel list of origin flags. After every change (intent data at start, a camera shot, a
 * gallery pick, or deletions returned from PhotoPreviewActivity), the presenter's list is pushed
 * into the grid adapter again. Cancel and the back key leave at once only when both the text and
 * the image list are empty; otherwise a confirmation dialog is shown first.
 */
package com.ixvirio.app.feature.photoalbum.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.album.PostPhotoStation;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.components.PhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPostPresenter;
import com.ixvirio.app.feature.photoalbum.preview.PhotoPreviewActivity;
import com.ixvirio.app.feature.photoalbum.view.adapter.PostGridViewAdapter;
import com.ixvirio.app.feature.skinlib.SkinManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPhotoActivity extends LoveTitleBarActivity {

    /**
     * Cap used in two places: the add cell refuses taps once this many images are present, and the
     * gallery picker is asked for at most this many minus the current count.
     */
    private static final int MAX_IMAGE_SIZE = 9;
    /**
     * Selectors for showhintDialog; their values only need to differ from each other.
     */
    private static final int TYPE_TEXT_TOO_LONG = 0;
    private static final int TYPE_IMAGE_TOO_MANY = 1;

    @Inject
    protected AlbumPostPresenter mAlbumPostPresenter;

    private PhotoAlbumComponent mPhotoAlbumComponent;
    private EditText mDescribe;
    private TextView mTextlenth;

    private GridView mGridView;
    private PostGridViewAdapter mAdapter;
    /**
     * Character budget for the description; leftCount starts from it so that Done passes the
     * length check before anything is typed.
     */
    private int mCouldAddTextCount = 140;
    /**
     * Request code for PhotoPreviewActivity; its RESULT_OK reply carries the indexes of the images
     * to remove.
     */
    public static final int DELETECODE = 0;

    /**
     * Added to the current image count in the Done check against 5000.
     */
    private int photoSize = 0;

    private Button rightBtn;
    private CameraHelper mCameraHelper;
    private FileExplorerHelper fileExplorerHelper;
    /**
     * Remaining characters; this goes negative when the text is over budget and is recomputed
     * after every edit.
     */
    private int leftCount = mCouldAddTextCount;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_post_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        PostPhotoStation ppp = Router.Album.getPostPhotoStation(getIntent());
        ArrayList<String> urls = ppp.getSelectedImageUrl();
        ArrayList<Integer> origin = ppp.getImageUrlOrigin();
        // Turns the station's origin data into one Boolean per URL, so that the URL list and the
        // flag list stay the same length.
        List<Boolean> isOrigin = mAlbumPostPresenter.getOriginData(urls.size(), origin);
        mAlbumPostPresenter.setImageUrls(urls, isOrigin);
        mAdapter.refreshImageUrls(mAlbumPostPresenter.getImageUrls());
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mPhotoAlbumComponent = DaggerPhotoAlbumComponent.builder().activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .photoAlbumModules(new PhotoAlbumModules()).build();
        // Fills the @Inject presenter field through the generated members injector.
        mPhotoAlbumComponent.inject(this);
    }

    private void initView() {

        mTextlenth = findViewById(R.id.text_lenth);
        mDescribe = findViewById(R.id.et_describe);
        // Keeps the description field from starting out focused.
        mDescribe.clearFocus();
        mGridView = findViewById(R.id.postactivity_gridview);

        mTextlenth.setText(String.valueOf(mCouldAddTextCount));
        mDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 150 typed characters give 140 - 150 = -10. The counter shows -10 in
                // red, and Done then shows the too-long hint.
                leftCount = mCouldAddTextCount - editable.length();
                mTextlenth.setText(String.valueOf(leftCount));
                if (leftCount < 0) {
                    mTextlenth.setTextColor(Color.RED);
                } else {
                    mTextlenth.setTextColor(getResources().getColor(R.color.post_hint));
                }
            }
        });

        mAdapter = new PostGridViewAdapter(this);
        final AlbumImageOnItemClickListener listener = new AlbumImageOnItemClickListener();
        mGridView.setOnItemClickListener(listener);
        mGridView.setAdapter(mAdapter);
        mGridView.setScrollbarFadingEnabled(true);
        // Grid cells can also report clicks through the adapter. The cell's position is read from
        // its R.id.id_position tag, and position 0 is used when the tag is missing. The click then
        // goes through the same item handler with id 0.
        mAdapter.setListener(v -> {
            Object position = v.getTag(R.id.id_position);
            listener.onItemClick(mGridView, v, position != null ? (int) position : 0, 0);
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.photo_describe);
        // Drops the default left views so the text Cancel button below is the only left action.
        topBarLayout.removeAllLeftViews();
        Button cancel = topBarLayout.addLeftTextButton(R.string.cancel, R.id.ui_topbar_item_left_back);
        cancel.setOnClickListener(v -> {
            // Same empty-draft rule as backAction.
            if (mDescribe.getText().length() <= 0 && mAlbumPostPresenter.getImageUrls().size() <= 0) {
                back();
            } else {
                showExitConfirmDialog();
            }
        });

        rightBtn = topBarLayout.addRightTextButton(R.string.done, R.id.ui_topbar_item_rgiht);
        rightBtn.setOnClickListener(v -> {
            // Checks run in this order: text length first, then the image total, and finally at
            // least one image. With no images, nothing happens and the screen stays open.
            if (leftCount < 0) {
                showhintDialog(TYPE_TEXT_TOO_LONG);
            } else if (photoSize + mAlbumPostPresenter.getImageUrls().size() > 5000) {
                showhintDialog(TYPE_IMAGE_TOO_MANY);
            } else if (mAlbumPostPresenter.getImageUrls().size() > 0) {
                // Passes the description to the presenter along with its image list, then closes
                // the screen without waiting for any upload.
                mAlbumPostPresenter.saveUploadData(this, mDescribe.getText().toString());
                finish();
            }
        });

        // The button text must contrast with the title bar of the active skin: black on the
        // default skin, white on any other.
        if (SkinManager.getInstance().isDefaultSkin()) {
            cancel.setTextColor(Color.BLACK);
            rightBtn.setTextColor(Color.BLACK);
        } else {
            cancel.setTextColor(Color.WHITE);
            rightBtn.setTextColor(Color.WHITE);
        }
    }


    private void showhintDialog(int type) {
        switch (type) {
            case TYPE_IMAGE_TOO_MANY:
                TipDialogTools.showError(PostPhotoActivity.this, R.string.album_image_too_many, 1500L);
                break;
            case TYPE_TEXT_TOO_LONG:
                TipDialogTools.showError(PostPhotoActivity.this, R.string.album_too_long, 1500L);
                break;
            default:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the back key is consumed and never reaches the default handling.
        // backAction alone decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backAction() {
        if (mDescribe.getText().length() <= 0 && mAlbumPostPresenter.getImageUrls().size() <= 0) {
            back();
        } else {
            showExitConfirmDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DELETECODE:
                    int[] temp = data.getIntArrayExtra("delete_photo");
                    if (temp != null && temp.length > 0) {
                        // The comparison must happen before removal, because the list size changes
                        // afterwards. Deleting every image disables Done.
                        if (temp.length == mAlbumPostPresenter.getImageUrls().size()) {
                            rightBtn.setEnabled(false);
                        }
                        mAlbumPostPresenter.removeImageUrl(temp);
                        mAdapter.refreshImageUrls(mAlbumPostPresenter.getImageUrls());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showExitConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Gives the dialog a cancel button as well as a confirm button. Cancel only dismisses and
        // keeps the draft, while confirm dismisses and leaves the screen.
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                back();
            }
        });
        dialog.setMessage(R.string.album_give_up_post);
        dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        dialog.show();
    }

    /**
     * count is the number of images already in the grid; it is the position of the tapped add
     * cell.
     */
    private void showUpLoadDialog(final int count) {
        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(this);
        builder.addAction(R.string.album_take_photo, (dialog, which) -> {
            dialog.dismiss();
            takePicFromCamera();
        });
        builder.addAction(R.string.album_pick_from_photo,
                (dialog, index) -> {
                    dialog.dismiss();
                    takePicFromPhoto(count);
                });
        builder.build().show();
    }

    private void takePicFromCamera() {
        // The helper is created once and reused for later shots.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start(this, path -> {
            if (!StringUtils.isEmpty(path)) {
                ArrayList<String> imageUrls = new ArrayList<>();
                List<Boolean> isOrigin = new ArrayList<>();
                imageUrls.add(path);
                // A camera shot is always marked as an original, and both lists get one entry each
                // so they stay parallel.
                isOrigin.add(true);
                mAlbumPostPresenter.addImageUrls(imageUrls, isOrigin);
                mAdapter.refreshImageUrls(mAlbumPostPresenter.getImageUrls());
                rightBtn.setEnabled(imageUrls.size() > 0);
            }
        }, "上传照片");
    }

    private void takePicFromPhoto(int count) {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Requests only the remaining slots: for example, with 3 images already present, the
        // picker allows 9 - 3 = 6 more.
        fileExplorerHelper.start(this, MAX_IMAGE_SIZE - count, true, imagePaths -> {
            if (imagePaths != null && !imagePaths.isEmpty()) {
                ArrayList<String> filePaths = new ArrayList<>();
                List<Boolean> isOrigins = new ArrayList<>();
                for (FileExplorerHelper.ExploreFile bean : imagePaths) {
                    filePaths.add(bean.getPath());
                    // Each picked file adds its path and its original flag at the same index.
                    isOrigins.add(bean.isOriginal());
                }
                mAlbumPostPresenter.addImageUrls(filePaths, isOrigins);
                mAdapter.refreshImageUrls(mAlbumPostPresenter.getImageUrls());
                if (filePaths.size() > 0) {
                    rightBtn.setEnabled(true);
                }
            }
        }, "上传照片");
    }

    /**
     * Handles every grid tap, both from the GridView itself and from cell clicks forwarded by the
     * adapter.
     */
    public class AlbumImageOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.d("onItemClick:{} {} {} {}", parent, view, position, id);
            // The cell right after the last image is the "add" cell
            if (mAlbumPostPresenter.getImageUrls().size() < 20 && position == mAlbumPostPresenter.getImageUrls().size()) {
                int sublength = MAX_IMAGE_SIZE - position;
                // With 9 images present, tapping index 9 gives 9 - 9 = 0, so the limit message
                // appears instead of the add sheet.
                if (sublength <= 0) {
                    TipDialogTools.showError(PostPhotoActivity.this,
                            getString(com.ixvirio.localalbum.R.string.toast_image_select_limit,
                                    Integer.valueOf(MAX_IMAGE_SIZE)), 2000);
                } else {
                    showUpLoadDialog(position);
                }
            } else {

                Intent intent = new Intent(PostPhotoActivity.this, PhotoPreviewActivity.class);
                List<String> imageUrls = mAlbumPostPresenter.getImageUrls();
                // The preview gets the whole list as an array plus the tapped index. Deletions
                // come back to onActivityResult under DELETECODE.
                intent.putExtra("mImageUrls", imageUrls.toArray(new String[imageUrls.size()]));
                intent.putExtra("position", position);
                intent.putExtra(PhotoPreviewActivity.KEY_FROM, PhotoPreviewActivity.FROM_POST);
                intent.putExtra("show_origin", true);
                startActivityForResult(intent, DELETECODE);
            }
        }
    }
}
