package com.ixvirio.app.feature.photoalbum.preview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photopreview.view.PreviewActivity;
import com.ixvirio.app.feature.photopreview.view.PreviewPagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Previews the pictures about to be posted to the album ("mImageUrls", from "position"). The
 * delete button drops the page shown; on leaving, the indices it dropped, in order and each in the
 * list as it stood then (as AlbumPostPresenter.removeImageUrl applies them), come back under
 * "delete_photo" with RESULT_OK.
 */
public class PhotoPreviewActivity extends PreviewActivity {
    public static final String KEY_FROM = "key_from";
    public static final int FROM_POST = 1;

    @Inject
    PhotoAlbumRepository mPhotoAlbumRepository;

    private final ArrayList<Integer> mDeleted = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.preview_image_viewpager;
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
        viewPager = findViewById(R.id.image_pager);
        initData();
        if (mImageUrls != null) {
            mImageUrls = new ArrayList<>(mImageUrls);
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView delete = topBarLayout.addRightTextButton(R.string.delete, R.id.ui_topbar_item_rgiht);
        delete.setOnClickListener(v -> deleteCurrent());
    }

    private void deleteCurrent() {
        if (mImageUrls == null || currentIndex >= mImageUrls.size()) {
            return;
        }
        mDeleted.add(currentIndex);
        mImageUrls.remove(currentIndex);
        if (mImageUrls.isEmpty()) {
            onBackPressed();
            return;
        }
        currentIndex = Math.min(currentIndex, mImageUrls.size() - 1);
        mPreviewPagerAdapter = new PreviewPagerAdapter(this, initUrl(mImageUrls), R.layout.image_viewpager_photoview_item);
        mPreviewPagerAdapter.setImageViewListener(this);
        viewPager.setAdapter(mPreviewPagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        topBarLayout.setTitle((currentIndex + 1) + " / " + mPreviewPagerAdapter.getCount());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        int[] deleted = new int[mDeleted.size()];
        for (int i = 0; i < deleted.length; i++) {
            deleted[i] = mDeleted.get(i);
        }
        data.putExtra("delete_photo", deleted);
        setResult(RESULT_OK, data);
        finish();
    }
}
