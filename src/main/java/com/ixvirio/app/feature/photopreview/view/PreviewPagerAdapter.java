/*
 * Pager adapter that inflates one item layout per page, binds it through a
 * BaseImagePreviewPresenterImpl built over the given list, and forwards taps and long presses to
 * one ImageViewListener. It caches each live page's image view by position so the activity can
 * reset zoom on the selected page. After notifyDataSetChanged, getItemPosition answers
 * POSITION_NONE for up to getCount() calls, so the pages it is asked about are rebuilt rather than
 * kept.
 */
package com.ixvirio.app.feature.photopreview.view;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixvirio.app.feature.photopreview.R;
import com.ixvirio.app.feature.photopreview.model.PreviewData;
import com.ixvirio.app.feature.photopreview.presenter.PreviewPresenter;
import com.ixvirio.app.feature.photopreview.presenter.impl.BaseImagePreviewPresenterImpl;
import com.ixvirio.app.feature.photopreview.view.impl.PreviewItemView;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    private PreviewPresenter mPreviewPresenter;
    private Activity context;
    private ImageViewListener mListener;
    private final int itemLayoutId;

    /**
     * key: position,
     * value: View
     */
    private SparseArray<View> imageViewHashMap = new SparseArray<>();
    /**
     * Number of remaining getItemPosition calls that should answer POSITION_NONE; set by
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public PreviewPagerAdapter(Activity act, List<PreviewData> imageUrlList, int itemLayoutId) {
        context = act;
        mPreviewPresenter = new BaseImagePreviewPresenterImpl(imageUrlList);
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        if (mPreviewPresenter != null) {
            return mPreviewPresenter.getDataCount();
        } else {
            return 0;
        }
    }

    public List<PreviewData> getList() {
        return mPreviewPresenter.getList();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Drops the cached image view for this position together with the page view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        imageViewHashMap.remove(position);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout root must be a PreviewItemView or the cast throws; its child views are looked
        // up by id and stored on its fields before binding.
        PreviewItemView itemView = (PreviewItemView) getContext().getLayoutInflater().inflate(itemLayoutId, null);
        container.addView(itemView);
        itemView.imageView = itemView.findViewById(R.id.imageViewPagerImage);
        itemView.imageButton = itemView.findViewById(R.id.image_save_to_album);
        itemView.button = itemView.findViewById(R.id.image_get_origin_btn);
        itemView.progressView = itemView.findViewById(R.id.imageViewPagerProgressView);
        // Both buttons start hidden before the item's data is bound.
        itemView.button.setVisibility(View.GONE);
        itemView.imageButton.setVisibility(View.GONE);
        // Binds the list item at the same position as this page.
        mPreviewPresenter.setItemView(itemView, position);
        itemView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        itemView.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    // Sends the URI of this page's item; position is fixed when the page is
                    // created.
                    mListener.onLongClick(mPreviewPresenter.getList().get(position).getImageUri());
                }
                return true;
            }
        });
        // Caches the image view, not the whole page, under its position; destroyItem removes it
        // again.
        imageViewHashMap.put(position, itemView.imageView);
        return itemView;
    }

    /**
     * Resets the image at position to minimum zoom without animation; nothing happens when that
     * page is not live or its image view is not a PhotoView.
     */
    public void updateImageState(int position) {
        View view = imageViewHashMap.get(position);
        if (view instanceof PhotoView) {
            // View.findViewById also checks the view itself, so this returns the stored image
            // view, whose id matches.
            PhotoView photoView = view.findViewById(R.id.imageViewPagerImage);
            if (photoView != null) {
                photoView.setScale(photoView.getMinimumScale(), false);
            }
        }
    }

    public View getPhotoView(int position) {
        return imageViewHashMap.get(position);
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public interface ImageViewListener {
        void onClick();

        void onLongClick(String data);
    }

    public void setImageViewListener(ImageViewListener listener) {
        this.mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Counter is set before the superclass call, so the getItemPosition calls that follow can
        // read it.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 items, the next three calls return POSITION_NONE while the counter falls to 0;
        // later calls use the default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
