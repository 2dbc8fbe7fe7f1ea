/*
 * Supplies ViewPager pages that each show one image. Each page is a SimpleDraweeView created when
 * needed. ImageLoader2 loads the image from a scaled URI that SingleImageUtils picks for the
 * item's url. The URI is stored as the view's tag, so one shared click handler can report which
 * image was tapped. Pages are removed from the container when the pager destroys them.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.utils.SingleImageUtils;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class PersonImagePagerAdapter extends PagerAdapter
        implements View.OnClickListener {

    public interface PersonImageClickListener {

        void onPersonImageClick(View container, Uri uri);
    }

    /**
     * Private copy of the images; a null list in the constructor leaves it empty.
     */
    private List<ImageInfo> mContents = new ArrayList<>();

    private PersonImageClickListener mListener;

    public PersonImagePagerAdapter(List<ImageInfo> contents, PersonImageClickListener listener) {
        if (contents != null) {
            mContents.addAll(contents);
        }
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mContents==null? 0 : mContents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own view.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView child = new SimpleDraweeView(container.getContext());
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        child.setLayoutParams(layoutParams);
        // The URI is chosen for this container's context, not taken raw from the item.
        Uri imageUri = SingleImageUtils.getBestScaleImageUri(container.getContext(),mContents.get(position).getUrl());
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(child)
                .uri(imageUri)
                .fadeDuration(0)
                .scaleType(6)
                .placeHolderId(R.color.single_image_placeholder_color)
                .autoRotate(true)
                .build());
        // onClick reads this tag back to find the tapped image.
        child.setTag(imageUri);
        child.setOnClickListener(this);
        container.addView(child);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The tag set in instantiateItem gives the URI of the page that was clicked.
        Uri uri = (Uri)view.getTag();
        if(mListener != null) {
            mListener.onPersonImageClick(view,uri);
        }
    }

    /**
     * Unlike the constructor, this has no null check, so content must not be null.
     */
    public void updateData(List<ImageInfo> content) {
        mContents.clear();
        mContents.addAll(content);
        notifyDataSetChanged();
    }
}
