/*
 * A rich text editor view built on a vertical TouchyRecyclerView whose RichAdapter shows the
 * segments produced by RichParser, text and images alike. setText parses into the adapter and
 * getText serializes back, while editing, focus, image insertion and listeners are forwarded to
 * the adapter. An observer on the adapter turns every kind of change notification into a single
 * onChange call, and taps that hit no child reach the click listener as onClickBlank. Keyboard
 * showing and hiding is posted to the view's queue and goes through KPSwitchConflictUtil when a
 * panel root view is set, else through KeyboardUtils or the adapter.
 */
package com.ixvirio.app.diary.view.richtext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.ui.input.util.KPSwitchConflictUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RichText extends FrameLayout {
    private TouchyRecyclerView recyclerView;
    private RichAdapter richAdapter;
    private View panelRootView;

    public RichText(Context context) {
        super(context);
        init(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        recyclerView = new TouchyRecyclerView(context);
        richAdapter = new RichAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(richAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item gets a 12dp top offset, leaving space above the content
                // without changing gaps between items.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = ScreenUtils.dip2px(getContext(), 12);
                }
            }
        });
        // The observer looks up the listener on each event, so a change listener set after init is
        // still called.
        richAdapter.registerAdapterDataObserver(adapterDataObserver);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps that land on no item are routed to the blank-click callback.
        recyclerView.setOnNoChildClickListener(onClickListener);
    }

    /**
     * Looks up the click listener at call time and does nothing when none is set.
     */
    private TouchyRecyclerView.OnNoChildClickListener onClickListener = new TouchyRecyclerView.OnNoChildClickListener() {
        @Override
        public void onNoChildClick() {
            if (richAdapter.getOnClickRichListener() != null) {
                richAdapter.getOnClickRichListener().onClickBlank(RichText.this);
            }
        }
    };

    public void setEditable(boolean isEditable) {
        richAdapter.setEditable(isEditable);
        // Turning editing off also hides the keyboard; turning it on does not show it.
        if (!isEditable) {
            hideKeyboard();
        }
    }

    public void setRequestFocus(int position, int cursorPosition) {
        richAdapter.setRequestFocus(position, cursorPosition);
    }

    public void setRequestFocusSelectEnd(int position) {
        richAdapter.setRequestFocusSelectEnd(position);
    }

    public boolean isEditable() {
        return richAdapter.isEditable();
    }

    public void setText(String text, List<ImageModel> images) {
        // Empty text becomes a single empty segment, so the adapter still holds one text item.
        if (StringUtils.isEmpty(text)) {
            List<Object> objects = new ArrayList<>(0);
            objects.add("");
            richAdapter.notifyDataChanged(objects, true);
        } else {
            List<Object> objects = RichParser.parse(getContext(), text, images);
            if (!(objects.get(objects.size() - 1) instanceof String)) {
                objects.add("");
            }
            richAdapter.notifyDataChanged(objects, true);
        }
    }

    /**
     * Returns the text with a placeholder for each image plus the images in order, the same shape
     * parse accepts.
     */
    public Pair<String, List<ImageModel>> getText() {
        return RichParser.getText(getContext(), richAdapter.getData());
    }

    /**
     * Empty means no items or one "" segment; a lone image or a single space counts as not empty.
     */
    public boolean isEmpty() {
        List<Object> objects = richAdapter.getData();
        if (objects.isEmpty()) {
            return true;
        } else if (objects.size() == 1) {
            return "".equals(objects.get(0));
        }
        return false;
    }

    public List<Object> getData() {
        return richAdapter.getData();
    }

    /**
     * Images come back in display order, as getText would list them.
     */
    public List<ImageModel> getImageList() {
        List<Object> objects = richAdapter.getData();
        List<ImageModel> imageModels = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof ImageModel) {
                imageModels.add((ImageModel) object);
            }
        }
        return imageModels;
    }

    public void insertImage(ImageModel imageModel) {
        richAdapter.insertImage(imageModel);
    }

    public void appendImage(ImageModel imageModel) {
        richAdapter.appendImage(imageModel);
    }

    public void setOnClickRichListener(OnClickRichListener onClickRichListener) {
        richAdapter.setOnClickRichListener(onClickRichListener);
    }

    public void setPanelRootView(View panelRootView) {
        this.panelRootView = panelRootView;
    }

    public interface OnClickRichListener {
        void onClickItem(View view, int position, Object object);

        void onClickImage(ImageView imageView, ImageModel imageModel);

        void onClickBlank(RichText richText);
    }

    /**
     * Posting runs the lookup after the current message, so layout queued by a preceding data
     * change can place the EditText first; if the position has none, the first visible EditText is
     * used.
     */
    public void showKeyboard(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                EditText target = richAdapter.getEditTextByPosition(position);
                if (target == null) {
                    target = richAdapter.getFirstVisiableEditText();
                }
                if (target != null) {
                    // With a panel root view set, the keyboard is shown through
                    // KPSwitchConflictUtil together with that panel.
                    if (panelRootView == null) {
                        KeyboardUtils.openSoftKeyboard(target);
                    } else {
                        KPSwitchConflictUtil.showKeyboard(panelRootView, target);
                    }
                }
            }
        });
    }

    public void showKeyboard() {
        post(new Runnable() {
            @Override
            public void run() {
                EditText target = richAdapter.getFirstVisiableEditText();
                if (target != null) {
                    if (panelRootView == null) {
                        KeyboardUtils.openSoftKeyboard(target);
                    } else {
                        KPSwitchConflictUtil.showKeyboard(panelRootView, target);
                    }
                }
            }
        });
    }

    /**
     * Without a panel the adapter hides the keyboard; with one, both panel and keyboard are
     * hidden.
     */
    public void hideKeyboard() {
        post(new Runnable() {
            @Override
            public void run() {
                if (panelRootView == null) {
                    richAdapter.hideKeyBoard();
                } else {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelRootView);
                }
            }
        });
    }

    /**
     * Every notification kind, from a full change to moves and removals, becomes the same onChange
     * call with no positions passed.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (richAdapter.getOnRichTextChangeListener() != null) {
                richAdapter.getOnRichTextChangeListener().onChange();
            }
        }
    };

    public OnRichTextChangeListener getOnRichTextChangeListener() {
        return richAdapter.getOnRichTextChangeListener();
    }

    public void setOnRichTextChangeListener(OnRichTextChangeListener onRichTextChangeListener) {
        richAdapter.setOnRichTextChangeListener(onRichTextChangeListener);
    }

    /**
     * Called once per adapter change notification, without saying what changed.
     */
    public interface OnRichTextChangeListener {
        void onChange();
    }
}
