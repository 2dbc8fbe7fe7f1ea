/*
 * Shows a comment input overlay that starts hidden, is opened with pop(), and is placed above the
 * keyboard by adjustInputHeight(), which the host calls with the keyboard height. send() hands
 * non-blank text to the CommentInputListener and then calls dismiss(). dismiss() hides every part,
 * resets the inform toggle to selected and the emoji button to unselected, and notifies the
 * listener. The emoji picker and the soft keyboard take turns in the same space below the input
 * bar, and onInputDismiss() closes the overlay only when the keyboard goes away while the picker
 * is hidden. Emoji are inserted as tag text covered by image spans, and the picker's delete key
 * removes a whole bracketed tag at once.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiPickerView;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 评论输入框
 *
 */

public class ForumCommentView extends FrameLayout implements View.OnClickListener, EmojiPickerView.OnEmojiClickListener {
    private EditText mInputEt;
    /**
     * Receives pop, send and dismiss events; adjustInputHeight and dismiss call it without a null
     * check, so it must be set before either runs.
     */
    private ForumCommentView.CommentInputListener mListener;

    private View mInputBar;
    private View mCoverView;
    private EmojiPickerView mEmojiView;
    private View mEmojiBtn;
    /**
     * Its selected state is passed as the second argument of onSendClick; it starts selected and
     * is set back to selected on each dismiss.
     */
    private View mInformBtn;

    public ForumCommentView(Context context) {
        super(context);
        init();
    }

    public ForumCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ForumCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_forum_comment, this);

        final View rootView = findViewById(R.id.fl_root);
        mInputBar = findViewById(R.id.rl_input);
        mInputEt = findViewById(R.id.et_comment);
        mCoverView = findViewById(R.id.v_cover);
        final View sendBtn = findViewById(R.id.btn_send);
        mInformBtn = findViewById(R.id.btn_inform_lover);
        mEmojiBtn = findViewById(R.id.btn_emoji);
        mEmojiView = findViewById(R.id.emoji_picker);

        // Any editor action from the keyboard, whatever its actionId, tries to send, and is
        // reported as handled so the default action does not also run.
        mInputEt.setOnEditorActionListener((v, actionId, event) -> {
            send();
            return true;
        });

        rootView.setOnClickListener(this);
        mInputBar.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        mEmojiBtn.setOnClickListener(this);
        mInformBtn.setOnClickListener(this);

        mEmojiView.setOnEmojiClickListener(this);

        // Starts fully hidden with the keyboard closed; the cast requires the view to be created
        // with an Activity context.
        ScreenUtils.hideIme((Activity) getContext());
        mInputBar.setVisibility(GONE);
        mCoverView.setVisibility(GONE);
        mEmojiView.setVisibility(GONE);
        this.setVisibility(GONE);

        mInformBtn.setSelected(true);
    }

    private void send() {
        // Sends only when the text has a non-whitespace character; for example "  " has trimmed
        // length 0, so nothing is sent and the overlay stays open.
        if (!StringUtils.isEmpty(mInputEt.getText()) && TextUtils.getTrimmedLength(mInputEt.getText()) > 0) {
            String comment = mInputEt.getText().toString();
            if (mListener != null) {
                mListener.onSendClick(comment, mInformBtn.isSelected());
            }
            dismiss();
        }
    }

    public void setCommentListener(ForumCommentView.CommentInputListener listener) {
        mListener = listener;
    }

    /**
     * Only shows the keyboard and the outer view; the input bar and cover stay hidden until
     * adjustInputHeight runs.
     */
    public void pop() {
        ScreenUtils.showIme(getContext(), mInputEt);
        setVisibility(VISIBLE);
    }

    public void adjustInputHeight(final int height) {
        // Posted so the layout changes run after the current pass; getHandler() returns null until
        // the view is attached.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                mInputBar.setVisibility(VISIBLE);
                mCoverView.setVisibility(VISIBLE);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInputBar.getLayoutParams();
                // The bar is lifted by the keyboard height, and the cover and emoji picker get
                // that same height so the picker can stand in for the keyboard; for example height
                // 800 with a 120 px bar reports 920 to onInputPop.
                lp.bottomMargin = height;
                mInputBar.setLayoutParams(lp);

                lp = (FrameLayout.LayoutParams) mCoverView.getLayoutParams();
                lp.height = height;
                mCoverView.setLayoutParams(lp);

                lp = (FrameLayout.LayoutParams) mEmojiView.getLayoutParams();
                lp.height = height;
                mEmojiView.setLayoutParams(lp);
                // The keyboard is showing at this point, so the picker is hidden and the emoji
                // button unselected.
                mEmojiView.setVisibility(GONE);

                mEmojiBtn.setSelected(false);

                mListener.onInputPop(height + mInputBar.getHeight());

            }
        });
    }


    public void onInputDismiss() {
        // Posted so it reads the picker state after a pending emoji toggle; it is skipped when the
        // picker is visible, because the emoji button hid the keyboard to show it.
        post(() -> {
            if (mEmojiView.getVisibility() == View.GONE) {
                ForumCommentView.this.dismiss();
            }
        });
    }

    /**
     * Leaves the typed text in place; callers that want an empty field call clearContent.
     */
    public void dismiss() {
        mListener.onInputDismiss();
        ScreenUtils.hideIme((Activity) getContext());

        mInformBtn.setSelected(true);

        mInputBar.setVisibility(GONE);
        mCoverView.setVisibility(GONE);
        mEmojiView.setVisibility(GONE);

        mEmojiBtn.setSelected(false);

        this.setVisibility(GONE);
    }

    public void setText(String content) {
        mInputEt.setText(content);
        mInputEt.setSelection(mInputEt.length());
    }

    public void setHint(String hint) {
        mInputEt.setHint(hint);
    }

    public String getContent() {
        return mInputEt.getText().toString();
    }

    public void clearContent() {
        mInputEt.setText("");
    }

    public int getInputBarHeight() {
        return mInputBar.getHeight();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fl_root == id) {
            // A tap outside the bar closes the whole overlay while the picker is shown; otherwise
            // it only hides the keyboard.
            if (mEmojiView.getVisibility() == View.VISIBLE) {
                ForumCommentView.this.dismiss();
            } else {
                ScreenUtils.hideIme((Activity) getContext());
            }
        } else if (R.id.btn_send == id) {
            send();
        } else if (R.id.btn_emoji == id) {
            // Swaps the picker and the keyboard, keeping the emoji button selected exactly while
            // the picker is visible.
            if (mEmojiView.getVisibility() == View.GONE) {
                ScreenUtils.hideIme((Activity) getContext());
                mEmojiView.setVisibility(View.VISIBLE);
                mEmojiBtn.setSelected(true);
            } else {
                ScreenUtils.showIme(getContext(), mInputEt);
                mEmojiView.setVisibility(View.GONE);
                mEmojiBtn.setSelected(false);
            }
        } else if (R.id.btn_inform_lover == id) {
            mInformBtn.setSelected(!mInformBtn.isSelected());
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        Editable edit = mInputEt.getEditableText();
        if (edit == null || emoji == null) {
            return;
        }

        // Deletion and insertion both work on the text before the cursor end.
        int start = mInputEt.getSelectionEnd();

        String sCurrent = edit.subSequence(0, start).toString();
        String value = emoji.getTag();


        if (Emoji.DELETE_TAG.equals(value)) {
            if (!StringUtils.isEmpty(sCurrent)) {
                // A trailing ']' means the cursor follows a tag, so everything from the last '['
                // through that ']' is removed; for example "hi[ab]" loses indexes 2 to 5 and
                // becomes "hi". With no earlier '[' only the ']' is removed.
                if (sCurrent.charAt(sCurrent.length() - 1) == ']') {
                    int lastEmojiStartPosition = sCurrent.lastIndexOf("[");
                    int lastEmojiEndPosition = sCurrent.lastIndexOf("]");
                    if (lastEmojiEndPosition != -1 && lastEmojiStartPosition != -1 && lastEmojiEndPosition > lastEmojiStartPosition) {
                        edit.delete(lastEmojiStartPosition, lastEmojiEndPosition + 1);
                    } else {
                        String sTmp = sCurrent.substring(0, sCurrent.length() - 1);
                        edit.delete(sTmp.length(), sCurrent.length());
                    }

                } else if (sCurrent.charAt(sCurrent.length() - 1) == '}') {
                    int lastEmojiStartPosition = sCurrent.lastIndexOf("{");
                    int lastEmojiEndPosition = sCurrent.lastIndexOf("}");
                    if (lastEmojiEndPosition != -1 && lastEmojiStartPosition != -1 && lastEmojiEndPosition > lastEmojiStartPosition) {
                        edit.delete(lastEmojiStartPosition, lastEmojiEndPosition + 1);
                    } else {
                        String sTmp = sCurrent.substring(0, sCurrent.length() - 1);
                        edit.delete(sTmp.length(), sCurrent.length());
                    }

                } else {
                    // Any other trailing character is removed alone, one char before the cursor.
                    String sTmp = sCurrent.substring(0, sCurrent.length() - 1);
                    edit.delete(sTmp.length(), sCurrent.length());
                }

            }
            return;
        }

        // The drawable is looked up by the emoji's file name, and the span is sized 6 px larger
        // than the text size.
        int pic_id = getContext().getResources().getIdentifier(emoji.getFile(), "drawable", getContext().getPackageName());
        EmojiconSpan span = new EmojiconSpan(getContext(), pic_id, (int) mInputEt.getTextSize() + 6, (int) mInputEt.getTextSize() + 6);
        // At or past the end the tag is appended, and because start then equals the old length,
        // the span still covers the appended text.
        if (start < 0 || start >= mInputEt.getEditableText().length()) {
            edit.append(value);
            edit.setSpan(span, start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mInputEt.requestFocus();
        } else {
            edit.insert(start, value);
            edit.setSpan(span, start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mInputEt.requestFocus();
        }

        mInputEt.setCursorVisible(true);
    }


    /**
     * onInputPop gets the keyboard height plus the bar height; onSendClick gets the text and the
     * inform toggle's selected state.
     */
    public interface CommentInputListener {
        void onInputDismiss();

        void onInputPop(int height);

        void onSendClick(String content, boolean isReportRoomUpdate);
    }


}
