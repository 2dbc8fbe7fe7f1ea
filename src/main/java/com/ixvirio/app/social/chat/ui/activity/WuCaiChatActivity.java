/*
 * Runs one chat conversation screen. It reads the target group and user from the launching intent,
 * hands them to an injected presenter, and renders the presenter's message models in a list whose
 * row helper is chosen per message type and sender. The presenter calls back through the view
 * interface to add, update, page in and mark messages, to retitle the screen on connection
 * changes, and to show banners, tips and dialogs. Row taps, the input panel's send callbacks and
 * toolbar buttons flow back into the presenter. Voice rows share one voice message manager, whose
 * listener reports read state and auto-plays the next unread incoming clip.
 */
package com.ixvirio.app.social.chat.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.event.SocialPushMessageEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.social.WCChatActivityStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.party.floatingview.PartyFloatingManager;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatPreviewManager;
import com.ixvirio.app.classes.chat.event.PhotoMessageEvent;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.common.dialog.ChatTipDialog;
import com.ixvirio.app.classes.nchat.ChatMessageHandler;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.event.UserInfoDialogEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftCommon;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.gift.model.GiftDialogBean;
import com.ixvirio.app.presentation.home.party.gift.model.GiftSendEntity;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.social.chat.event.DeleteMsgEvent;
import com.ixvirio.app.social.chat.event.SoundEvent;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.components.WCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.manager.VoiceMessageManager;
import com.ixvirio.app.social.chat.manager.WuCaiIMClient;
import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.model.Voice;
import com.ixvirio.app.social.chat.model.WCContactModel;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.model.displayhelper.ErrorTextMessage;
import com.ixvirio.app.social.chat.model.displayhelper.FaceReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.FaceSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.GiftReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.GiftSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.InviteReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.InviteSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.PhotoReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.PhotoSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.PromptTextMessage;
import com.ixvirio.app.social.chat.model.displayhelper.RecallMessage;
import com.ixvirio.app.social.chat.model.displayhelper.TextReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.TextSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.VoiceReceiveMessage;
import com.ixvirio.app.social.chat.model.displayhelper.VoiceSendMessage;
import com.ixvirio.app.social.chat.model.displayhelper.XmsTextMessage;
import com.ixvirio.app.social.chat.model.displayhelper.XmsTextSendMessage;
import com.ixvirio.app.social.chat.presenter.WCChatActivityView;
import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.social.chat.ui.adapter.ChatAdapter;
import com.ixvirio.app.social.chat.ui.fragment.InputPanelFragment;
import com.ixvirio.app.social.chat.utils.AnimUtil;
import com.ixvirio.app.social.event.SocialFriendEvent;
import com.ixvirio.app.social.repository.entity.chat.DialogTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.GroupInfo;
import com.ixvirio.app.social.repository.entity.chat.LoveWordsEntity;
import com.ixvirio.app.social.view.dialog.ChatHelpDialog;
import com.ixvirio.app.social.view.dialog.GifCenterDialog;
import com.ixvirio.app.social.view.dialog.MsgCenterDialog;
import com.ixvirio.app.social.view.dialog.WCHeartbeatGiftAnimation;
import com.ixvirio.app.social.view.dialog.WCHeartbeatGiftDialog;
import com.ixvirio.app.utils.SoftKeyBoardListener;
import com.ixvirio.app.utils.VoiceUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;
import com.ixvirio.recycleradapter.DisplayItemHelper;
import com.ixvirio.recycleradapter.ItemTypeManager;
import com.ixvirio.recycleradapter.SmoothScrollLinearLayoutManager;
import com.ixvirio.recycleradapter.loadmore.LoadMoreRegisterRecyclerViewAdapter;
import com.ixvirio.redpoint.social.SocialRedDot;
import com.ixvirio.redpoint.social.SocialRedDotManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * NCHAT 聊天界面.
 */
public class WuCaiChatActivity extends BaseActivity implements WCChatActivityView, ChatAdapter.OnMsgItemClickListener, ChatMessageHandler, View.OnClickListener, SoundEvent, SocialFriendEvent {
    public static final String TAG = "com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity";

    /**
     * Group ids of the two special conversations. For either one, the report button is hidden and
     * avatar taps and long presses are ignored.
     */
    public static final String XMS_GROUP_ID = "xma";
    public static final String EVENT_XMA_GROUP_ID = "exma";


    private WCChatActivityComponet mWCChatActivityComponet;
    private InputPanelFragment mInputFragment;

    private Toolbar mToolbar;
    private ImageView mImgOther;
    private ImageView mImgMe;
    private FrameLayout mBack;
    private ImageView mReport;
    private TextView mTitle;

    private ViewGroup mFrHeart;
    private TextView mTvUnread;

    private View mNotifyView;
    private TextView mNotifyTitle;
    private TextView mNotifyContent;
    private TextView mNotifyClick;
    private View mNotifyClose;

    /**
     * Set from the intent in onIntentComeIn and passed to the presenter. The delete event posted
     * by mHandler also carries it.
     */
    public String mGroupId;
    private long mUserId;

    private boolean isShow;

    /**
     * Null until the presenter calls initChatUi. The gift button and the CONNECTED title branch
     * read it.
     */
    private WCContactModel mWCContactModel;

    private RecyclerView mRvMessageList;


    /**
     * Filled by initializeInjector. It is used right after super.onCreate, so injection must
     * already have happened by then.
     */
    @Inject
    WuCaiChatPresenter mPresenter;

    private NumberAnim mNumberAnim;

    /**
     * Created only in initGiftModel, which initChatUi calls. A non-null giftView therefore also
     * means mWCContactModel is set.
     */
    GiftView giftView;

    /**
     * One-stream pool for the new-message sound. load holds the sound id that playTips passes to
     * play, and the pool is released in onDestroy.
     */
    private SoundPool soundPool;
    private int load;

    private GroupInfo mGroupInfo;

    /**
     * Action of the last banner shown by showDialogTips. It is opened when the banner button is
     * tapped.
     */
    private String mDialogJumpUrl;

    private AnimUtil animUtil;
    private TextView mAddFriendBtn;
    private ShapedImageView mAddFriendAvatar;
    private RelativeLayout mAddFriend;

    private String stationNickname;
    /**
     * Built lazily by showChatTip and reused afterwards.
     */
    public ChatTipDialog mChatTipDialog;
    /**
     * One manager for the whole screen. The voice row helpers receive this same instance in
     * onIntentComeIn.
     */
    private VoiceMessageManager voiceMessageManager;

    /**
     * Gift Gif动画
     */
    private WCHeartbeatGiftDialog dialog;

    private ImageView mheartView;

    /**
     * Written by showChatTips and read through isShowTips.
     */
    private boolean isShowTips;
    /**
     * Replaced on every onIntentComeIn call. The layout listener reads and flips its
     * stack-from-end flag.
     */
    private SmoothScrollLinearLayoutManager mSmoothScrollLinearLayoutManager;
    /**
     * Kept so that updateListPosition can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListLayoutListener;

    private float bgAlpha = 1.0f;
    private boolean bright = false;

    private List<WCMessageObject> mLocalDbChatList = new ArrayList<>();

    private ChatAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_activity_chat);
        StatusBarHelper.setStatusBarLightMode(this);
        // The pool plays at most one stream at a time, using the legacy alarm stream type for its
        // audio attributes.
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_ALARM).build()).build();
        //加载音频，返回一个soundID
        load = soundPool.load(this, R.raw.voice_chatting, 1);
        EventBus.register(this);
        animUtil = new AnimUtil();
        voiceMessageManager = new VoiceMessageManager(this, new UserConfigRepository());
        voiceMessageManager.registerPlayListener(voiceMessageListener);
        mPresenter.setView(this);
        mPresenter.onCreate();
        initView();
        onIntentComeIn(getIntent());


        // 监听软键盘显示/隐藏
        new SoftKeyBoardListener(this).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("键盘显示");
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("键盘隐藏");

                // When the keyboard hides while the panel is still open, the panel is closed too,
                // so both disappear together.
                if (mInputFragment != null && !mInputFragment.isHideInput())
                    hideInputView();
            }
        });
        // Registered only after onIntentComeIn, because mInputFragment is assigned there.
        mInputFragment.setOnCallBtnClick(new InputPanelFragment.InputFtCallbtnListener() {
            @Override
            public void onGiftBtnClick() {
                    // giftView exists only after initChatUi, which also set mWCContactModel, so
                    // the contact fields below are readable. The recipient name prefers the remark
                    // and falls back to the contact name.
                    if (giftView != null) {
                        String remark = StringUtils.isEmpty(mWCContactModel.getRemark()) ? mWCContactModel.getName() : mWCContactModel.getRemark();
                        GiftDialogBean dialogBean = new GiftDialogBean(0, 4, (int) mUserId, mWCContactModel.getAvatar(), remark);

                        //设置打开时礼物页面的状态
                        dialogBean.setGiftViewType(GiftView.TYPE_CHAT);
                        //首次送礼引导
                        GiftCommon.showFirstGuideDialog(new GiftCommon.FirstGiftGuideDialogListener() {
                            @Override
                            public void dismiss() {
                                giftView.showGiftDialog(dialogBean);
                            }
                        });
                    }
            }
        });
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mWCChatActivityComponet = DaggerWCChatActivityComponet.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build();
        mWCChatActivityComponet.inject(this);
    }


    /**
     * Does nothing unless the input fragment is attached. Otherwise it closes the panel and
     * keyboard and turns off the sticker search view.
     */
    public void hideInputView() {
        if (mInputFragment != null && mInputFragment.isAdded()) {
            mInputFragment.hidePanelAndKeyboard();
            mInputFragment.showWebStickerSearchUi(false);
        }
    }

    public WCChatActivityComponet getChatActivityComponent() {
        return mWCChatActivityComponet;
    }

    public String getGroupId() {
        return mGroupId;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onIntentComeIn(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
        if (giftView != null) {
            giftView.onResume();
        }
        PartyFloatingUtils.addFloatingView(false);
        PartyFloatingManager.get().attach(this);
        if(ServiceUtils.isServiceRunning(PartyRoomService.class)){
            PartyFloatingUtils.showFloatingView();
        }else {
            PartyFloatingUtils.hideFloatingView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (giftView != null) {
            giftView.onStop(); // 处理Stop事件
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (giftView != null) {
            giftView.unregister(); //解除注册
        }
        mPresenter.destroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.unregister(this);

        //销毁礼物动画资源
        WCHeartbeatGiftAnimation.setIsPlay(true);
        WCHeartbeatGiftAnimation.stopHeartAnimation(mheartView);
        soundPool.release();
    }

    private void initView() {
        mTitle = findViewById(R.id.tv_title);
        mReport = findViewById(R.id.iv_more);
        mBack = findViewById(R.id.iv_back);
        mToolbar = findViewById(R.id.tl_topbar);
        mImgOther = findViewById(R.id.img_other);
        mImgMe = findViewById(R.id.img_mine);
        mFrHeart = findViewById(R.id.fr_heart);
        mTvUnread = findViewById(R.id.tv_count);
        mNotifyView = findViewById(R.id.view_notify);
        mNotifyTitle = findViewById(R.id.tv_notify_title);
        mNotifyContent = findViewById(R.id.tv_notify_content);
        mNotifyClick = findViewById(R.id.tv_notify_click);
        mNotifyClose = findViewById(R.id.fr_close);
        mheartView=findViewById(R.id.iv_icon);
        mReport.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mNotifyClick.setOnClickListener(this);
        mNotifyClose.setOnClickListener(this);
        mNumberAnim = new NumberAnim();

        // 添加好友
        mAddFriend = findViewById(R.id.rl_add_friend);
        mAddFriendAvatar = findViewById(R.id.iv_add_friend_avatar);
        mAddFriendBtn = findViewById(R.id.tv_add_friend_btn);
        mAddFriendBtn.setOnClickListener(this);
//未读消息红点
        SocialRedDotManager.getRedDot(1).observe(this, new Observer<SocialRedDot>() {
            // Hides the unread badge once the observed count is zero or less. Nothing in this
            // class makes the badge visible again.
            @Override
            public void onChanged(SocialRedDot wcRedDot) {
                if (wcRedDot.getNewCount() <= 0) {
                    mTvUnread.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * When the intent carries no station, the previous group, user and title stay as they were.
     * The list setup below still runs in that case.
     */
    private void onIntentComeIn(Intent intent) {
        //使用传递过来的信息
        WCChatActivityStation wcChatActivityStation = Router.Social.getWCChatActivityStation(intent);
        if(wcChatActivityStation!=null){
            mTitle.setText(wcChatActivityStation.getUserName());
            stationNickname=wcChatActivityStation.getUserName();
            mGroupId=wcChatActivityStation.getGroupId();
            LogUtil.d("wcchat groupId:{}",mGroupId);
            mPresenter.setGroupId(mGroupId);
            mUserId=wcChatActivityStation.getUserId();
            mPresenter.setUserId(mUserId);
            mGroupInfo=(GroupInfo)wcChatActivityStation.getGroup();
            mPresenter.setGroupInfo(mGroupInfo);
            // Together with the following check, this hides the report button for either special
            // group id and shows it for any other id.
            mReport.setVisibility((XMS_GROUP_ID.equals(mGroupId) ? View.GONE : View.VISIBLE));
            if (!XMS_GROUP_ID.equals(mGroupId)) {
                mReport.setVisibility((EVENT_XMA_GROUP_ID.equals(mGroupId) ? View.GONE : View.VISIBLE));
            }
            if (XMS_GROUP_ID.equals(mGroupId) || EVENT_XMA_GROUP_ID.equals(mGroupId)) {
                mTitle.setVisibility(View.VISIBLE);
            }
        }
        // The input fragment is declared in the layout, so it is looked up here rather than
        // created.
        mInputFragment = (InputPanelFragment) getSupportFragmentManager().findFragmentById(R.id.inputFragment);
        mInputFragment.updateView();
        mRvMessageList = findViewById(R.id.recyclerView);

        mSmoothScrollLinearLayoutManager = new SmoothScrollLinearLayoutManager(getBaseContext());
        mRvMessageList.setLayoutManager(mSmoothScrollLinearLayoutManager);
        mRvMessageList.setHasFixedSize(true);
        // Returning false lets the list still scroll. The first down event only closes the input
        // panel.
        mRvMessageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mInputFragment != null) {

                        hideInputView();
                    }
                }
                return false;
            }
        });

        // Chooses the row helper for each message. The type picks the kind of helper, and isMine
        // picks the sent or received side. Types 10, 7 and 1314 use one helper for both sides. Any
        // other type, including 1, falls back to the text helpers. For example, an incoming type 3
        // message gets VoiceReceiveMessage.
        ItemTypeManager<MessageModel> chatMsgItemTypeManager = new ItemTypeManager<MessageModel>() {
            @Override
            public Class<? extends DisplayItemHelper> getDisplayHelperClassByData(MessageModel data) {
                int msgType = data.getMessageObject().getMsgType();
                switch (msgType) {
                    case 4:
                        return data.isMine() ? FaceSendMessage.class : FaceReceiveMessage.class;
                    case 2:
                        return data.isMine() ? PhotoSendMessage.class : PhotoReceiveMessage.class;
                    case 3:
                        return data.isMine() ? VoiceSendMessage.class : VoiceReceiveMessage.class;
                    case 8:
                        return data.isMine() ? GiftSendMessage.class : GiftReceiveMessage.class;
                    case 10:
                        return PromptTextMessage.class;
                    case 11:
                        return data.isMine() ? XmsTextSendMessage.class : XmsTextMessage.class;
                    case 7:
                        return RecallMessage.class;
                    case 1314:
                        return ErrorTextMessage.class;
                    case 9:
                        return data.isMine() ? InviteSendMessage.class : InviteReceiveMessage.class;
                    case 1:
                    default:
                        return data.isMine() ? TextSendMessage.class : TextReceiveMessage.class;
                }
            }
        };

        // The two voice helpers are registered as instances so they share this screen's
        // voiceMessageManager. The rest are registered by class. Every class the switch above can
        // return is registered here.
        chatMsgItemTypeManager.register(new VoiceReceiveMessage(voiceMessageManager));
        chatMsgItemTypeManager.register(new VoiceSendMessage(voiceMessageManager));

        chatMsgItemTypeManager.register(TextSendMessage.class);
        chatMsgItemTypeManager.register(TextReceiveMessage.class);
        chatMsgItemTypeManager.register(PhotoSendMessage.class);
        chatMsgItemTypeManager.register(PhotoReceiveMessage.class);

        chatMsgItemTypeManager.register(GiftSendMessage.class);
        chatMsgItemTypeManager.register(GiftReceiveMessage.class);
        chatMsgItemTypeManager.register(FaceSendMessage.class);
        chatMsgItemTypeManager.register(FaceReceiveMessage.class);
        chatMsgItemTypeManager.register(RecallMessage.class);
        chatMsgItemTypeManager.register(PromptTextMessage.class);
        chatMsgItemTypeManager.register(XmsTextMessage.class);
        chatMsgItemTypeManager.register(XmsTextSendMessage.class);
        chatMsgItemTypeManager.register(RecallMessage.class);
        chatMsgItemTypeManager.register(ErrorTextMessage.class);
        chatMsgItemTypeManager.register(InviteSendMessage.class);
        chatMsgItemTypeManager.register(InviteReceiveMessage.class);

        mAdapter = new ChatAdapter(this, chatMsgItemTypeManager, mRvMessageList);
        // Paging runs from the top. The listener receives the oldest loaded model and asks the
        // presenter for the 20 messages before that model's seq.
        mAdapter.setLoadMoreStartPosition(10);
        mAdapter.setLoadMoreFrom(LoadMoreRegisterRecyclerViewAdapter.LOAD_MORE_FROM_TOP);
        mAdapter.setLoadMoreListener((messageModel -> {
            LogUtil.d("wcchat im 聊天加载更多");
            WCMessageObject wcMessageObject = messageModel.getMessageObject();
            mPresenter.loadBeforeMsg(wcMessageObject.getSeq(), 20);
        }));

        mAdapter.setMsgItemClickListener(this);
        mRvMessageList.setAdapter(mAdapter);

        // Requests the newest 20 messages, then installs the layout listener that decides whether
        // rows stack from the bottom.
        mPresenter.loadMsg(20);
        updateListPosition();
    }
    /**
     * Each layout pass checks whether the list is taller than the view. A scrollable list is
     * stacked from the end so the newest message sits at the bottom. A short list stacks from the
     * top. Any listener from an earlier call is removed before a new one is added.
     */
    public void updateListPosition() {
        if (mListLayoutListener != null) {
            mRvMessageList.getViewTreeObserver().removeOnGlobalLayoutListener(mListLayoutListener);
        }
        mListLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean canScroll = (mRvMessageList.computeVerticalScrollRange() > mRvMessageList.computeVerticalScrollExtent()); //列表是否可滑动
                if (canScroll && !mSmoothScrollLinearLayoutManager.getStackFromEnd()) {
                    mSmoothScrollLinearLayoutManager.setStackFromEnd(true);
                } else if (!canScroll && mSmoothScrollLinearLayoutManager.getStackFromEnd()) {
                    mSmoothScrollLinearLayoutManager.setStackFromEnd(false);
                }
            }
        };
        mRvMessageList.getViewTreeObserver().addOnGlobalLayoutListener(mListLayoutListener);
    }

    /**
     * Jumps without animation to the last row, and only when the list holds at least two rows.
     */
    public void updatePositionStack() {
        if (mAdapter.getItemCount() > 1) {
            mRvMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    private final int HANDLER_FINISH = 0;
    private final int HANDLER_FINISH_CLEAN = 1;
    /**
     * Runs the delayed finishes posted by bannedOrLogOff. HANDLER_FINISH only closes the screen.
     * HANDLER_FINISH_CLEAN first posts a main-thread delete event for mGroupId and then closes it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_FINISH) {
                finish();
            } else if (msg.what == HANDLER_FINISH_CLEAN) {
                EventBus.postMain(DeleteMsgEvent.class).onDeleteMsg(mGroupId);
                finish();
            }
            return false;
        }
    });

    /**
     * Registered with voiceMessageManager in onCreate. It ties playback to read state, background
     * audio and the low-volume tip.
     */
    private VoiceMessageManager.SimpleVoiceMessageListener voiceMessageListener = new VoiceMessageManager.SimpleVoiceMessageListener() {
        @Override
        public void onPlayStart(WCMessageObject message, Uri playPath) {
            super.onPlayStart(message, playPath);
            // Read state is reported by seq unless the message's send state is 4.
            if (message.getSendState() != 4) {
                mPresenter.sendVoiceReadState(message.getSeq());
            }
            // Background audio is turned down when a clip starts and restored on finish, cancel
            // and error.
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), true);
            Voice voice = message.getMedia().getVoice();

            int volume = voiceMessageManager.getVolume();
            // At volume 1 or lower, a tip is shown for the clip length times 1000 plus 2000. A
            // clip of length 5 keeps the tip for 7000 ms.
            if (volume <= 1) {
                showChatTip(2000 + voice.getLength() * 1000);
            }
        }

        @Override
        public void onPlayCancel(WCMessageObject message, Uri playPath) {
            super.onPlayCancel(message, playPath);

            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        }

        @Override
        public void onPlayError(WCMessageObject message, Uri playPath, Exception e) {
            super.onPlayError(message, playPath, e);


            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        }

        @Override
        public void onPlayFinished(WCMessageObject playedMessage, Uri playPath) {
            VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
            // 自动播放下一条
            MessageModel model = null;
            boolean nextVoice = false;
            int postFix = -1;
            for (int s = 0, l = mAdapter.getDataList().size(); s < l; s++) {
                MessageModel item = mAdapter.getDataList().get(s);
                if (nextVoice) {
                    WCMessageObject nextMsg = item.getMessageObject();
                    if (!item.isMine() && 3 == nextMsg.getMsgType() && nextMsg.getReadState() != 3) {
                        model = item;
                        postFix = s;
                        break;
                    }
                } else {
                    if (item.getMessageObject().getId() == playedMessage.getId()) {
                        if (!item.isMine()) {
                            nextVoice = true;
                        } else {
                            break;
                        }
                    }
                }
            }
            if (model != null) {
                WCMessageObject nextPlayMessage = model.getMessageObject();
                nextPlayMessage.setReadState(3);
                WuCaiIMClient.getInstance().updateReadState(nextPlayMessage.getId(), 3);
                mAdapter.notifyItemChanged(postFix);
                voiceMessageManager.play(nextPlayMessage);
            }

        }

        @Override
        public void onDownloadFinished(WCMessageObject downloadedMessage, String localPath) {
            if (!voiceMessageManager.isPlaying()) {
                downloadedMessage.setReadState(3);
                WuCaiIMClient.getInstance().updateReadState(downloadedMessage.getId(), 3);
                voiceMessageManager.play(downloadedMessage);
            }

        }
    };

    private BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        private int curVolume;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                LogUtil.d("VolumeReceiver StreamType {}", voiceMessageManager.getStreamType());
                int volume = voiceMessageManager.getVolume();
                if (curVolume < volume) {
                    if (voiceMessageManager.isPlaying()) {
                        int duration = voiceMessageManager.getLastPlayMessage().getMedia().getVoice().getLength() * 1000;
                        if (voiceMessageManager.getVolume() <= 1 && duration > 0) {
                            // 剩余播放时长再加2秒
                            showChatTip(duration + (int) (voiceMessageManager.getLastPlayStartTs() - System.currentTimeMillis()) + 2000);
                        }
                    }
                } else if (voiceMessageManager.getVolume() > 1 && mChatTipDialog != null && mChatTipDialog.isShowing()) {
                    mChatTipDialog.cancel();
                }
                curVolume = volume;
            }
        }
    };

    /**
     * The dialog is created on first use with the given time and kept for later calls. It is shown
     * with auto-dismiss only when not already visible, so a tip already on screen keeps its
     * current timer.
     */
    private void showChatTip(long time) {
        if (mChatTipDialog == null) {
            mChatTipDialog = ChatTipDialog.show(this, time);
        }
        if (!mChatTipDialog.isShowing()) {
            mChatTipDialog.showAutoDismiss(time);
        }
    }

    @Override
    public void onAvatarClicked(View view, final MessageModel model, int position) {
        if (XMS_GROUP_ID.equals(model.getMessageObject().getGroupId()) || EVENT_XMA_GROUP_ID.equals(model.getMessageObject().getGroupId())) {
            return;
        }
        if (PartyCommon.isFastClick()) {
            return;
        }
        EventBus.postMain(UserInfoDialogEvent.class)
            .showNotOnRoom((int)model.getMessageObject().getSendUid());
    }

    @Override
    public void onMessageClicked(View view, final MessageModel model, int position) {

        switch (model.getMessageObject().getMsgType()) {
            case 8:
                //礼物弹窗
                GifCenterDialog.GiftCenterEntity giftCenterEntity = new GifCenterDialog.GiftCenterEntity();
                giftCenterEntity.mIcon = model.getMessageObject().getMedia().getGiftModel().getIcon();
                giftCenterEntity.mName = model.getMessageObject().getMedia().getGiftModel().getName();
                giftCenterEntity.count = model.getMessageObject().getMedia().getGiftModel().getCount();
                giftCenterEntity.charmVal = model.getMessageObject().getMedia().getGiftModel().getCharm_val();
                giftCenterEntity.isSend = model.isMine();
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBarShadow(false)              //将弹窗的默认状态栏状态改为普通模式
                        .isLightStatusBar(true)
                        .asCustom(new GifCenterDialog(this, giftCenterEntity))
                        .show();
                break;
            case 2:
                mPresenter.browseImage(view, model.getMessageObject());
                break;
            case 3:
                WCMessageObject message = model.getMessageObject();
                // Tapping the clip that is playing stops it. Tapping any other clip marks it read
                // state 3 before playing, so the auto-play scan in onPlayFinished skips it later.
                if (voiceMessageManager.isPlayingMessage(message)) {
                    voiceMessageManager.stopPlay();
                } else {
                    message.setReadState(3);
                    WuCaiIMClient.getInstance().updateReadState(message.getId(), 3);
                    voiceMessageManager.play(message);
                }
                break;
        }
    }

    @Override
    public void onMessageLongClicked(final View view, final MessageModel model, int position) {
        LogUtil.d("消息长按结果：{} {}", model, position);
            // 消息中心
            if (model.getMessageObject().getGroupId().equals(XMS_GROUP_ID) || model.getMessageObject().getGroupId().equals(EVENT_XMA_GROUP_ID)) {
                return;
            }
            // The third argument is true when the message date is at most 120 below the adjusted
            // current seconds. With now at 1000, a message dated 900 gives true and one dated 870
            // gives false. The center action recalls the user's own messages and asks the
            // presenter for suggested words on other people's messages.
            new XPopup.Builder(this)
                    .hasStatusBarShadow(false)              //将弹窗的默认状态栏状态改为普通模式
                    .isLightStatusBar(true)
                    .asCustom(new MsgCenterDialog(this,
                            model.isMine(),
                            TimeTools.getAdjustCurrentSeconds() - model.getMessageObject().getDate() <= 120,
                            new MsgCenterDialog.onDialogClickListener() {
                        @Override
                        public void onCopyClick() {
                            AndroidUtils.copyToClipBoard(view.getContext(),model.getMessageObject().getContent());
                        }

                        @Override
                        public void onCenterClick() {
                            if (model.isMine()) {
                                WuCaiIMClient.getInstance().recallMsg(model.getMessageObject().getId());
                            } else {
                                mPresenter.obtainLoveWords(model.getMessageObject().getContent());
                            }
                        }

                        @Override
                        public void onDelClick() {
                            // Deletion goes to the presenter by id. The model is then removed from
                            // the adapter list, and the whole list is redrawn.
                            mPresenter.deleteMessage(model.getMessageObject().getId());
                            mAdapter.getDataList().remove(model);
                            mAdapter.notifyDataSetChanged();
                        }
                    })
            ).show();
    }

    /**
     * Shows the suggestion popup only when the entity has at least one word. The popup also
     * receives the presenter.
     */
    private void helpDialog( LoveWordsEntity loveWordsEntity) {

        if (loveWordsEntity != null && loveWordsEntity.getWords() != null && loveWordsEntity.getWords().size() > 0) {
            new XPopup.Builder(this)
                    .hasStatusBarShadow(false)              //将弹窗的默认状态栏状态改为普通模式
                    .isLightStatusBar(true)
                    .asCustom(new ChatHelpDialog(this, loveWordsEntity.getWords(), mPresenter))
                    .show();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_more) {
            mPresenter.goChatSetting();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_notify_click) {

            // The jump URL may be missing or unusable. Any exception from building or starting the
            // route is printed, and the banner still closes.
            try {
                Router.createStationWithUri(mDialogJumpUrl).start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNotifyView.setVisibility(View.GONE);
            // Both banner buttons store the current time under the same app preference key.
            SPTools.getAppSP().put("notify_dialog_close", System.currentTimeMillis());
        } else if (v.getId() == R.id.fr_close) {
            mNotifyView.setVisibility(View.GONE);
            SPTools.getAppSP().put("notify_dialog_close", System.currentTimeMillis());
        } else if (v.getId() == R.id.tv_add_friend_btn) {
            mPresenter.addFriend();
        }
    }

    @Override
    public void onBackPressed() {
        if (mInputFragment != null && mInputFragment.onBack()) {
            LogUtil.d("输入框消费了事件");
            mInputFragment.hidePanelAndKeyboard();
            return;
        }
        super.onBackPressed();
    }

    private void backgroundAlpha(boolean isAlpha) {
        isShow = !isAlpha;
        mToolbar.setBackgroundColor(getResources().getColor(isAlpha ? R.color.color_EDEDED : R.color.white));
    }

    /**
     * Input panel send callbacks. Each forwards its arguments unchanged to the matching presenter
     * call.
     */
    @Override
    public void sendText(String text) {
        mPresenter.sendTextMsg(text);
    }

    @Override
    public void sendVoice(String filePath, int duration) {
        mPresenter.sendVoice(filePath, duration);
    }

    @Override
    public void sendImage(String filePath, boolean isOriginalImage) {
        mPresenter.sendImageMsg(filePath, isOriginalImage);
    }

    @Override
    public void sendFaceEmotion(String url, int width, int height) {
        mPresenter.sendFaceEmotion(url, width, height);
    }

    /**
     * CONNECTED reads mWCContactModel, so initChatUi must have run first. The title falls back to
     * the station nickname when both remark and name are empty. CONNECTING and DISCONNECTED hide
     * the avatars and heart and show a status text.
     */
    @Override
    public void onConnectStateChanged(int state, String msg) {
        switch (state) {
            case XTcpManager.ConnectionState.CONNECTING:
                mImgOther.setVisibility(View.GONE);
                mImgMe.setVisibility(View.GONE);
                mFrHeart.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.chat_connecting);
                break;
            case XTcpManager.ConnectionState.CONNECTED:
                mTitle.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(mWCContactModel.getRemark()) && StringUtils.isEmpty(mWCContactModel.getName())) {
                    mTitle.setText(stationNickname);
                } else {
                    mTitle.setText(StringUtils.isEmpty(mWCContactModel.getRemark()) ? mWCContactModel.getName() : mWCContactModel.getRemark());
                }
                break;
            case XTcpManager.ConnectionState.DISCONNECTED:
                mImgOther.setVisibility(View.GONE);
                mImgMe.setVisibility(View.GONE);
                mFrHeart.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(R.string.chat_disconnected);
                break;
        }
    }

    @Override
    public void initChatUi(WCContactModel wcContactModel) {
        mWCContactModel = wcContactModel;
        if (!StringUtils.isEmpty(wcContactModel.getRemark()) || !StringUtils.isEmpty(wcContactModel.getName())) {
            mTitle.setText(StringUtils.isEmpty(wcContactModel.getRemark()) ? wcContactModel.getName() : wcContactModel.getRemark());
        }
        initGiftModel();
    }

    @Override
    public void stopVoicePlay() {
    }


    /**
     * The chat-type gift view gets a listener whose receive and send callbacks are both empty.
     */
    private void initGiftModel() {
        giftView = new GiftView(this);
        giftView.setGiftViewType(GiftView.TYPE_CHAT);
        giftView.setOnGiftReceiveOrSendListener(new GiftView.OnGiftReceiveOrSendListener() {
            @Override
            public void receive(GiftSendEntity giftSendEntity) {

            }

            @Override
            public void send(GiftSendEntity giftSendEntity) {

            }
        });
    }

    @Override
    public void addNewMsg(MessageModel messageModel) {

        //礼物动画
        if (messageModel.getMessageObject().getMsgType() == 8)
            if(!messageModel.isMine()){
                if(messageModel.getMessageObject().getHide() !=  AccountManager.getAccount().getUid()){
                    WCHeartbeatGiftAnimation.setIsPlay(false);
                    WCHeartbeatGiftAnimation.startHeartAnimation(this, messageModel.getMessageObject().getMedia().getGiftModel().getIcon(), mheartView, WCHeartbeatGiftAnimation.Direction.TOP);
                }
            }

        // isRefresh is reset on every call, so only an incoming type 1 message leaves it true.
        messageModel.setNeedDelaySending(true);
        //对方发来的文本消息需要刷新
        if (messageModel.getMessageObject().getMsgType() == 1 && !messageModel.isMine()) {
            mAdapter.isRefresh = true;
        } else {
            mAdapter.isRefresh = false;
        }
        //界面显示
        LogUtil.d("wcchat im 新消息接收/发送成功: {}", messageModel.getMessageObject().getContent());
        // Appended after the last row without a full refresh. The list then smooth-scrolls to the
        // new last position.
        mAdapter.addItem(mAdapter.getDataList().size(), messageModel, false);
        mRvMessageList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void updateMsg(MessageModel messageModel) {
        mAdapter.updateItem(messageModel);
        showTips();
    }

    @Override
    public void updateMsgRead(long seq) {
        if (mAdapter != null && mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
            for (MessageModel messageModel : mAdapter.getDataList()) {
                LogUtil.d("wcchat -------遍历数据内容：{}", messageModel.getMessageObject().toString());
                if (messageModel.getMessageObject().getMsgType() != 3 &&
                        messageModel.getMessageObject().getSendUid() == AccountManager.getAccount().getUid() &&
                        messageModel.getMessageObject().getSeq() <= seq &&
                        messageModel.getMessageObject().getSendState() != 3 &&
                        messageModel.getMessageObject().getSendState() != 5 &&
                        messageModel.getMessageObject().getSendState() != 2) {
                    messageModel.getMessageObject().setSendState(3);
                    mAdapter.updateItem(messageModel);
                }
            }
        }
    }

    @Override
    public void loadMoreFailed() {
        mAdapter.doneLoadByFailed(1);
    }

    @Override
    public void loadMoreFinish(List<MessageModel> messageModelList) {
        if (messageModelList.size() > 0) {
            LogUtil.d("wcchat im 发送新消息成功个数： {}", messageModelList.get(0).getMessageObject().toString());
            mAdapter.doneLoadByFinishLoadAll(messageModelList);
        }
        showTips();
    }

    @Override
    public void loadMoreSuccess(List<MessageModel> messageModelList) {
        if (messageModelList.size() > 0) {
            LogUtil.d("wcchat im 发送新消息成功个数： {}", messageModelList.get(0).getMessageObject().toString());
            mAdapter.doneLoadBySuccess(messageModelList);
        }
        showTips();
    }



    /**
     * Tips show when the list is empty or when no row is the user's own, and hide once any own
     * message is present. The loop assigns each row's isMine to isHide and stops at the first
     * true.
     */
    private void showTips() {
        if (mAdapter.getItemCount() == 0) {
            LogUtil.d("显示提示语");
            showChatTips(true);
        } else {
            if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
                boolean isHide = false;
                for (MessageModel model : mAdapter.getDataList()) {
                    LogUtil.d("ming messageModel:" + model.toString());
                    if (isHide = model.isMine()) {
                        break;
                    }
                }
                if (isHide) {
                    LogUtil.d("隐藏提示语");
                    showChatTips(false);
                } else {
                    LogUtil.d("显示提示语");
                    showChatTips(true);
                }
            } else {
                LogUtil.d("显示提示语");
                showChatTips(true);
            }
        }
    }

    @Override
    public void refreshChatUi(WCContactModel wcContactModel) {
        mWCContactModel = wcContactModel;
        if (!StringUtils.isEmpty(wcContactModel.getRemark()) ||
                !StringUtils.isEmpty(wcContactModel.getName())) {
            mTitle.setText(StringUtils.isEmpty(wcContactModel.getRemark()) ? wcContactModel.getName() : wcContactModel.getRemark());
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void passLocalChatDbData(List<WCMessageObject> list) {
        mLocalDbChatList.clear();
        mLocalDbChatList.addAll(list);
    }

    @Override
    public void showChatPhotoPreviewUi(View view, List<WCMessageObject> list, int currentIndex) {
        List<PhotoMessage> images = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WCMessageObject messageObject = list.get(i);
                if (messageObject.getMsgType() == 2) {
                    PhotoMessage photoMessage = new PhotoMessage();
                    photoMessage.setUrl(messageObject.getMedia().getPhoto().getUrl());
                    images.add(photoMessage);
                }
            }
        }
        if (images.size() > 0) {
            List<String> urls = new LinkedList<>();
            for (int i = 0; i < images.size(); i++) {
                urls.add(images.get(i).getUrl());
            }
            EventBus.postSticky(PhotoMessageEvent.class).onRecvPhoto(images);
            EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(urls);
            Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
            intent.putExtra("current_index", currentIndex);
            intent.putExtra("manager", ChatPreviewManager.class);
            view.getContext().startActivity(intent);
            ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
        }
    }

    @Override
    public void showChatTips(boolean show) {
        this.isShowTips=show;
        mInputFragment.updateView();
    }

    @Override
    public void showLoveWords(final LoveWordsEntity loveWordsEntity) {
        helpDialog(loveWordsEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setInputText(String txt) {
        if (mInputFragment!=null && mInputFragment.isAdded()) {
            mInputFragment.setInputText(txt);
        }
    }

    @Override
    public String getInputText() {
        if (mInputFragment!=null && mInputFragment.isAdded()) {
            return mInputFragment.getInputText();
        }
        return "";
    }

    @Override
    public long getInputTime() {
        if (mInputFragment!=null && mInputFragment.isAdded()) {
            return mInputFragment.getInputTime();
        }
        return 0;
    }


    public class NumberAnim {

        private Animator lastAnimator;

        public void showAnimator(View view) {
            if (lastAnimator != null) {
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1);
            scaleX.setRepeatCount(3);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1);
            scaleY.setRepeatCount(3);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(scaleX, scaleY);
            animSet.setDuration(400);
            lastAnimator = animSet;
            animSet.start();
        }

    }

    @Override
    public void clearCurrentNotification(long tag) {
        EventBus.postMain(SocialPushMessageEvent.class).onNotificationClear(tag);
    }

    @Override
    public void showDialogTips(DialogTipsEntity dialogTipsEntity) {


        if (dialogTipsEntity != null && dialogTipsEntity.getTitle() != null && !dialogTipsEntity.getTitle().isEmpty()) {

            mNotifyView.setVisibility(View.VISIBLE);
            mNotifyTitle.setText(dialogTipsEntity.getTitle());
            mNotifyContent.setText(dialogTipsEntity.getSub_title());
            mNotifyClick.setText(dialogTipsEntity.getBtn_title());

            mDialogJumpUrl = dialogTipsEntity.getAction();
        } else {
            mNotifyView.setVisibility(View.GONE);

        }

    }

    @Override
    public void showAddFriendView(boolean b, String avatar) {
        if (!b) {
            mAddFriend.setVisibility(View.GONE);
            return;
        }
        if (mNotifyView.getVisibility() == View.VISIBLE) {
            return;
        }
        mAddFriend.setVisibility(View.VISIBLE);
        GlideApp.with(getContext())
                .load(avatar)
                .placeholder(R.drawable.avatar_loading)
                .error(R.drawable.avatar_loading)
                .into(mAddFriendAvatar);
    }

    @Override
    public void bannedOrLogOff(int type) {
        if (type == Constant.TYPE_BANNED_24) {
            showCenterToast("用户已被封禁，无法查看");
            mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, 2000);
        } else if (type == Constant.TYPE_BANNED) {
            showCenterToast("用户已被封禁，无法查看");
            mHandler.sendEmptyMessageDelayed(HANDLER_FINISH_CLEAN, 2000);
        } else if (type == Constant.TYPE_LOG_OFF) {
            showCenterToast("用户已注销账号");
            mHandler.sendEmptyMessageDelayed(HANDLER_FINISH_CLEAN, 2000);
        }
    }

    /**
     * Uses a custom layout whose text view carries the message, centered on screen.
     */
    private void showCenterToast(String val) {
        View layout = View.inflate(this, R.layout.view_toast_not_minized, null);
        Toast toast = Toast.makeText(this, val, Toast.LENGTH_SHORT);
        TextView toast_text = layout.findViewById(R.id.tv_toast);
        toast_text.setText(val);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void addFriendSuccess() {
        mPresenter.resume();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void selectLastItem() {


    }

    public boolean isShowTips(){
        return isShowTips;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 769:
                    mTitle.setText(data.getStringExtra("nickName"));
                    boolean isClear = data.getBooleanExtra("isClear", false);
                    if (isClear) {
                        if (mAdapter != null && mAdapter.getDataList() != null) {
                            mAdapter.getDataList().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 收到新信息给一个提示
     */
    @Override
    public void playTips() {
        LogUtil.d("ming 收到新消息 playTips");
        boolean isSetSound = UserConfig.getBoolean("setting_sound", true);
        boolean isSetVibrate = UserConfig.getBoolean("setting_vibrate", true);
        if (isSetVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Activity.VIBRATOR_SERVICE);
            vibrator.vibrate(500);

        }
        if (isSetSound) {
            soundPool.play(load, 1f, 1f, 0, 0, 1f);
        }
    }

}
