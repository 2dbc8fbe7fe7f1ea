/*
 * Chat input bar fragment: it switches between text entry, a hold-to-talk voice mode, an emoji
 * grid panel and a web sticker search strip. Texts, images and stickers go to the host through
 * ChatMessageHandler, while voice clips are sent by VoicePanelFragment. Typing drives a
 * TextWatcher that toggles the send and photo buttons and asks the injected InputPresenter for
 * sticker matches, which come back through the InputView callbacks renderStickers and
 * showSearchEmptyUi. Keyboard and panel switching is handed to KeyboardUtil and
 * KPSwitchConflictUtil, attached in onActivityCreated once onViewCreated has bound the views.
 * While voice mode is on, touch events on the speech button and the shared flags isRecordIng and
 * voiceRecorderTimeout decide whether a clip is sent or dropped.
 */
package com.ixvirio.app.social.chat.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.input.util.KPSwitchConflictUtil;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.ui.input.widget.KPSwitchFSPanelFrameLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.chatcommon.R;
import com.ixvirio.app.classes.nchat.ChatMessageHandler;
import com.ixvirio.app.classes.nchat.VoicePanelFragment;
import com.ixvirio.app.classes.nchat.input.adapter.WebStickerAdapter;
import com.ixvirio.app.classes.nchat.persenter.InputPresenter;
import com.ixvirio.app.classes.nchat.view.InputView;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.SocialEmoji;
import com.ixvirio.app.common.view.SocialEmojiManager;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.SocialEmojiconSpan;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatFragmentComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatFragmentModule;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.social.repository.SocialMyHomePageRepository;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;
import com.ixvirio.app.social.repository.entity.chat.ShortTipsEntity;
import com.ixvirio.app.social.view.dialog.MyAssistantTipDialog;
import com.ixvirio.app.ui.component.view.AddressPicker.SocialInputMatcherEditText;
import com.ixvirio.app.ui.component.view.recyclerview.DividerItemDecoration;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.utils.voice.VoicePlayerManager;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import com.ixvirio.app.widget.adapter.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

import rx.Observable;

/**
 * @desc: 编辑器界面
 */

public class InputPanelFragment extends BaseFragment implements View.OnClickListener, InputView, WebStickerAdapter.OnStickerSelectedListener {

    /**
     * Used both as the voice button's mode marker, meaning the next tap enters voice mode, and as
     * the fragment tag under which VoicePanelFragment is added.
     */
    private final static String VOICE_TAG = "voice_TAG";
    /**
     * Set on the voice button while voice mode is on, so the next tap returns to the keyboard.
     */
    private final static String KEYBOARD_TAG = "keyboard_tag";
    /**
     * Set in onAttach only when the host context implements ChatMessageHandler; the send button,
     * tips, stickers, images and common words all go out through it.
     */
    private ChatMessageHandler mSendMessageListener;
    private LinearLayout mLeChat;
    private RelativeLayout mReHelp;
    private Button mVoiceBtn, mSpeechBtn, mEmojiBtn, mPhotoBtn, mSendBtn, mGiftBtn;
    private SocialInputMatcherEditText mEtcChatInput;
    private KPSwitchFSPanelFrameLayout panelRoot;
    private View facePickerView;
    private RecyclerView mEmojiRv;
    private RecyclerView mTipsRv;
    private BaseQuickAdapter<SocialEmoji, BaseViewHolder> mEmojiAdapter;
    private BaseRecyclerAdapter<String> mTipsAdapter;
    private RelativeLayout mEmojiDelete;
    /**
     * Extra pixels added to the input text size to size emoji spans and converted faces; with a 42
     * px text size, spans become 48 by 48.
     */
    private int emojiSizeInterpolation = 6;
    private ImageView mEmojiImgdel, mImgPoint;
    /**
     * Character class shared by isEmoji, which looks for a match anywhere in the text, and by the
     * delete key, which tests the last two characters as one unit.
     */
    private String regex = "([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])";
    private Pattern pattern = Pattern.compile(regex);
    /**
     * 是否正在录音
     */
    private boolean isRecordIng;
    /**
     * 是否超时
     */
    private boolean voiceRecorderTimeout;
    /**
     * Holds the switchToPanel value from the last KPSwitchConflictUtil switch click and is read
     * through isHideInput().
     */
    private boolean isHideInput;
    private FileExplorerHelper fileExplorerHelper;
    /**
     * Set on a speech-button press; onPermissionAllowWithStorage uses it to choose between asking
     * for audio permission and opening the image picker.
     */
    private boolean isClickSpeechBtn = false;
    private SocialMyHomePageRepository mWCMyHomePageRepository;
    // 表情搜索
    private RecyclerView mRvWebStickers;
    private WebStickerAdapter mWebStickerAdapter;
    private FrameLayout mRlStickersContainer;

    /**
     * Filled only by initializeInjector when the host is WuCaiChatActivity; onViewCreated and the
     * text watcher call it directly.
     */
    @Inject
    InputPresenter mPresenter;

    public InputPanelFragment() {
        mWCMyHomePageRepository = new SocialMyHomePageRepository(new SocialMyHomePageRemoteDataSource(new SocialMyHomePageApi()));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.ixvirio.app.R.layout.social_chat_input_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this check the cast would throw for hosts that do not implement the interface;
        // such hosts leave mSendMessageListener null.
        if (context instanceof ChatMessageHandler) {
            mSendMessageListener = (ChatMessageHandler) context;
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Injection, and so mPresenter, happens only under WuCaiChatActivity, whose activity
        // component is passed to the fragment component.
        if (getActivity() instanceof WuCaiChatActivity) {
            DaggerWCChatFragmentComponet.builder()
                    .fragmentModule(getFragmentModule())
                    .wCChatActivityComponet(((WuCaiChatActivity)getActivity()).getChatActivityComponent())
                    .wCChatFragmentModule(new WCChatFragmentModule())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //bind views
        mLeChat = view.findViewById(com.ixvirio.app.R.id.le_chat);
        mReHelp = view.findViewById(com.ixvirio.app.R.id.re_help);
        mVoiceBtn = view.findViewById(com.ixvirio.app.R.id.voiceBtn);
        mEtcChatInput = view.findViewById(com.ixvirio.app.R.id.et_chat_input);
        mSpeechBtn = view.findViewById(com.ixvirio.app.R.id.speechBtn);
        mEmojiBtn = view.findViewById(com.ixvirio.app.R.id.faceBtn);
        mPhotoBtn = view.findViewById(com.ixvirio.app.R.id.plusBtn);
        mSendBtn = view.findViewById(com.ixvirio.app.R.id.btn_send);
        panelRoot = view.findViewById(com.ixvirio.app.R.id.panel_root);
        facePickerView = view.findViewById(com.ixvirio.app.R.id.face_picker_view);
        mEmojiRv = view.findViewById(com.ixvirio.app.R.id.emoji_recyclerView);
        mEmojiDelete = view.findViewById(com.ixvirio.app.R.id.re_emoji_close);
        mEmojiImgdel = view.findViewById(com.ixvirio.app.R.id.img_close_emoji);
        mImgPoint = view.findViewById(com.ixvirio.app.R.id.img_point);
        mTipsRv = view.findViewById(com.ixvirio.app.R.id.recyclerView_tips);
        mRlStickersContainer = view.findViewById(com.ixvirio.app.R.id.fl_stickers_container);
        mRvWebStickers = view.findViewById(com.ixvirio.app.R.id.rv_web_stickers);
        rl_giftBtn = view.findViewById(com.ixvirio.app.R.id.rl_giftBtn);
        mGiftBtn = view.findViewById(com.ixvirio.app.R.id.giftBtn);

        mVoiceBtn.setOnClickListener(this);
        // The speech button takes raw touches rather than clicks, so recording can follow press,
        // drag and release.
        mSpeechBtn.setOnTouchListener(onTouchListener);
        mPhotoBtn.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mEmojiDelete.setOnClickListener(this);
        mImgPoint.setOnClickListener(this);
        mGiftBtn.setOnClickListener(this);
        view.findViewById(com.ixvirio.app.R.id.tv_help).setOnClickListener(this);
        view.findViewById(com.ixvirio.app.R.id.img_help).setOnClickListener(this);

        // Starts in text mode: this tag tells onClick that the next tap should open voice mode.
        mVoiceBtn.setTag(VOICE_TAG);

        initChatInputView();
        initEmojiView();
        initStickerSearchView();
        // The presenter gets its view last, once every widget its callbacks render into exists.
        mPresenter.setView(this);

    }

    /**
     * Chooses between the help bar and the normal chat bar by group, then shows or hides short
     * tips.
     */
    public void updateView(){
        if(getActivity() instanceof WuCaiChatActivity ){
            // Two fixed group ids get the help bar with its feedback links in place of the input
            // row.
            if( "xma".equals(((WuCaiChatActivity) getActivity()).mGroupId)||"exma".equals(((WuCaiChatActivity) getActivity()).mGroupId)){
                mReHelp.setVisibility(View.VISIBLE);
                mLeChat.setVisibility(View.GONE);
            }else{
                mReHelp.setVisibility(View.GONE);
                mLeChat.setVisibility(View.VISIBLE);
            }
        }

        // The preference keyed by the group id defaults to true and is set false once a short tip
        // is sent, so tips load only until one is used and only while the activity asks for them.
        if(SPTools.getAppSP().getBoolean(((WuCaiChatActivity) getActivity()).mGroupId,true) && ((WuCaiChatActivity) getActivity()).isShowTips()){
            mPresenter.loadShortTips();
        }

        // Same per-group flag, but the activity does not want tips now, so any list already shown
        // is hidden.
        if(SPTools.getAppSP().getBoolean(((WuCaiChatActivity) getActivity()).mGroupId,true) && ! ((WuCaiChatActivity) getActivity()).isShowTips()){
            mPresenter.hideShortTips();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.ixvirio.app.R.id.btn_send) {
            //实现发送文本消息
            String text = mEtcChatInput.getText().toString().trim();
            // The text is trimmed before sending, so whitespace-only input goes to sendText as an
            // empty string and the field is not cleared.
            mSendMessageListener.sendText(text);
            if (text.length() > 0) {
                mEtcChatInput.setText("");
            }
            // Sending clears any sticker suggestions left over from the typed text.
            showWebStickerSearchUi(false);
        } else if (v.getId() == com.ixvirio.app.R.id.voiceBtn) {
            // The tag, not visibility, tells which mode the button is in; VOICE_TAG means switch
            // to voice.
            if (VOICE_TAG.equals(mVoiceBtn.getTag())) {
                // Voice mode needs external storage; without it an error tip shows for 1500 ms and
                // the mode does not change.
                if (!AndroidUtils.getExternalStorageState()) {
                    TipDialogTools.showError(getActivity(), com.ixvirio.app.R.string.sdcard_unmounted_tip2, 1500);
                    return;
                }
                // The keyboard and any emoji panel are closed before the voice controls replace
                // the text field.
                hidePanelAndKeyboard();
                showVoice();
            } else {
                hideVoice();
                showSystemSoftKeyboard();
            }

        } else if (v.getId() == com.ixvirio.app.R.id.re_emoji_close) {
            // Delete key for the emoji panel: removes the unit just before the cursor, treating a
            // bracketed tag as one unit.
            Editable editable = mEtcChatInput.getEditableText();
            if (editable == null) {
                return;
            }
            // Only text up to the selection end is inspected, so deletion happens at the cursor,
            // not at the end of the field.
            String content = editable.subSequence(0, mEtcChatInput.getSelectionEnd()).toString();
            if (!TextUtils.isEmpty(content)) {
                // Square-bracket tag: for content "ab[xy]" the last '[' is at 2 and the last ']'
                // at 5, so delete(2, 6) leaves "ab"; a ']' with no '[' before it loses just that
                // one character.
                if (content.charAt(content.length() - 1) == ']') {
                    int openIndex = content.lastIndexOf("[");
                    int closeIndex = content.lastIndexOf("]");
                    if (closeIndex != -1 && openIndex != -1 && closeIndex > openIndex) {
                        editable.delete(openIndex, closeIndex + 1);
                    } else {
                        editable.delete(content.length() - 1, content.length());
                    }
                } else if (content.charAt(content.length() - 1) == '}') {
                    // Same rule for tags in braces: "a{zz}" loses "{zz}" as one unit.
                    int openIndex = content.lastIndexOf("{");
                    int closeIndex = content.lastIndexOf("}");
                    if (closeIndex != -1 && openIndex != -1 && closeIndex > openIndex) {
                        editable.delete(openIndex, closeIndex + 1);
                    } else {
                        editable.delete(content.length() - 1, content.length());
                    }
                } else if (content.length() > 1) {
                    // The last two chars are removed together when they are one emoji.
                    // This keeps a surrogate pair from being split.
                    if (pattern.matcher(content.substring(content.length() - 2, content.length())).matches()) {
                        editable.delete(content.length() - 2, content.length());
                    } else {
                        editable.delete(content.length() - 1, content.length());
                    }
                } else {
                    // A single remaining character is removed on its own.
                    editable.delete(content.length() - 1, content.length());
                }
            }
        } else if (v.getId() == com.ixvirio.app.R.id.plusBtn) {
            // The preference defaults to true, so the first tap only shows the notice dialog; its
            // callback stores false and the picker opens from the next tap on.
            if (SPTools.getAppSP().getBoolean("social_msg_img_click",true)) {
                MyAssistantTipDialog dialog = new MyAssistantTipDialog(getContext());
                dialog.setContent("注意：请勿上传违规照片，如被举报并核实，系统会禁用账号的图片功能，情节严重的将被冻结账号");
                dialog.setCallback(new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object o) {
                        SPTools.getAppSP().put("social_msg_img_click", false);
                    }
                });
                dialog.show();
            } else {
                showImgUi();
            }

        } else if (v.getId() == com.ixvirio.app.R.id.img_point) {
            // Request code 4097 links this launch to the check in onActivityResult that sends the
            // chosen phrase.
            Router.Social.createCommonWordsActivityStation().startForResult(this, 4097);
        } else if (v.getId() == com.ixvirio.app.R.id.tv_help) {
            try {
                // The target URI is read from app preferences; a failure to build or start the
                // route is only printed, leaving the screen unchanged.
                Router.createStationWithUri(SPTools.getAppSP().getString("social_submit_feedback")).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == com.ixvirio.app.R.id.img_help) {
            try {
                Router.createStationWithUri(SPTools.getAppSP().getString("social_feedback_url")).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == com.ixvirio.app.R.id.giftBtn) {
            LogUtil.e("礼物按钮被点击了");
            // Panel and keyboard close before the gift callback registered via setOnCallBtnClick
            // runs.
            hidePanelAndKeyboard();
            mInputFtCallbtnListener.onGiftBtnClick();
        }
    }

    public void setOnCallBtnClick(InputFtCallbtnListener callBtnClick) {
        this.mInputFtCallbtnListener = callBtnClick;
    }

    /**
     * Uses find, so one matching character anywhere makes the whole text count; the watcher then
     * skips the sticker search.
     */
    public boolean isEmoji(String content) {
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    private void showImgUi() {
        // The helper is created once and reused for later picks.
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Asks for a single file; only the first path of a non-empty result is sent, and a null or
        // empty result sends nothing.
        fileExplorerHelper.start(this, 1, list -> {
            if (list != null && !list.isEmpty()) {
                String filePath = list.get(0).getPath();
                mSendMessageListener.sendImage(filePath, false);
            }
        }, "发送照片");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //监听键盘显示
        if (getActivity() != null) {
            // Each time the keyboard appears, the emoji button goes back to its emoji icon and the
            // activity updates its position stack.
            KeyboardUtil.attach(getActivity(), panelRoot, isShowing -> {
                LogUtil.d("键盘面板是否展示={}", isShowing);
                if (isShowing) {
                    mEmojiBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_emoji_new);
                    ((WuCaiChatActivity) getActivity()).updatePositionStack();
                }
            });
        }
        // Pairs the emoji picker panel with the emoji button as its trigger, so tapping the button
        // swaps between the keyboard and that panel.
        KPSwitchConflictUtil.SubPanelAndTrigger mPanelAndTrigger = new KPSwitchConflictUtil.SubPanelAndTrigger(facePickerView, mEmojiBtn);
        KPSwitchConflictUtil.attach(panelRoot, mEtcChatInput, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                LogUtil.e("键盘点击表情:{}", switchToPanel);
                // Records every switch, true or false, for isHideInput().
                isHideInput = switchToPanel;
                if (switchToPanel) {
                    ((WuCaiChatActivity) getActivity()).updatePositionStack();
                    // Opening the panel leaves voice mode, which makes the text field visible
                    // again to receive emojis.
                    hideVoice();
                    // The button shows the keyboard icon while the picker is open and the emoji
                    // icon otherwise.
                    if (facePickerView.getVisibility() == View.VISIBLE) {
                        mEmojiBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_ky_new);
                    } else {
                        mEmojiBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_emoji_new);
                    }
                }
            }
        }, mPanelAndTrigger);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the common words screen started with 4097; the returned content extra is sent
        // at once rather than put in the field, and a null intent sends nothing.
        if (requestCode == 4097 && data != null) {

            String tips = data.getStringExtra("content");
            mSendMessageListener.sendText(tips);
        }
    }

    /**
     * 判断输入框是否隐藏
     */
    public boolean isHideInput() {
        return isHideInput;
    }

    /**
     * 初始化ChatInputView
     */
    private void initChatInputView() {

        // The watcher drives button states and the sticker search on every edit.
        mEtcChatInput.addTextChangedListener(mWatcher);
    }

    /**
     * 初始化表情框
     */
    private void initEmojiView() {

        // Seven emojis per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        mEmojiRv.setLayoutManager(layoutManager);

        // Each cell shows the emoji's hex code turned into characters by getEmojiByUnicode.
        mEmojiAdapter = new BaseQuickAdapter<SocialEmoji, BaseViewHolder>(com.ixvirio.app.R.layout.social_item_emoji_view, SocialEmojiManager.getDefaultEmojiList()) {

            @Override
            protected void convert(BaseViewHolder helper, SocialEmoji item) {
                helper.setText(com.ixvirio.app.R.id.iv_emoji, getEmojiByUnicode(item.getContent()));
            }
        };

        // A footer row sits after the grid.
        mEmojiAdapter.addFooterView(getActivity().getLayoutInflater().inflate(com.ixvirio.app.R.layout.social_item_bottom_emoji, mEmojiRv, false), 0);
        mEmojiRv.setHasFixedSize(true);
        mEmojiRv.setAdapter(mEmojiAdapter);
        mEmojiImgdel.setSelected(false);

        mEmojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialEmoji emoji = mEmojiAdapter.getItem(position);
                Editable editable = mEtcChatInput.getEditableText();
                if (editable == null || emoji == null) {
                    return;
                }
                // The insertion point is the selection end, so a selected range is not replaced;
                // the emoji goes after it.
                int start = mEtcChatInput.getSelectionEnd();
                // The span is sized to text size plus emojiSizeInterpolation and is attached only
                // for tag emojis; system emojis go in as plain characters.
                SocialEmojiconSpan span = new SocialEmojiconSpan(getContext(), (int) mEtcChatInput.getTextSize() + emojiSizeInterpolation, (int) mEtcChatInput.getTextSize() + emojiSizeInterpolation);
                // With the cursor at the end, start equals the old length, so the appended tag
                // fills start to start plus tag length, where the span is set; text "hi" with a
                // tag of length 5 gets the span on 2..7.
                if (start < 0 || start >= mEtcChatInput.getEditableText().length()) {
                    if (emoji.isSystemEmoji()) {
                        editable.append(getEmojiByUnicode(emoji.getContent()));
                    } else {
                        editable.append(emoji.getTag());
                        editable.setSpan(span, start, start + emoji.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    mEtcChatInput.requestFocus();
                } else {
                    if (emoji.isSystemEmoji()) {
                        editable.insert(start, getEmojiByUnicode(emoji.getContent()));
                    } else {
                        editable.insert(start, emoji.getTag());
                        editable.setSpan(span, start, start + emoji.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mEtcChatInput.requestFocus();
                }
                // Cursor and delete-key highlight are turned on because the field now holds
                // content.
                mEtcChatInput.setCursorVisible(true);
                mEmojiImgdel.setSelected(true);

            }
        });
        mEmojiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only logs the grid's last fully visible position; no state changes.
                super.onScrolled(recyclerView, dx, dy);
                int spanCount = layoutManager.getSpanCount();

                layoutManager.findLastVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                LogUtil.d("karma 最后一个完全展示={}", lastCompletelyVisibleItemPosition);
                LogUtil.d("karma spanCount={} 最后一个展示={} 高度={}", spanCount, lastCompletelyVisibleItemPosition, dy);
            }
        });
    }

    /**
     * 初始化表情搜索视图
     */
    private void initStickerSearchView() {
        // Starts empty; presenter results fill it through renderStickers, and picks come back to
        // this fragment through onStickerSelected.
        mWebStickerAdapter = new WebStickerAdapter(new ArrayList<>(), this);
        // Horizontal strip with a drawable divider between stickers.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation(), com.ixvirio.app.R.drawable.divider_sticker_list);
        mRvWebStickers.setLayoutManager(layoutManager);
        mRvWebStickers.addItemDecoration(dividerDecoration);
        mRvWebStickers.setHasFixedSize(true);
        mRvWebStickers.setAdapter(mWebStickerAdapter);

        mRvWebStickers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 隐藏所有面板和键盘
     */
    public void hidePanelAndKeyboard() {
        // Drops the focus listener set by showSystemSoftKeyboard, so later focus gains no longer
        // hide panelRoot.
        mEtcChatInput.setOnFocusChangeListener(null);
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        mEmojiBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_emoji_new);
        // Send shows only for non-empty text, checked untrimmed here unlike in the watcher, while
        // the photo button is always restored.
        if (mEtcChatInput.getText() == null || StringUtils.isEmpty(mEtcChatInput.getText().toString())) {
            mSendBtn.setVisibility(View.GONE);
        } else {
            mSendBtn.setVisibility(View.VISIBLE);
        }

        mPhotoBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 显示系统的软键盘并且获取焦点
     */
    public void showSystemSoftKeyboard() {
        showEditText();
        // Every focus gain makes panelRoot INVISIBLE, which keeps its layout space unlike GONE;
        // the listener stays until hidePanelAndKeyboard clears it.
        mEtcChatInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                panelRoot.setVisibility(View.INVISIBLE);
            }
        });
        KeyboardUtil.showKeyboard(mEtcChatInput);
    }

    private void showEditText() {
        mEtcChatInput.setVisibility(View.VISIBLE);
        // Only non-empty text switches to the send button; with empty text the buttons keep their
        // current state.
        if (mEtcChatInput.getText() != null && !StringUtils.isEmpty(mEtcChatInput.getText().toString())) {
            mSendBtn.setVisibility(View.VISIBLE);
            mPhotoBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 显示录制语音按钮以及语音的面板
     */
    private void showVoice() {
        // The tag flips first, so the next tap on this button takes the keyboard branch in
        // onClick.
        mVoiceBtn.setTag(KEYBOARD_TAG);
        mVoiceBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_ky_new_voice);
        mSpeechBtn.setVisibility(View.VISIBLE);
        mEtcChatInput.setVisibility(View.GONE);
        // The speech button's touch listener does nothing until this panel exists.
        addVoicePanelFragment();


    }

    /**
     * 隐藏录制语音按钮以及语音的面板
     */
    private void hideVoice() {
        mVoiceBtn.setTag(VOICE_TAG);
        mVoiceBtn.setBackgroundResource(com.ixvirio.app.R.drawable.social_icon_voice);
        mSpeechBtn.setVisibility(View.GONE);
        mEtcChatInput.setVisibility(View.VISIBLE);
        // Once the panel is removed, the speech touch listener returns early until voice mode is
        // entered again.
        removeVoicePanelFragment();
    }

    /**
     * Non-null while voice mode holds an added panel; add and remove keep this field in step with
     * their transactions.
     */
    private VoicePanelFragment voicePanelFragment;

    public void addVoicePanelFragment() {
        // Entering voice mode twice does not add a second panel.
        if (voicePanelFragment != null) {
            return;
        }
        voicePanelFragment = new VoicePanelFragment();
        voicePanelFragment.setCallback(iVoicePanelListener);
        // The panel is hosted in an rl_root container; if the activity has none, a full-screen
        // FrameLayout with that id is added over the content.
        if (getActivity().findViewById(com.ixvirio.app.R.id.rl_root) == null) {
            FrameLayout rlRoot = new FrameLayout(getActivity());
            rlRoot.setId(com.ixvirio.app.R.id.rl_root);
            getActivity().addContentView(rlRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(com.ixvirio.app.R.id.rl_root, voicePanelFragment, VOICE_TAG);
        // Allowing state loss lets the add go through even after the activity has saved its state,
        // though the commit may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void removeVoicePanelFragment() {
        if (voicePanelFragment == null) {
            return;
        }
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.remove(voicePanelFragment);
        ft.commitAllowingStateLoss();
        // Cleared so a later addVoicePanelFragment builds a new panel.
        voicePanelFragment = null;
    }

    /**
     * 表情
     */
    public String getEmojiByUnicode(String unicode) {
        // Parses the hex code to a code point; "263A" gives one char, while codes above FFFF such
        // as "1F600" give a surrogate pair of two chars. Non-hex input throws
        // NumberFormatException.
        return new String(Character.toChars(Integer.parseInt(unicode, 16)));
    }

    /**
     * 点击返回键是否要finish activity
     */
    public boolean onBack() {
        // Returns true when a keyboard or panel was open and is now hidden, telling the caller not
        // to finish; false means the bar was already closed and its buttons were reset.
        if (panelRoot.getVisibility() == View.VISIBLE) {//如果键盘或面板显示就隐藏
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            return true;
        } else {
            hidePanelAndKeyboard();
            return false;
        }
    }

    /**
     * 文本框监听
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field, trimmed, rather than the changed slice passed in.
            if (mEtcChatInput != null) {
                String str = null;
                if (mEtcChatInput.getText() != null) {
                    str = mEtcChatInput.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(str)) {
                    mPhotoBtn.setVisibility(View.GONE);
                    mSendBtn.setVisibility(View.VISIBLE);
                    mEmojiImgdel.setSelected(true);
                    // 表情搜索
                    if (!isEmoji(str) && str.length() < 8) {
                        // Only short plain text is searched, from page 0: "hello" has five
                        // characters and no pattern match, so it is searched, while eight or more
                        // characters or any matching character hide the strip.
                        mPresenter.searchSticker(str, 0);
                    } else {
                        showSearchEmptyUi(false);
                    }
                } else {
                    // Empty or whitespace-only text restores the photo button, turns off the
                    // delete highlight and hides suggestions.
                    mPhotoBtn.setVisibility(View.VISIBLE);
                    mSendBtn.setVisibility(View.GONE);
                    mEmojiImgdel.setSelected(false);
                    showSearchEmptyUi(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 表情搜索

    /**
     * 渲染表情
     *
     * @param webStickers  网络表情
     * @param isFirstQuery 第一次查询
     */
    @Override
    public void renderStickers(List<WebSticker> webStickers, boolean isFirstQuery) {
        // The strip opens only while the field still has text, so a result that arrives after the
        // field was cleared keeps it hidden.
        if (StringUtils.isEmpty(mEtcChatInput.getText().toString())) {
            showWebStickerSearchUi(false);
        } else {
            showWebStickerSearchUi(true);
        }
        // A first query replaces the list; later pages are appended.
        if (isFirstQuery) {
            mWebStickerAdapter.refreshData(webStickers);
        } else {
            mWebStickerAdapter.addNewData(webStickers);
        }
    }

    @Override
    public void autoHideWebStickerList(final int millis) {
    }

    @Override
    public void showSearchEmptyUi(boolean isShow) {
        showWebStickerSearchUi(isShow);
    }

    @Override
    public void showShortTips(ShortTipsEntity tipsEntity) {
        // The list and adapter are rebuilt on each call from the entity's phrases; a null or empty
        // list hides the strip.
        List<String> mTips = tipsEntity.getPhrase();
        if (mTips != null && mTips.size() > 0) {
            mTipsRv.setVisibility(View.VISIBLE);

            LinearLayoutManager mManager = new LinearLayoutManager(getContext());
            mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mTipsRv.setLayoutManager(mManager);
            mTipsAdapter = new BaseRecyclerAdapter<String>(getContext(), mTips, com.ixvirio.app.R.layout.social_item_chat_tips) {
                @Override
                public void convert(BaseRecyclerHolder holder, String itemData, int position, boolean isScrolling) {
                    holder.setText(com.ixvirio.app.R.id.tv_tips, itemData);
                }
            };
            mTipsRv.setAdapter(mTipsAdapter);

            mTipsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Tapping a tip sends it at once, stores false under the group id so
                    // updateView stops loading tips for that group, and hides the list.
                    mSendMessageListener.sendText(mTips.get(position));
                    SPTools.getAppSP().put(((WuCaiChatActivity) getActivity()).mGroupId, false);
                    mTipsRv.setVisibility(View.GONE);
                }
            });
        } else {
            mTipsRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateWhiteList(List<String> whiteList) {

    }

    @Override
    public void hideShortTips() {
        mTipsRv.setVisibility(View.GONE);
    }

    /**
     * Swaps background and label between pressed and idle looks; does nothing before the button is
     * bound.
     */
    private void changeSpeechBtnState(boolean isPress) {
        if (mSpeechBtn != null) {
            if (isPress) {
                mSpeechBtn.setBackgroundResource(com.ixvirio.app.R.drawable.bg_btn_voice_press);
                mSpeechBtn.setText(com.ixvirio.app.R.string.chat_voice_release_send);

            } else {
                mSpeechBtn.setBackgroundResource(com.ixvirio.app.R.drawable.bg_btn_voice);
                mSpeechBtn.setText(com.ixvirio.app.R.string.chat_voice_press_to_speech);
            }
        }
    }

    // Button持续触摸控制录音
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Without an added voice panel, touches are ignored, so the button records only in
            // voice mode.
            if (voicePanelFragment == null) {
                LogUtil.d("voicePanelFragment == null");
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:   //按下
                    // Marks that the next permission grant comes from voice, read by
                    // onPermissionAllowWithStorage.
                    isClickSpeechBtn = true;
                    LogUtil.d("MotionEvent.ACTION_DOWN");

                    IxvirioUtils.controlBackgroudVoice(getContext(),true);

                    // Any voice clip being played is stopped before recording begins.
                    if (VoicePlayerManager.getInstance().isPlaying()) {
                        VoicePlayerManager.getInstance().stop();
                    }

                    // Storage is checked before audio; each missing permission is requested and
                    // this press ends without recording.
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionStorage();
                        return false;
                    }

                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        requestPermissionAudio();
                        return false;
                    }
                    // A press while already recording does not start a second recording.
                    if (!isRecordIng) {
                        // Resets the timeout flag for this take, so the release handler can tell
                        // whether the timeout callback already sent the clip.
                        voiceRecorderTimeout = false;
                        changeSpeechBtnState(true);
                        if (voicePanelFragment.startRecord()) {
                            isRecordIng = true;
                            voicePanelFragment.setMainLayoutVisible(View.VISIBLE);
                            int[] location = new int[2];
                            mSpeechBtn.getLocationOnScreen(location);
                            // Passes the touch point and the button's screen position so the panel
                            // can set its state from the finger's place.
                            voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                        } else {
                            // A failed start brings up a dialog that offers to open the system
                            // settings.
                            LogUtil.d(true, "startRecord false");
                            isRecordIng = false;
                            ConfirmDialog watchDialog = new ConfirmDialog(getActivity());
                            watchDialog.setTitle(getString(R.string.request_voice_permission_title));
                            watchDialog.setMessage(getString(R.string.request_voice_permission_msg));
                            watchDialog.hasCancelButton();
                            watchDialog.setConfirmText(com.ixvirio.app.R.string.open_permission);
                            watchDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                    PermissionJumpManagement.goToSetting(getActivity());
                                }
                            });
                            watchDialog.show();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP://松开
                case MotionEvent.ACTION_CANCEL:
                    LogUtil.d("MotionEvent.ACTION_UP");
                    changeSpeechBtnState(false);
                    // After a timeout, recordTimeoutCallback has already stopped and sent the
                    // clip, so release only hides the panel; otherwise the panel's cancel state
                    // decides between dropping and sending.
                    if (isRecordIng) {
                        voicePanelFragment.setMainLayoutVisible(View.GONE);
                        if (!voiceRecorderTimeout) {
                            if (voicePanelFragment.isCancel()) {
                                voicePanelFragment.cancelRecord();
                            } else {
                                voicePanelFragment.stopRecord();
                                voicePanelFragment.sendVoiceMessage();
                            }
                        }
                    }
                    // Cleared on every release or cancel, whether or not a recording ran.
                    isRecordIng = false;
                    break;
                case MotionEvent.ACTION_MOVE:   //移动
                    LogUtil.d("MotionEvent.ACTION_MOVE");
                    // While recording, each move reports the touch point and button location so
                    // the panel can follow the finger.
                    if (isRecordIng) {
                        int[] location = new int[2];
                        mSpeechBtn.getLocationOnScreen(location);
                        voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                    }
                    break;
                default:
                    if (AppTools.isDebug()) {
                        LogUtil.v("MotionEvent.ACTION_XX", event.getAction());
                    }
                    break;
            }
            // Returning false leaves the event to the button's own handling.
            return false;
        }
    };

    private VoicePanelFragment.IVoicePanelListener iVoicePanelListener = new VoicePanelFragment.IVoicePanelListener() {
        @Override
        public void recordComplete(String path) {

        }

        @Override
        public void recordError() {


        }

        @Override
        public void recordCancel() {

        }

        @Override
        public void recordTimeoutCallback() {
            // Setting this flag first keeps the later release from sending the same clip again.
            voiceRecorderTimeout = true;
            changeSpeechBtnState(false);
            if (voicePanelFragment != null) {
                voicePanelFragment.stopRecord();
                voicePanelFragment.sendVoiceMessage();
                // The panel is hidden 500 ms later, and only if it still exists then, since voice
                // mode may have been left in the meantime.
                mSpeechBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (voicePanelFragment != null) {
                            voicePanelFragment.setMainLayoutVisible(View.GONE);
                        }
                    }
                }, 500);
            }

        }
    };

    @Override
    public void onPermissionAllowWithStorage() {
        super.onPermissionAllowWithStorage();
        // After a speech-button press, a storage grant moves on to asking for audio if still
        // missing; otherwise the grant is taken as coming from the image path and the picker
        // opens.
        if (isClickSpeechBtn) {
            if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                requestPermissionAudio();
            }
        } else {
            showImgUi();
        }
    }



    /**
     * 表情搜索列表表情选择回调
     *
     * @param webSticker 网络表情
     */
    @Override
    public void onStickerSelected(WebSticker webSticker) {
        // Sends the sticker's main image with its width and height, then clears the field and
        // hides the strip; nothing happens without a host listener.
        if (mSendMessageListener != null) {
            mSendMessageListener.sendFaceEmotion(webSticker.getMain(), webSticker.getWidth(), webSticker.getHeight());
            mEtcChatInput.setText("");
            showWebStickerSearchUi(false);
        }
    }

    public void showWebStickerSearchUi(boolean visible) {
        mRlStickersContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<CharSequence> searchTextChanges() {
        return null;
    }

    public void setInputText(final String content) {
        if(isAdded() ) {
            // Prefills only when the fragment is added, content is non-empty and the field is
            // empty, so typed text is never overwritten; text faces become images at text size
            // plus 6.
            if (!TextUtils.isEmpty(content) && (mEtcChatInput.getText() == null || mEtcChatInput.getText().toString().isEmpty())) {
                mEtcChatInput.setText(ClassicFaceFactory.txtToImg(content, getContext(), (int) mEtcChatInput.getTextSize() + emojiSizeInterpolation));
            }
        }
    }

    /**
     * Delegates to WCTimeUtils.getCurrentSec.
     */
    public long getInputTime() {
        return WCTimeUtils.getCurrentSec();
    }

    private View rl_giftBtn;
    private InputFtCallbtnListener mInputFtCallbtnListener;

    public String getInputText() {
        // Returns the raw, untrimmed text, or "" when the fragment is not added.
        if(isAdded() && this.mEtcChatInput.getText() != null) {
            return this.mEtcChatInput.getText().toString();
        }
        return "";
    }

    /**
     * Gift button callback, registered through setOnCallBtnClick and called after panels close.
     */
    public interface InputFtCallbtnListener {

        void onGiftBtnClick();

    }


}
