/*
 * An input toolbar that switches between the soft keyboard and an emoji panel held by a FuncLayout
 * under key -1, and offers a button that asks the listener to pick an image. Emoji picker clicks
 * edit the host activity's EditText: the delete entry removes a whole bracketed tag or one
 * character before the cursor, and any other emoji inserts its tag text with an EmojiconSpan,
 * subject to an optional length cap. Keyboard pop and close callbacks from AutoHeightLayout keep
 * the face icon, panel visibility and listener in step. The view must live in a
 * ForumBaseInputActivity, because getEditText casts the context to it.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiPickerView;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.view.activity.ForumBaseInputActivity;
import com.ixvirio.app.ui.component.view.keyboard.AutoHeightLayout;
import com.ixvirio.app.ui.component.view.keyboard.FuncLayout;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.KeyboardUtils;

public class InputLayoutView extends AutoHeightLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {

    @BindView(R.id.rl_picture)
    protected RelativeLayout mRlPicture;
    @BindView(R.id.iv_picture)
    protected ImageView mIvPicture;
    @BindView(R.id.tv_picture_count)
    protected TextView mTvPictureCount;
    @BindView(R.id.iv_face)
    protected ImageView mIvFace;
    @BindView(R.id.iv_keyboard)
    protected ImageView mIvKeyboard;
    @BindView(R.id.fl_keyboard)
    protected FuncLayout mLyKvml;

    protected LayoutInflater mInflater;
    @BindView(R.id.rl_tools)
    protected RelativeLayout mRlRoot;

    /**
     * Flipped on every showFace call and cleared by reset and OnSoftPop, so showFace alternates
     * between showing the panel and reopening the keyboard.
     */
    private boolean isShowFace;
    private int mMaxInputLength = 0;
    private int mTipStringResId = 0;
    /**
     * Pixels added to the EditText text size for the span's width and height; a text size of 42.0
     * gives (int) 42.0 + 6 = 48.
     */
    private int emojiSizeInterpolation = 6;

    private InputLayoutListener mListener;

    /**
     * onKeyboardShow gets the height passed to OnSoftPop; pickImage is called from camera only
     * while the picture count label is hidden.
     */
    public interface InputLayoutListener {

        void onKeyboardShow(int height);

        void pickImage();
    }

    /**
     * ButterKnife.bind must run before initFuncView, because initEmoticonFuncView uses mLyKvml,
     * which only the binding sets.
     */
    public InputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isShowFace = false;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.view_forum_input, this);
        ButterKnife.bind(this);

        initFuncView();
    }

    /**
     * The EditText belongs to the activity, not this layout; any other context type makes this
     * cast throw ClassCastException.
     */
    public EditText getEditText() {
        return ((ForumBaseInputActivity) getContext()).getEditText();
    }


    /**
     * 展开并显示Keyboard Func View
     */
    protected View inflateFunc() {
        // Inflated with a null root so it stays detached until initEmoticonFuncView adds it to
        // mLyKvml.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    protected void initFuncView() {
        initEmoticonFuncView();
    }

    protected void initEmoticonFuncView() {
        final View keyboardView = inflateFunc();
        // -1 is the emoji panel key
        this.mLyKvml.addFuncView(-1, keyboardView);
        EmojiPickerView emojiPickerView = keyboardView.findViewById(R.id.emoji_picker);
        emojiPickerView.setOnEmojiClickListener(emoji -> {
            Editable edit = getEditText().getEditableText();
            // strBeforeCur covers the text up to the selection end, so its length equals cur and
            // every delete below ends at the cursor.
            int cur = getEditText().getSelectionEnd();
            String strBeforeCur = edit.subSequence(0, cur).toString();
            String emojiTag = emoji.getTag();
            if (Emoji.DELETE_TAG.equals(emoji.getTag())) {
                String temp = strBeforeCur;
                // With nothing before the cursor there is nothing to delete.
                if (temp.length() == 0 || temp.equals("")) {
                    return;
                }
                // A trailing ']' deletes from the last '[' through that ']' as one tag:
                // "hi[smile]" with the cursor at the end has start 2 and end 8, so delete(2, 9)
                // leaves "hi".
                if (temp.charAt(temp.length() - 1) == ']') {
                    int start = temp.lastIndexOf("[");
                    int end = temp.lastIndexOf("]");
                    if (end != -1 && start != -1 && end > start) {
                        edit.delete(start, end + 1);
                    } else {
                        // A ']' without an earlier '[' falls back to removing the single character
                        // before the cursor.
                        edit.delete(temp.length() - 1, temp.length());
                    }
                } else if (temp.charAt(temp.length() - 1) == '}') {
                    int start = temp.lastIndexOf("{");
                    int end = temp.lastIndexOf("}");
                    if (end != -1 && start != -1 && end > start) {
                        edit.delete(start, end + 1);
                    } else {
                        edit.delete(temp.length() - 1, temp.length());
                    }
                } else {
                    edit.delete(temp.length() - 1, temp.length());
                }
            } else {
                // Looks up the drawable by the emoji's file name in the app's package;
                // getIdentifier returns 0 when no such drawable exists.
                int id = getContext().getResources().getIdentifier(emoji.getFile(), "drawable", getContext().getPackageName());
                EmojiconSpan span = new EmojiconSpan(getContext(), id, (int) getEditText().getTextSize() + emojiSizeInterpolation, (int) getEditText().getTextSize() + emojiSizeInterpolation);
                // With the cursor inside the text, the tag is inserted at the cursor if the whole
                // text then stays within mMaxInputLength.
                if (cur >= 0 && cur < getEditText().getEditableText().length()) {
                    // The cap is checked against the whole text plus the tag: with a cap of 10, 8
                    // characters and a 4-character tag, 12 > 10 inserts nothing and shows the tip
                    // if one is set.
                    if (mMaxInputLength != 0 && (emojiTag.length() + edit.length()) > mMaxInputLength) {
                        if (mTipStringResId != 0)
                            AndroidUtils.showToast(getContext(), mTipStringResId);
                    } else {
                        edit.insert(cur, emojiTag);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the tag
                        // outside the image span.
                        edit.setSpan(span, cur,
                                emojiTag.length() + cur, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        getEditText().requestFocus();
                    }
                } else {
                    // Here the cursor is at the end, so cur equals the text length, and append
                    // places the tag exactly at cur, where the span is then set.
                    if (mMaxInputLength != 0 && (emojiTag.length() + cur) > mMaxInputLength) {
                        if (mTipStringResId != 0)
                            AndroidUtils.showToast(getContext(), mTipStringResId);
                    } else {
                        edit.append(emojiTag);
                        edit.setSpan(span, cur, emojiTag.length() + cur, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        getEditText().requestFocus();
                    }
                }
                // Runs after any non-delete click, even when the cap refused the insert.
                getEditText().setCursorVisible(true);
            }
        });

        // Registers this view so that switching panels updates the face icon through onFuncChange.
        this.mLyKvml.setOnFuncChangeListener(this);
    }

    /**
     * Returns to the collapsed state: the keyboard is closed, all panels are hidden and the
     * toolbar row is gone; used by the keyboard icon, camera and OnSoftClose.
     */
    public void reset() {
        isShowFace = false;
        KeyboardUtils.closeSoftKeyboard(this);
        detachStickerAction();
        mLyKvml.hideAllFuncView();
        mRlRoot.setVisibility(GONE);
    }


    /**
     * 选择图片
     */
    private void camera() {
        reset();
        // The picker is requested only while the count label is GONE, which setPictureCount sets
        // for counts of 0 or less.
        if (mTvPictureCount.getVisibility() == GONE && mListener != null) {
            mListener.pickImage();
        }
    }

    @Override
    @OnClick({R.id.iv_picture, R.id.iv_face, R.id.iv_keyboard})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The face icon toggles the emoji panel under key -1, and the keyboard icon collapses
        // everything through reset.
        int id = v.getId();
        if (id == R.id.iv_picture) {
            camera();
        } else if (id == R.id.iv_face) {
            toggleFuncView(-1);
        } else if (id == R.id.iv_keyboard) {
            reset();
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the keyboard height on so the panel takes the same height as the keyboard.
        mLyKvml.updateHeight(height);
    }

    protected void toggleFuncView(int key) {
        EditText editText = getEditText();
        // FuncLayout picks the action from the key and from whether the soft keyboard is up; the
        // EditText is then made focusable and focused so typing can resume.
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), editText);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Only the emoji key changes the face state.
        if (key == -1) {
            showFace();
        }
    }

    @Override
    public void onFuncChange(int key) {
        // While the emoji panel is active the icon shows a keyboard, offering a way back; any
        // other key shows the face icon.
        if (-1 == key) {
            mIvFace.setImageResource(R.drawable.icon_keyboard);
        } else {
            mIvFace.setImageResource(R.drawable.icon_face);
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        // A popped keyboard replaces the emoji panel, so the flag is cleared, the container and
        // toolbar are shown and the current key becomes the keyboard key.
        isShowFace = false;
        mLyKvml.setVisibility(true);
        mRlRoot.setVisibility(VISIBLE);
        // Integer.MIN_VALUE is the soft keyboard key
        onFuncChange(Integer.MIN_VALUE);
        mLyKvml.setCurrentFuncKey(Integer.MIN_VALUE);
        if (mListener != null) {
            mListener.onKeyboardShow(height);
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was showing, closing it collapses the toolbar; otherwise a panel
        // took its place and the icon follows the current key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    private void showFace() {
        // A second call restores the face icon and reopens the keyboard; the first shows the
        // keyboard icon and makes the toolbar visible 300 ms later through postDelayed on the UI
        // thread.
        if (isShowFace) {
            mIvFace.setImageResource(R.drawable.icon_face);
            detachStickerAction();
            KeyboardUtils.openSoftKeyboard(getEditText());
        } else {
            resetMaxInputLength();
            mIvFace.setImageResource(R.drawable.icon_keyboard);
            mIvFace.postDelayed(() -> attachStickerAction(), 300);
        }
        isShowFace = !isShowFace;
    }

    /**
     * Only makes the toolbar row visible.
     */
    public void attachStickerAction() {
        mRlRoot.setVisibility(VISIBLE);
    }

    public void detachStickerAction() {
    }

    /**
     * 0 disables the limit; it applies to emojis added from the picker.
     */
    public void setMaxInputLength(int maxLength) {
        mMaxInputLength = maxLength;
    }

    /**
     * String resource shown as a toast when an emoji would exceed the cap; 0 suppresses the toast.
     */
    public void setLimitTip(int tipStringResId) {
        mTipStringResId = tipStringResId;
    }

    private void resetMaxInputLength() {
    }

    public void setListener(InputLayoutListener listener) {
        mListener = listener;
    }

    /**
     * Takes a View visibility constant and applies it to the picture button container.
     */
    public void setImgBtnVisibility(int visibility) {
        mRlPicture.setVisibility(visibility);
    }

    public void setPictureCount(int count) {
        // A positive count shows the number; otherwise the label is hidden, which lets camera
        // request the picker again.
        if (count > 0) {
            mTvPictureCount.setVisibility(VISIBLE);
            mTvPictureCount.setText(String.valueOf(count));
        } else {
            mTvPictureCount.setVisibility(GONE);
        }
    }
}
