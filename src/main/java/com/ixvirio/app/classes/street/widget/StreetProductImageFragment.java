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
    private static final String KEY_URLS = "urls";
    private static final String KEY_POSITION = "position";
    private static final String KEY_STATE = "state";

    private ImageInfo[] images;
    private int position;
    private int state;
    /** Picture addresses kept across recreation, used while {@link #images} is not set. */
    private String[] savedUrls;

    /** The product's pictures, which one this page shows, and the product's sale state. */
    public void setData(ImageInfo[] images, int position, int state) {
        this.images = images;
        this.position = position;
        this.state = state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (images == null && savedInstanceState != null) {
            savedUrls = savedInstanceState.getStringArray(KEY_URLS);
            position = savedInstanceState.getInt(KEY_POSITION);
            state = savedInstanceState.getInt(KEY_STATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray(KEY_URLS, urls());
        outState.putInt(KEY_POSITION, position);
        outState.putInt(KEY_STATE, state);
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
        } else if (images == null && savedUrls != null && position < savedUrls.length && !"".equals(savedUrls[position])) {
            GlideApp.with(this).load(new GlideUriBuilder(savedUrls[position]).build()).into(imageView);
            imageView.setOnClickListener(v -> openPreview());
        }
        return imageView;
    }

    /** The pictures' addresses, "" for a missing picture; the saved ones while {@link #images} is not set. */
    private String[] urls() {
        if (images == null) {
            return savedUrls;
        }
        String[] urls = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            urls[i] = images[i] == null ? "" : images[i].getUrl();
        }
        return urls;
    }

    private void openPreview() {
        RxBus.getDefault().postSticky(new ImgUrlEventSticky(urls()));
        Intent intent = new Intent(getActivity(), ImageViewPager.class);
        intent.putExtra("from", ImageViewPager.FROM_STREET_PRODUCT);
        intent.putExtra("position", position);
        getActivity().startActivityForResult(intent, REQUEST_PREVIEW);
    }
}
