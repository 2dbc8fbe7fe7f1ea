/*
 * Feeds a ViewPager with pages that each show one image from a list of image models, loaded as a
 * bitmap through Glide into a LargeImageView while a ProgressView stands in for it. getView reuses
 * a recycled page view when one is given, cancels the Glide request still attached to that view
 * through its tag, starts a load for the new position, and wires click and long-click to the
 * adapter's listeners. notifyDataChanged replaces or extends the shared list and then notifies the
 * pager; getCount, isEmpty and getData read the same list.
 */
package com.ixvirio.app.diary.view.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.view.largeimage.LargeImageView;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.diary.view.viewpager.RecyclingPagerAdapter;
import com.ixvirio.app.ui.component.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

class ImageAdapter extends RecyclingPagerAdapter implements IDataAdapter<List<ImageModel>> {
    /**
     * The single list behind every position; getData returns this list itself, so changes made
     * through it bypass notifyDataSetChanged.
     */
    private List<ImageModel> urls = new ArrayList<>();
    private ImagePreview.OnItemLongClickListener onItemLongClickListener;
    private ImagePreview.OnItemClickListener onItemClickListener;

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_imagepreview, container, false);
        }
        LargeImageView imageView = convertView.findViewById(R.id.item_imagepreview_largeImageView);
        ProgressView progressView = convertView.findViewById(R.id.item_imagepreview_progressView);
        // A recycled page still carries the target of its earlier load; clearing it cancels that
        // request so a late bitmap for the old position is not set into a view that now shows
        // another position.
        Object previous = imageView.getTag();
        if (previous instanceof Target) {
            GlideApp.with(imageView.getContext()).clear((Target<?>) previous);
        }
        // A custom target, unlike submit(), gets the listener's calls on the main thread.
        Target<Bitmap> target =
            GlideApp.with(imageView.getContext()).asBitmap().load(new GlideUriBuilder(urls.get(position).getUrl()).build()).addListener(new SimpleLoadingListener<Bitmap>() {
                @Override
                public void onLoadingStarted() {
                    super.onLoadingStarted();
                    // While the load runs, the progress view takes the image view's place.
                    progressView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(Bitmap resource) {
                    super.onLoadingComplete(resource);
                    // The image is made visible and filled before the progress view is hidden.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImage(resource);
                    progressView.setVisibility(View.GONE);
                }
        }).into(new CustomTarget<Bitmap>() {
                // Both target callbacks stay empty because the listener places the bitmap; the
                // target is what gets stored in the tag for clearing later.
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
        });
        // Storing the target is what lets the next getView on this same view cancel it.
        imageView.setTag(target);
        // One listener object per bind captures the position, and it serves both click and long
        // click.
        OnImageClickListener onClickListener = new OnImageClickListener(position);
        imageView.setOnClickListener(onClickListener);
        imageView.setOnLongClickListener(onClickListener);
        return convertView;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public void notifyDataChanged(List<ImageModel> datas, boolean isRefresh) {
        // A refresh drops the old images; otherwise the new ones are appended, so 3 existing plus
        // 2 new gives a count of 5.
        if (isRefresh) {
            urls.clear();
        }
        urls.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<ImageModel> getData() {
        return urls;
    }

    @Override
    public boolean isEmpty() {
        return urls.isEmpty();
    }

    /**
     * Reads the adapter's listener fields at click time, so listeners set after a page was bound
     * still receive its clicks.
     */
    private class OnImageClickListener implements View.OnClickListener, View.OnLongClickListener {
        private int position;

        public OnImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The long click is reported as consumed only when a listener took it; with none,
            // false lets normal long-press handling go on.
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
            return false;
        }
    }

    public ImagePreview.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(ImagePreview.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public ImagePreview.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ImagePreview.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
