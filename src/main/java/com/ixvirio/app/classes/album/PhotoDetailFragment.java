package com.ixvirio.app.classes.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ImageUtils;

/**
 * One photo of the album pager, whole; a tap on it is told to the host.
 */
public class PhotoDetailFragment extends Fragment {

    /**
     * The host, told of a tap on the photo.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap();
    }

    public static PhotoDetailFragment newInstance(String url) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.album_photo_detail_fragment, container, false);
        ImageUtils.showImageWithUrl(image, getArguments().getString("url"));
        image.setOnClickListener(v -> {
            if (getActivity() instanceof OnPhotoTapListener) {
                ((OnPhotoTapListener) getActivity()).onPhotoTap();
            }
        });
        return image;
    }
}
