/*
 * Drives the chat screen's bottom input bar: a text box with send and plus buttons, a hold-to-talk
 * voice mode, an emoji and sticker picker and an action-button panel switched against the soft
 * keyboard, and a web sticker search bar. Text, stickers, images, short videos and disposable
 * images leave through the host activity when it implements ChatMessageHandler. Sticker lookups go
 * to the injected presenter, which answers through the InputPanelContact.View methods such as
 * renderStickers and showSearchEmptyUi. The presenter gets this view in onCreateView, is started
 * in onViewCreated after init() has bound the views, and is destroyed in onDestroy.
 * isStickerSearchMode and the voice button's tag hold the bar's mode and steer the click, back and
 * keyboard handlers.
 */
package com.ixvirio.app.chat.ui.view.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.ui.inject.DaggerInputFragmentComponent;
import com.ixvirio.app.chat.ui.inject.InputPanelModule;
import com.ixvirio.app.chat.ui.view.input.adapter.SButtonsAdapter;
import com.ixvirio.app.chat.ui.view.input.adapter.SWebStickerAdapter;
import com.ixvirio.app.chat.ui.view.input.presentation.InputPanelContact;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.classes.chat.ChatMessageHandler;
import com.ixvirio.app.classes.chat.VoicePanelFragment;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.Emoji;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.EmojiconSpan;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.ui.component.view.InputMatcherEditText;
import com.ixvirio.app.ui.component.view.RxTextView;
import com.ixvirio.app.ui.component.view.recyclerview.DividerItemDecoration;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.VoiceUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.localalbum.PickPhotoStation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;

/**
 * 聊天输入框，表情和工具栏
 */
public class InputPanelFragment extends BaseFragment implements View.OnClickListener,
        SWebStickerAdapter.OnLoadMoreStickerListener, SWebStickerAdapter.OnStickerSelectedListener,
        InputPanelContact.View {

    // request codes
    private static final int FROM_CAMERA_REQUESTCODE = 32;
    /**
     * Request code for the video recording screen; its result carries video_path, png_path and
     * video_duration extras.
     */
    private static final int FROM_RECORD_REQUESTCODE = 4131;
    /**
     * Request code for multi-image picking; it is also passed to takePicFromCamera as the type
     * that sends a photo as a normal image.
     */
    private static final int FROM_LOCAL_ALBUM_REQUESTCODE = 4132;
    /**
     * Request code whose result is sent as a disposable image; single-mode album picks come back
     * under it, and takePicFromCamera uses it as the disposable photo type.
     */
    private static final int FROM_DISPOSABLE_CAMERA_REQUESTCODE = 8264;

    /**
     * Filled by initializeInjector; it must have this view set before start() is called in
     * onViewCreated.
     */
    @Inject
    InputPanelContact.Presenter mInputPresenter;

    View mBtnCancelSearch;
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    private RecyclerView mRvActionBtnPanel;

    RelativeLayout mRlChatInputLayout;
    RelativeLayout mRlStickerSearchLayout;

    RecyclerView mRvWebStickers;
    FrameLayout mFlStickerListContainer;
    TextView mTvEmptyView;
    EditText mEtStickerSearch;
    private SWebStickerAdapter mWebStickerAdapter;

    /**
     * True while the sticker search bar replaces the chat input; false also while a list found by
     * white-list matching is shown, which is the case the auto-hide timer applies to.
     */
    private boolean isStickerSearchMode;


    //语音按钮
    private Button voiceBtn;
    //语音录制按钮
    private Button speechBtn;
    //键盘按钮
    private Button faceBtn;
    //加号按钮
    private Button plusBtn;
    //发送按钮
    private Button btnSend;
    //录音标志
    private boolean isRecordIng;
    //键盘布局
    private KPSwitchPanelFrameLayout panelRoot;
    //表情选择框
    private EmojiAndStickerPickerView facePickerView;
    //文字输入框
    private InputMatcherEditText etChatInput;
    private View mRootView;
    /**
     * The host activity when it implements ChatMessageHandler, else null; each send checks it and
     * drops the message when it is null.
     */
    private ChatMessageHandler mSendMessageListener;

    /**
     * Created on first use by takePicFromCamera and reused for later shots;
     * FROM_CAMERA_REQUESTCODE results are handed to it.
     */
    private CameraHelper mCameraHelper;
    /**
     * Non-null only between addVoicePanelFragment and removeVoicePanelFragment, that is while
     * voice mode is on; the hold-to-talk touch listener does nothing when it is null.
     */
    private VoicePanelFragment voicePanelFragment;
    /**
     * Character ranges used by isEmoji; a whole match of the last two characters tells the delete
     * key to remove both at once.
     */
    private String regex = "([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])";
    /**
     * Compiled once and shared by isEmoji and the delete-key branch of the emoji picker.
     */
    private Pattern pattern = Pattern.compile(regex);
    /**
     * Saved by initView so hideVoice can restore the background that showVoice replaced with a
     * transparent one.
     */
    private Drawable inputEditorDrawable;

    /**
     * Fixed word list; text containing any entry as a substring counts as sensitive in
     * checkIsSensitive.
     */
    private List<String> sensitiveList = Arrays.asList("操你", "舔我", "婊子","鸡巴", "约吗");

    /**
     * Key in the user cache store under which the time the sensitive-word warning was last shown
     * is kept.
     */
    private String sensitive_dialog_show_ts = "sensitive_dialog_last_show_ts";

    /**
     * Added to the input's text size for both size arguments of the emoji span; with a 42 px text
     * size both become 48.
     */
    private int emojiSizeInterpolation = 6;


    /**
     * Closes the matched-sticker list after the delay set by autoHideWebStickerList, but skips the
     * close if search mode was entered in the meantime so an open search bar stays.
     */
    private Runnable mAutoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isStickerSearchMode) {
                showWebStickerSearchUi(false);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mSendMessageListener null, so sends are silently dropped.
        if (context instanceof ChatMessageHandler) {
            mSendMessageListener = (ChatMessageHandler) context;
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the component and fills the @Inject fields mInputPresenter and
        // mUserConfigRepository.
        DaggerInputFragmentComponent.builder()
                .fragmentModule(getFragmentModule())
                .inputPanelModule(new InputPanelModule())
                .applicationComponent(BaseApplication.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is released in onDestroyView, so each recreated view is inflated anew
        // and set up once by init().
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.input_panel, container, false);
        }
        // Set on each view creation so the presenter renders into the current view.
        mInputPresenter.setView(this);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() must run before the lines below and before start(), since they use the views it
        // looks up.
        init();
        etChatInput.clearFocus();
        mRvActionBtnPanel.setHasFixedSize(true);
        SButtonsAdapter buttonsAdapter = new SButtonsAdapter();
        mRvActionBtnPanel.setAdapter(buttonsAdapter);
        buttonsAdapter.setOnButtonClickListener(new SButtonsAdapter.OnButtonClickListener() {
            @Override
            public void onBtnClick(View v, int position, SButtonsAdapter.ItemData itemData) {
                // actionType picks the action: 0 multi-picks up to 9 images, 1 takes a camera
                // photo sent as a normal image, 2 closes panel and keyboard and opens video
                // recording, 3 opens the disposable photo dialog; other values do nothing.
                switch (itemData.actionType) {
                    case 0:
                        takePicFromLocalAlbum(9);
                        break;
                    case 1:
                        takePicFromCamera(FROM_LOCAL_ALBUM_REQUESTCODE);
                        break;
                    case 2:
                        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                        Router.Chat.createRecordStation().startForResult(InputPanelFragment.this, FROM_RECORD_REQUESTCODE);
                        break;
                    case 3:
                        takeDisposablePhoto();
                        break;
                    default:
                        break;
                }
            }
        });
        // Started last, once every view and listener exists, so its callbacks find them ready.
        mInputPresenter.start();
    }

    private void initChatInputView() {
        etChatInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only non-null key-down events are handled and consumed; any other call returns
                // false and leaves the action to default handling.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = etChatInput.getText().toString().trim();
                    if (content.length() > 0) {
                        // The warning replaces sending only for the first sensitive message of the
                        // day: showSensitiveDialog stores the time, so sending the same text again
                        // that day goes through.
                        if (checkIsSensitive(content) && isTodayFirstInputSensitive()) {
                            showSensitiveDialog();
                        } else {
                            if (mSendMessageListener != null) {
                                mSendMessageListener.sendText(content);
                            }
                            // Clearing the text fires mWatcher, which swaps the send button back
                            // to plus; the sticker list and any pending white-list match are
                            // dropped as well.
                            etChatInput.setText("");
                            showWebStickerSearchUi(false);
                            mInputPresenter.cancelWhiteListMatching();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        etChatInput.addTextChangedListener(mWatcher);
        etChatInput.setOnGifIconClickListener(new InputMatcherEditText.OnGifIconClickListener() {
            @Override
            public void onClickedGifIcon() {
                // Enters search mode with a cleared list and asks for trending stickers from
                // offset 0.
                showWebStickerSearchUi(true);
                mInputPresenter.getTrendingSticker(0);
            }
        });
        // The input reports words from the list set by updateWhiteList; a match asks for stickers
        // from offset 0 and a mismatch closes the list if it is visible.
        etChatInput.setOnMatchingListener(new InputMatcherEditText.OnMatchingListener() {
            @Override
            public void onMatched(CharSequence word) {
                LogUtil.i("white list matching successful , word = {}", word.toString());
                mInputPresenter.getStickers(String.valueOf(word), 0);
            }

            @Override
            public void onMismatch() {
                if (mFlStickerListContainer.getVisibility() == View.VISIBLE) {
                    showWebStickerSearchUi(false);
                }
            }
        });
    }

    private void initStickerSearchView() {
        mEtStickerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action with non-empty trimmed text starts a new search from offset 0;
                // the action is consumed even when the text is blank.
                String text = mEtStickerSearch.getText().toString().trim();
                if (text.length() > 0) {
                    mInputPresenter.searchSticker(text, 0);
                }
                return true;
            }
        });
        // Starts empty; renderStickers fills it, and the adapter reports selections and load-more
        // requests back to this fragment.
        mWebStickerAdapter = new SWebStickerAdapter(new ArrayList<WebSticker>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation(), R.drawable.divider_sticker_list);
        mRvWebStickers.setLayoutManager(layoutManager);
        mRvWebStickers.addItemDecoration(itemDecoration);
        mRvWebStickers.setHasFixedSize(true);
        mRvWebStickers.setAdapter(mWebStickerAdapter);
        mRvWebStickers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the list from white-list matching auto-hides: settling to idle schedules a
                // close in 5000 ms and any scrolling cancels it, so the list stays while the user
                // browses.
                if (!isStickerSearchMode) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoHideWebStickerList(5000);
                    } else {
                        mHandler.removeCallbacks(mAutoHideRunnable);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Links panelRoot to keyboard visibility; when the keyboard appears the face button
        // returns to its face icon.
        KeyboardUtil.attach(getActivity(), panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
                }
            }
        });
        // Each pair binds a panel inside panelRoot to its trigger button, so tapping the button
        // swaps that panel in for the keyboard.
        KPSwitchConflictUtil.SubPanelAndTrigger facePanel = new KPSwitchConflictUtil.SubPanelAndTrigger(facePickerView, faceBtn);
        KPSwitchConflictUtil.SubPanelAndTrigger actionBtnPanel = new KPSwitchConflictUtil.SubPanelAndTrigger(mRvActionBtnPanel, plusBtn);
        KPSwitchConflictUtil.attach(panelRoot, etChatInput, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                // Opening a panel leaves voice mode; the face button shows a keyboard icon while
                // the face picker is the visible panel and a face icon otherwise.
                if (switchToPanel) {
                    hideVoice();
                    if (facePickerView.getVisibility() == View.VISIBLE) {
                        faceBtn.setBackgroundResource(R.drawable.selector_chat_input_keyboard);
                    } else {
                        faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
                    }
                }
            }
        }, facePanel, actionBtnPanel);
    }

    public void refreshSticker(List<FaceCategory<Sticker>> faceCategoryList) {
        facePickerView.refreshSticker(faceCategoryList);
    }

    public void refreshCollectionFace(List<FaceCategory<FaceCollectionData>> faceCategoryList) {
        facePickerView.refreshCollectionFace(faceCategoryList);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Same send rule as the editor action: blank text is ignored and the first sensitive
        // message of the day shows the warning instead.
        if (viewId == R.id.btn_send) {
            String content = etChatInput.getText().toString().trim();
            if (content.length() > 0) {
                if (checkIsSensitive(content) && isTodayFirstInputSensitive()) {
                    showSensitiveDialog();
                } else {
                    if (mSendMessageListener != null) {
                        mSendMessageListener.sendText(content);
                    }
                    etChatInput.setText("");
                }
            }
        } else if (viewId == R.id.voiceBtn) {
            // The tag holds the mode: voice_TAG means text mode is showing and this tap enters
            // voice mode; any other tag returns to text mode and raises the keyboard.
            if ("voice_TAG".equals(voiceBtn.getTag())) {
                // Voice mode is refused with a 1500 ms error hint when external storage is
                // unavailable.
                if (!AndroidUtils.getExternalStorageState()) {
                    HintDialog.showError(getActivity(), R.string.sdcard_unmounted_tip2, 1500);
                    return;
                }
                // Closes any open panel and the keyboard and resets the face icon before the voice
                // UI appears.
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
                showVoice();
            } else {
                hideVoice();
                showSystemSoftKeyboard();
            }
        } else if (viewId == R.id.btn_cancel_search) {
            showWebStickerSearchUi(false);
        }
    }

    private void showSensitiveDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitle(getString(R.string.sensitive_title));
        dialog.setMessage(getString(R.string.sensitive_content));
        dialog.setConfirmButton(getString(com.ixvirio.app.account.R.string.account_sure), new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Storing the show time makes isTodayFirstInputSensitive return false for the rest of the
        // day.
        CacheManager.getUserCacheStore().save(sensitive_dialog_show_ts, System.currentTimeMillis());
    }

    private boolean checkIsSensitive(String content) {
        boolean result = false;
        // Plain substring test that stops at the first entry found.
        for (String sensitive : sensitiveList) {
            if (content.contains(sensitive)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean isTodayFirstInputSensitive() {
        // With nothing saved the default 0 is not today, so the first sensitive message ever shows
        // the warning.
        long lastTs = CacheManager.getUserCacheStore().getLong(sensitive_dialog_show_ts, 0);
        return !DateUtils.isToday(lastTs);
    }

    @Override
    public void onStickerSelected(WebSticker webSticker) {
        // Sends the sticker's main URL with its width and height, then clears the search text and
        // leaves search mode; a null sticker or a missing host changes nothing.
        if (webSticker != null && mSendMessageListener != null) {
            mSendMessageListener.sendFaceEmotion(webSticker.getMain(), webSticker.getWidth(), webSticker.getHeight());
            mEtStickerSearch.setText("");
            showWebStickerSearchUi(false);
        }
    }

    @Override
    public void onLoadMoreSticker() {
        // The current item count is the offset for the next page; the second argument is 2048 in
        // search mode and 1024 for the matched list.
        if (isStickerSearchMode) {
            mInputPresenter.loadMoreStickers(mWebStickerAdapter.getItemCount(), 2048);
        } else {
            mInputPresenter.loadMoreStickers(mWebStickerAdapter.getItemCount(), 1024);
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Views first, then the sticker list and the input listeners that use them.
        initView();
        initStickerSearchView();
        initChatInputView();
        // A non-voice tag plus a click sends onClick down its text-mode branch, which calls
        // hideVoice (leaving the tag voice_TAG) and raises the keyboard, so the bar starts in text
        // mode.
        voiceBtn.setTag("keyboard_tag");
        voiceBtn.performClick();
    }

    private void initView() {
        voiceBtn = mRootView.findViewById(R.id.voiceBtn);
        etChatInput = mRootView.findViewById(R.id.et_chat_input);
        speechBtn = mRootView.findViewById(R.id.speechBtn);
        faceBtn = mRootView.findViewById(R.id.faceBtn);
        plusBtn = mRootView.findViewById(R.id.plusBtn);
        btnSend = mRootView.findViewById(R.id.btn_send);
        panelRoot = mRootView.findViewById(R.id.panel_root);
        facePickerView = mRootView.findViewById(R.id.face_picker_view);
        mRvActionBtnPanel = mRootView.findViewById(R.id.rv_action_btn_panel);
        mEtStickerSearch = mRootView.findViewById(R.id.et_sticker_search);
        mRlChatInputLayout = mRootView.findViewById(R.id.rl_edit_container);
        mRlStickerSearchLayout = mRootView.findViewById(R.id.rl_sticker_search);
        mRvWebStickers = mRootView.findViewById(R.id.rv_web_stickers);
        mTvEmptyView = mRootView.findViewById(R.id.tv_empty);
        mFlStickerListContainer = mRootView.findViewById(R.id.fl_stickers_container);
        mBtnCancelSearch = mRootView.findViewById(R.id.btn_cancel_search);
        // Captured before any mode switch changes the background.
        inputEditorDrawable = etChatInput.getBackground();
        // Voice recording is driven by raw touches on speechBtn, not by clicks.
        speechBtn.setOnTouchListener(onTouchListener);
        voiceBtn.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        mBtnCancelSearch.setOnClickListener(this);

        //初始化表情选中listener
        facePickerView.setOnFaceSelectListener(new EmojiAndStickerPickerView.OnFaceSelectListener() {
            @Override
            public void onEmojiSelect(Emoji emoji) {
                // Deletion works on the text before the cursor; its indexes match the editable's
                // because it starts at 0.
                Editable edit = etChatInput.getEditableText();
                if (edit != null && emoji != null) {
                    int cur = etChatInput.getSelectionEnd();
                    String strBeforeCur = edit.subSequence(0, cur).toString();
                    //如果点击的是删除按钮需要删除光标位置文字或者表情，否则需要插入表情文字
                    if ("[删除]".equals(emoji.getTag())) {
                        String temp = strBeforeCur;
                        if (!TextUtils.isEmpty(temp)) {
                            if (temp.charAt(temp.length() - 1) == ']') {
                                int start = temp.lastIndexOf("[");
                                int end = temp.lastIndexOf("]");
                                if (end != -1 && start != -1 && end > start) {
                                    edit.delete(start, end + 1);
                                } else {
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
                            } else if (temp.length() > 1) {
                                String tsEmoji = temp.substring(temp.length() - 2, temp.length());
                                if (pattern.matcher(tsEmoji).matches()) {
                                    edit.delete(temp.length() - 2, temp.length());
                                } else {
                                    edit.delete(temp.length() - 1, temp.length());
                                }
                            } else {
                                edit.delete(temp.length() - 1, temp.length());
                            }
                        }
                    } else {    //如果插入的是图片资源，通过Spannable来替换图片资源
                        // The emoji's file name is looked up as a drawable in this package; an
                        // unknown name gives 0 and nothing is inserted.
                        int id = getResources().getIdentifier(emoji.getFile(), "drawable", getContext().getPackageName());
                        if (id != 0) {
                            EmojiconSpan emojiconSpan = new EmojiconSpan(getContext(), id, (int) etChatInput.getTextSize() + emojiSizeInterpolation, (int) etChatInput.getTextSize() + emojiSizeInterpolation);
                            // A cursor inside the text inserts at the cursor; a cursor at the end,
                            // or -1 with no selection, appends instead.
                            if (cur >= 0 && cur < etChatInput.getEditableText().length()) {
                                // System emoji go in as the real character built from their hex
                                // code; others go in as their tag text, drawn as an image by the
                                // span over the tag's length.
                                if (emoji.isSystemEmoji()) {
                                    edit.insert(cur, getEmojiByUnicode(emoji.getContent()));
                                } else {
                                    edit.insert(cur, emoji.getTag());
                                    edit.setSpan(emojiconSpan, cur, emoji.getTag().length() + cur, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                etChatInput.requestFocus();
                            } else {
                                if (emoji.isSystemEmoji()) {
                                    edit.append(getEmojiByUnicode(emoji.getContent()));
                                } else {
                                    edit.append(emoji.getTag());
                                    edit.setSpan(emojiconSpan, cur, emoji.getTag().length() + cur, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                etChatInput.requestFocus();
                            }
                        }
                        etChatInput.setCursorVisible(true);
                    }
                }
            }

            @Override
            public void onStickerSelect(Sticker sticker) {
                // Picker stickers and saved faces are sent by URL with width and height 0.
                if (mSendMessageListener != null) {
                    mSendMessageListener.sendFaceEmotion(sticker.getUrl(), 0, 0);
                }
            }

            @Override
            public void onCollectionFaceSelect(FaceCollectionData model) {
                if (mSendMessageListener != null) {
                    mSendMessageListener.sendFaceEmotion(model.getUrl(), 0, 0);
                }
            }
        });
    }

    /**
     * 检测是否有emoji字符
     */
    public boolean isEmoji(String source) {
        // Uses find, so one matching character anywhere in source is enough; an empty string
        // returns false.
        Matcher matchEmo = pattern.matcher(source);
        if (matchEmo.find()) {
            return true;
        }
        return false;
    }

    public String getEmojiByUnicode(String unicode) {
        // Parses the hex code point and builds its UTF-16 form: "1f600" is 128512, which becomes a
        // two-char surrogate pair, while a code below 0x10000 gives one char; a non-hex string
        // throws NumberFormatException.
        return new String(Character.toChars(Integer.parseInt(unicode, 16)));
    }

    public void showWebStickerSearchUi(boolean shown) {
        // Both directions reset the adapter, so entering or leaving search drops any earlier
        // results.
        isStickerSearchMode = shown;
        mWebStickerAdapter.resetData();
        // Entering search stops white-list matching so it cannot fill the list during a search;
        // the chat row is made INVISIBLE, which keeps its layout space.
        if (shown) {
            mInputPresenter.cancelWhiteListMatching();
            mRlChatInputLayout.setVisibility(View.INVISIBLE);
            mRlStickerSearchLayout.setVisibility(View.VISIBLE);
            mEtStickerSearch.requestFocus();
            mEtStickerSearch.setCursorVisible(true);
        } else {
            mInputPresenter.cancelStickerSearch();
            mRlChatInputLayout.setVisibility(View.VISIBLE);
            mRlStickerSearchLayout.setVisibility(View.GONE);
            mFlStickerListContainer.setVisibility(View.GONE);
            mTvEmptyView.setVisibility(View.GONE);
            mRvWebStickers.setVisibility(View.VISIBLE);
            // Text typed into the search field carries over into the chat input with the cursor at
            // its end, then the search field is emptied.
            if (!(mEtStickerSearch.getText().length() == 0)) {
                Editable text = mEtStickerSearch.getText();
                etChatInput.setText(text);
                etChatInput.setSelection(text.length());
                mEtStickerSearch.setText(""); // 清空
            }
            etChatInput.requestFocus();
        }
        // Any pending auto-hide is dropped in both cases.
        mHandler.removeCallbacks(mAutoHideRunnable);
    }

    private void takeDisposablePhoto() {
        final CommonDialog upLoadDialog = new CommonDialog(getContext());
        upLoadDialog.setTitle(R.string.chat_disposable_title);
        // Both choices end as a disposable image: a camera shot with the disposable type, or a
        // single album pick.
        upLoadDialog.addButton(R.string.album_take_photo, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                takePicFromCamera(FROM_DISPOSABLE_CAMERA_REQUESTCODE);
            }
        });
        upLoadDialog.addButton(R.string.open_photo_album, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                takePicFromLocalAlbum(1);
            }
        });
        upLoadDialog.show();
    }

    private void takePicFromLocalAlbum(int maxCount) {
        // A count above 1 opens multi-pick with that limit; 0 or 1 opens single mode, whose result
        // arrives under FROM_DISPOSABLE_CAMERA_REQUESTCODE; a negative count does nothing.
        if (maxCount >= 0) {
            PickPhotoStation pickPhotoStation = Router.LocalAlbum.createPickPhotoStation();
            pickPhotoStation.setLeftButtonType(1);
            if (maxCount > 1) {
                pickPhotoStation.setImageCount(maxCount).startForResult(this, FROM_LOCAL_ALBUM_REQUESTCODE);
            } else {
                pickPhotoStation.setSingleMode(true).startForResult(this, FROM_DISPOSABLE_CAMERA_REQUESTCODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, before data is read.
        if (resultCode != Activity.RESULT_OK) {
            //Do nothing
            return;
        }

        switch (requestCode) {
            case FROM_DISPOSABLE_CAMERA_REQUESTCODE:
                // A single pick returns one path under selected_img, sent as a disposable image.
                String image = data.getStringExtra("selected_img");
                if (mSendMessageListener != null) {
                    mSendMessageListener.sendDisposableImage(image, false);
                }
                break;
            case FROM_LOCAL_ALBUM_REQUESTCODE:
                // A multi pick returns paths and a parallel int array; an entry of 0 marks its
                // image as original, so flags [0, 1] send the first as original and the second
                // not. The loop runs over the flag array's length.
                String[] images = data.getStringArrayExtra("selected_img");
                int[] originKey = data.getIntArrayExtra("original_images");
                //获取是否选择了原图，请将所选图片的size与占位占位表示一一对应

                for (int i = 0; i < originKey.length; i++) {
                    boolean isOrigin = originKey[i] == 0 ? true : false;
                    if (mSendMessageListener != null) {
                        mSendMessageListener.sendImage(Uri.fromFile(new File(images[i])), isOrigin);
                    }
                }
                break;
            case FROM_CAMERA_REQUESTCODE:
                // Camera results are handed to the helper.
                mCameraHelper.onResultAction(requestCode, resultCode);
                break;
            case FROM_RECORD_REQUESTCODE:
                // Both paths are required and the duration defaults to 0; the cast binds before
                // the division, so 12345 ms is sent as 12 seconds.
                if (data.hasExtra("video_path") && data.hasExtra("png_path")) {
                    String videoPath = data.getStringExtra("video_path");
                    String pngPath = data.getStringExtra("png_path");
                    long videoDuration = data.getLongExtra("video_duration", 0);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ChatMessageHandler) {
                        ChatMessageHandler chatMessageHandler = (ChatMessageHandler) activity;
                        chatMessageHandler.sendShortVideo(pngPath, videoPath, (int) videoDuration / 1000);
                    }
                }
                break;
        }
    }

    private void takePicFromCamera(final int type) {
        // One helper is created and kept for later shots.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper(this);
        }

        mCameraHelper.startCamera(new CameraHelper.OnResultListener() {
            @Override
            public void onResult(File file) {
                // type picks how the photo is sent: a normal image for the album code, a
                // disposable image for the disposable code; any other type sends nothing.
                if (mSendMessageListener != null) {
                    if (type == FROM_LOCAL_ALBUM_REQUESTCODE) {
                        mSendMessageListener.sendImage(Uri.fromFile(file), false);
                    } else if (type == FROM_DISPOSABLE_CAMERA_REQUESTCODE) {
                        mSendMessageListener.sendDisposableImage(file.getAbsolutePath(), false);
                    }
                }
            }
        });
    }

    /**
     * Returns true when back was used to close the panel or the search bar, false to let the
     * caller handle it; the panel is checked before search mode.
     */
    public boolean onBack() {
        if (panelRoot.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            faceBtn.setBackgroundResource(R.drawable.selector_chat_input_face);
            return true;
        } else if (isStickerSearchMode) {
            showWebStickerSearchUi(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关闭键盘输入面板
     */
    public void closeKeyboard() {
        KeyboardUtils.closeSoftKeyboard(getActivity());
    }

    /**
     * ***************************************************web sticker search
     */

    @Override
    public void renderStickers(@NonNull List<WebSticker> stickers, boolean refresh) {
        // Shows the list container; refresh replaces the adapter data, otherwise the new page is
        // appended.
        mFlStickerListContainer.setVisibility(View.VISIBLE);
        if (refresh) {
            mWebStickerAdapter.refreshData(stickers);
        } else {
            mWebStickerAdapter.addNewData(stickers);
        }
    }

    @Override
    public void updateWhiteList(List<String> whiteList) {
        // Words the input watches for while typing to trigger a sticker lookup.
        etChatInput.setKeyWords(whiteList);
    }

    @Override
    public Observable<CharSequence> searchTextChanges() {
        // Stream of the search field's text for the presenter to observe.
        return RxTextView.textChanges(mEtStickerSearch);
    }

    @Override
    public void showSearchEmptyUi(boolean shown) {
        // Swaps between the empty-result text and the list view.
        if (shown) {
            mTvEmptyView.setVisibility(View.VISIBLE);
            mRvWebStickers.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.GONE);
            mRvWebStickers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void autoHideWebStickerList(int mills) {
        // Removing first keeps at most one pending close, so each call restarts the delay.
        mHandler.removeCallbacks(mAutoHideRunnable);
        mHandler.postDelayed(mAutoHideRunnable, mills);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down with the fragment, not with each view.
        mInputPresenter.destroy();
    }


    /**
     * 切换到语音操作
     */
    private void showVoice() {
        // A tag other than voice_TAG makes the next voice button tap return to text mode.
        voiceBtn.setTag("keyboard_tag");
        voiceBtn.setBackgroundResource(R.drawable.selector_chat_input_keyboard);
        speechBtn.setVisibility(View.VISIBLE);
        // Hides the input's background; hideVoice restores the saved drawable.
        etChatInput.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Adds the recording overlay and leaves any sticker search.
        addVoicePanelFragment();
        showWebStickerSearchUi(false);
    }

    /**
     * 取消语音操作
     */
    private void hideVoice() {
        // voice_TAG makes the next tap enter voice mode; removing the overlay fragment turns the
        // hold-to-talk listener into a no-op.
        voiceBtn.setTag("voice_TAG");
        voiceBtn.setBackgroundResource(R.drawable.selector_chat_input_voice);
        speechBtn.setVisibility(View.GONE);
        etChatInput.setBackgroundDrawable(inputEditorDrawable);
        if (isStickerSearchMode) {
        }
        removeVoicePanelFragment();
    }

    public void addVoicePanelFragment() {
        // Does nothing when the overlay already exists, so repeated showVoice calls add it once.
        if (voicePanelFragment == null) {
            voicePanelFragment = new VoicePanelFragment();
            voicePanelFragment.setCallback(iVoicePanelListener);
            // The overlay needs a container with id rl_root in the activity; a full-size
            // FrameLayout with that id is added over the content when none exists.
            if (getActivity().findViewById(R.id.rl_root) == null) {
                FrameLayout view = new FrameLayout(getActivity());
                view.setId(R.id.rl_root);
                getActivity().addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rl_root, voicePanelFragment, "voice_TAG");
            // commitAllowingStateLoss lets the change run even after the activity saved its state,
            // at the cost of it not being restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public void removeVoicePanelFragment() {
        if (voicePanelFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(voicePanelFragment);
            transaction.commitAllowingStateLoss();
            // Cleared so a later addVoicePanelFragment creates a new overlay.
            voicePanelFragment = null;
        }
    }

    private void changeSpeechBtnState(boolean isRecording) {
        // speechBtn is null until initView runs.
        if (speechBtn != null) {
            if (isRecording) {
                speechBtn.setBackgroundResource(R.drawable.bg_btn_voice_press);
                speechBtn.setText(R.string.chat_voice_release_send);
            } else {
                speechBtn.setBackgroundResource(R.drawable.bg_btn_voice);
                speechBtn.setText(R.string.chat_voice_press_to_speech);
            }
        }
    }

    /**
     * Set by the recorder's timeout callback so the ACTION_UP that follows does not stop and send
     * the same recording again; reset on each ACTION_DOWN.
     */
    private boolean voiceRecorderTimeout = false;

    private VoicePanelFragment.IVoicePanelListener iVoicePanelListener = new VoicePanelFragment.IVoicePanelListener() {
        @Override
        public void recordTimeoutCallback() {
            // On timeout the recording is stopped and sent here, the button reset, and the overlay
            // hidden 500 ms later if voice mode is still on.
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
        public void recordCancel() {

        }

        @Override
        public void recordError() {

        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {

            // Active only in voice mode; returning false lets the button's own touch handling run
            // as well.
            if (voicePanelFragment != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing quiets background audio and stops message playback before
                        // recording starts.
                        VoiceUtils.controlBackgroudVoice(getContext(), true);
                        Activity activity = getActivity();
                        //通知Activity停止播放语音
                        if (activity instanceof ChatMessageHandler) {
                            ChatMessageHandler chatMessageHandler = (ChatMessageHandler) activity;
                            chatMessageHandler.stopVoicePlay();
                        }

                        voiceRecorderTimeout = false;
                        changeSpeechBtnState(true);
                        // When startRecord returns false, isRecordIng stays false and the user is
                        // offered the permission settings; the following UP and MOVE events then
                        // skip the recorder.
                        if (voicePanelFragment.startRecord()) {
                            isRecordIng = true;
                            voicePanelFragment.setMainLayoutVisible(View.VISIBLE);
                            int speecheBtnLocation[] = new int[2];
                            speechBtn.getLocationOnScreen(speecheBtnLocation);
                            // Gives the overlay its first state from the touch point and the
                            // button's screen position.
                            voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), speecheBtnLocation);
                        } else {
                            isRecordIng = false;
                            showOpenAudioPermDialog(activity);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        changeSpeechBtnState(false);
                        // On release a recording already sent by timeout is left alone; otherwise
                        // the overlay's isCancel decides between discarding and sending.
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
                        isRecordIng = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isRecordIng) {
                            int location[] = new int[2];
                            speechBtn.getLocationOnScreen(location);
                            voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                        }
                        break;
                    // A cancelled gesture resets the button and discards the recording whatever
                    // the recording flag says.
                    case MotionEvent.ACTION_CANCEL:
                        changeSpeechBtnState(false);
                        voicePanelFragment.setMainLayoutVisible(View.GONE);
                        voicePanelFragment.cancelRecord();
                        break;
                }
            }
            return false;
        }
    };

    /**
     * 打开软键盘
     */
    public void showSystemSoftKeyboard() {
        // The keyboard goes to whichever field is showing: the search field in search mode,
        // otherwise the chat input, made focusable and visible first.
        if (isStickerSearchMode) {
            ScreenUtils.showIme(getContext(), mEtStickerSearch);
        } else {
            etChatInput.setFocusable(true);
            showEditText();
            ScreenUtils.showIme(getContext(), etChatInput);
        }
    }

    private void showEditText() {
        etChatInput.setVisibility(View.VISIBLE);
        // Only switches to the send button when text exists; with empty text the buttons are left
        // as they are.
        if (etChatInput.getText() != null && !TextUtils.isEmpty(etChatInput.getText().toString())) {
            btnSend.setVisibility(View.VISIBLE);
            plusBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void showOpenAudioPermDialog(final Activity activity) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle(getString(R.string.request_voice_permission_title));
        confirmDialog.setMessage(getString(R.string.request_voice_permission_msg));
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        confirmDialog.setConfirmButton(getString(R.string.open_permission), new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
                // Dismisses the dialog, then hands the activity to
                // PermissionJumpManagement.goToSetting.
                PermissionJumpManagement.goToSetting(activity);
            }
        });
        confirmDialog.show();
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Returns early if no input is bound.
            if (etChatInput == null) {
                return;
            }

            String content = null;
            if (etChatInput.getText() != null) {
                content = etChatInput.getText().toString().trim();
            }

            // Whitespace-only text counts as empty, showing plus and hiding send; any other text
            // swaps them. The GIF icon shows only while the input is empty.
            if (!TextUtils.isEmpty(content)) {
                plusBtn.setVisibility(View.INVISIBLE);
                btnSend.setVisibility(View.VISIBLE);
            } else {
                plusBtn.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
            }

            etChatInput.showGifIcon(TextUtils.isEmpty(content));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
