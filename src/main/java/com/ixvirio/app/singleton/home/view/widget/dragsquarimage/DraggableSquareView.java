package com.ixvirio.app.singleton.home.view.widget.dragsquarimage;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvirio.app.R;

/**
 * The profile's photo slots in a square: the first large at the top left, five small ones around it.
 * Photos fill the slots in order; a tap on an empty slot adds a photo (album or camera), a tap on a photo
 * replaces or deletes it, or retries its failed upload, and a long press drags it to another photo's place.
 * Each slot has a status: 0 a photo that can't be deleted (or none), 1 an uploaded photo, 2 a failed upload.
 */
public class DraggableSquareView extends ViewGroup {

    private static final int IMAGE_SET_SIZE = 6;
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_UPLOADED = 1;
    public static final int STATUS_ERROR = 2;

    /** Asked to fetch a photo for a slot, or to upload a failed one again. */
    public interface Listener {
        void pickImage(int imagePosition, boolean isModify);

        void takePhoto(int imagePosition, boolean isModify);

        void tryAgain(int imagePosition, String imagePath);
    }

    /** Told how the photos changed. */
    public interface ImageChangesListener {
        void onImageAdded(String uri, int index);

        void onImageEdited(String uri, int index);

        void onImageDeleted(String uri, int index);

        void onImageMoved();
    }

    private final Slot[] mSlots = new Slot[IMAGE_SET_SIZE];
    private final Rect mRect = new Rect();
    private Listener mListener;
    private ImageChangesListener mImageChangesListener;
    private Slot mDragSlot;
    private float mDragStartX;
    private float mDragStartY;

    public DraggableSquareView(Context context) {
        this(context, null);
    }

    public DraggableSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            Slot slot = new Slot(context);
            mSlots[i] = slot;
            addView(slot);
            slot.setOnClickListener(v -> onSlotClick(indexOf(slot)));
            slot.setOnLongClickListener(v -> startDrag(slot));
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setImageChangesListener(ImageChangesListener listener) {
        mImageChangesListener = listener;
    }

    public int getImageSetSize() {
        return IMAGE_SET_SIZE;
    }

    /** Puts a photo in a slot: a new one (isModify false) or one in place of the slot's photo. */
    public void fillItemImage(int index, String url, boolean isModify) {
        if (index < 0 || index >= IMAGE_SET_SIZE) {
            return;
        }
        mSlots[index].setUrl(url);
        if (mImageChangesListener != null) {
            if (isModify) {
                mImageChangesListener.onImageEdited(url, index);
            } else {
                mImageChangesListener.onImageAdded(url, index);
            }
        }
    }

    public void setImageStatus(int index, int status) {
        if (index >= 0 && index < IMAGE_SET_SIZE) {
            mSlots[index].status = status;
            if (status != STATUS_ERROR) {
                mSlots[index].label.setVisibility(View.GONE);
            }
        }
    }

    public void updateImageProgress(int index, int progress) {
        if (index >= 0 && index < IMAGE_SET_SIZE) {
            mSlots[index].showLabel(progress >= 100 ? null : progress + "%");
        }
    }

    public void showImageError(int index) {
        if (index >= 0 && index < IMAGE_SET_SIZE) {
            mSlots[index].showLabel(getContext().getString(R.string.album_upload_failed));
        }
    }

    /** The photos by slot; empty slots are left out. */
    public SparseArray<String> getImageUrls() {
        SparseArray<String> urls = new SparseArray<>();
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            if (mSlots[i].url != null) {
                urls.put(i, mSlots[i].url);
            }
        }
        return urls;
    }

    private int indexOf(Slot slot) {
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            if (mSlots[i] == slot) {
                return i;
            }
        }
        return -1;
    }

    private int firstEmptyIndex() {
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            if (mSlots[i].url == null) {
                return i;
            }
        }
        return IMAGE_SET_SIZE;
    }

    private void onSlotClick(int index) {
        if (mListener == null) {
            return;
        }
        Slot slot = mSlots[index];
        if (slot.url == null) {
            int target = firstEmptyIndex();
            showActions(target, false, false);
        } else if (slot.status == STATUS_ERROR) {
            mListener.tryAgain(index, slot.url);
        } else {
            showActions(index, true, slot.status == STATUS_UPLOADED);
        }
    }

    private void showActions(int index, boolean isModify, boolean canDelete) {
        Context context = getContext();
        CharSequence[] items = canDelete
                ? new CharSequence[]{context.getString(R.string.image_picker_from_album), context.getString(R.string.take_photo), context.getString(R.string.delete)}
                : new CharSequence[]{context.getString(R.string.image_picker_from_album), context.getString(R.string.take_photo)};
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            if (which == 0) {
                mListener.pickImage(index, isModify);
            } else if (which == 1) {
                mListener.takePhoto(index, isModify);
            } else {
                deleteImage(index);
            }
        }).show();
    }

    /** Drops a slot's photo; the photos after it move up one slot. */
    private void deleteImage(int index) {
        String url = mSlots[index].url;
        Slot removed = mSlots[index];
        System.arraycopy(mSlots, index + 1, mSlots, index, IMAGE_SET_SIZE - index - 1);
        mSlots[IMAGE_SET_SIZE - 1] = removed;
        removed.setUrl(null);
        removed.status = STATUS_NORMAL;
        requestLayout();
        if (mImageChangesListener != null) {
            mImageChangesListener.onImageDeleted(url, index);
        }
    }

    private boolean startDrag(Slot slot) {
        if (slot.url == null) {
            return false;
        }
        mDragSlot = slot;
        mDragSlot.bringToFront();
        mDragSlot.setAlpha(0.7f);
        mDragStartX = Float.NaN;
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragSlot == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (Float.isNaN(mDragStartX)) {
            mDragStartX = ev.getX();
            mDragStartY = ev.getY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragSlot.setTranslationX(ev.getX() - mDragStartX);
                mDragSlot.setTranslationY(ev.getY() - mDragStartY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dropAt((int) ev.getX(), (int) ev.getY());
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the dragged photo to the photo slot under the point; the photos between shift by one. */
    private void dropAt(int x, int y) {
        Slot slot = mDragSlot;
        mDragSlot = null;
        slot.setAlpha(1f);
        slot.setTranslationX(0);
        slot.setTranslationY(0);
        int from = indexOf(slot);
        int to = -1;
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            mRect.set(slotLeft(i), slotTop(i), slotLeft(i) + slotSize(i), slotTop(i) + slotSize(i));
            if (mSlots[i].url != null && mRect.contains(x, y)) {
                to = i;
            }
        }
        if (to >= 0 && to != from) {
            if (from < to) {
                System.arraycopy(mSlots, from + 1, mSlots, from, to - from);
            } else {
                System.arraycopy(mSlots, to, mSlots, to + 1, from - to);
            }
            mSlots[to] = slot;
            if (mImageChangesListener != null) {
                mImageChangesListener.onImageMoved();
            }
        }
        requestLayout();
    }

    private int cell() {
        return getMeasuredWidth() / 3;
    }

    private int slotSize(int index) {
        return index == 0 ? cell() * 2 : cell();
    }

    private int slotLeft(int index) {
        if (index == 0) {
            return 0;
        }
        return index <= 2 ? cell() * 2 : cell() * (index - 3);
    }

    private int slotTop(int index) {
        if (index == 0 || index == 1) {
            return 0;
        }
        return index == 2 ? cell() : cell() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            int spec = MeasureSpec.makeMeasureSpec(width / 3 * (i == 0 ? 2 : 1), MeasureSpec.EXACTLY);
            mSlots[i].measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = getResources().getDisplayMetrics().densityDpi / 80;
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            int left = slotLeft(i);
            int top = slotTop(i);
            mSlots[i].layout(left + gap, top + gap, left + slotSize(i) - gap, top + slotSize(i) - gap);
        }
    }

    /** One slot: its photo, and a word over it while uploading or after a failed upload. */
    private static class Slot extends FrameLayout {
        final ImageView image;
        final TextView label;
        String url;
        int status = STATUS_NORMAL;

        Slot(Context context) {
            super(context);
            setBackgroundColor(Color.LTGRAY);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(0x99000000);
            label.setVisibility(View.GONE);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        void setUrl(String url) {
            this.url = url;
            label.setVisibility(View.GONE);
            if (url == null) {
                Glide.with(this).clear(image);
                image.setImageDrawable(null);
            } else {
                Glide.with(this).load(url).into(image);
            }
        }

        void showLabel(String text) {
            label.setText(text);
            label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
