/*
 * Binds a list of image URLs to fixed-size ImageViews, loading each through Glide with one
 * placeholder and error drawable, and reports taps to a ThemePreviewListener. Each bound view
 * carries its URL and its adapter position as tags: onClick reads the URL back to hand to the
 * listener, and an item decoration reads the position to choose edge spacing.
 */
package com.ixvirio.app.presentation.theme.view.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.List;

public class ThemePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<String> mImages;
    private ThemePreviewListener mListener;

    public ThemePreviewAdapter(List<String> images,  ThemePreviewListener listener) {
        this.mImages = images;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every cell is created at a fixed 236 x 419 dp, converted to pixels, whatever the image's
        // own size.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.dip2px(236), ScreenUtils.dip2px(419)));
        // The adapter is the click listener for all cells, so the clicked view's tags are the only
        // way to know which image was tapped.
        imageView.setOnClickListener(this);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(R.id.id_position, mImages.get(position));
        holder.itemView.setTag(R.id.tag_theme_item_position, position);
        GlideApp.with(holder.itemView.getContext()).load(new GlideUriBuilder(mImages.get(position)).build())
                .placeholder(R.drawable.holder_theme_preview_list)
                .error(R.drawable.holder_theme_preview_list)
                .defaultOptions(mImages.get(position))
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public void onClick(View v) {
        if (null != mListener) {
            mListener.onImageClick(v, (String) v.getTag(R.id.id_position));
        }
    }

    public interface ThemePreviewListener {
        void onImageClick(View image, String url);
    }
}
