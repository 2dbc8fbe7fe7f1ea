/*
 * Chat input bar fragment hosted by ChatActivity: it lets the user type text, pick emoji or
 * stickers from a panel, search web stickers, or hold a button to record voice. Text and stickers
 * go to the activity's send methods, while voice is sent through a VoicePanelFragment. Sticker
 * lookups go through the injected InputPresenter, which answers through the InputView callbacks
 * (renderStickers, updateWhiteList, showSearchEmptyUi, autoHideWebStickerList). Two pieces of
 * state steer most branches: the voice button's tag, which names the mode a tap switches to, and
 * isStickerSearchMode, which picks the search bar or the normal edit row. The presenter gets its
 * view in createView before start() runs in onViewCreated, and the draft text and input habit are
 * written on pause, destroy and state save so that the next open restores them.
 */
package com.ixvirio.app.classes.chat.input;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.input.util.KPSwitchConflictUtil;
import com.dorrotro.lib.ui.input.util.KeyboardUtil;
import com.dorrotro.lib.ui.input.widget.KPSwitchFSPanelFrameLayout;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.VoicePanelFragment;
import com.ixvirio.app.classes.chat.input.adapter.WebStickerAdapter;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.classes.chat.input.sendpicture.SendPictureDialog;
import com.ixvirio.app.classes.chat.newinput.EmojiAndStickerPickerView;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.classes.chat.persenter.InputPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.InputPresenterImpl;
import com.ixvirio.app.classes.chat.view.InputView;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.EmojiconSpan;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.presentation.internal.di.components.chat.DaggerChatFragmentComponent;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatFragmentModule;
import com.ixvirio.app.ui.component.view.InputMatcherEditText;
import com.ixvirio.app.ui.component.view.RxTextView;
import com.ixvirio.app.ui.component.view.recyclerview.DividerItemDecoration;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.utils.voice.VoicePlayerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

import rx.Observable;

public class InputFragment extends BaseFragment implements View.OnTouchListener, VoicePanelFragment.IVoicePanelListener, View.OnClickListener, EmojiAndStickerPickerView.OnFaceSelectListener, InputView, WebStickerAdapter.OnStickerSelectedListener, WebStickerAdapter.OnLoadMoreStickerListener {


    /**
     * Its tag holds VOICE_TAG or KEYBOARD_TAG, which names the mode a tap switches to.
     * KEYBOARD_TAG therefore means voice mode is showing, and onDestroy and onSaveInstanceState
     * read the tag this way.
     */
    private Button voiceBtn;
    /**
     * Hold-to-talk button; onTouch drives recording from its press, move and release events.
     */
    private Button speechBtn;
    private Button faceBtn;
    private Button plusBtn;//加号
    private Button sendBtn;
    private InputMatcherEditText mEtChatInputView;
    private ChatActivity mActivity;
    private View flPanel;
    /**
     * These two flags are written to and read back from the saved instance state in
     * onSaveInstanceState and createView.
     */
    private boolean isFaceShowing = false;
    private boolean isPlusShowing = false;

    private static final String VOICE_TAG = "voice_TAG";
    private static final String KEYBOARD_TAG = "keyboard_tag";
    private static final String PLUS_TAG = "plus_tag";
    private static final String FACES_TAG = "faces_tag";
    private VoicePanelFragment voicePanelFragment;
    /**
     * True from a successful startRecord on ACTION_DOWN until ACTION_UP or ACTION_CANCEL. It stops
     * a second press from starting another recording and limits ACTION_MOVE handling to an active
     * recording.
     */
    private boolean isRecordIng;

    /**
     * Panel area below the input that hosts the emoji and sticker picker; the keyboard helpers
     * toggle it against the soft keyboard.
     */
    private KPSwitchFSPanelFrameLayout panelRoot;
    private EmojiAndStickerPickerView mFacePickerView;


    //两个输入模块的开关
    public static final int TYPE_VOICE_INPUT = 1;//语音仅支持长按说话
    /**
     * Values stored under "key_input_habit"; initViews reads them to choose the starting mode.
     */
    public static final int TYPE_KEYBOARD_INPUT = 2;

    //sticker search
    private RelativeLayout mRlEditContainer;
    private EditText mEtStickerSearch;
    private RelativeLayout mRlStickerSearchContainer;
    private RecyclerView mRvWebStickers;
    private TextView mTvEmptyView;
    private FrameLayout mRlStickersContainer;

    /**
     * Backs the horizontal web sticker list; its item count doubles as the offset when more
     * stickers are loaded.
     */
    private WebStickerAdapter mWebStickerAdapter;
    /**
     * Set from the panel-switch callback in onActivityCreated: true when the emoji panel replaced
     * the keyboard, false when the keyboard came back.
     */
    private boolean isHideInput;
    //用户配置
    @Inject
    UserConfigRepository mUserConfigRepository;

    @Inject
    InputPresenter mPresenter;
    /**
     * True while the sticker search bar replaces the normal edit row. It also turns off the idle
     * auto-hide of the sticker list.
     */
    private boolean isStickerSearchMode = false;
    /**
     * Extra size added to the input's text size for inline emoji spans, so emoji draw slightly
     * larger than the text.
     */
    private int emojiSizeInterpolation = 6;

    /**
     * Posted on the main handler to collapse the sticker strip after a delay. It does nothing once
     * search mode is on, so a strip the user is searching in stays open.
     */
    private Runnable mAutoHideRunnable = () -> {
        if (!isStickerSearchMode) showWebStickerSearchUi(false);
    };

    /**
     * Builds the chat fragment component from the host activity's component and injects
     * mUserConfigRepository and mPresenter. When the context is not a ChatActivity nothing is
     * injected and both fields stay null.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        if (getContext() instanceof ChatActivity) {

            DaggerChatFragmentComponent.builder()
                    .fragmentModule(getFragmentModule())
                    .chatActivityComponent(((ChatActivity) getContext()).getChatActivityComponent())
                    .chatFragmentModule(new ChatFragmentModule())
                    .build()
                    .inject(this);
        }

    }

    /**
     * Keeps a typed reference to the host. A non-ChatActivity host throws only when the build type
     * is "develop"; otherwise mActivity stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChatActivity) {
            this.mActivity = (ChatActivity) context;
        } else {
            if (AppTools.getBuildType().equals("develop")) {
                throw new RuntimeException("InputFragment must attach to ChatActivity");
            }
        }
    }

    /**
     * Restores the two panel flags, inflates the layout and binds views. It then hands this
     * fragment to the presenter, which has to happen before onViewCreated calls
     * mPresenter.start().
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("InputFragment savedInstanceState{}", savedInstanceState);
        if (savedInstanceState != null) {
            isFaceShowing   = savedInstanceState.getBoolean("isFaceShowing");
            isPlusShowing   = savedInstanceState.getBoolean("isPlusShowing");
        }

        View view = inflater.inflate(R.layout.chat_input_fragment, container, false);
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);
        bindView(view);

        mPresenter.setView(this);

        return view;

    }


    /**
     * Looks up every view used later and routes the send, plus, face, voice and cancel-search
     * clicks to onClick. It must run before any other method touches these fields.
     */
    private void bindView(View view) {
        voiceBtn = view.findViewById(R.id.voiceBtn);
        faceBtn = view.findViewById(R.id.faceBtn);
        plusBtn = view.findViewById(R.id.plusBtn);
        sendBtn = view.findViewById(R.id.btn_send);
        speechBtn = view.findViewById(R.id.speechBtn);
        mEtChatInputView = view.findViewById(R.id.et_chat_input);
        flPanel = view.findViewById(R.id.fl_panel);
        panelRoot = view.findViewById(R.id.panel_root);
        mFacePickerView = view.findViewById(R.id.face_picker_view);
        //sticker search
        mEtStickerSearch = view.findViewById(R.id.et_sticker_search);
        mRlEditContainer = view.findViewById(R.id.rl_edit_container);
        mRlStickerSearchContainer = view.findViewById(R.id.rl_sticker_search);
        mRvWebStickers = view.findViewById(R.id.rv_web_stickers);
        mTvEmptyView = view.findViewById(R.id.tv_empty);
        mRlStickersContainer = view.findViewById(R.id.fl_stickers_container);
        sendBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
        faceBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        //sticker search
        view.findViewById(R.id.btn_cancel_search).setOnClickListener(this);
    }

    /**
     * Order matters: initViews sets up the views and listeners that the presenter's start() may
     * call back into.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        mPresenter.start();

    }

    /**
     * Sets up the listeners, then restores the draft or default text and picks the starting mode
     * from the saved input habit.
     */
    private void initViews() {
        speechBtn.setOnTouchListener(this);
        plusBtn.setTag(PLUS_TAG);
        faceBtn.setTag(FACES_TAG);
        mFacePickerView.setOnFaceSelectListener(this);
        initChatInputView();
        initStickerSearchView();

        // Defaults to keyboard input when no habit has been saved yet.
        int inputHabit = mUserConfigRepository.getInt("key_input_habit", TYPE_KEYBOARD_INPUT);

        initTmpText(inputHabit);
        // Default text from the activity always wins over the voice habit: the voice tag is set so
        // the keyboard mode stays active. Any habit value other than the two constants leaves the
        // tag unset.
        if (StringUtils.isEmpty(mActivity.getDefaultText())) {
            if (inputHabit == TYPE_VOICE_INPUT) {
                // Delayed 200 ms so the view has settled before voice mode swaps the edit field
                // for the speech button.
                AppTools.mainHandler().postDelayed(this::showVoice, 200);
            } else if (inputHabit == TYPE_KEYBOARD_INPUT) {
                voiceBtn.setTag(VOICE_TAG);
            }
        } else {
            voiceBtn.setTag(VOICE_TAG);
        }

    }

    /**
     * Wires the main text field: the IME action sends the trimmed text, the GIF icon opens sticker
     * search with trending results, and whitelist keyword matches fetch matching stickers.
     */
    private void initChatInputView() {
        // The GIF icon is hidden only when the "hide_chat_gif" preference is true.
        boolean hideGif = SPTools.getAppSP().getBoolean("hide_chat_gif", false);
        mEtChatInputView.showGifIcon(!hideGif);
        mEtChatInputView.setOnEditorActionListener((view, actionId, event) -> {
            String s = mEtChatInputView.getText().toString().trim();
            // Whitespace-only input is dropped and nothing is sent. The listener still returns
            // true in that case, so the editor action counts as handled.
            if (s.length() > 0) {
                sendTextMessage(s);
                showWebStickerSearchUi(false);
                // Sending ends any in-flight sticker lookup for the word that was just typed.
                mPresenter.cancelWhiteListMatching();
            }
            return true;
        });
        mEtChatInputView.addTextChangedListener(mWatcher);
        mEtChatInputView.setOnGifIconClickListener(() -> {
            // The search UI is shown first so that showSystemSoftKeyboard sees search mode and
            // opens the keyboard on the search field. It then requests trending stickers from
            // offset 0.
            showWebStickerSearchUi(true);
            showSystemSoftKeyboard();
            mPresenter.getTrendingSticker(0);

        });

        mEtChatInputView.setOnMatchingListener(new InputMatcherEditText.OnMatchingListener() {
            @Override
            public void onMatched(CharSequence word) {
                LogUtil.i("white list matching successful , word = {}", word.toString());
                mPresenter.getStickers(String.valueOf(word), 0);
            }

            @Override
            public void onMismatch() {
                // A mismatch only collapses the sticker strip when it is actually visible, which
                // avoids needless resets of the adapter and presenter.
                if (mRlStickersContainer.getVisibility() == View.VISIBLE)
                    showWebStickerSearchUi(false);
            }
        });
    }


    /**
     * Sets up the search box and the horizontal sticker list with its scroll-driven auto-hide.
     */
    private void initStickerSearchView() {

        mEtStickerSearch.setOnEditorActionListener((view, actionId, event) -> {
            String s = mEtStickerSearch.getText().toString().trim();
            // Searches always start at offset 0; later pages come through onLoadMoreSticker.
            if (s.length() > 0) {
                mPresenter.searchSticker(s, 0);
            }
            return true;
        });
        mWebStickerAdapter = new WebStickerAdapter(new ArrayList<>(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), manager.getOrientation(), R.drawable.divider_sticker_list);
        mRvWebStickers.setLayoutManager(manager);
        mRvWebStickers.addItemDecoration(decoration);
        mRvWebStickers.setHasFixedSize(true);
        mRvWebStickers.setAdapter(mWebStickerAdapter);
        mRvWebStickers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Outside search mode, a list that stops scrolling starts a 5000 ms hide timer,
                // and any new scroll cancels it. While the user keeps browsing, the strip stays
                // open.
                if (!isStickerSearchMode) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        autoHideWebStickerList(5000);
                    } else {
                        AppTools.mainHandler().removeCallbacks(mAutoHideRunnable);
                    }
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyboard callback only resets the face button to the face icon when the keyboard
        // appears; hiding the keyboard changes nothing here.
        KeyboardUtil.attach(Objects.requireNonNull(getActivity()), panelRoot, isShowing -> {
            LogUtil.d("键盘面板是否展示={}", isShowing);
            if (isShowing) {
                faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
            }
        });
        // Pairs the emoji picker with the face button, so that a tap on the face button toggles
        // between the picker and the keyboard.
        KPSwitchConflictUtil.SubPanelAndTrigger trigger = new KPSwitchConflictUtil.SubPanelAndTrigger(mFacePickerView, faceBtn);

        // On each switch, the face icon flips to a keyboard icon while the panel shows and back
        // when the keyboard returns. Opening the panel also leaves voice mode.
        KPSwitchConflictUtil.attach(panelRoot, mEtChatInputView, (v, switchToPanel) -> {
            LogUtil.e("键盘点击表情:{}", switchToPanel);
            isHideInput = switchToPanel;
            if (switchToPanel) {
                hideVoice();
                faceBtn.setBackgroundResource(R.drawable.selector_chat_input_keyboard);

            } else {
                faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
            }
        }, trigger);
        // Attaches the sticker search field to the same panel root, so the keyboard and panel
        // coordinate for that field too.
        KPSwitchConflictUtil.attach(panelRoot, mEtStickerSearch);
    }


    /**
     * Sends the chosen web sticker with its size, then clears the search text before leaving
     * search mode. Clearing first stops showWebStickerSearchUi from copying the query into the
     * chat input.
     */
    @Override
    public void onStickerSelected(WebSticker webSticker) {
        LogUtil.d("onStickerSelected:{}", webSticker);
        if (this.mActivity != null && webSticker != null) {
            this.mActivity.sendFaceEmotion(webSticker.getMain(), webSticker.getWidth(), webSticker.getHeight());
            mEtStickerSearch.setText("");
            showWebStickerSearchUi(false);
        }
    }

    /**
     * The current item count is the next offset. Example: with 20 stickers shown, the request
     * starts at 20. The mode constant tells the presenter whether to continue a typed search or a
     * whitelist keyword match.
     */
    @Override
    public void onLoadMoreSticker() {
        LogUtil.d("onLoadMoreSticker");
        if (isStickerSearchMode) {
            mPresenter.loadMoreStickers(mWebStickerAdapter.getItemCount(), InputPresenterImpl.SEARCH_MODE);
        } else {
            mPresenter.loadMoreStickers(mWebStickerAdapter.getItemCount(), InputPresenterImpl.WHITE_LIST_MODE);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Dispatches on view id: send, plus (pictures), voice/keyboard toggle, and cancel search.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("onClick:{}", v);
        if (v.getId() == R.id.btn_send) {
            String s = mEtChatInputView.getText().toString().trim();
            if (s.length() > 0) {
                sendTextMessage(s);
                showWebStickerSearchUi(false);
                //cancel current pending request for sticker
                mPresenter.cancelWhiteListMatching();
            }
        } else if (v.getId() == R.id.plusBtn) {
            // The picture dialog only opens when the image permission check passes; the panel and
            // keyboard are closed once the dialog is showing.
            if (PermissionUtil.checkImagePermission(mActivity, "发送照片")) {
                new SendPictureDialog(mActivity).show();
                hidePanelAndKeyboard();
            }
        } else if (v.getId() == R.id.voiceBtn) {
            LogUtil.d("voiceBtn click tag:{}", voiceBtn.getTag());
            // VOICE_TAG means keyboard mode is on and a tap enters voice mode. Entering voice mode
            // needs the record-audio permission; without it the user is prompted and the mode does
            // not change. A later grant reaches onPermissionAllowWithAudio.
            if (VOICE_TAG.equals(voiceBtn.getTag())) {
                if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_AUDIO, "");
                    requestPermissionAudio();
                    return;
                }
                hidePanelAndKeyboard();
                faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
                showVoice();
            } else {
                // Back to keyboard mode: the edit field is restored and the keyboard opened on it.
                hideVoice();
                showSystemSoftKeyboard();
                mEtChatInputView.setCursorVisible(true);
            }
        } else if (v.getId() == R.id.btn_cancel_search) {
            showWebStickerSearchUi(false);
        }
    }

    /**
     * 刷新emoji,表情区域
     */
    public void refreshEmojiAndStickerPickerView(List<FaceCategory<FaceCollectionModel>> faceCollectionList, List<FaceCategory<Sticker>> stickerList) {
        LogUtil.d("refreshEmojiAndStickerPickerView:{} {}", faceCollectionList, stickerList);
        mFacePickerView.refresh(faceCollectionList, stickerList);
    }

    /**
     * Inserts an emoji tag at the cursor with an image span over it, or, for the tag "[删除]", acts
     * as a backspace. The delete branch removes a whole bracketed token before the cursor.
     * Example: "hi[smile]" with the cursor at the end gives '[' at 2 and ']' at 8, so delete(2, 9)
     * leaves "hi".
     */
    @Override
    public void onEmojiSelect(Emoji emoji) {
        LogUtil.d("onEmojiSelect:{}", emoji);
        Editable editableText = mEtChatInputView.getEditableText();
        if (editableText != null && emoji != null) {
            int selectionEnd = mEtChatInputView.getSelectionEnd();
            // Only the text up to the cursor is inspected, so the delete branch works on what lies
            // before the cursor.
            String s = editableText.subSequence(0, selectionEnd).toString();
            if ("[删除]".equals(emoji.getTag())) {
                if (!StringUtils.isEmpty(s)) {
                    if (s.charAt(s.length() - 1) == ']') {
                        int lastOf1 = s.lastIndexOf("[");
                        int lastOf2 = s.lastIndexOf("]");
                        // If there is no matching opening bracket before the closing one, as in
                        // "a]", only the last character is removed.
                        if (lastOf2 != -1 && lastOf1 != -1 && lastOf2 > lastOf1) {
                            editableText.delete(lastOf1, lastOf2 + 1);
                        } else {
                            editableText.delete(s.length() - 1, s.length());
                        }
                    } else if (s.charAt(s.length() - 1) == '}') {
                        int lastOf1 = s.lastIndexOf("{");
                        int lastOf2 = s.lastIndexOf("}");
                        if (lastOf2 != -1 && lastOf1 != -1 && lastOf2 > lastOf1) {
                            editableText.delete(lastOf1, lastOf2 + 1);
                        } else {
                            editableText.delete(s.length() - 1, s.length());
                        }
                    } else {
                        editableText.delete(s.length() - 1, s.length());
                    }
                }
            } else {
                // Looks up a drawable named after the emoji file. An unknown name gives 0, and
                // then nothing is inserted.
                int resId = getResources().getIdentifier(emoji.getFile(), "drawable", AppTools.getApplicationId());
                if (resId != 0) {
                    // The span's width and height are the text size plus the interpolation.
                    // Example: a text size of 42 gives a 48 by 48 emoji.
                    EmojiconSpan span = new EmojiconSpan(this.mActivity, resId, (int) mEtChatInputView.getTextSize() + emojiSizeInterpolation, (int) mEtChatInputView.getTextSize() + emojiSizeInterpolation);
                    // With the cursor inside the text, the tag is inserted at the cursor and the
                    // span covers exactly the inserted characters.
                    if (selectionEnd >= 0 && selectionEnd < mEtChatInputView.getEditableText().length()) {
                        editableText.insert(selectionEnd, emoji.getTag());
                        editableText.setSpan(span, selectionEnd, selectionEnd + emoji.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mEtChatInputView.requestFocus();
                    } else {
                        // At the end of the text selectionEnd equals the old length, so the
                        // appended tag starts at selectionEnd and the span range still matches it.
                        editableText.append(emoji.getTag());
                        editableText.setSpan(span, selectionEnd, selectionEnd + emoji.getTag().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mEtChatInputView.requestFocus();
                    }
                }
                mEtChatInputView.setCursorVisible(true);

            }


        }

    }

    /**
     * Picker stickers and collected faces are sent by URL only, with no size. Null selections are
     * ignored.
     */
    @Override
    public void onStickerSelect(Sticker sticker) {
        LogUtil.d("onStickerSelect:{}", sticker);
        if (this.mActivity != null && sticker != null) {
            this.mActivity.sendFaceEmotion(sticker.getUrl());
        }
    }

    @Override
    public void onCollectionFaceSelect(FaceCollectionModel faceEmotion) {
        LogUtil.d("onCollectionFaceSelect:{}", faceEmotion);
        if (this.mActivity != null && faceEmotion != null) {
            this.mActivity.sendFaceEmotion(faceEmotion.getUrl());
        }
    }


    /**
     * On every edit, shows the send button when the trimmed text is non-empty and the plus button
     * otherwise. It also hides the GIF icon after any change, and nothing here shows it again.
     */
    private TextWatcher mWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEtChatInputView != null) {
                String str = null;
                if (mEtChatInputView.getText() != null) {
                    str = mEtChatInputView.getText().toString().trim();
                }
                if (!StringUtils.isEmpty(str)) {
                    plusBtn.setVisibility(View.INVISIBLE);
                    sendBtn.setVisibility(View.VISIBLE);
                } else {
                    plusBtn.setVisibility(View.VISIBLE);
                    sendBtn.setVisibility(View.GONE);
                }
                mEtChatInputView.showGifIcon(false);
            }


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * 切换表情搜索栏与普通输入栏的显示
     */
    public void showWebStickerSearchUi(boolean shown) {
        LogUtil.d("showWebStickerSearchUi:{}", shown);
        isStickerSearchMode = shown;
        mWebStickerAdapter.resetData();
        if (shown) {
            //cancel current pending request for sticker
            mPresenter.cancelWhiteListMatching();
            mRlEditContainer.setVisibility(View.INVISIBLE);
            mRlStickerSearchContainer.setVisibility(View.VISIBLE);
            mEtStickerSearch.requestFocus();
            mEtStickerSearch.setCursorVisible(true);
        } else {
            mPresenter.cancelStickerSearch();
            mRlEditContainer.setVisibility(View.VISIBLE);
            mRlStickerSearchContainer.setVisibility(View.GONE);
            mRlStickersContainer.setVisibility(View.GONE);
            mTvEmptyView.setVisibility(View.GONE);
            mRvWebStickers.setVisibility(View.VISIBLE);
            // A query typed in the search box is moved into the chat input with the cursor at its
            // end, so leaving search mode keeps the typed text.
            if (mEtStickerSearch.getText().length() != 0) {
                Editable editable = mEtStickerSearch.getText();
                mEtChatInputView.setText(editable);
                mEtChatInputView.setSelection(editable.length());
                mEtStickerSearch.setText("");
            }
            mEtChatInputView.requestFocus();
        }
        AppTools.mainHandler().removeCallbacks(mAutoHideRunnable);

    }


    /**
     * 发送文本消息
     */
    private void sendTextMessage(String text) {
        mEtChatInputView.setText("");
        saveTmpEditText(null);
        if (this.mActivity != null) {
            this.mActivity.sendText(text);
        }
    }

    public EditText getEditText() {
        return mEtChatInputView;
    }

    public boolean isHideInput() {
        return isHideInput;
    }

    /**
     * 隐藏可能会弹出的键盘
     */
    public void hidePanelAndKeyboard() {
        LogUtil.e("隐藏系统软键盘");
        mEtChatInputView.setOnFocusChangeListener(null);
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
        faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
    }

    /**
     * Opens the keyboard on whichever field is active. A focus listener hides the panel root when
     * that field gains focus, so the emoji panel and keyboard do not show at once.
     */
    public void showSystemSoftKeyboard() {
        if (isStickerSearchMode) {
            mEtStickerSearch.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    panelRoot.setVisibility(View.INVISIBLE);
                }
            });
            KeyboardUtil.showKeyboard(mEtStickerSearch);
        } else {
            showEditText();
            mEtChatInputView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    panelRoot.setVisibility(View.INVISIBLE);
                }
            });
            KeyboardUtil.showKeyboard(mEtChatInputView);
        }
    }

    /**
     * Re-shows the edit field. The send and plus buttons are only adjusted when it holds text;
     * empty text keeps the current buttons.
     */
    private void showEditText() {
        mEtChatInputView.setVisibility(View.VISIBLE);
        if (mEtChatInputView.getText() != null && !StringUtils.isEmpty(mEtChatInputView.getText().toString())) {
            sendBtn.setVisibility(View.VISIBLE);
            plusBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirror of showEditText for voice mode: with pending text, the send button is hidden and plus
     * shown while the field is gone.
     */
    private void hideEditText() {
        mEtChatInputView.setVisibility(View.GONE);
        if (mEtChatInputView.getText() != null && !StringUtils.isEmpty(mEtChatInputView.getText().toString())) {
            sendBtn.setVisibility(View.GONE);
            plusBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enters voice mode. The tag becomes KEYBOARD_TAG so the next tap returns to typing, the edit
     * field is swapped for the hold-to-talk button, the voice panel fragment is added, and search
     * mode ends.
     */
    private void showVoice() {
        voiceBtn.setTag(KEYBOARD_TAG);
        voiceBtn.setBackgroundResource(R.drawable.selector_chat_input_keyboard);
        mActivity.selectLastItem();
        hideEditText();
        speechBtn.setVisibility(View.VISIBLE);
        addVoicePanelFragment();
        showWebStickerSearchUi(false);
    }

    /**
     * Leaves voice mode and removes the voice panel fragment. If search mode is still set, the
     * sticker container is shown again.
     */
    private void hideVoice() {
        voiceBtn.setTag(VOICE_TAG);
        voiceBtn.setBackgroundResource(R.drawable.selector_chat_input_voice);
        speechBtn.setVisibility(View.GONE);
        showEditText();
        if (isStickerSearchMode) mRlStickersContainer.setVisibility(View.VISIBLE);
        removeVoicePanelFragment();
    }

    /**
     * Handles back presses in order: an open panel is closed first, then search mode is left.
     * Returns true when one of these consumed the press, false to let the host handle it.
     */
    public boolean onBack() {
        if (panelRoot.getVisibility() == View.VISIBLE) {
            hidePanelAndKeyboard();
            return true;
        } else if (isStickerSearchMode) {
            showWebStickerSearchUi(false);
            return true;
        }

        return false;

    }

    /**
     * 改变语音按钮状态
     */
    private void changeSpeechBtnState(boolean isRecording) {
        if (this.speechBtn != null) {
            if (isRecording) {
                this.speechBtn.setBackgroundResource(R.drawable.bg_btn_voice_press);
                this.speechBtn.setText(R.string.chat_voice_release_send);
            } else {
                this.speechBtn.setBackgroundResource(R.drawable.bg_btn_voice);
                this.speechBtn.setText(R.string.chat_voice_press_to_speech);
            }
        }
    }


    /**
     * Adds at most one VoicePanelFragment, tagged VOICE_TAG. If the activity has no rl_root view,
     * a full-screen FrameLayout with that id is added to host it. commitAllowingStateLoss lets
     * this run even after the activity state was saved.
     */
    public void addVoicePanelFragment() {
        if (this.voicePanelFragment == null) {
            this.voicePanelFragment = new VoicePanelFragment();
            this.voicePanelFragment.setCallback(this);
            if (this.mActivity.findViewById(R.id.rl_root) == null) {
                FrameLayout f = new FrameLayout(this.mActivity);
                f.setId(R.id.rl_root);
                this.mActivity.addContentView(f, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            FragmentTransaction ft = this.mActivity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rl_root, this.voicePanelFragment, VOICE_TAG);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the panel and clears the field, so that the next addVoicePanelFragment creates a new
     * one.
     */
    public void removeVoicePanelFragment() {
        if (this.voicePanelFragment != null) {
            FragmentTransaction ft = this.mActivity.getSupportFragmentManager().beginTransaction();
            ft.remove(this.voicePanelFragment);
            ft.commitAllowingStateLoss();
            this.voicePanelFragment = null;
        }
    }


    /**
     * Drives recording from touches on the speech button and does nothing until voice mode has
     * added the panel. It always returns false, so the button's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.voicePanelFragment == null) {
            LogUtil.d("voicePanelFragment == null");
            return false;
        } else {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.d("MotionEvent.ACTION_DOWN");

                    // Each press first stops background audio playback so it does not end up in
                    // the recording.
                    IxvirioUtils.controlBackgroudVoice(getContext(), true);
                    if (VoicePlayerManager.getInstance().isPlaying()) {
                        VoicePlayerManager.getInstance().stop();
                    }
                    // A missing record-audio permission shows the prompt and requests it, without
                    // starting to record.
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_AUDIO, "");
                        requestPermissionAudio();
                        return false;
                    }
                    if (!isRecordIng) {
                        // A new recording clears the timeout flag left by a previous one.
                        voiceRecorderTimeout  = false;
                        changeSpeechBtnState(true);
                        // A failed start leaves isRecordIng false and offers a dialog that opens
                        // the app's settings page.
                        if (!this.voicePanelFragment.startRecord()) {
                            //录音失败
                            LogUtil.d(true, "startRecord false");
                            isRecordIng = false;
                            ConfirmDialog dialog = new ConfirmDialog(getActivity());
                            dialog.setTitle(getString(com.ixvirio.app.chatcommon.R.string.request_voice_permission_title));
                            dialog.setMessage(getString(com.ixvirio.app.chatcommon.R.string.request_voice_permission_msg));
                            dialog.hasCancelButton();
                            dialog.setConfirmText(R.string.open_permission);
                            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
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
                            dialog.show();

                        } else {
                            //开始录音
                            isRecordIng = true;
                            this.voicePanelFragment.setMainLayoutVisible(View.VISIBLE);
                            int[] location = new int[2];
                            this.speechBtn.getLocationOnScreen(location);
                            // The panel state is updated from the touch position relative to the
                            // button's screen location; the same happens on each ACTION_MOVE.
                            this.voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.d("MotionEvent.ACTION_MOVE");
                    if (this.isRecordIng) {
                        int[] location = new int[2];
                        this.speechBtn.getLocationOnScreen(location);
                        this.voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    LogUtil.d("MotionEvent.ACTION_UP");
                    changeSpeechBtnState(false);
                    // After a timeout, recordTimeoutCallback has already stopped and sent the
                    // voice message, so release only hides the panel. Otherwise the panel's
                    // isCancel() decides between dropping and sending the recording.
                    if (this.isRecordIng) {
                        this.voicePanelFragment.setMainLayoutVisible(View.GONE);
                        if (!voiceRecorderTimeout) {
                            if (this.voicePanelFragment.isCancel()) {
                                this.voicePanelFragment.cancelRecord();
                            } else {
                                this.voicePanelFragment.stopRecord();
                                this.voicePanelFragment.sendVoiceMessage();
                            }
                        }
                    }
                    // Reset on every release or cancel, even when no recording ran, so the next
                    // press can start again.
                    this.isRecordIng = false;
                    break;
                default:
                    if (AppTools.isDebug()) {
                        LogUtil.v("MotionEvent.ACTION_XX", event.getAction());
                    }

            }
        }
        return false;
    }

    /**
     * Set when the recorder hits its time limit, so the release that follows does not stop and
     * send the same recording a second time.
     */
    private boolean voiceRecorderTimeout = false;

    /**
     * The recording is sent immediately, and the panel is hidden 500 ms later. The null check
     * inside the delayed task covers a panel removed in the meantime.
     */
    @Override
    public void recordTimeoutCallback() {
        //timeout so hidden the voicePanel and send the record message
        voiceRecorderTimeout = true;
        changeSpeechBtnState(false);
        if (voicePanelFragment != null) {
            voicePanelFragment.stopRecord();
            voicePanelFragment.sendVoiceMessage();
            speechBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (voicePanelFragment != null) {
                        voicePanelFragment.setMainLayoutVisible(View.GONE);
                    }
                }
            }, 500);
        }
    }


    @Override
    public void recordError() {

    }

    @Override
    public void recordCancel() {

    }


    /**
     * Null or empty text removes the stored draft instead of saving an empty one.
     */
    private void saveTmpEditText(final String tmpMessage) {
        if (tmpMessage != null && !tmpMessage.equals("")) {
            UserConfig.setString("chat_edittext_tmpmsg", tmpMessage);
        } else {
            UserConfig.remove("chat_edittext_tmpmsg");
        }
    }

    /**
     * Picks the starting text: the activity's default text when present, otherwise the saved
     * draft. Default text always counts as keyboard habit, so the keyboard may open for it.
     */
    private void initTmpText(int inputHabit) {
        boolean keyboardHabit = inputHabit == InputFragment.TYPE_KEYBOARD_INPUT;
        String inputMsg;
        //指定了初始内容时,按键盘输入习惯处理
        if (StringUtils.isEmpty(mActivity.getDefaultText())) {
            inputMsg = UserConfig.getString("chat_edittext_tmpmsg", "");
        } else {
            inputMsg = mActivity.getDefaultText();
            keyboardHabit = true;
        }
        setInputText(inputMsg, keyboardHabit);
    }


    /**
     * Sets non-empty text with the cursor at its end and passes the field to ClassicFaceFactory
     * for rendering. The keyboard only opens, 200 ms later, for keyboard habit once
     * "chat_guide_showed_flag" is true. Empty text changes nothing.
     */
    private void setInputText(String inputMsg, boolean keyboardHabit) {
        if (!StringUtils.isEmpty(inputMsg)) {
            mEtChatInputView.setText(inputMsg);
            ClassicFaceFactory.getInstance().renderChatEditTextView(mEtChatInputView);
            mEtChatInputView.setSelection(mEtChatInputView.getText().toString().length());
            //默认输入习惯是键盘并且存在填充内容;如果用户没有看过首次引导,不能拉起键盘;
            if (keyboardHabit && mUserConfigRepository.getBoolean("chat_guide_showed_flag", false)) {
                AppTools.mainHandler().postDelayed(() -> KPSwitchConflictUtil.showKeyboard(panelRoot, mEtChatInputView), 200);
            }
        }
    }

    /**
     * Leaves voice mode first if it is active, then places the content as keyboard input.
     */
    public void setLoveText(String content) {
        if (KEYBOARD_TAG.equals(voiceBtn.getTag())) {
            hideVoice();
        }
        setInputText(content, true);

    }

    /**
     * 暂停时保存草稿,收起键盘并取消录音
     */
    @Override
    public void onPause() {
        // Saves the current text as a draft, closes the panel and keyboard, and records the
        // keyboard state on the window. Any recording in progress is cancelled and its panel
        // hidden.
        super.onPause();
        saveTmpEditText(mEtChatInputView.getText().toString());
        if (getActivity() != null) {
            panelRoot.onKeyboardShowing(false);
            hidePanelAndKeyboard();
            panelRoot.recordKeyboardStatus(getActivity().getWindow());
        }
        changeSpeechBtnState(false);
        if (this.voicePanelFragment != null) {
            if (this.voicePanelFragment.isAdded()) {
                this.voicePanelFragment.setMainLayoutVisible(View.GONE);
                LogUtil.d("cancel record");
            }
            LogUtil.d("cancel record");
            this.voicePanelFragment.cancelRecord();
        }
    }

    @Override
    public void onDestroy() {
        //保存当前输入习惯
        if (voiceBtn != null) {
            // The tag names the mode a tap switches to, so KEYBOARD_TAG means voice mode was
            // active and is saved as TYPE_VOICE_INPUT. A null tag saves nothing.
            String type = (String) voiceBtn.getTag();

            if (KEYBOARD_TAG.equals(type)) {
                mUserConfigRepository.asynSetInt("key_input_habit", TYPE_VOICE_INPUT);
            } else if (VOICE_TAG.equals(type)) {
                mUserConfigRepository.asynSetInt("key_input_habit", TYPE_KEYBOARD_INPUT);
            }
        }

        super.onDestroy();
        if (mActivity != null) {
            ScreenUtils.hideIme(mActivity);
        }
        // Releases the presenter and drops any pending auto-hide, so that neither one touches this
        // fragment after destroy.
        mPresenter.destroy();
        AppTools.mainHandler().removeCallbacks(mAutoHideRunnable);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same keys are read back in createView.
        outState.putBoolean("isFaceShowing", isFaceShowing);
        outState.putBoolean("isPlusShowing", isPlusShowing);
        //保存当前输入习惯
        if (voiceBtn != null) {
            String type = (String) voiceBtn.getTag();

            if (KEYBOARD_TAG.equals(type)) {
                mUserConfigRepository.asynSetInt("key_input_habit", TYPE_VOICE_INPUT);
            } else if (VOICE_TAG.equals(type)) {
                mUserConfigRepository.asynSetInt("key_input_habit", TYPE_KEYBOARD_INPUT);
            }
        }
        LogUtil.d("onSaveInstanceState");

    }


    /**
     * Shows the sticker container. clearData replaces the list, as for a first page, and otherwise
     * the new stickers are appended for paging.
     */
    @Override
    public void renderStickers(List<WebSticker> stickers, boolean clearData) {
        mRlStickersContainer.setVisibility(View.VISIBLE);
        if (clearData) {
            mWebStickerAdapter.refreshData(stickers);
        } else {
            mWebStickerAdapter.addNewData(stickers);
        }
    }

    /**
     * Cancels any pending hide before posting, so at most one hide is scheduled and it fires mills
     * milliseconds after the latest call.
     */
    @Override
    public void autoHideWebStickerList(int mills) {
        AppTools.mainHandler().removeCallbacks(mAutoHideRunnable);
        AppTools.mainHandler().postDelayed(mAutoHideRunnable, mills);
    }

    /**
     * Gives the keywords to the input field, whose matches trigger onMatched and a sticker fetch.
     */
    @Override
    public void updateWhiteList(List<String> keywords) {
        mEtChatInputView.setKeyWords(keywords);
    }

    /**
     * Lets the presenter observe text changes in the sticker search box.
     */
    @Override
    public Observable<CharSequence> searchTextChanges() {
        return RxTextView.textChanges(mEtStickerSearch);
    }

    /**
     * Shows either the empty message or the sticker list, never both.
     */
    @Override
    public void showSearchEmptyUi(boolean shown) {
        if (shown) {
            mTvEmptyView.setVisibility(View.VISIBLE);
            mRvWebStickers.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
            mRvWebStickers.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Once record-audio is granted, switch into voice mode, which the earlier tap could not do
     * without the permission.
     */
    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        showVoice();
    }
}
