/*
 * Bottom-sheet chat input for a party room, with a text box, a send button and a paged emoji panel
 * that takes the soft keyboard's place. Tapping an emoji inserts that emoji's tag text into the
 * box and lays an image span over it. The panel's delete key removes a whole bracketed tag at
 * once. The send button runs a rate check, an empty check and a word filter before handing the
 * room id and text to PartyChatSendPresenter, which reports back through sendPublicSuccess to
 * clear the box and close the dialog. Keyboard state arrives through the two public
 * onKeyboardChange methods, which keep keyboardShowing, the panel and the toggle icon in step.
 */
package com.ixvirio.app.presentation.home.party.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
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

public class PartyChatInputBottomDialog extends BottomSheetDialog implements PartyChatSendView {

    /**
     * Whether the soft keyboard is taken to be up; it decides whether the face button hides or
     * shows the keyboard, and it is reset to true on each show.
     */
    private boolean keyboardShowing = true;
    private PartyChatSendPresenter sendPresenter;
    /**
     * Pixels added to the input's text size to get each emoji span's width and height.
     */
    private int emojiSizeInterpolation = 6;
    /**
     * Length cap checked before an emoji tag is inserted; a value of 0 turns the check off.
     */
    private int mMaxInputLength = 1000;
    /**
     * Room id passed to the presenter on send; it stays 0 unless setRid is called.
     */
    private int rid;

    private ImageView imageViewFace;

    private TextView textViewSend;
    private EditText editTextMsg;
    private FaceGridViewPager gridViewPagerFace;

    public PartyChatInputBottomDialog(Context context) {
        super(context);
    }

    public PartyChatInputBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PartyChatInputBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before bindListen and initData, since both use the views it looks
        // up.
        setContentView(R.layout.dialog_party_chat_input);

        initView();
        bindListen();
        initData();
    }

    /**
     * Resets to the keyboard-up state with the panel hidden, so each opening starts the same way;
     * the null check covers a call made before the views exist.
     */
    private void initClear(){
        keyboardShowing = true;

        if(gridViewPagerFace != null){
            gridViewPagerFace.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();

        // This runs after super.show, and by then the dialog's onCreate has run on the first show,
        // so the views are in place.
        initClear();
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the dialog goes away, while the input view is still attached
        // to its window.
        KeyboardUtils.hideSoftInput(editTextMsg);
        super.dismiss();
    }

    private void initView() {
        imageViewFace = findViewById(R.id.iv_partyChatFaceBtn);

        textViewSend = findViewById(R.id.tv_partyChatSendBtn);
        editTextMsg = findViewById(R.id.et_partyChatInput);
        // The watcher field is set up when the dialog is constructed, so it already exists when
        // onCreate reaches this line.
        editTextMsg.addTextChangedListener(msgTextWatcher);
        // Focuses the input at open so the keyboard types into it; the panel starts hidden to
        // match keyboardShowing being true.
        editTextMsg.requestFocus();

        gridViewPagerFace = findViewById(R.id.chat_face_gridView);
        gridViewPagerFace.setVisibility(View.INVISIBLE);
    }

    private void initData(){
        // Pads the list with [EMPTY] placeholders to a multiple of 20, then adds a delete entry
        // after every 20, so each page of 21 ends with delete. Example: 45 emojis gives 45 % 20 =
        // 5, so 15 placeholders make 60, and three delete entries make 63 items on three pages.
        List<Emoji> emojis = EmojiManager.getDefaultEmojiList();
        int emojiSize = emojis.size();
        int remainder = emojiSize % 20 == 0 ? 0 : 20 - emojiSize % 20;
        for (int j = 0; j < remainder; j++) {
            emojis.add(new Emoji("[EMPTY]", ""));
        }
        List<Emoji> pageList = new ArrayList<>();
        for (int i = 0; i < emojis.size(); i++) {
            pageList.add(emojis.get(i));
            if ((i + 1) % 20 == 0) {
                pageList.add(new Emoji(Emoji.DELETE_TAG, "face021"));
            }
        }
        setDataToFace(pageList);

        // The presenter is created after the views exist, and it sends its results back through
        // this dialog's PartyChatSendView methods.
        sendPresenter = new PartyChatSendPresenter();
        sendPresenter.setView(this);
    }

    private void bindListen(){
        imageViewFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFaceBtnListen();
            }
        });

        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: send rate, then empty text, then the word filter. The rate
                // check and the filter show an error and leave the text in the box, while empty
                // text just returns.
                if(PartyCommon.isFastSendMsg()){
                    TipDialogTools.showError(getContext(), "发得太快了，休息一会吧");
                    return;
                }

                String content = editTextMsg.getText().toString();
                if(TextUtils.isEmpty(content)){
                    return;
                }

                if(PartyCommon.checkWordFilter(content)){
                    TipDialogTools.showError(getContext(), "消息涉嫌违规，发送失败");
                    return;
                }

                // The box is cleared only when the presenter reports success through
                // sendPublicSuccess.
                sendPresenter.chatSendPublic(rid, content);
            }
        });
    }

    /**
     * 监听键盘切换按钮
     */
    private void changeFaceBtnListen() {
        // This only asks the keyboard to change; keyboardShowing, the panel and the icon are
        // updated through onKeyboardChangeDialog or onKeyboardChangeDialogOuter.
        if(keyboardShowing){
            KeyboardUtils.hideSoftInput(editTextMsg);
        } else {
            KeyboardUtils.showSoftInput(editTextMsg);
        }
    }

    /**
     * 键盘变化
     */
    public void onKeyboardChangeDialog(boolean isShow) {
        // Keyboard up hides the panel and shows the face icon; keyboard down shows the panel in
        // its place along with the keyboard icon. The panel keeps whatever height it already had.
        keyboardShowing = isShow;

        if(isShow){
            gridViewPagerFace.setVisibility(View.INVISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_face);
        } else {
            gridViewPagerFace.setVisibility(View.VISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_keyboard);
        }
    }

    /**
     * 键盘变化
     */
    public void onKeyboardChangeDialogOuter(boolean isShow, int height) {
        // Works like onKeyboardChangeDialog but also sizes the panel: it takes the reported
        // keyboard height while hidden behind the keyboard, and a fixed 182 dp when it is shown.
        keyboardShowing = isShow;

        LogUtil.d("setListenerFotEditText keyboardShowing before {}, after {}", !isShow, keyboardShowing);
        if(isShow){
            gridViewPagerFace.setVisibility(View.INVISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_face);
            updateHeight(height);
        } else {
            // The height is set before the panel turns visible, so it appears at its final size.
            updateHeight(SizeUtils.dp2px(182));
            gridViewPagerFace.setVisibility(View.VISIBLE);
            imageViewFace.setImageResource(R.drawable.ic_party_chat_input_keyboard);
        }
    }

    private void updateHeight(int height){
        // The cast needs the panel's parent in the layout to be a RelativeLayout; any other parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridViewPagerFace.getLayoutParams();
        layoutParams.height = height;
        gridViewPagerFace.setLayoutParams(layoutParams);
    }

    private void changeSendBtn(String msgTxt) {
        // Text made only of whitespace counts as empty here and gets the gray background.
        if(StringUtils.isTrimEmpty(msgTxt)){
            textViewSend.setBackground(getContext().getResources().getDrawable(R.drawable.bg_party_tv_chat_send_gray));
            textViewSend.setTextColor(Color.parseColor("#C8C8C8"));
        } else {
            textViewSend.setBackground(getContext().getResources().getDrawable(R.drawable.bg_party_tv_chat_send_ensure));
            textViewSend.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void setDataToFace(List<Emoji> pageList) {
        // A page size of 21 matches initData's layout of 20 emojis plus one delete entry; the
        // panel opens on page 0.
        gridViewPagerFace.setPageSize(21)
                .setGridItemClickListener(new FaceGridItemClickListener() {
                    @Override
                    public void click(Emoji entity) {
                        onFaceClick(entity);
                    }
                }).init(pageList, 0);
    }

    /**
     * Handles a tap from the face panel: the delete entry edits the text before the cursor, a
     * placeholder does nothing, and any other entry inserts its tag with an image span.
     */
    public void onFaceClick(Emoji faceEntity) {
        Editable editableTxtMsg = getEditText().getEditableText();
        if (editableTxtMsg == null || faceEntity == null) {
            return;
        }
        // The text up to the cursor decides what delete removes and where a tag goes in.
        int startIndex = getEditText().getSelectionEnd();
        String msgContent = editableTxtMsg.subSequence(0, startIndex).toString();
        String tagStr = faceEntity.getTag();
        // When the text before the cursor ends with ']' or '}', delete removes the last bracketed
        // group ending there; otherwise it removes one character. Example: with "hi[smile]" and
        // the cursor at the end, '[' is at 2 and ']' at 8, so characters 2 to 8 go and "hi" is
        // left.
        if (Emoji.DELETE_TAG.equals(tagStr)) {
            if (!StringUtils.isEmpty(msgContent)) {
                if (msgContent.charAt(msgContent.length() - 1) == ']') {
                    int lastIndex_left = msgContent.lastIndexOf("[");
                    int lastIndex_right = msgContent.lastIndexOf("]");
                    if (lastIndex_right != -1 && lastIndex_left != -1 && lastIndex_right > lastIndex_left) {
                        editableTxtMsg.delete(lastIndex_left, lastIndex_right + 1);
                    } else {
                        editableTxtMsg.delete(msgContent.length() - 1, msgContent.length());
                    }
                } else if (msgContent.charAt(msgContent.length() - 1) == '}') {
                    int lastIndex_left = msgContent.lastIndexOf("{");
                    int lastIndex_right = msgContent.lastIndexOf("}");
                    if (lastIndex_right != -1 && lastIndex_left != -1 && lastIndex_right > lastIndex_left) {
                        editableTxtMsg.delete(lastIndex_left, lastIndex_right + 1);
                    } else {
                        editableTxtMsg.delete(msgContent.length() - 1, msgContent.length());
                    }
                } else {
                    editableTxtMsg.delete(msgContent.length() - 1, msgContent.length());
                }
            }
            return;
        }
        // Placeholders only pad the last page out to 20 and insert nothing.
        if ("[EMPTY]".equals(tagStr)) {//占位字符
            return;
        }

        // The emoji's file name is looked up as a drawable in this app's package, and the span is
        // sized to the text size plus emojiSizeInterpolation pixels.
        int imgResource = getContext().getResources().getIdentifier(faceEntity.getFile(), "drawable", getContext().getPackageName());
        EmojiconSpan imageSpan = new EmojiconSpan(getContext(), imgResource, (int) getEditText().getTextSize() + emojiSizeInterpolation, (int) getEditText().getTextSize() + emojiSizeInterpolation);

        // A cursor inside the text inserts at the cursor, and a cursor at the end appends. Either
        // way the span covers exactly the inserted tag, so those characters show as the image.
        if (startIndex >= 0 && startIndex < getEditText().getEditableText().length()) {
            // Example: 995 characters plus a 7-character tag makes 1002, which is over 1000, so a
            // toast appears and nothing is inserted.
            if (mMaxInputLength != 0 && editableTxtMsg.length() + tagStr.length() > mMaxInputLength) {
                TipsToastTools.showToast("不能超过" + mMaxInputLength + "字");
            } else {
                editableTxtMsg.insert(startIndex, tagStr);
                editableTxtMsg.setSpan(imageSpan, startIndex, startIndex + tagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getEditText().requestFocus();
            }
        } else {
            // When the cursor sits at the end it equals the text length, so this is the same
            // length check as above.
            if (mMaxInputLength != 0 && startIndex + tagStr.length() > mMaxInputLength) {
                TipsToastTools.showToast("不能超过" + mMaxInputLength + "字");
            } else {
                editableTxtMsg.append(tagStr);
                editableTxtMsg.setSpan(imageSpan, startIndex, startIndex + tagStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getEditText().requestFocus();
            }
        }
        getEditText().setCursorVisible(true);
    }

    public EditText getEditText() {
        return editTextMsg;
    }


    @Override
    public void sendSeatExpressionSuccess() {

    }

    @Override
    public void sendPublicSuccess() {
        // Clearing the text fires the watcher, which resets the send button before the dialog is
        // dismissed.
        editTextMsg.setText("");
        dismiss();
    }

    /**
     * Restyles the send button on every edit using the full current text, not just the changed
     * range.
     */
    private TextWatcher msgTextWatcher = new SimpleTextWatcher(){
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            String msgTxt = editTextMsg.getText().toString();
            changeSendBtn(msgTxt);
        }
    };
}
