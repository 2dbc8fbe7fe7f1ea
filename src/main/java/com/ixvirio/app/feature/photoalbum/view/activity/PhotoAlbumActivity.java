package com.ixvirio.app.feature.photoalbum.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.view.fragment.TableFragment;
import com.ixvirio.app.feature.photoalbum.view.fragment.TimeAlxeFragment;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The couple's photo album: its photos by month (table) or by upload (timeline), as the saved
 * album status says. "Add" picks pictures and opens the post screen; the posted pictures are then
 * uploaded and appear in the album. "Edit" selects photos for deletion.
 */
public class PhotoAlbumActivity extends LoveTitleBarActivity {
    private static final int REQUEST_CODE_PICK = 10;
    private static final int REQUEST_CODE_POST = 11;
    private static final int REQUEST_CODE_PREVIEW = 2;
    private static final String STATE_NORMAL = "normal";
    private static final String STATE_EDIT = "edit";

    @Inject
    AlbumPresenter mAlbumPresenter;

    private boolean mEditing;
    private TextView mTvEdit;
    private TextView mTvUpload;
    private View mDeleteBar;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_photo_album;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerPhotoAlbumComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .photoAlbumModules(new PhotoAlbumModules())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvUpload = findViewById(R.id.tv_upload);
        mDeleteBar = findViewById(R.id.ll_delete);
        findViewById(R.id.tv_delete).setOnClickListener(v -> mAlbumPresenter.doDelAction());
        findViewById(R.id.tv_switch).setOnClickListener(v -> {
            mAlbumPresenter.saveAlbumStatus(mAlbumPresenter.getAlbumStatus() == 0 ? 1 : 0);
            showAlbumFragment();
        });
        mAlbumPresenter.init(this);
        showAlbumFragment();
        mAlbumPresenter.startUpLoadAction();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.album_title);
        mTvEdit = topBarLayout.addRightTextButton(R.string.album_edit, R.id.ui_topbar_item_rgiht);
        mTvEdit.setOnClickListener(v -> switchTopbarState(mEditing ? STATE_NORMAL : STATE_EDIT));
        topBarLayout.addLeftTextButton(R.string.album_add, R.id.album_add).setOnClickListener(v -> pickPhotos());
    }

    /**
     * Status 0 shows the timeline, any other the monthly table.
     */
    private void showAlbumFragment() {
        Fragment fragment = mAlbumPresenter.getAlbumStatus() == 0 ? new TimeAlxeFragment() : new TableFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.album_container, fragment).commitAllowingStateLoss();
    }

    private void pickPhotos() {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("max_selected_size",
                Math.max(1, Math.min(20, AlbumPresenter.maxPhotoSize - mAlbumPresenter.getPhotoSize())));
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    public AlbumPresenter getAlbumPresenter() {
        return mAlbumPresenter;
    }

    public boolean isEditing() {
        return mEditing;
    }

    /**
     * "edit" shows the choosers and the delete bar; "normal" hides them and drops the selection.
     */
    public void switchTopbarState(String state) {
        mEditing = STATE_EDIT.equals(state);
        if (!mEditing) {
            mAlbumPresenter.cleanSelected();
        }
        mTvEdit.setText(mEditing ? R.string.cancel : R.string.album_edit);
        mDeleteBar.setVisibility(mEditing ? View.VISIBLE : View.GONE);
        updatePhotoGridView(-1);
    }

    public void updatePhotoGridView(int albumPreviewToUploaded) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.album_container);
        if (fragment instanceof TableFragment) {
            ((TableFragment) fragment).updatePhotoGridView(albumPreviewToUploaded);
        } else if (fragment instanceof TimeAlxeFragment) {
            ((TimeAlxeFragment) fragment).updatePhotoGridView(albumPreviewToUploaded);
        }
    }

    public void onUploadStart(List<String> images) {
        mTvUpload.setVisibility(View.VISIBLE);
        mTvUpload.setText(getString(R.string.album_uploading, 0, images == null ? 0 : images.size()));
    }

    public void onUploadProcess(int progress, String imagePath, int uploadedCount) {
        mTvUpload.setVisibility(View.VISIBLE);
        mTvUpload.setText(getString(R.string.album_upload_progress, uploadedCount + 1, progress));
    }

    public void onUploadError() {
        mTvUpload.setVisibility(View.VISIBLE);
        mTvUpload.setText(R.string.album_upload_failed);
    }

    public void onUploadFinish(boolean success, int failedCount) {
        mTvUpload.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK && data != null) {
            ArrayList<String> selected = data.getStringArrayListExtra("selected_image_url");
            if (selected != null && !selected.isEmpty()) {
                Router.Album.createPostPhotoStation().setSelectedImageUrl(selected)
                        .startForResult(this, REQUEST_CODE_POST);
            }
        } else if (requestCode == REQUEST_CODE_POST) {
            mAlbumPresenter.startUpLoadAction();
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            mAlbumPresenter.initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAlbumPresenter.onDestroy();
    }
}
