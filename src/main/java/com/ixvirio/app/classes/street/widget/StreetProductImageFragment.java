package com.ixvirio.app.classes.street.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.classes.street.model.ImageInfo;
import com.ixvirio.app.feature.photopreview.event.ImgUrlEventSticky;
import com.ixvirio.app.utils.rxbus.RxBus;

/**
 * One picture of a product's picture pager. A tap shows all the pictures full screen at this one;
 * the page left there comes back with request code 10.
 */
public class StreetProductImageFragment extends Fragment {

    private static final int REQUEST_PREVIEW = 10;

    private ImageInfo[] images;
    private int position;
    private int state;

    /** The product's pictures, which one this page shows, and the product's sale state. */
    public void setData(ImageInfo[] images, int position, int state) {
        this.images = images;
        this.position = position;
        this.state = state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (images != null && position < images.length && images[position] != null) {
            String url = images[position].getUrl();
            GlideApp.with(this).load(new GlideUriBuilder(url).build()).into(imageView);
            imageView.setOnClickListener(v -> openPreview());
        }
        return imageView;
    }

    private void openPreview() {
        String[] urls = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            urls[i] = images[i] == null ? "" : images[i].getUrl();
        }
        RxBus.getDefault().postSticky(new ImgUrlEventSticky(urls));
        Intent intent = new Intent(getActivity(), ImageViewPager.class);
        intent.putExtra("from", ImageViewPager.FROM_STREET_PRODUCT);
        intent.putExtra("position", position);
        getActivity().startActivityForResult(intent, REQUEST_PREVIEW);
    }
}
