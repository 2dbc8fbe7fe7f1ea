/*
 * A bottom comment overlay: pop shows the view and the soft keyboard, the host reports the
 * keyboard height through adjustInputHeight, and the input bar is then placed above that height,
 * with the cover and emoji panel sized to match. The emoji button switches between the keyboard
 * and an emoji picker of the same height. Picked emoji go in as text tags carrying an image span,
 * and the picker's delete key removes a whole [..] or {..} tag at once. Sending requires non-blank
 * text, hands it to CommentInputListener and dismisses; dismiss hides every part and notifies the
 * same listener.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiPickerView;
import com.ixvirio.app.feature.forum.view.widget.EmojiconSpan;
import com.ixvirio.app.utils.ScreenUtils;

public class TrackCommentView extends FrameLayout implements View.OnClickListener, EmojiPickerView.OnEmojiClickListener {

    private EditText mInputEt;
    private View mInputBar;
    private View mCoverView;
    private View mEmojiBtn;
    private EmojiPickerView mEmojiView;
    /**
     * Receives the popped height, dismissal and send events; adjustInputHeight calls it directly,
     * so it must be set before a keyboard height is reported.
     */
    private CommentInputListener mListener;
    public TrackCommentView(Context context) {
        super(context);
        init();
    }

    public TrackCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrackCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // The context must be an Activity, because the keyboard is hidden through a cast to
        // Activity here and in dismiss and onClick.
        FrameLayout.inflate(getContext(), R.layout.view_track_comment,this);

        View root = findViewById(R.id.fl_comment);
        mInputBar = findViewById(R.id.ll_comment_bar);
        mInputEt = findViewById(R.id.et_comment);
        mCoverView = findViewById(R.id.v_cover);
        View commentBtn = findViewById(R.id.btn_comment);
        mEmojiBtn = findViewById(R.id.btn_emoji);
        mEmojiView = findViewById(R.id.emoji_picker);

        // Any editor action, whatever its id, tries to send and reports the action as handled.
        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                send();

                return true;
            }
        });

        root.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        mEmojiBtn.setOnClickListener(this);
        mEmojiView.setOnEmojiClickListener(this);

        // start hidden
        ScreenUtils.hideIme((Activity) getContext());
        // Starts fully hidden; pop makes the view visible, and adjustInputHeight later shows the
        // bar and cover.
        mInputBar.setVisibility(GONE);
        mCoverView.setVisibility(GONE);
        mEmojiView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    private void send() {
        // Whitespace-only text is rejected and the overlay stays open. The content is sent
        // untrimmed, and the field is not cleared here; clearContent does that.
        if (!StringUtils.isEmpty(mInputEt.getText()) && TextUtils.getTrimmedLength(mInputEt.getText()) > 0) {

            String content = mInputEt.getText().toString();
            if (mListener != null) {
                mListener.onSendClick(content);
            }

            dismiss();
        }
    }

    public void setCommentListener(CommentInputListener listener) {
        mListener = listener;
    }

    public void pop() {
        // Shows only the view and the keyboard; the bar and cover stay hidden until
        // adjustInputHeight reports the keyboard height.
        ScreenUtils.showIme(getContext(),mInputEt);
        setVisibility(View.VISIBLE);
    }

    /**
     * 高度调整
     * @param height
     */
    public void adjustInputHeight(final int height) {
        // Posted through the view's handler, which exists only while the view is attached.
        // Example: an 800 px keyboard and a bar laid out at a fixed 120 px give a bottom margin of
        // 800 and report 920 to onInputPop.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                mInputBar.setVisibility(VISIBLE);
                mCoverView.setVisibility(VISIBLE);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mInputBar.getLayoutParams();
                params.bottomMargin = height;
                mInputBar.setLayoutParams(params);

                params = (FrameLayout.LayoutParams) mCoverView.getLayoutParams();
                params.height = height;
                mCoverView.setLayoutParams(params);

                // The emoji panel takes the keyboard's height so that switching modes keeps the
                // bar in place; it is hidden again because the keyboard is now what is showing.
                params = (FrameLayout.LayoutParams) mEmojiView.getLayoutParams();
                params.height = height;
                mEmojiView.setLayoutParams(params);
                mEmojiView.setVisibility(View.GONE);
                mEmojiBtn.setSelected(false);

                mListener.onInputPop(height + mInputBar.getLayoutParams().height);
            }
        });
    }

    public void onInputDismiss() {
        // Deferred with post so that visibility changes from the same event, such as the emoji
        // button showing the panel, are applied before the check.
        post(new Runnable() {
            @Override
            public void run() {
                // 如果当前不是表情模式，应该是点击其他地方导致的stop
                if(mEmojiView.getVisibility() == GONE) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Notifies the listener first, then hides the keyboard and every part and clears the emoji
     * button's selected state, which is the state init starts in.
     */
    public void dismiss() {
        if (mListener != null) {
            mListener.onInputDismiss();
        }
        // stop to normal
        ScreenUtils.hideIme((Activity) getContext());

        mInputBar.setVisibility(GONE);
        mCoverView.setVisibility(GONE);
        mEmojiView.setVisibility(View.GONE);
        mEmojiBtn.setSelected(false);
        setVisibility(View.GONE);
    }

    public void setText(String content) {
        mInputEt.setText(content);
        // Re-renders the text so that face tags display as images, then moves the cursor to the
        // end.
        ClassicFaceFactory.getInstance().render(mInputEt);
        mInputEt.setSelection(mInputEt.length());
    }

    public void setHint(String content) {
        mInputEt.setHint(content);
    }

    public String getContent() {
        return mInputEt.getText().toString();
    }

    public void clearContent() {
        mInputEt.setText("");
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The background frame. Tapping it in emoji mode closes the whole overlay; in keyboard
        // mode it only hides the keyboard.
        if (id == R.id.fl_comment) {
            // 在表情输入内容时，直接返回normal模式
            if(mEmojiView.getVisibility() == View.VISIBLE) {
                dismiss();
            } else {
                ScreenUtils.hideIme((Activity) getContext());
            }

        } else if (id == R.id.btn_comment) {
            send();

        } else if (id == R.id.btn_emoji) {
            // The emoji button's selected state mirrors the panel's visibility in both branches.
            if(mEmojiView.getVisibility() == View.GONE) {
                // 切换为表情模式
                ScreenUtils.hideIme((Activity) getContext());
                mEmojiView.setVisibility(View.VISIBLE);
                mEmojiBtn.setSelected(true);
            } else {
                // 从表情模式 切换为 输入法模式
                ScreenUtils.showIme(getContext(),mInputEt);
                mEmojiView.setVisibility(View.GONE);
                mEmojiBtn.setSelected(false);
            }
        }
    }

    @Override
    public void onEmojiClick(Emoji face) {
        Editable mEditable = mInputEt.getEditableText();
        if (mEditable == null || face == null) {
            return;
        }

        // Edits happen at the selection end; the text before it is copied once so the tag searches
        // below work on a fixed string.
        int startIndex = mInputEt.getSelectionEnd();
        String beforeString = mEditable.subSequence(0, startIndex).toString();

        String faceTag = face.getTag();
        if (Emoji.DELETE_TAG.equals(faceTag)) {
            //删除
            if (!StringUtils.isEmpty(beforeString)) {
                //先判断通用emoji表情
                if (beforeString.charAt(beforeString.length() - 1) == ']') {
                    //找到离光标最近'['的位置
                    int lastIndex = beforeString.lastIndexOf("[");
                    // Example: hello[smile] gives lastIndex 5 and lastIndex2 11, and the first ]
                    // after index 5 is at 11, so indexes 5 to 11 go together. In ab]c] there is no
                    // [, and in [a]b] the first ] after [ is at 2, not 4, so only the last
                    // character is deleted.
                    int lastIndex2 = beforeString.lastIndexOf("]");
                    //如果在 “ [ ” 到 “ ] ”之间，就全部删掉
                    if (lastIndex2 != -1 && lastIndex != -1 && lastIndex2 > lastIndex
                            && beforeString.indexOf("]", lastIndex) == lastIndex2) {
                        mEditable.delete(lastIndex, lastIndex2 + 1);
                    } else {
                        mEditable.delete(beforeString.length() - 1, beforeString.length());
                    }

                } else if (beforeString.charAt(beforeString.length() - 1) == '}') {
                    //找到离光标最近'{'的位置
                    int lastIndex = beforeString.lastIndexOf("{");
                    // Same rule as above for brace-delimited tags.
                    int lastIndex2 = beforeString.lastIndexOf("}");
                    //如果在 “ { ” 到 “ } ”之间，就全部删掉
                    if (lastIndex2 != -1 && lastIndex != -1 && lastIndex2 > lastIndex
                            && beforeString.indexOf("}", lastIndex) == lastIndex2) {
                        mEditable.delete(lastIndex, lastIndex2 + 1);
                    } else {
                        mEditable.delete(beforeString.length() - 1, beforeString.length());
                    }

                } else {
                    // Plain characters are removed one char at a time.
                    mEditable.delete(beforeString.length() - 1, beforeString.length());
                }

            }

        } else {
            //点击表情,在当前位置插入

            int resourceID = getContext().getResources().getIdentifier(face.getFile(), "drawable", getContext().getPackageName());

            // span sized from the input text size
            EmojiconSpan span = new EmojiconSpan(getContext(), resourceID, (int) mInputEt.getTextSize() + 6, (int) mInputEt.getTextSize() + 6);
            // The icon is looked up by the face's file name and sized 6 px larger than the text
            // size. A cursor inside the text inserts the tag there, and a cursor at the end
            // appends it. Either way the span covers exactly the tag's characters from the old
            // cursor, so the tag stays in the sent text while showing as an image; for example,
            // tag [x] at cursor 1 spans 1 to 4.
            if (startIndex >= 0 && startIndex < mInputEt.getEditableText().length()) {
                mEditable.insert(startIndex, faceTag);
                mEditable.setSpan(span, startIndex, startIndex + faceTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mInputEt.requestFocus();
            } else {
                mEditable.append(faceTag);
                mEditable.setSpan(span, startIndex, startIndex + faceTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mInputEt.requestFocus();
            }

            // 插入表情，使输入框的光标可视
            mInputEt.setCursorVisible(true);
        }
    }

    /**
     * Host callbacks: the popped height including the input bar, the overlay closing, and
     * non-blank text to send.
     */
    public interface CommentInputListener {
        void onInputPop(int height);
        void onInputDismiss();
        void onSendClick(String content);
    }
}
