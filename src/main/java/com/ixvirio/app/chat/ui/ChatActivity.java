/*
 * Runs a one-to-one or group chat screen: it shows the message history in a RecyclerView, hands
 * sends and user actions to ChatActivityPresenter, and gets list, title and dialog updates back
 * through the ChatActivityView callbacks. onCreate creates the VoiceMessageManager and binds the
 * presenter. onIntentComeIn then picks the user or group id from the intent, builds the adapter
 * with one display helper per message type and direction, and loads the first page; older pages
 * load from the top as the user scrolls up. A play listener and a volume broadcast receiver share
 * mChatTipDialog: they show a timed tip while the volume is at most 1, and the listener auto-plays
 * the next unread received voice. onDestroy releases the event bus subscription, both red dot
 * registrations, the receiver and the play listener.
 */
package com.ixvirio.app.chat.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.activity.OldChatImagePreviewActivity;
import com.ixvirio.app.chat.ui.adapter.ChatAdapter;
import com.ixvirio.app.chat.ui.displayHelper.DisposablePhotoReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.DisposablePhotoSendMessage;
import com.ixvirio.app.chat.ui.displayHelper.FaceReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.FaceSendMessage;
import com.ixvirio.app.chat.ui.displayHelper.PhotoReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.PhotoSendMessage;
import com.ixvirio.app.chat.ui.displayHelper.RecallMessage;
import com.ixvirio.app.chat.ui.displayHelper.ShortVideoReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.ShortVideoSendMessage;
import com.ixvirio.app.chat.ui.displayHelper.TextReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.TextSendMessage;
import com.ixvirio.app.chat.ui.displayHelper.UserInfoMessage;
import com.ixvirio.app.chat.ui.displayHelper.VoiceReceiveMessage;
import com.ixvirio.app.chat.ui.displayHelper.VoiceSendMessage;
import com.ixvirio.app.chat.ui.inject.ChatActivityComponent;
import com.ixvirio.app.chat.ui.inject.DaggerChatActivityComponent;
import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenter;
import com.ixvirio.app.chat.ui.presenter.ChatActivityView;
import com.ixvirio.app.chat.ui.view.input.InputPanelFragment;
import com.ixvirio.app.chat.utils.VoiceMessageManager;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.classes.chat.ChatMessageHandler;
import com.ixvirio.app.classes.common.dialog.ChatTipDialog;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.data.database.face.event.CollectionFaceUpdateEvent;
import com.ixvirio.app.data.database.face.event.StickerFaceUpdateEvent;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.Face;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.domain.model.chat.media.Voice;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.event.ShowGameEnterBtnEvent;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.VoiceUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.KeyboardUtils;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.recycleradapter.DisplayItemHelper;
import com.ixvirio.recycleradapter.ItemTypeManager;
import com.ixvirio.recycleradapter.SmoothScrollLinearLayoutManager;
import com.ixvirio.recycleradapter.loadmore.LoadMoreRegisterRecyclerViewAdapter;
import com.ixvirio.redpoint.RedDot;
import com.ixvirio.redpoint.RedDotDataObserver;
import com.ixvirio.redpoint.RedDotManager;
import com.ixvirio.router.Router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Through its interfaces it acts as the adapter's click listener, the presenter's view, the target
 * of the sendX calls, an EventBus subscriber for face and game-button updates, and a red-dot
 * observer.
 */
public class ChatActivity extends LightTitleBarActivity implements ChatAdapter.OnMsgItemClickListener, ChatActivityView, ChatMessageHandler, CollectionFaceUpdateEvent, StickerFaceUpdateEvent, ShowGameEnterBtnEvent, RedDotDataObserver {
    /**
     * Filled by component.inject(this) in initializeInjector; every screen action and data load
     * goes through it.
     */
    @Inject
    protected ChatActivityPresenter mPresenter;
    /**
     * Only used to construct voiceMessageManager in onCreate.
     */
    @Inject
    protected UserConfigRepository userConfigRepository;
    private RecyclerView mRvMessageList;
    private InputPanelFragment mInputFragment;
    private ChatAdapter mAdapter;
    private View emptyView;
    private VoiceMessageManager voiceMessageManager;
    private ContactsModel mContactsModel;
    /**
     * Page size for both the first load (loadMsg) and every older-page load (loadBeforeMsg).
     */
    private int limit = 20;
    private SimpleDraweeView mSdvBlurBg;
    private RelativeLayout mDisconnectedTipLayout;
    /**
     * Shared by the play listener and the volume receiver; both check isShowing first, so at most
     * one tip dialog is opened at a time.
     */
    public Dialog mChatTipDialog;
    /**
     * Overwritten on every message tap so onActivityResult can write the returned video path onto
     * the message that opened the preview.
     */
    private MessageModel lastClickMessageModel;
    private Drawable leftDrawable;
    private ViewStub mViewStubGameActionBtn;
    /**
     * Stays null until the first showGameEnterActionBtn(true) inflates the stub; mIvGameIcon and
     * mTvGameBadge are set at the same moment.
     */
    private View mGameActionBtn;
    private ImageView mIvGameIcon;
    private TextView mTvGameBadge;

    /**
     * Reacts to voiceMessageManager playback: background audio is switched on at start and off at
     * cancel, error and finish, and a finished received voice chains into the next unread one.
     */
    private VoiceMessageManager.SimpleVoiceMessageListener voiceMessageListener = new VoiceMessageManager.SimpleVoiceMessageListener() {

        @Override
        public void onPlayStart(MessageObject message, Uri uri) {
            super.onPlayStart(message, uri);
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), true);
            final Voice voice = message.getMedia().getVoice();
            // The tip is shown only when the volume is 1 or lower and no tip is already visible.
            // Its duration is the clip length plus 2 s, e.g. a 5 s voice gives 5 * 1000 + 2000 =
            // 7000 ms.
            if (!(1 < ChatActivity.this.voiceMessageManager.getVolume()) && (mChatTipDialog == null || !mChatTipDialog.isShowing())) {
                mChatTipDialog = ChatTipDialog.show(
                        ChatActivity.this,
                        (voice.getLength() * 1000) + 2000
                );
            }
        }

        @Override
        public void onPlayCancel(MessageObject message, Uri uri) {
            super.onPlayCancel(message, uri);
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        }

        @Override
        public void onPlayError(MessageObject message, Uri uri, Exception e) {
            super.onPlayError(message, uri, e);
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        }

        // Auto-plays the next unread incoming voice after the one that just finished, scanning the
        // adapter's data list in order.
        @Override
        public void onPlayFinished(MessageObject message, Uri uri) {
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
            List<MessageModel> modelList = mAdapter.getDataList();
            boolean flag = false;
            MessageModel model = null;
            int unReadVoicePosition = -1;
            // Until the finished message is found by id, flag stays false. After that, the first
            // later item that is received, of type "voice" and not in read state 3 is picked.
            // Example: [A received voice just finished, B own text, C received voice in state 1]
            // picks C at index 2.
            for (int i = 0; i < modelList.size(); i++) {
                MessageModel model1 = modelList.get(i);
                if (flag) {
                    MessageObject message1 = model1.getMessageObject();
                    if (!model1.isMine() && "voice".equals(message1.getMsgType()) && message1.getReadState() != 3) {
                        model = model1;
                        unReadVoicePosition = i;
                        break;
                    }
                } else {
                    if (model1.getMessageObject().getId() == message.getId()) {
                        // A finished own voice stops the scan, so sent voices never trigger
                        // auto-play.
                        if (model1.isMine()) break;
                        flag = true;
                    }
                }
            }
            // The read state is set in memory and persisted before play, and the row is refreshed.
            // That play fires this listener again when it ends, so consecutive unread voices play
            // one after another.
            if (model != null) {
                final MessageObject message1 = model.getMessageObject();
                message1.setReadState(3);
                SendChatMsg.updateReadState(message1.getId(), 3);
                mAdapter.notifyItemChanged(unReadVoicePosition);
                ChatActivity.this.voiceMessageManager.play(message1);
            }
        }

        // A voice whose download completes while another is playing is not started, so the current
        // playback is not cut off. Otherwise it is marked state 3 and played.
        @Override
        public void onDownloadFinished(MessageObject message, String uri) {
            if (!ChatActivity.this.voiceMessageManager.isPlaying()) {
                message.setReadState(3);
                SendChatMsg.updateReadState(message.getId(), 3);
                ChatActivity.this.voiceMessageManager.play(message);
            }
        }
    };
    private HintDialog waitingDialog;
    /**
     * Watches system volume broadcasts so the tip appears when the volume rises during playback
     * but is still 1 or lower, and is cancelled otherwise.
     */
    private BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        // Starts at 0, so the first broadcast with any positive volume takes the rising branch.
        private int curVolume;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                LogUtil.d("VolumeReceiver StreamType {}", ChatActivity.this.voiceMessageManager.getStreamType());
                int volume = ChatActivity.this.voiceMessageManager.getVolume();
                if (this.curVolume < volume) {
                    if (ChatActivity.this.voiceMessageManager.isPlaying()) {
                        final MessageObject message = ChatActivity.this.voiceMessageManager.getLastPlayMessage();
                        final Voice voice = message.getMedia().getVoice();
                        final int massageLength = voice.getLength() * 1000;
                        // A tip is only considered for a clip with a positive length, and only
                        // while the volume is still 1 or lower.
                        if (!(1 < ChatActivity.this.voiceMessageManager.getVolume()) && massageLength > 0 && (mChatTipDialog == null || !mChatTipDialog.isShowing())) {
                            // getLastPlayStartTs minus now is the negative elapsed time, so the
                            // tip lasts for the rest of the clip plus 2 s. Example: a 10 s voice
                            // started 4 s ago gives -4000 + 10000 + 2000 = 8000 ms.
                            mChatTipDialog = ChatTipDialog.show(
                                    ChatActivity.this,
                                    (int) (ChatActivity.this.voiceMessageManager.getLastPlayStartTs() - System.currentTimeMillis()) + massageLength + 2000
                            );
                        }
                    }
                } else {
                    // When the volume did not rise, a showing tip is cancelled once the volume is
                    // above 1.
                    if ((1 < ChatActivity.this.voiceMessageManager.getVolume()) && mChatTipDialog != null && mChatTipDialog.isShowing()) {
                        mChatTipDialog.cancel();
                    }
                }
                // Remembered so the next broadcast can tell a rise from a drop.
                this.curVolume = volume;
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ChatActivityComponent component = DaggerChatActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        SendChatMsg.init(component::messageRepository);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // voiceMessageManager must exist before onIntentComeIn, because the voice display helpers
        // are built with it there. setView must also come first, because onIntentComeIn calls
        // setUserId/setGroupId and loadMsg.
        super.onCreate(savedInstanceState);
        voiceMessageManager = new VoiceMessageManager(this, userConfigRepository);
        mSdvBlurBg = findViewById(R.id.sdv_blur_bg);
        mPresenter.setView(this);
        onIntentComeIn(getIntent());
        mPresenter.updateCollectionFaceData();
        mPresenter.updateStickerFaceData();
        EventBus.register(this);
        voiceMessageManager.registerPlayListener(voiceMessageListener);
        IntentFilter intent = new IntentFilter();
        intent.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, intent);
        // Registering red dot type 7 returns its current state, and its count is applied at once
        // rather than waiting for a change.
        RedDot redDot = RedDotManager.register(this, 7);
        updateUnRedCount(redDot.getNewCount());
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Left button type 3 gets the close icon; every other value gets the back arrow.
        int type = Router.Singleton.getSingleChatStation(getIntent()).getLeftButtonType();
        switch (type) {
            case 3:
                leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_title_bar_icon_close_grey);
                break;
            default:
                leftDrawable = ContextCompat.getDrawable(this, R.drawable.title_bar_icon_back_grey);
                break;
        }
        mTitleBar.setRightLayoutPadding(0);
        mTitleBar.setLeftDrawable(leftDrawable);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base back directly, skipping this class's back override, so the title
                // button always leaves even while the input panel would otherwise consume the
                // press.
                ChatActivity.super.back();
                if (null != mInputFragment) {
                    mInputFragment.closeKeyboard();
                }
            }
        });
        mTitleBar.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.viewingProfileInfo();
            }
        });
        // Kept uninflated here; showGameEnterActionBtn inflates it only when the game button is
        // first needed.
        mViewStubGameActionBtn = mTitleBar.findViewById(R.id.view_stub_action_game_btn);
        mTitleBar.findViewById(R.id.action_btn_new_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomActionMenu();
            }
        });
        mTitleBar.setTitleSize(17);
    }

    /**
     * Bottom sheet with profile, report and a removal action. The removal label and the flow in
     * showDeletedCauseDialog both depend on mContactsModel.getFrom() being 0. The contact comes
     * from initChatUi or refreshChatUi.
     */
    private void showBottomActionMenu() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.addButton(R.string.viewing_profile_information, CommonDialog.BTN_TYPE_DEF, (CommonDialog v) -> {
            mPresenter.viewingProfileInfo();
            v.dismiss();
        });
        dialog.addButton(R.string.report, CommonDialog.BTN_TYPE_DEF, (CommonDialog v) -> {
            showReportCauseDialog();
            v.dismiss();
        });
        String label;
        if (mContactsModel.getFrom() == 0) {
            label = getString(R.string.break_matching);
        } else {
            label = getString(R.string.deleted_friend);
        }
        dialog.addButton(label, CommonDialog.BTN_TYPE_DEF, (CommonDialog v) -> {
            showDeletedCauseDialog(mContactsModel);
            v.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showGameEnterActionBtn(boolean visible) {
        // On first show the inflated button starts GONE, so the visibility check below runs once
        // and wires the click and red dot type 9. Later true calls while the button is visible
        // change nothing.
        if (visible) {
            if (mGameActionBtn == null) {
                mGameActionBtn = mViewStubGameActionBtn.inflate();
                mIvGameIcon = mGameActionBtn.findViewById(R.id.iv_game_icon);
                mTvGameBadge = mGameActionBtn.findViewById(R.id.tv_game_badge);
                mGameActionBtn.setVisibility(View.GONE);
            }
            if (mGameActionBtn.getVisibility() != View.VISIBLE) {
                mTitleBar.setRightButtonClickListener(null);
                mGameActionBtn.setVisibility(View.VISIBLE);
                mGameActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.startGame(ChatActivity.this);
                    }
                });
                RedDot redDot = RedDotManager.register(this, 9);
                // Applies the current badge state right away, because mTvGameBadge has only just
                // been found.
                onRedDotChanced(redDot);
            }
        } else {
            if (mGameActionBtn != null) {
                mGameActionBtn.setVisibility(View.GONE);
                // Hiding also stops badge updates. onDestroy unregisters type 9 as well, even when
                // the button was never shown.
                RedDotManager.unRegister(this, 9);
            }
        }
    }

    /**
     * Runs from onCreate and again from onNewIntent. A groupId of 0 means a single-user chat keyed
     * by user id; any other value opens the group. Each run builds a new adapter and reloads the
     * first page.
     */
    private void onIntentComeIn(Intent intent) {
        long groupId = Router.Singleton.getSingleChatStation(intent).getGroupId();
        if (groupId == 0) {
            mPresenter.setUserId(Router.Singleton.getSingleChatStation(intent).getUserId());
        } else {
            mPresenter.setGroupId(groupId);
        }
        mInputFragment = (InputPanelFragment) getSupportFragmentManager().findFragmentById(R.id.input_panel_fragment);
        mRvMessageList = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        mDisconnectedTipLayout = findViewById(R.id.disconnectedTipLayout);
        mDisconnectedTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.Singleton.createSingleChatConnectionFailedStation().start(ChatActivity.this);
            }
        });
        SmoothScrollLinearLayoutManager smoothScrollLinearLayoutManager = new SmoothScrollLinearLayoutManager(getBaseContext());
        // Stacking from the end keeps a short conversation anchored at the bottom, next to the
        // input panel.
        smoothScrollLinearLayoutManager.setStackFromEnd(true);
        mRvMessageList.setLayoutManager(smoothScrollLinearLayoutManager);
        mRvMessageList.setHasFixedSize(true);
        mRvMessageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch down on the list collapses the input panel and the soft keyboard.
                // Returning false lets the list still scroll and dispatch clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mInputFragment != null) {
                        mInputFragment.onBack();
                        KeyboardUtils.closeSoftKeyboard(ChatActivity.this);
                    }
                }
                return false;
            }
        });
        // Maps message type and direction to a display helper. "user_info" and "recall" use one
        // helper for both directions, and any unknown type falls back to the text helpers.
        ItemTypeManager<MessageModel> itemTypeManager = new ItemTypeManager<MessageModel>() {
            @Override
            public Class<? extends DisplayItemHelper> getDisplayHelperClassByData(MessageModel data) {
                String msgType = data.getMessageObject().getMsgType();
                Class clazz;
                switch (msgType) {
                    case "text":
                        clazz = data.isMine() ? TextSendMessage.class : TextReceiveMessage.class;
                        break;
                    case "image":
                        clazz = data.isMine() ? PhotoSendMessage.class : PhotoReceiveMessage.class;
                        break;
                    case "disposable_image":
                        clazz = data.isMine() ? DisposablePhotoSendMessage.class : DisposablePhotoReceiveMessage.class;
                        break;
                    case "emotion":
                        clazz = data.isMine() ? FaceSendMessage.class : FaceReceiveMessage.class;
                        break;
                    case "voice":
                        clazz = data.isMine() ? VoiceSendMessage.class : VoiceReceiveMessage.class;
                        break;
                    case "short_video":
                        clazz = data.isMine() ? ShortVideoSendMessage.class : ShortVideoReceiveMessage.class;
                        break;
                    case "user_info":
                        clazz = UserInfoMessage.class;
                        break;
                    case "recall":
                        clazz = RecallMessage.class;
                        break;
                    default:
                        clazz = data.isMine() ? TextSendMessage.class : TextReceiveMessage.class;
                        break;
                }
                return clazz;
            }

        };
        // The voice helpers are registered as instances because they need voiceMessageManager;
        // TextReceiveMessage is also an instance and the rest are registered by class. Every class
        // returned above must be registered here.
        itemTypeManager.register(new VoiceReceiveMessage(voiceMessageManager));
        itemTypeManager.register(new VoiceSendMessage(voiceMessageManager));
        itemTypeManager.register(TextSendMessage.class);
        itemTypeManager.register(new TextReceiveMessage());
        itemTypeManager.register(PhotoSendMessage.class);
        itemTypeManager.register(PhotoReceiveMessage.class);
        itemTypeManager.register(DisposablePhotoSendMessage.class);
        itemTypeManager.register(DisposablePhotoReceiveMessage.class);
        itemTypeManager.register(FaceSendMessage.class);
        itemTypeManager.register(FaceReceiveMessage.class);
        itemTypeManager.register(ShortVideoSendMessage.class);
        itemTypeManager.register(ShortVideoReceiveMessage.class);
        itemTypeManager.register(UserInfoMessage.class);
        itemTypeManager.register(RecallMessage.class);
        mAdapter = new ChatAdapter(this, itemTypeManager, mRvMessageList);
        // Load-more is triggered from the top of the list. The seq of the model handed to the
        // listener is the anchor for fetching the previous limit messages.
        mAdapter.setLoadMoreStartPosition(10);
        mAdapter.setLoadMoreFrom(LoadMoreRegisterRecyclerViewAdapter.LOAD_MORE_FROM_TOP);
        mAdapter.setLoadMoreListener((msgModel) -> {
                    MessageObject messageObject = msgModel.getMessageObject();
                    mPresenter.loadBeforeMsg(messageObject.getSeq(), limit);
                }
        );
        mAdapter.setMsgItemClickListener(this);
        mRvMessageList.setAdapter(mAdapter);
        // The empty view is attached before loadMsg, so an empty history shows it instead of a
        // blank list.
        mAdapter.setEmptyView(emptyView);
        mPresenter.loadMsg(limit);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onConnectStateChanged(int connectState, String name) {
        // CONNECTED shows the contact name, CONNECTING a connecting title and DISCONNECTED the
        // tappable disconnected tip. Any other value leaves the UI as it is.
        switch (connectState) {
            case XTcpManager.ConnectionState.CONNECTED:
                mDisconnectedTipLayout.setVisibility(View.GONE);
                mTitleBar.setTitle(name);
                break;
            case XTcpManager.ConnectionState.CONNECTING:
                mDisconnectedTipLayout.setVisibility(View.GONE);
                mTitleBar.setTitle(R.string.chat_connecting);
                break;
            case XTcpManager.ConnectionState.DISCONNECTED:
                mDisconnectedTipLayout.setVisibility(View.VISIBLE);
                mTitleBar.setTitle(R.string.chat_disconnected);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
        voiceMessageManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
        voiceMessageManager.resume();
    }

    /**
     * The input panel gets the first chance to handle back. The activity only goes back when there
     * is no panel or onBack returns false.
     */
    @Override
    public void back() {
        if (null == mInputFragment || !mInputFragment.onBack()) {
            super.back();
        }
    }

    @Override
    public void addNewMsg(MessageModel msgModel) {
        // The message is appended at the end of the data list and flagged for delayed sending,
        // then the list scrolls smoothly to the last adapter position.
        msgModel.setNeedDelaySending(true);
        mAdapter.addItem(mAdapter.getDataList().size(), msgModel);
        mRvMessageList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void updateMsg(MessageModel msgModel) {
        mAdapter.updateItem(msgModel);
    }

    @Override
    public void initChatUi(ContactsModel contact) {
        // Stores the contact used by the bottom menu, report and delete dialogs, and puts a
        // blurred copy of the avatar behind the chat; the view is tagged with the raw avatar
        // value.
        mContactsModel = contact;
        mTitleBar.setTitle(contact.getName());
        Uri uri = AccountUtils.getAvatarUri(this, contact);
        AccountUtils.blurAvatarImgByNative(mSdvBlurBg, uri);
        mSdvBlurBg.setTag(contact.getAvatar());
    }

    @Override
    public void loadMoreFailed() {
        mAdapter.doneLoadByFailed(1);
    }

    @Override
    public void loadMoreFinish(List<MessageModel> newMsgModelList) {
        // Used when the presenter has reached the oldest message; the adapter gets the final page
        // via doneLoadByFinishLoadAll instead of doneLoadBySuccess.
        mAdapter.doneLoadByFinishLoadAll(newMsgModelList);
    }

    @Override
    public void loadMoreSuccess(List<MessageModel> newMsgModelList) {
        mAdapter.doneLoadBySuccess(newMsgModelList);
    }

    @Override
    public void showChatPhotoPreviewUi(View view, List<MessageObject> messageObjects, int currIndex) {
        OldChatImagePreviewActivity.startActivity(this, messageObjects, currIndex);
    }

    @Override
    public void clearCurrentGroupNotification(long groupId) {
        // Cancels only the notification whose id is derived from this group id.
        NotificationUtils.cancel(this, NotificationUtils.getGroupNotifyId(groupId));
    }


    @Override
    public void refreshSticker(List<FaceCategory<Sticker>> faceCategoryList) {
        mInputFragment.refreshSticker(faceCategoryList);
    }

    @Override
    public void refreshCollectionFace(List<FaceCategory<FaceCollectionData>> faceCategoryList) {
        mInputFragment.refreshCollectionFace(faceCategoryList);
    }

    /**
     * Any earlier waiting dialog is hidden first, so waitingDialog always refers to the newest
     * one. Nothing is shown while the activity is finishing or destroyed, and a null message keeps
     * the dialog's default text.
     */
    public void showWaiting(final String message, final boolean cancelable) {
        LogUtil.d("showWaiting message = {} cancelable = {}", message, cancelable);
        hideWaiting();
        if (isAlive()) {
            waitingDialog = HintDialog.showWaiting(this);
            waitingDialog.setCancelable(cancelable);
            if (message != null) {
                waitingDialog.setHintText(message);
            }
            if (!waitingDialog.isShowing() && isAlive()) {
                waitingDialog.show();
            }
        }
    }

    public void hideWaiting() {
        LogUtil.d("hideWaiting");
        if (isAlive() && waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        // The reference is dropped even when the dialog could not be dismissed because the
        // activity is no longer alive.
        waitingDialog = null;
    }

    protected boolean isAlive() {
        // isDestroyed only exists from API 17 (JELLY_BEAN_MR1). Below that only isFinishing is
        // checked, and short-circuiting keeps isDestroyed from being called there.
        return !isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()));
    }

    @Override
    public void showAddCollectionWaiting() {
        showWaiting(getString(R.string.chat_face_collection_uploading), false);
    }

    @Override
    public void hideAddCollectionWaiting() {
        hideWaiting();
    }

    @Override
    public void showPersonInfoUi(int uid) {
        Router.Singleton.createPersonInfoStation()
                .setPersonId(uid)
                .setFrom(ChatActivity.class.getName())
                .setAnimal(8, 8)
                .start(this);
    }

    @Override
    public void onDeletedFriend() {
        // Goes through this class's back, so the input panel gets its chance first.
        back();
    }

    @Override
    public void showReportSucceedUi() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setText(R.string.report_succeed_tip);
        confirmDialog.setConfirmButton(R.string.ok_2, (tipDialog, view) -> {
            tipDialog.dismiss();
        });
        confirmDialog.show();
    }

    @Override
    public void refreshChatUi(ContactsModel contactsModel) {
        mContactsModel = contactsModel;
        // The adapter is only created in onIntentComeIn, so this guards calls that arrive before
        // it exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mTitleBar.setTitle(contactsModel.getName());
    }

    @Override
    public void updateSubTitleText(String text) {
        mTitleBar.setSubtitleText(text);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the list and ids for the chat named in the new intent.
        onIntentComeIn(intent);
        LogUtil.d("newIntent = {}", intent.toString());
    }


    @Override
    protected void onDestroy() {
        // Releases what onCreate and showGameEnterActionBtn registered, then stops the presenter
        // and the voice manager.
        super.onDestroy();
        EventBus.unregister(this);
        RedDotManager.unRegister(this, 7);
        RedDotManager.unRegister(this, 9);
        unregisterReceiver(volumeReceiver);
        mPresenter.destroy();
        voiceMessageManager.unregisterPlayListener(voiceMessageListener);
        voiceMessageManager.destroy();
    }

    @Override
    public void sendText(String text) {
        mPresenter.sendTextMsg(text);
    }

    @Override
    public void sendVoice(String voicePath, int voiceDuration) {
        mPresenter.sendVoice(voicePath, voiceDuration);
    }

    @Override
    public void sendShortVideo(String shortVidePngPath, String videPath, int videoDuration) {
        mPresenter.sendShortVideo(shortVidePngPath, videPath, videoDuration);
    }

    @Override
    public void sendImage(Uri img, boolean isOrigin) {
        // Only the Uri's path is passed, so the presenter receives a file path string.
        mPresenter.sendImageMsg(img.getPath(), isOrigin);
    }

    @Override
    public void sendDisposableImage(String imgPath, boolean isOrigin) {
        mPresenter.sendDisposableImageMsg(imgPath, isOrigin);
    }

    @Override
    public void sendFaceEmotion(String url, int width, int height) {
        mPresenter.sendFaceEmotion(url, width, height);
    }

    @Override
    public void selectLastItem() {
        // Jumps without animation, unlike the smooth scroll in addNewMsg.
        mRvMessageList.scrollToPosition(mRvMessageList.getAdapter().getItemCount() - 1);
    }

    @Override
    public void stopVoicePlay() {
        voiceMessageManager.stopPlay();
    }

    @Override
    public void onAvatarClicked(View view, MessageModel model, int pos) {
        // Taps on the current user's own avatar do nothing.
        if (model.getContactsModel().getUid() != AccountManager.getUserId()) {
            showPersonInfoUi(model.getContactsModel().getUid());
        }
    }

    @Override
    public void onMessageClicked(View view, MessageModel model, int pos) {
        // Stored before dispatch so the short-video result code 324 can be matched back to this
        // message.
        lastClickMessageModel = model;
        switch (model.getMessageObject().getMsgType()) {
            case "disposable_image":
                // A disposable image in read state 2 opens nothing.
                if (model.getMessageObject().getReadState() != 2) {
                    Router.Singleton.createSDisposablePhotoPreviewStation().setDisposablePhotoMessage(model.getMessageObject()).start(this);
                }
                break;
            case "image":
                mPresenter.browseImage(view, model.getMessageObject());
                break;
            case "voice":
                final MessageObject messageObject = model.getMessageObject();
                // Tapping the voice that is playing stops it. Any other voice is marked read state
                // 3, persisted and played, which also feeds the auto-play chain in
                // voiceMessageListener.
                if (voiceMessageManager.isPlayingMessage(messageObject)) {
                    voiceMessageManager.stopPlay();
                } else {
                    messageObject.setReadState(3);
                    SendChatMsg.updateReadState(messageObject.getId(), 3);
                    voiceMessageManager.play(messageObject);
                }
                break;
            case "emotion":
                Face face = model.getMessageObject().getMedia().getFace();
                if (face != null) {
                    String faceUrl = face.getUrl();
                    Router.Singleton.createFacePreviewStation()
                            .setFacePath(faceUrl)
                            .setAnimal(7, 7)
                            .start(this);
                }
                break;
            case "short_video":
                // Voice playback is stopped before the video preview opens. The preview is started
                // for result 324 and may return an updated local path.
                voiceMessageManager.stopPlay();
                ShortVideo shortVideo = model.getMessageObject().getMedia().getShortVideo();
                Router.Singleton.createSingleShortVideoPreviewStation()
                        .setMessageId(model.getMessageObject().getId())
                        .setShortVideoLocalPath(model.getMessageObject().getSrcPath())
                        .setShortVideo(shortVideo)
                        .setAnimal(5, 6)
                        .startForResult(this, 324);
                break;
            case "user_info":
                showPersonInfoUi(model.getContactsModel().getUid());
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageLongClicked(View view, MessageModel model, int pos) {
        // First adds a per-type action: copy for text and user_info, collect for a face not yet
        // favourited, nothing for media, and copy of an unsupported notice for unknown types.
        // Example: an own text with send state 0 gets Copy, Recall, Delete; a received image gets
        // only Delete; user_info gets only Copy.
        final Context context = view.getContext();
        final CommonDialog dialog = new CommonDialog(context);
        final MessageObject messageObject = model.getMessageObject();
        switch (messageObject.getMsgType()) {
            case "text":
                dialog.addButton(R.string.copy, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidUtils.copyToClipBoard(context, messageObject.getContent());
                        dialog.dismiss();
                    }
                });
                break;
            case "emotion":
                final String url = messageObject.getMedia().getFace().getUrl();
                if (!mPresenter.isFavoriteFace(url)) {
                    dialog.addButton(R.string.chat_add_face_collection, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mPresenter.collectFace(url);
                        }
                    });
                }
                break;
            case "user_info":
                dialog.addButton(R.string.copy, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidUtils.copyToClipBoard(context, messageObject.getMedia().getUserInfo().getContentForCopy());
                        dialog.dismiss();
                    }
                });
                break;
            case "image":
            case "disposable_image":
            case "voice":
            case "short_video":
                break;
            default:
                dialog.addButton(R.string.copy, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidUtils.copyToClipBoard(context, getString(R.string.chat_message_unsupport));
                        dialog.dismiss();
                    }
                });
                break;
        }

        if (!messageObject.getMsgType().equals("user_info")) {
            // Recall is offered only for the user's own messages with send state 0 that are not
            // already recall entries.
            if (!messageObject.getMsgType().equals("recall") && model.isMine() && messageObject.getSendState() == 0) {
                dialog.addButton(R.string.recall, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(context);
                        confirmDialog.setText(R.string.chat_recall_comfirm);
                        confirmDialog.setRightButtonTextColor(TipDialog.CANCEL_COLOR);
                        confirmDialog.setConfirmButton(R.string.ok, (tipDialog, view) -> {
                            // Recalls by id through SendChatMsg; this handler does not change the
                            // list row.
                            SendChatMsg.recallMsg(messageObject.getId());
                            tipDialog.dismiss();
                        });
                        confirmDialog.setCancelButton(R.string.cancel, (tipDialog, view) -> {
                            tipDialog.dismiss();
                        });
                        confirmDialog.show();
                        dialog.dismiss();
                    }
                });
            }
            dialog.addButton(R.string.delete, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(context);
                    confirmDialog.setText(R.string.chat_delete_comfirm);
                    confirmDialog.setRightButtonTextColor(TipDialog.CANCEL_COLOR);
                    confirmDialog.setConfirmButton(R.string.delete, (tipDialog, view) -> {
                        mPresenter.deleteMessage(messageObject.getId());
                        // pos is an adapter position; getDataIndexByAdapterPos converts it to the
                        // data-list index that deleteItem expects. The stored message is deleted
                        // through the presenter as well.
                        mAdapter.deleteItem(mAdapter.getDataIndexByAdapterPos(pos));
                        tipDialog.dismiss();
                    });
                    confirmDialog.setCancelButton(R.string.cancel, (tipDialog, view) -> {
                        tipDialog.dismiss();
                    });
                    confirmDialog.show();
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 324 returns the preview's video "path" for the
        // last tapped message, and 1024 returns custom report text, which is sent only when
        // non-empty and a contact is known.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 324:
                    if (lastClickMessageModel != null) {
                        String videoPath = data.getStringExtra("path");
                        lastClickMessageModel.getMessageObject().setSrcPath(videoPath);
                    }
                    break;
                case 1024:
                    String customReportContent = data.getStringExtra("report_content");
                    if (!TextUtils.isEmpty(customReportContent) && mContactsModel != null) {
                        mPresenter.report(mContactsModel.getUid(), customReportContent);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Lists the report causes from resources. The entry equal to the "other" string opens the
     * custom report screen for result 1024; any other entry is reported directly with its text.
     */
    private void showReportCauseDialog() {
        if (mContactsModel != null) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(R.string.report_reason);
            dialog.setContent(R.string.report_desc);
            dialog.applySingleStyle();
            String[] causes = getResources().getStringArray(R.array.report_causes);
            dialog.setItems(Arrays.asList(causes), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = (String) parent.getAdapter().getItem(position);
                    if (getString(R.string.other).equals(item)) {
                        Router.Singleton
                                .createCustomReportStation()
                                .setAnimal(3, 1)
                                .startForResult(
                                        ChatActivity.this,
                                        1024
                                );
                    } else {
                        mPresenter.report(mContactsModel.getUid(), item);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * When getFrom() is 0, the user picks a cause from one of two lists, chosen by whether the
     * contact has a last message, and the chosen text is passed on. Otherwise a single delete
     * button passes an empty cause.
     */
    private void showDeletedCauseDialog(ContactsModel contactsModel) {
        if (contactsModel != null) {
            final CommonDialog dialog = new CommonDialog(this);
            List<String> causes = new ArrayList<>();
            if (contactsModel.getFrom() == 0) {
                dialog.setTitle(R.string.deleted_matching_friend_dialog_title);
                dialog.setContent(R.string.deleted_matching_friend_dialog_content);
                dialog.applySingleStyle();
                String[] causes1 = getResources().getStringArray(contactsModel.isHasLastMsg() ? R.array.deleted_matching_causes_has_chat : R.array.deleted_matching_causes_no_chat);
                causes.addAll(Arrays.asList(causes1));
                dialog.setItems(causes, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String item = (String) parent.getAdapter().getItem(position);
                        mPresenter.deletedFriend(contactsModel, item);
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.setTitle(R.string.deleted_friend_confirm_text);
                dialog.addButton(R.string.delete, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog v) {
                        mPresenter.deletedFriend(contactsModel, "");
                        v.dismiss();
                    }
                });
            }
            dialog.show();
        }
    }

    @Override
    public void onStickerFaceUpdate() {
        // Reloads sticker data; the presenter is expected to answer through refreshSticker.
        mPresenter.updateStickerFaceData();
    }

    @Override
    public void onCollectionFaceUpdate() {
        // Reloads collected faces; the presenter is expected to answer through
        // refreshCollectionFace.
        mPresenter.updateCollectionFaceData();
    }

    @Override
    public void onRedDotChanced(RedDot redDot) {
        switch (redDot.getType()) {
            case 7:
                updateUnRedCount(redDot.getNewCount());
                break;
            case 9:
                if (mTvGameBadge != null) {
                    mTvGameBadge.setVisibility(redDot.isHasNew() ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private void updateUnRedCount(int newCount){
        if (mTitleBar != null) {
        }
    }
}
