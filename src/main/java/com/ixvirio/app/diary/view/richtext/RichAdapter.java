/*
 * Backs a rich-text editor shown in a RecyclerView, where the document is one flat list: String
 * entries bind to editable text rows and ImageModel entries bind to image rows. Typing, Backspace
 * handling and image insertion change that list directly and then send the matching notify call,
 * so row positions keep matching list indices. Focus survives rebinding through two fields: edit
 * paths record a target row and caret with setRequestFocus, and onViewAttachedToWindow applies the
 * request once that row is on screen. The editable flag switches rows between editing and
 * tap-to-click behaviour, and events go out through the RichText listener interfaces.
 */
package com.ixvirio.app.diary.view.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.ui.component.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding reads list.get(position), so every structural edit below changes list first and then
 * notifies with the same index.
 */
class RichAdapter extends RecyclerView.Adapter<RichAdapter.ItemViewHolder> {
    private RecyclerView recyclerView;
    /**
     * Holds a mix of String and ImageModel entries and starts with one empty string, so a new
     * editor has a text row to type into. getData returns this same list, so callers share it
     * rather than holding a copy.
     */
    private List<Object> list = new ArrayList<>();
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;
    /**
     * The value -1 means no row has asked for focus. It is compared with holder layout positions
     * when rows attach and detach.
     */
    private int requestFocusPosition = -1;
    /**
     * Caret offset for the pending focus row. It is refreshed when that row detaches, so scrolling
     * away and back restores the caret.
     */
    private int requestFocusSelectPosition = -1;
    private RichText.OnClickRichListener onClickRichListener;
    private RichText.OnRichTextChangeListener onRichTextChangeListener;
    /**
     * Last EditText that gained focus. Before any focus event it is the first text row's EditText
     * to be created. insertImage and hideKeyBoard both act on it.
     */
    private EditText currentFocusEdit;
    /**
     * Mask of the image row currently shown as selected. The first Backspace at the start of the
     * field below an image sets it, and a second Backspace deletes that image.
     */
    private View focusMaskView;
    private boolean editable;

    /**
     * Shared by the EditText of every row. Any focus change, gained or lost, hides the image
     * selection mask. Gaining focus records the row, the caret and the field, so the focus can be
     * put back after a rebind.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                if (focusMaskView != null) {
                    focusMaskView.setVisibility(View.GONE);
                    focusMaskView = null;
                }
                // Unboxes the Integer position stored by setData when the row was bound.
                int position = (int) editText.getTag();
                if (hasFocus) {
                    requestFocusPosition = position;
                    requestFocusSelectPosition = editText.getSelectionStart();
                    currentFocusEdit = editText;
                }
            }
        }
    };


    RichAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        list.add("");
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions return TYPE_UNKNOWN instead of throwing. This lets the key
        // listeners ask about position - 1 or position + 1 at either end of the list.
        if (position < 0 || position > list.size() - 1) return TYPE_UNKNOWN;

        Object object = list.get(position);
        if (object instanceof String) {
            return TYPE_TEXT;
        } else if (object instanceof ImageModel) {
            return TYPE_IMAGE;
        }
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // TYPE_UNKNOWN also gets a text row, so only ImageModel entries produce image rows.
        if (viewType != TYPE_IMAGE) {
            return new TextViewHolder(inflater, parent);
        } else {
            return new ImageViewHolder(inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Applies a pending focus request when its row attaches. For example, after
        // notifyItemInserted or scrollToPosition brings the target row on screen, the request
        // recorded by setRequestFocus takes effect here.
        if (requestFocusPosition == holder.getLayoutPosition()) {
            requestFocusViewHolder(holder, requestFocusSelectPosition);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Before the focused row leaves the window, saves the caret of its last EditText (the
        // lower field on image rows). Reattaching then restores the caret where the user left it.
        if (requestFocusPosition == holder.getLayoutPosition()) {
            EditText[] editTexts = getEditTextsByPosition(holder);
            if (editTexts.length > 0) {
                int select = editTexts[editTexts.length - 1].getSelectionStart();
                requestFocusSelectPosition = select;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public RichText.OnClickRichListener getOnClickRichListener() {
        return onClickRichListener;
    }

    public void setOnClickRichListener(RichText.OnClickRichListener onClickRichListener) {
        this.onClickRichListener = onClickRichListener;
    }

    public List<Object> getData() {
        return list;
    }

    /**
     * With isRefresh true the content is replaced; with false the entries are appended. A refresh
     * with an empty list leaves no rows at all, unlike the constructor, which always starts with
     * one empty row.
     */
    void notifyDataChanged(List<Object> list, boolean isRefresh) {
        if (isRefresh) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Common base, so onBindViewHolder can hand any entry to setData(Object). Each subclass casts
     * the entry to the type its view type implies.
     */
    abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract public void setData(Object o);
    }

    /**
     * Returns early when the mode does not change. Otherwise every row is rebound with a payload.
     * Because the payload overload of onBindViewHolder is not overridden, RecyclerView falls back
     * to the full bind, and each setData reapplies the mode.
     */
    public void setEditable(boolean editable) {
        if (this.editable == editable) return;
        this.editable = editable;
        notifyItemRangeChanged(0, list.size(), true);

    }

    public boolean isEditable() {
        return editable;
    }


    /**
     * One String entry edited in a single EditText. Changes flow back into list through the
     * TextWatcher.
     */
    private class TextViewHolder extends ItemViewHolder {
        private EditText editText;
        private String itemData;

        public EditText getEditText() {
            return editText;
        }

        /**
         * Used only in read-only mode. A tap on the row or on its EditText reports the row
         * position and the string last bound.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickRichListener != null) {
                    onClickRichListener.onClickItem(itemView, getLayoutPosition(), itemData);
                }
            }
        };

        /**
         * Listeners are attached once per holder and reused across rebinds. They read the current
         * position through getLayoutPosition when they fire.
         */
        public TextViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_rich_text, parent, false));
            editText = itemView.findViewById(R.id.item_rich_text_editText);
            editText.setOnFocusChangeListener(focusListener);
            editText.setOnKeyListener(keyListener);
            editText.addTextChangedListener(TextWatcher);
            // The first text holder ever created becomes currentFocusEdit, so insertImage has a
            // field to work from before the user focuses anything.
            if (currentFocusEdit == null) {
                currentFocusEdit = editText;
            }
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.rich_edit_cursor);
            EditTextUtils.setTextHeightCursorDrawable(editText, drawable);
        }

        @Override
        public void setData(Object o) {
            String text = (String) o;
            // In editable mode the caret shows and touches reach the EditText normally. In
            // read-only mode the caret is hidden, and a gesture detector turns a single tap into a
            // row click.
            if (editable) {
                editText.setCursorVisible(true);
                editText.setOnTouchListener(null);
                itemView.setOnClickListener(null);
            } else {
                editText.setCursorVisible(false);
                editText.setOnTouchListener(new OnClickEditTextListener(editText.getContext(), onClickListener));
                itemView.setOnClickListener(onClickListener);
            }
            // setText is called only when the string differs from the one this holder last bound,
            // or when it is null. This avoids resetting the caret and re-firing the TextWatcher
            // when a row is rebound with the same text, for example by setEditable.
            if (text == null || !text.equals(itemData)) {
                editText.setText(text);
            }

            // The tag records the bind-time position for focusListener.
            editText.setTag(getLayoutPosition());
            itemData = text;
        }

        /**
         * Backspace with the caret at offset 0 edits rows instead of characters: it may strip a
         * leading newline, delete an empty row or move focus upward. It always returns false, so
         * the EditText still receives the key.
         */
        View.OnKeyListener keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (editText.getSelectionStart() == 0) {
                            int position = getLayoutPosition();
                            if (position < 0 || position > getData().size() - 1) {
                                return false;
                            }

                            Object object = getData().get(position);
                            if (!(object instanceof String)) {
                                return false;
                            }
                            String text = (String) object;
                            // Example: for ["a", img, "\nb"] with the caret at the start of row 2,
                            // the row becomes "b", both in list and in the view. Focus then moves
                            // to the image row above.
                            if (text.startsWith("\n") && position > 0) {
                                //首位换行符，删除上面的换行符
                                String removeUpNewLineText = text.substring(1, text.length());
                                getData().set(position, removeUpNewLineText);
                                setData(removeUpNewLineText);
                            }
                            // A neighbour outside the list reports TYPE_UNKNOWN, which is the case
                            // above row 0 and below the last row.
                            int preType = RichAdapter.this.getItemViewType(position - 1);
                            int nextType = RichAdapter.this.getItemViewType(position + 1);
                            // Focus goes to the image row above, with caret 0, because
                            // setRequestFocusSelectEnd uses 0 for non-text rows. An empty text row
                            // sitting between two images is also removed, which leaves the images
                            // adjacent.
                            if (preType == TYPE_IMAGE) {
                                setRequestFocusSelectEnd(position - 1);
                                //当前是空的
                                if (editText.length() == 0 && nextType == TYPE_IMAGE) {
                                    getData().remove(position);
                                    notifyItemRemoved(position);
                                }
                            } else if (preType == TYPE_TEXT || preType == TYPE_UNKNOWN) {
                                // This branch does nothing when only one row exists, so the list
                                // is never emptied here.
                                if (getData().size() > 1) {
                                    // An empty text row is removed when it is not the only row.
                                    // After removal, position points at the row that followed, and
                                    // focus goes to the end of that row, or of the previous row
                                    // when none followed.
                                    if ("".equals(getData().get(position))) {
                                        getData().remove(position);
                                        // Example: for ["x", ""] with Backspace in row 1, the
                                        // empty row is removed, 1 is not less than size 1, so
                                        // focus goes to the end of row 0 at offset 1.
                                        setRequestFocusSelectEnd(position < getData().size() ? position : position - 1);
                                        notifyItemRemoved(position);
                                    } else {
                                        // A non-empty row is not merged; only focus moves to the
                                        // end of the row above. At row 0 this records position -1,
                                        // the same value that means no pending request.
                                        setRequestFocusSelectEnd(position - 1);
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        };

        /**
         * Writes every change back into list at the holder's current position and then notifies
         * the change listener. It skips the write while the holder has no valid position, such as
         * during removal.
         */
        private TextWatcher TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int position = getLayoutPosition();
                if (position < 0 || position >= getData().size()) {
                    return;
                }
                // Runs on each keystroke, so list always holds the latest text of bound rows.
                getData().set(getLayoutPosition(), editable.toString());
                if (onRichTextChangeListener != null) {
                    onRichTextChangeListener.onChange();
                }
            }
        };
    }


    /**
     * Image row with an EditText above the image (editText1) and one below it (editText2). Their
     * input filters move typed text into neighbouring text rows, so these fields themselves stay
     * empty.
     */
    private class ImageViewHolder extends ItemViewHolder {
        private ProgressView progressView;
        private ImageView imageView;
        private EditText editText1;
        private EditText editText2;
        /**
         * Selection overlay, toggled through setFocusMaskView.
         */
        private View maskView;
        private ImageModel imageModel;
        private Drawable defaultDrawable;

        public EditText getEditText1() {
            return editText1;
        }

        public EditText getEditText2() {
            return editText2;
        }

        public ImageViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_rich_image, parent, false));
            progressView = itemView.findViewById(R.id.item_rich_image_progress_progressView);
            imageView = itemView.findViewById(R.id.item_rich_image_imageView);
            editText1 = itemView.findViewById(R.id.item_rich_image_text1_editText);
            editText2 = itemView.findViewById(R.id.item_rich_image_text2_editText);
            maskView = itemView.findViewById(R.id.item_rich_image_mask_view);
            maskView.setVisibility(View.GONE);
            editText1.setOnFocusChangeListener(focusListener);
            editText2.setOnFocusChangeListener(focusListener);
            imageView.setOnClickListener(onClickListener);
            itemView.setOnClickListener(onClickListener);
            // INVISIBLE, not GONE, keeps the fields' space in the layout, so row height does not
            // change when setData switches modes.
            editText1.setVisibility(View.INVISIBLE);
            editText2.setVisibility(View.INVISIBLE);
            defaultDrawable = new ColorDrawable(ContextCompat.getColor(parent.getContext(),
                    R.color.diary_default_image));


            // The cursor drawable is sized to the view height, unlike text rows, which size it to
            // the text height.
            Drawable drawable = ContextCompat.getDrawable(editText2.getContext(), R.drawable.rich_edit_cursor);
            EditTextUtils.setViewHeightCursorDrawable(editText1, drawable);
            EditTextUtils.setViewHeightCursorDrawable(editText2, drawable);
        }

        /**
         * A tap on the image while any image is selected only clears that selection. Otherwise the
         * tap opens the image through onClickImage. A tap elsewhere on the row reports an item
         * click.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == imageView) {
                    if (getFocusMaskView() != null) {
                        setFocusMaskView(null);
                    } else {
                        if (onClickRichListener != null) {
                            onClickRichListener.onClickImage(imageView, imageModel);
                        }
                    }
                } else if (v == itemView) {
                    if (onClickRichListener != null) {
                        onClickRichListener.onClickItem(itemView, getLayoutPosition(), imageModel);
                    }
                }
            }
        };

        @Override
        public void setData(Object data) {
            imageModel = (ImageModel) data;
            // Clears text left over from an earlier binding of this recycled holder before the
            // filters are installed.
            editText1.setText("");
            editText2.setText("");

            // Both filters return an empty string and put the typed text into list instead, so
            // whatever the user types lands in a text row.
            editText1.setFilters(new InputFilter[]{addPreInputFilter});
            editText2.setFilters(new InputFilter[]{addNextInputFilter});
            editText1.setOnKeyListener(preKeyListener);
            editText2.setOnKeyListener(nextKeyListener);
            editText1.setTag(getLayoutPosition());
            editText2.setTag(getLayoutPosition());
            progressView.setVisibility(View.GONE);

            if (editable) {
                editText1.setVisibility(View.VISIBLE);
                editText2.setVisibility(View.VISIBLE);

            } else {
                editText1.setVisibility(View.INVISIBLE);
                editText2.setVisibility(View.INVISIBLE);
            }
            // A width of 0 means the view has not been laid out yet. setImage needs the real width
            // to work out the height, so the call is deferred with post until after layout.
            if (imageView.getWidth() > 0) {
                setImage(imageModel);
            } else {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        setImage(imageModel);
                    }
                });
            }
        }

        /**
         * Sizes the view from the model's aspect ratio before loading, so the row has its final
         * height while the bitmap loads.
         */
        private void setImage(ImageModel imageModel) {
            String url = imageModel.getUrl();
            // Skips reloading when the view already shows this URL, which is stored under
            // R.id.id_uri, so rebinding does not restart the load. A null URL never matches, so it
            // always loads.
            if (url != null && url.equals(imageView.getTag(R.id.id_uri))) {
                return;
            }
            int width;
            int height;
            // A rotated image swaps width and height, so the ratio matches the orientation as
            // displayed.
            if (imageModel.isNeedRotate()) {
                width = imageModel.getHeight();
                height = imageModel.getWidth();
            } else {
                width = imageModel.getWidth();
                height = imageModel.getHeight();
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int layoutWidth = imageView.getWidth();
            int imageWidth = layoutWidth - imageView.getPaddingLeft() - imageView.getPaddingRight();
            // Example: a model of 800x600 in a view 1000 wide with padding 20 on each side gives
            // imageWidth 960 and imageHeight 600*960/800 = 720. A model height of 0 gives 0, which
            // the load listener fixes from the bitmap.
            int imageHeight = (int) ((height * 1.0f * imageWidth) / width);
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageDrawable(defaultDrawable);

            imageView.setTag(R.id.id_uri, url);
            LogUtil.d("url1:{}", url);
            // The URL is tagged before this rewrite, so the check above compares against the
            // model's own URL.
            url = ImageTools.getImageUrl(url, imageWidth, imageHeight);
            LogUtil.d("url2:{}", url);
            // Effectively final copy, so the anonymous listener can read the height computed
            // before loading.
            int finalHeight = imageHeight;
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(new GlideUriBuilder(url).build())
                    .addListener(new SimpleLoadingListener<Bitmap>() {
                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            progressView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(Bitmap resource) {
                            super.onLoadingComplete(resource);
                            progressView.setVisibility(View.GONE);
                            // A height of 0 means the model gave no usable size. The height is
                            // then taken from the bitmap with the same padding arithmetic; a
                            // 400x300 bitmap with content width 960 gives 720.
                            if (finalHeight == 0) {
                                int h = resource.getHeight();
                                int w = resource.getWidth();

                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                int imageH = (int) (h * 1.0f * (imageView.getWidth() - imageView.getPaddingLeft()
                                        - imageView.getPaddingRight()) / w);
                                layoutParams.height = imageH;
                                imageView.setLayoutParams(layoutParams);
                            }

                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            super.onLoadingFailed(e);
                            progressView.setVisibility(View.GONE);
                        }
                    })
                    .override(1080, 1920).placeholder(defaultDrawable).dontTransform().into(imageView);
        }

        /**
         * Backspace in the upper field, gated on editText2's caret being at 0, moves focus to the
         * end of the row above. If that row has no holder it is scrolled into view, and
         * onViewAttachedToWindow then applies the pending request.
         */
        private View.OnKeyListener preKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (editText2.getSelectionStart() == 0) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            int previous = getLayoutPosition() - 1;
                            setRequestFocusSelectEnd(previous);
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(previous);
                            if (viewHolder == null) {
                                recyclerView.scrollToPosition(previous);
                            }
                        }
                    }
                }
                return false;
            }
        };

        /**
         * Deleting an image takes two Backspace presses at the start of the lower field. The first
         * shows the mask to select the image; the second, with the mask visible, removes the
         * image.
         */
        private View.OnKeyListener nextKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (editText2.getSelectionStart() == 0) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (maskView.getVisibility() == View.VISIBLE) {
                                setFocusMaskView(null);

                                int position = getLayoutPosition();
                                if (position < 0) {
                                    return false;
                                }
                                int pre = position - 1;
                                int next = position + 1;

                                int preType = RichAdapter.this.getItemViewType(pre);
                                int nextType = RichAdapter.this.getItemViewType(next);
                                // With text on both sides, the two rows are merged around the
                                // removed image. Example: ["ab", img, "cd"] becomes ["ab\ncd"]
                                // with the caret at 2, where the image was. If the row after is
                                // empty, the result is just "ab".
                                if (preType == TYPE_TEXT && nextType == TYPE_TEXT) {
                                    String preStr = (String) getData().get(pre);
                                    String nextStr = (String) getData().get(next);
                                    String tempNextStr = nextStr;
                                    if (StringUtils.isEmpty(nextStr)) {
                                        tempNextStr = preStr;
                                    } else {
                                        tempNextStr = preStr + "\n" + nextStr;
                                    }
                                    getData().set(pre, tempNextStr);
                                    setRequestFocus(pre, preStr.length());
                                    notifyItemChanged(pre);
                                    // Removing twice at the same index drops the image and then
                                    // the text row that moved up into its place.
                                    getData().remove(position);
                                    getData().remove(position);
                                    notifyItemRangeRemoved(position, 2);

                                } else {
                                    // Otherwise only the image is removed, and focus goes to the
                                    // end of the row above.
                                    getData().remove(position);
                                    setRequestFocusSelectEnd(pre);
                                    notifyItemRemoved(position);
                                }
                            } else {
                                setFocusMaskView(maskView);
                            }
                        }
                    }
                }

                return false;
            }
        };

        /**
         * Text typed above an image goes to the row above. It is appended if that row is text, or
         * inserted as a new row just above the image otherwise. At row 0 it becomes a new first
         * row. The field keeps nothing because the filter returns an empty string.
         */
        private InputFilter addPreInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source == null || source.length() == 0) {
                    return "";
                }
                String addContent = String.valueOf(source);

                int position = getLayoutPosition();
                if (position < 0) {
                    return "";
                }
                int preIndex = position - 1;
                if (preIndex < 0) {
                    getData().add(0, addContent);
                    setRequestFocusSelectEnd(0);
                    notifyItemInserted(0);
                    recyclerView.scrollToPosition(0);
                } else {
                    //查找当前位置之前一个位置
                    int preType = RichAdapter.this.getItemViewType(preIndex);
                    if (preType == TYPE_TEXT) {
                        String str = (String) getData().get(preIndex);
                        str += addContent;
                        getData().set(preIndex, str);
                        setRequestFocusSelectEnd(preIndex);
                        notifyItemChanged(preIndex);
                        recyclerView.scrollToPosition(preIndex);
                    } else {
                        getData().add(position, addContent);
                        setRequestFocusSelectEnd(position);
                        notifyItemInserted(position);
                        recyclerView.scrollToPosition(position);
                    }
                }
                return "";
            }
        };

        /**
         * Text typed below an image goes to the row below. It is prepended if that row is text, or
         * inserted as a new row after the image otherwise; at the end of the list it is appended.
         * The caret lands just after the inserted text. Example: typing "x" with "yz" next gives
         * "xyz" with the caret at 1.
         */
        private InputFilter addNextInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source == null || source.length() == 0) {
                    return "";
                }
                String addContent = String.valueOf(source);
                // Drops a leading newline, so pressing Enter below an image adds no blank line.
                // Enter alone becomes an empty string, which still inserts an empty row when an
                // image or nothing follows.
                if (addContent.charAt(0) == '\n') {
                    addContent = addContent.substring(1, addContent.length());
                }
                int position = getLayoutPosition();
                int nextIndex = position + 1;
                if (nextIndex < getData().size()) {  //往下加字符
                    //查找当前位置的下一个位置
                    int nextType = RichAdapter.this.getItemViewType(nextIndex);
                    if (nextType == TYPE_TEXT) {
                        String str = (String) getData().get(nextIndex);
                        str = addContent + str;
                        getData().set(nextIndex, str);
                        setRequestFocus(nextIndex, addContent.length());
                        notifyItemChanged(nextIndex);
                        recyclerView.scrollToPosition(nextIndex);
                    } else {
                        getData().add(nextIndex, addContent);
                        setRequestFocus(nextIndex, addContent.length());
                        notifyItemInserted(nextIndex);
                        recyclerView.scrollToPosition(nextIndex);
                    }
                } else {
                    getData().add(addContent);
                    int last = getData().size() - 1;
                    setRequestFocus(last, addContent.length());
                    notifyItemInserted(last);
                    recyclerView.scrollToPosition(last);
                }

                return "";
            }
        };
    }

    /**
     * Inserts at the caret of currentFocusEdit. It falls back to appendImage when that field is
     * not currently inside a row of recyclerView.
     */
    void insertImage(ImageModel imageModel) {
        EditText editText = getCurrentFocusEdit();
        View itemView = findContainingItemView(editText);
        if (itemView == null) {
            appendImage(imageModel);
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
        if (viewHolder == null) {
            appendImage(imageModel);
            return;
        }
        int index = viewHolder.getLayoutPosition();
        if (viewHolder instanceof TextViewHolder) {
            String text = editText.getText().toString();
            int cursorIndex = editText.getSelectionStart();
            String preText = text.substring(0, cursorIndex);    //光标前的文字
            // With the caret at the start of a text row, the image goes in before that row, and
            // the row moves down unchanged.
            if (text.length() == 0 || preText.length() == 0) {
                addImageViewAtIndex(index, imageModel);
            } else {
                ((TextViewHolder) viewHolder).setData(preText);
                getData().set(index, preText);

                String nextText = text.substring(cursorIndex);    //光标后的文字

                index += 1;
                //在EditText的位置插入图片，然后在图片下方创建EditText，将光标后的文字插入新的EditText中
                addImageViewAtIndex(index, imageModel);

                //如果光标后有文字
                if (nextText.length() > 0) {
                    if (nextText.charAt(0) == '\n') {
                        nextText = nextText.substring(1, nextText.length());    //去除第一位的换行符
                    }
                    addEditTextAtIndex(index + 1, nextText);
                }
            }
        } else if (viewHolder instanceof ImageViewHolder) {
            // From the upper field the image goes before this image; from the lower field it goes
            // after it.
            if (editText == ((ImageViewHolder) viewHolder).getEditText1()) {
                addImageViewAtIndex(index, imageModel);
            } else {
                addImageViewAtIndex(index + 1, imageModel);
            }
        }
        // Keeps a text row at the end, so there is always a place to type after the last image.
        if (getItemCount() > 0 && getItemViewType(getItemCount() - 1) != TYPE_TEXT) {
            addEditTextAtIndex(getItemCount(), "");
        }


        hideKeyBoard();
    }

    /**
     * When the last row is an empty string, the image is inserted before it, and that empty row
     * stays last and takes focus. Otherwise the image and a new empty row are both appended. The
     * method reads the last entry, so it expects a non-empty list.
     */
    public void appendImage(ImageModel imageModel) {
        List<Object> list = getData();
        Object object = list.get(list.size() - 1);
        if (object instanceof String) {
            if (StringUtils.isEmpty((String) object)) {
                list.add(list.size() - 1, imageModel);
                setRequestFocusSelectEnd(list.size() - 1);
                // After the insert, the image sits at size-2 and the empty row at size-1.
                notifyItemInserted(list.size() - 2);
            } else {
                list.add(list.size(), imageModel);
                list.add("");
                setRequestFocusSelectEnd(list.size() - 1);
                notifyItemRangeInserted(list.size() - 2, 2);
            }
        } else {
            list.add(list.size(), imageModel);
            list.add("");
            setRequestFocusSelectEnd(list.size() - 1);
            notifyItemRangeInserted(list.size() - 2, 2);
        }

        hideKeyBoard();
    }

    /**
     * Adds a text row without moving focus or scrolling; callers handle those.
     */
    private void addEditTextAtIndex(final int index, String editStr) {
        List<Object> list = getData();
        list.add(index, editStr);
        notifyItemInserted(index);
    }

    /**
     * Focus request with caret 0 on the image row, which requestFocusViewHolder applies to its
     * lower field.
     */
    private void addImageViewAtIndex(final int index, ImageModel imageModel) {
        List<Object> list = getData();
        list.add(index, imageModel);
        setRequestFocus(index, 0);
        notifyItemInserted(index);
        recyclerView.scrollToPosition(index);
    }

    /**
     * Walks up the parents to the direct child of recyclerView, which is the row's root view.
     * Returns null when the view is not under recyclerView, including when it has no parent.
     */
    public View findContainingItemView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && parent != recyclerView && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        if (parent != recyclerView) {
            return null;
        }
        return view;
    }

    void hideKeyBoard() {
        if (getCurrentFocusEdit() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocusEdit().getWindowToken(), 0);
    }


    /**
     * Caret goes to the end of the text for text rows, and to 0 for image rows or out-of-range
     * positions.
     */
    void setRequestFocusSelectEnd(int position) {
        int type = getItemViewType(position);
        int selectPos = 0;
        if (type == TYPE_TEXT) {
            String str = (String) getData().get(position);
            selectPos = str.length();
        }
        setRequestFocus(position, selectPos);
    }

    /**
     * The request is applied at once if a holder is bound at that position. It is always recorded,
     * because right after a notify call the holder usually does not exist yet, and
     * onViewAttachedToWindow completes it.
     */
    void setRequestFocus(int position, int selectPosition) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            requestFocusViewHolder(viewHolder, selectPosition);
        }
        requestFocusPosition = position;
        requestFocusSelectPosition = selectPosition;
    }

    /**
     * Always targets the last EditText of the row, which is the lower field on image rows. An
     * offset beyond the text length makes setSelection throw; the exception is caught, so focus is
     * still kept.
     */
    private void requestFocusViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int selectPosition) {
        EditText[] editTexts = getEditTextsByPosition((ItemViewHolder) viewHolder);
        if (editTexts.length == 0) {
            return;
        }
        EditText editText = editTexts[editTexts.length - 1];
        if (editText != null) {
            if (!editText.isFocused()) {
                // Tells the RecyclerView which child holds focus before the EditText itself
                // requests it.
                recyclerView.requestChildFocus(viewHolder.itemView, editText);
                editText.requestFocus();
            }
            try {
                editText.setSelection(selectPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when no holder is bound at that position.
     */
    EditText getEditTextByPosition(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {
            EditText[] editTexts = getEditTextsByPosition((ItemViewHolder) viewHolder);
            if (editTexts.length > 0) {
                return editTexts[editTexts.length - 1];
            }
        }
        return null;
    }

    /**
     * Returns the upper field before the lower one for image rows, and an empty array for any
     * other holder type.
     */
    private EditText[] getEditTextsByPosition(ItemViewHolder viewHolderCurrent) {
        EditText[] editTexts = {};
        ItemViewHolder viewHolder = viewHolderCurrent;
        if (viewHolder instanceof ImageViewHolder) {
            editTexts = new EditText[2];
            editTexts[0] = (((ImageViewHolder) viewHolder).getEditText1());
            editTexts[1] = (((ImageViewHolder) viewHolder).getEditText2());
        } else if (viewHolder instanceof TextViewHolder) {
            editTexts = new EditText[1];
            editTexts[0] = (((TextViewHolder) viewHolder).getEditText());
        }
        return editTexts;
    }

    /**
     * Shows at most one image mask at a time: the previous mask is hidden first. Passing null only
     * hides it.
     */
    private void setFocusMaskView(View focusMaskView) {
        if (this.focusMaskView != null) {
            this.focusMaskView.setVisibility(View.GONE);
        }
        this.focusMaskView = focusMaskView;
        if (this.focusMaskView != null) {
            this.focusMaskView.setVisibility(View.VISIBLE);
        }
    }

    private View getFocusMaskView() {
        return focusMaskView;
    }

    EditText getCurrentFocusEdit() {
        return currentFocusEdit;
    }

    /**
     * Turns a single tap into a click in read-only mode. The view being touched is passed as the
     * click source.
     */
    private class OnClickEditTextListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;
        private View.OnClickListener listener;
        private View view;

        public OnClickEditTextListener(Context context, View.OnClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, simpleOnGestureListener);
        }

        private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onClick(view);
                }
                return false;
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Stored so that onSingleTapUp, which receives no view, can pass it to the click
            // listener.
            this.view = view;
            return gestureDetector.onTouchEvent(motionEvent);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
        }
    }

    /**
     * Expects a LinearLayoutManager and returns the last EditText of the first visible row, or
     * null if that row has no bound holder.
     */
    public EditText getFirstVisiableEditText() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        return getEditTextByPosition(pos);
    }

    public RichText.OnRichTextChangeListener getOnRichTextChangeListener() {
        return onRichTextChangeListener;
    }

    public void setOnRichTextChangeListener(RichText.OnRichTextChangeListener onRichTextChangeListener) {
        this.onRichTextChangeListener = onRichTextChangeListener;
    }
}
