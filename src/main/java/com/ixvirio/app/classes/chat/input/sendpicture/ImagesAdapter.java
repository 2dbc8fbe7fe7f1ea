/*
 * Lists picture Uris as thumbnails and lets the user pick up to MAX_SELECT of them, keeping the
 * picks in order in one shared list. Callers replace the data with notifyDataSetChanged(List), set
 * a blend factor with setItemSize, and listen for selection changes. Each holder loads its picture
 * with Glide and numbers a picked picture by its pick order. It sizes its width from the image's
 * aspect ratio, blended by the factor between a starting size and a clamped full width.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.ixvirio.app.R;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.localalbum.tool.AlbumTools;

import java.util.LinkedList;
import java.util.List;

class ImagesAdapter extends RecyclerView.Adapter {
    private static final int MAX_SELECT = 9;

    private final Context context;
    private List<Uri> paths;
    /**
     * Picks in the order they were made, and the index gives the number shown on each thumbnail.
     * This same list object is handed to the listener and returned by getSelect.
     */
    private List<Uri> select = new LinkedList<>();
    /**
     * Blend factor read by setLayoutSize on every bind: 0 gives the start width and padding, 1
     * gives the end ones.
     */
    private float size;
    private OnSelectChangeListener onSelectChangeListener;

    private final String maxSelectHintText;

    private final int minViewWidth;
    private int maxViewWidth;
    private final int startViewSize;
    private final int endViewHeight;
    private final int startItemPaddingLR;
    private final int endItemPaddingLR;

    /**
     * Decoded image bounds for up to 20 Uris, keyed by the Uri string, so rebinding a holder does
     * not read the file again.
     */
    private LruCache<String, BitmapFactory.Options> lruCache = new LruCache<>(20);

    public ImagesAdapter(Context context) {
        this.context = context;
        minViewWidth = ScreenUtils.dip2px(context, 73);
        maxViewWidth = ScreenUtils.dip2px(context, 404);
        startViewSize = ScreenUtils.dip2px(context, 92);
        endViewHeight = ScreenUtils.dip2px(context, 195);
        startItemPaddingLR = ScreenUtils.dip2px(context, 4);
        endItemPaddingLR = ScreenUtils.dip2px(context, 5);

        final int width = context.getResources().getDisplayMetrics().widthPixels;
        final int pWidth = width - 2 * endItemPaddingLR;
        // Caps the widest item so that it, plus the end padding on both sides, fits within the
        // screen width.
        if (maxViewWidth > pWidth) {
            maxViewWidth = pWidth;
        }

        maxSelectHintText = String.format(context.getString(R.string.chat_send_picture_select_hint_format), MAX_SELECT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_send_picture_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.setData(paths.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first notifyDataSetChanged(List) call, paths is null and the list shows no
        // items.
        return paths == null ? 0 : paths.size();
    }

    public void notifyDataSetChanged(List<Uri> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void setItemSize(float size) {
        this.size = size;
    }

    public List<Uri> getSelect() {
        return select;
    }

    public OnSelectChangeListener getOnSelectChangeListener() {
        return onSelectChangeListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChange(List<Uri> data, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private final ImageView imageView;
        private final View maskView;
        private final View imageLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.send_picture_item_number_textView);
            imageView = itemView.findViewById(R.id.send_picture_item_imageView);
            maskView = itemView.findViewById(R.id.send_picture_item_mask_view);
            imageLayout = itemView.findViewById(R.id.send_picture_item_image_layout);
            itemView.setOnClickListener(onClickListener);
        }

        private long hintTime = 0;

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an image that AlbumTools.checkImageSize rejects changes nothing.
                if (!AlbumTools.checkImageSize(context, data.toString())) {
                    return;
                }
                //选中
                if (select.contains(data)) {
                    // Tapping a picked image removes it, which shifts the numbers of later picks
                    // down. The listener gets the live list and this holder's layout position.
                    select.remove(data);
                    onSelectChangeListener.onSelectChange(select, getLayoutPosition());
                } else if (select.size() < MAX_SELECT) {
                    select.add(data);
                    onSelectChangeListener.onSelectChange(select, getLayoutPosition());
                } else {
                    // At the cap the hint toast shows at most once per 500 ms, and hintTime
                    // belongs to each holder. For example, the first tap shows it, a tap 300 ms
                    // later does not, and one 700 ms after the first does.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime > hintTime + 500) {
                        AndroidUtils.showToast(context, maxSelectHintText);
                        hintTime = currentTime;
                    }
                }
            }
        };

        private Uri data;

        public void setData(Uri data) {
            // A Uri that is not in select gets no badge or mask. A picked one shows its 1-based
            // pick order, so the third pick reads 3.
            int position = select.indexOf(data);
            if (position < 0) {
                textView.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
            } else {
                textView.setText(String.valueOf(position + 1));
                textView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            }

            // Glide loads only when the holder's Uri changes, so rebinding the same Uri, for
            // example after a selection change, keeps the current image. This comparison must run
            // before data is replaced below.
            if (this.data == null || !this.data.equals(data)) {
                GlideApp.with(imageView.getContext())
                        .load(new GlideUriBuilder(data.toString()).build())
                        .addListener(new SimpleLoadingListener<Drawable>() {
                            @Override
                            public void onLoadingStarted() {
                                super.onLoadingStarted();
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                super.onLoadingFailed(e);
                            }

                            @Override
                            public void onLoadingComplete(Drawable resource) {
                                super.onLoadingComplete(resource);
                                // The request is loaded into the view, and the drawable is also
                                // set here by hand.
                                imageView.setImageDrawable(resource);
                            }
                        })
                        .defaultOptions(data.toString())
                        .error(R.drawable.image_load_fail)
                        .placeholder(R.color.color_bg_grey)
                        .defaultOptions(data.toString())
                        .override(1080, 1920)
                        .into(imageView);
            }
            // Must be set before setLayoutSize, which reads data for the bounds lookup.
            this.data = data;
            setLayoutSize(size);
        }

        public void notifySelect() {
            int position = select.indexOf(data);
            if (position < 0) {
                // INVISIBLE here, unlike GONE in setData, keeps the badge and mask taking up
                // layout space.
                textView.setVisibility(View.INVISIBLE);
                maskView.setVisibility(View.INVISIBLE);
            } else {
                textView.setText(String.valueOf(position + 1));
                textView.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            }
        }

        public void setLayoutSize(float size) {
            ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
            BitmapFactory.Options info = lruCache.get(String.valueOf(data));
            if (info == null) {
                info = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels, and
                // the Uri string is used as the file path.
                info.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(data.toString(), info);
                lruCache.put(data.toString(), info);
            }

            int width = info.outWidth;
            int height = info.outHeight;

            // Width that keeps the aspect ratio at the full height, then clamped. Taking one pixel
            // per dp, a 1000x500 image gives 195*2 = 390, which lies inside 73..404. A zero height
            // gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0, so the
            // clamp still yields the max or min width.
            int viewWidth = (int) (endViewHeight * 1.0f * width / height);
            if (viewWidth < minViewWidth) {
                viewWidth = minViewWidth;
            } else if (viewWidth > maxViewWidth) {
                viewWidth = maxViewWidth;
            }
            // Linear blend from startViewSize at size 0 to the clamped width at size 1. With 390
            // and size 0.5 this gives 92 + (390-92)*0.5 = 241. Only the width is set here.
            viewWidth = (int) (startViewSize + (viewWidth - startViewSize) * size);
            layoutParams.width = viewWidth;
            imageLayout.setLayoutParams(layoutParams);

            // Side padding blends the same way, from the 4 dp start value at size 0 to the 5 dp
            // end value at size 1.
            int padding = (int) (startItemPaddingLR + (endItemPaddingLR - startItemPaddingLR) * size);
            itemView.setPadding(padding, 0, padding, 0);
        }
    }
}
