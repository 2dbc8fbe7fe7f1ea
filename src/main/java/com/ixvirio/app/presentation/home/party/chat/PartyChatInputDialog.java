/*
 * Shows a bottom popup for typing and sending public chat messages in a party room, with an emoji
 * grid that takes the keyboard's place. The constructor inflates the layout, then looks up views,
 * attaches click listeners, and builds the emoji pages and the send presenter, in that order. The
 * isShowing and keyboardShowing flags are reset before each show and updated from outside through
 * onKeyboardChangeDialog, which swaps the grid and the face button icon. Tapping an emoji inserts
 * its tag as an image span at the cursor, and a successful send clears the text and dismisses the
 * popup.
 */
package com.ixvirio.app.presentation.home.party.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.ToastUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.EmojiManager;
import com.ixvirio.app.common.view.widget.EmojiconSpan;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.chat.faceviewpager.FaceGridItemClickListener;
import com.ixvirio.app.presentation.home.party.chat.faceviewpager.FaceGridViewPager;
import com.ixvirio.app.presentation.home.party.presenter.chat.PartyChatSendPresenter;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatSendView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.KeyboardUtils;

public class PartyChatInputDialog extends BasePopupWindow implements PartyChatSendView {

    private ImageView imageViewFace;
    private TextView textViewSend;
    private EditText editTextMsg;
    /**
     * Passed unchanged to chatSendPublic with each message.
     */
    private int rid;
    private PartyChatSendPresenter sendPresenter;
    private FaceGridViewPager gridViewPagerFace;
    /**
     * Cleared only in onBeforeDismiss, so a keyboard-closed callback that arrives during dismissal
     * does not reveal the emoji grid.
     */
    private boolean isShowing = true; // 是否显示
    /**
     * Mirrors the last value passed to onKeyboardChangeDialog. changeFaceBtnListen reads it to
     * decide whether to open or close the keyboard.
     */
    private boolean keyboardShowing = true; // 键盘是否正在显示
    /**
     * Pixels added to the input's text size to get the emoji span's width and height.
     */
    private int emojiSizeInterpolation = 6; // emoji 显示尺寸调整

    // 输入最大的字数
    private int mMaxInputLength = 1000;

    public PartyChatInputDialog(@NonNull Context context, int rid) {
        super(context);
        this.rid = rid;
        setContentView(R.layout.dialog_party_chat_input);
        // initView must come first because bindListen and initData use the views it looks up. The
        // text watcher field is already set by then, since field initializers run before this
        // body.
        initView();
        bindListen();
        initData();
    }

    private void initClear() {
        isShowing = true; // 是否显示
        keyboardShowing = true; // 键盘是否正在显示
        if (gridViewPagerFace != null) {
            gridViewPagerFace.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onBeforeShow() {
        // Resets both flags to true and hides the grid, so every show starts in keyboard mode
        // whatever state the last dismissal left behind.
        initClear();
        return super.onBeforeShow();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        KeyboardUtils.open(editTextMsg, 200);
    }

    @Override
    public boolean onBeforeDismiss() {
        isShowing = false;
        KeyboardUtils.close(editTextMsg);
        return super.onBeforeDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {  //弹出的动画
        // Relative-to-self values slide the content up from one full own height below its place to
        // its resting place over 250 ms. The dismiss animation runs the same path in reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1
        );
        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        imageViewFace = findViewById(R.id.iv_partyChatFaceBtn);
        textViewSend = findViewById(R.id.tv_partyChatSendBtn);
        editTextMsg = findViewById(R.id.et_partyChatInput);
        editTextMsg.addTextChangedListener(msgTextWatcher);
        gridViewPagerFace = findViewById(R.id.chat_face_gridView);
        gridViewPagerFace.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        List<Emoji> originList = EmojiManager.getDefaultEmojiList();    //普通表情
        int size = originList.size();
        // Pads the list to a multiple of 20, and the outer modulo makes the pad zero when the size
        // already is one. For example, 45 emojis give (20 - 5) % 20 = 15 placeholders for 60 in
        // all, while 40 gives (20 - 0) % 20 = 0.
        int padSize = (20 - size % 20) % 20;

        for (int i = 0; i < padSize; i++) {
            Emoji emoji = new Emoji("[EMPTY]", "");
            originList.add(emoji);
        }
        List<Emoji> emojiList = new ArrayList<>();
        for (int i = 0; i < originList.size(); i++) {
            emojiList.add(originList.get(i));
            // A delete entry follows every 20th item, making pages of 21 that match
            // setPageSize(21). For example, 60 emojis become 63 items over 3 pages.
            if ((i + 1) % 20 == 0) {
                Emoji current = new Emoji(Emoji.DELETE_TAG, "face021");
                emojiList.add(current);
            }
        }
        setDataToFace(emojiList);
        sendPresenter = new PartyChatSendPresenter();
        sendPresenter.setView(this);
    }

    private void bindListen() {
        imageViewFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                changeFaceBtnListen();
            }
        });

        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Checks run in order: send rate, then empty text, then the word filter. Each
                // failure returns before the presenter is called.
                if (PartyCommon.isFastSendMsg()) {
                    TipDialogTools.showError(getContext(), "发得太快了，休息一会吧");
                    return;
                }
                String msg = editTextMsg.getText().toString();
                if (TextUtils.isEmpty(msg)) return;
                if (PartyCommon.checkWordFilter(msg)) {
                    // 显示信息提示 发送失败
                    TipDialogTools.showError(getContext(), "消息涉嫌违规，发送失败");
                    return;
                }
                sendPresenter.chatSendPublic(rid, msg);
            }
        });
    }

    /**
     * Only toggles the keyboard. The grid and icon change later, when the new keyboard state comes
     * back through onKeyboardChangeDialog.
     */
    private void changeFaceBtnListen() {
        if (keyboardShowing) {
            KeyboardUtils.close(editTextMsg);
        } else {
            KeyboardUtils.open(editTextMsg);
        }
    }

    /**
     * When the keyboard opens, the grid hides and the face icon returns. When it closes, the grid
     * and keyboard icon appear, but only while the popup is not being dismissed.
     */
    public void onKeyboardChangeDialog(boolean showing) {
        keyboardShowing = showing;
        if (showing) { // 键盘打开 表情按钮展示默认状态
            gridViewPagerFace.setVisibility(View.INVISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_face);
            return;
        }
        if (isShowing) {
            gridViewPagerFace.setVisibility(View.VISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_keyboard);
        }
    }

    private void changeSendBtn(String txt) {
        // Whitespace-only text counts as empty and gets the gray style; anything else gets the
        // active style.
        if (StringUtils.isTrimEmpty(txt)) {
            textViewSend.setBackground(getContext().getResources().getDrawable(R.drawable.bg_party_tv_chat_send_gray));
            textViewSend.setTextColor(Color.parseColor("#C8C8C8"));
        } else {
            textViewSend.setBackground(getContext().getResources().getDrawable(R.drawable.bg_party_tv_chat_send_ensure));
            textViewSend.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private TextWatcher msgTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            String txt = editTextMsg.getText().toString();
            changeSendBtn(txt);
        }
    };

    public void setDataToFace(List<Emoji> emojis) {
        // A page size of 21 is 20 emojis plus the delete entry that initData places on each page.
        // Every grid click is routed to onFaceClick.
        gridViewPagerFace.setPageSize(21).setGridItemClickListener(new FaceGridItemClickListener() {
            @Override
            public void click(Emoji emoji) {
                onFaceClick(emoji);
            }
        }).init(emojis, 0);
    }

    public void onFaceClick(Emoji emoji) {
        Editable mEditable = getEditText().getEditableText();
        if (mEditable == null || emoji == null) {
            return;
        }

        // previous holds the text before the cursor. The deletions below remove characters that
        // end at the cursor.
        int end = getEditText().getSelectionEnd();
        String previous = mEditable.subSequence(0, end).toString();

        String tag = emoji.getTag();
        if (Emoji.DELETE_TAG.equals(tag)) {
            // A closing bracket before the cursor removes the whole bracketed tag when an opener
            // precedes it. For example, "hi[ab]" with the cursor at the end gives start 2 and end1
            // 5, so delete(2, 6) leaves "hi". Without a valid opener, only the last character
            // goes.
            if ((!StringUtils.isEmpty(previous))) {
                //表情
                if (previous.charAt(previous.length() - 1) == ']') {
                    int start = previous.lastIndexOf("[");
                    int end1 = previous.lastIndexOf("]");
                    if (end1 == -1 || start == -1 || end1 <= start) {
                        mEditable.delete(previous.length() - 1, previous.length());
                    } else {
                        mEditable.delete(start, end1 + 1);
                    }
                } else if (previous.charAt(previous.length() - 1) == '}') {
                    // Curly-brace tags are removed the same way, falling back to one character.
                    int start = previous.lastIndexOf("{");
                    int end1 = previous.lastIndexOf("}");
                    if (end1 == -1 || start == -1 || end1 <= start) {
                        mEditable.delete(previous.length() - 1, previous.length());
                    } else {
                        mEditable.delete(start, end1 + 1);
                    }
                } else {
                    mEditable.delete(previous.length() - 1, previous.length());
                }
            }
            return;
        }

        // Padding placeholders insert nothing.
        if ("[EMPTY]".equals(tag)) {
            return;
        }

        // Looks up the drawable named by the emoji's file. getIdentifier returns 0 when no such
        // resource exists.
        int resId = getContext().getResources().getIdentifier(emoji.getFile(), "drawable", getContext().getPackageName());
        EmojiconSpan emojiconSpan = new EmojiconSpan(getContext(), resId, (int) getEditText().getTextSize() + emojiSizeInterpolation, (int) getEditText().getTextSize() + emojiSizeInterpolation);

        //如果是任意的index
        if (end >= 0 && end < getEditText().getEditableText().length()) {

            // With the cursor inside the text, the limit is checked against the whole length plus
            // the tag. A limit of zero skips the check.
            if (mMaxInputLength != 0 && tag.length() + mEditable.length() > mMaxInputLength) {
                ToastUtils.showShort("不能超过" + mMaxInputLength + "字");
            } else {
                mEditable.insert(end, tag);
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag outside the
                // image span.
                mEditable.setSpan(emojiconSpan,
                        end, end + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getEditText().requestFocus();
            }

        }
        //光标在末尾
        else {
            //超过最大字数时提示
            if (mMaxInputLength != 0 && tag.length() + end > mMaxInputLength) {
                // In this branch the cursor is at the end, so end equals the text length. For
                // example, 995 characters plus an 8-character tag gives 1003 > 1000, and only this
                // toast is shown.
                ToastUtils.showShort("不能超过" + mMaxInputLength + "字");
            } else {
                mEditable.append(tag);
                mEditable.setSpan(emojiconSpan, end,
                        end + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getEditText().requestFocus();
            }
        }
        getEditText().setCursorVisible(true);
    }

    public EditText getEditText() {
        return editTextMsg;
    }

    @Override
    public void sendPublicSuccess() {   //发送公屏消息成功
        // Clearing the text also resets the send button through the text watcher before the popup
        // closes.
        editTextMsg.setText("");
        dismiss();
    }

    @Override
    public void sendSeatExpressionSuccess() { //发送麦位表情消息成功

    }
}
