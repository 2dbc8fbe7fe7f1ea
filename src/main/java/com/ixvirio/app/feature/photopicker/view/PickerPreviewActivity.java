package com.ixvirio.app.feature.photopicker.view;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.app.feature.photopicker.R;
import com.ixvirio.app.feature.photopreview.view.PreviewActivity;

/**
 * The picker's large preview: pages through the gallery's pictures (handed over as a sticky
 * ImagePreviewEvent) from the one tapped. Its send bar always shows; send returns RESULT_OK with
 * the page shown under "image_url_index", and the picker then returns its pick.
 */
public class PickerPreviewActivity extends PreviewActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.preview_image_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.image_pager);
        initData();
        showNormalPreview();
    }

    @Override
    public void showNormalPreview() {
        topBarLayout.setVisibility(View.VISIBLE);
        mImageUploadOriginalSend.setVisibility(View.VISIBLE);
    }
}
