package com.ixvirio.app.classes.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BadgerUpdateEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.PauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.chat.ChatStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.BadgerTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.ui.widget.alpha.AlphaImageButton;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ServiceUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.party.floatingview.PartyFloatingManager;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.event.FlirtEvent;
import com.ixvirio.app.classes.chat.event.MessageEvent;
import com.ixvirio.app.classes.chat.input.InputFragment;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.LocationStatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.common.view.EmojiRainView;
import com.ixvirio.app.constant.ParameterConstant;
import com.ixvirio.app.data.database.face.event.CollectionFaceUpdateEvent;
import com.ixvirio.app.data.database.face.event.StickerFaceUpdateEvent;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.EmojiWordsDataRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.model.store.StickerData;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.dialog.GuideDialog;
import com.ixvirio.app.presentation.home.view.dialog.GuideNewDialog;
import com.ixvirio.app.presentation.home.view.dialog.WealDeclareDialog;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.internal.di.components.chat.ChatActivityComponent;
import com.ixvirio.app.presentation.internal.di.components.chat.DaggerChatActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.utils.BigFaceUtils;
import com.ixvirio.app.utils.DeviceUtil;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.SoftKeyBoardListener;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.ResourceUtil;
import com.ixvirio.app.utils.voice.VoicePlayerManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * The interfaces implemented here are the callbacks this screen answers: message clicks from the
 * adapter, chat actions from the input fragment, and sticker, face-collection, account, message,
 * flirt and weal events delivered after EventBus.register in onCreate.
 */
public class ChatActivity extends BaseChatActivity
        implements MessageListAdapter.OnMessageClickListener, ChatMessageHandler, StickerFaceUpdateEvent, CollectionFaceUpdateEvent, AccountUpdateEvent, MessageEvent,
        FlirtEvent, WealEvent {

    public static final String TAG = ChatActivity.class.getName();

    /**
     * Broadcast action handled by ChatReceiver; receiving it calls sendLocationStatusMessage,
     * which sends only if location permission is already held.
     */
    public static final String SEND_LOCATION_ACTION = "send_location_action";

    /**
     * Faces per picker page; page counts for both face categories are derived from it with a
     * ceiling division.
     */
    public static final int PRE_PAGE_NUM = 8;

    /**
     * Only CHANGE_BG and VIDEO are matched in onActivityResult; SEND_IMAGE and DISPOSABLE_IMAGE
     * are instead compared inside the takePicFromCamera callback to choose between a normal and a
     * disposable photo.
     */
    private static final int REQUEST_CODE_STATUS = 4129;            //状态对应ActivityForresult requestCode
    private static final int REQUEST_CODE_CHANGE_BG = 4130;         //更改背景对应ActivityForresult requestCode
    private static final int REQUEST_CODE_VIDEO = 4131;             //录制短视频对应ActivityForresult requestCode
    private static final int REQUEST_CODE_SEND_IMAGE = 4132;        //发送图片 对应ActivityForresult requestCode
    private static final int REQUEST_CODE_DISPOSABLE_IMAGE = 8264; //阅后即焚 对应ActivityForresult requestCode

    /**
     * Message codes for mEmojiRainHandler; each selects one branch in handleMessage, so they must
     * stay distinct from each other and from any other what value posted to that handler.
     */
    public static final int MATCHING_TOKEN = -791621424;
    public static final int MATCH_SUCCEED_TOKEN = -555819298;
    public static final int CANCEL_ANIMATION_TOKEN = -538976289;
    public static final int WEAL_HEART_ANIM = -33686019;

    /**
     * Static flag set to true in onResume and false in onPause, so code outside this activity can
     * tell whether the chat screen is in the foreground.
     */
    public static boolean isChatIsShowing = false;

    /**
     * Registered in onCreate and unregistered in onDestroy; as an inner class it reaches this
     * activity's views and methods directly.
     */
    private ChatReceiver chatReceiver = new ChatReceiver();                             //接收器

    /**
     * Inflated only on the first emoji rain; until then mEmojiRainView stays null, which is why
     * the cancel branch in the handler checks it.
     */
    protected ViewStub mStubEmojiRainView;                                              //视图存根 emoji表情雨
    /**
     * Stub for the flirt GIF overlay; showLoveGif inflates it once and caches its child views in
     * the fields further down.
     */
    private ViewStub mStubGif;
    private EmojiRainView mEmojiRainView;                                               //emoji表情雨视图

    private RelativeLayout mDisconnectedTipLayout;                                      //断开连接提示布局

    /**
     * Both lists are handed to the input fragment's picker; loadCollectionFace sets the collection
     * list to null when the user has no collected faces, and the sticker list is replaced
     * wholesale after each load.
     */
    private List<FaceCategory<FaceCollectionModel>> collectionCategoryList = new ArrayList<>();  //表情收藏集合
    private List<FaceCategory<Sticker>> stickerCategoryList = new ArrayList<>();                //表情贴纸集合

    /**
     * Route origin; onCreate replaces it with the station path unless it already starts with
     * Router.Chat.PATH_CHAT[1].
     */
    private String from;

    private String defaultText = "";
    /**
     * Set in onPause and consumed once in onResume so the adapter is re-notified after the screen
     * comes back.
     */
    private boolean isPause = false;

    /**
     * Whether the voice, card or comm message last clicked had status 0; onVoicePlayComplete goes
     * on to the next lover voice message only while this is true.
     */
    private boolean mIsMessageUnRead = false;

    /**
     * Transition resources from the station; the enter animation is applied at creation when
     * non-zero, and back() applies the pair only when both are non-zero.
     */
    private int close_enter_animation;
    private int close_exit_animation;

    private ListView mMessageListView;
    private InputFragment inputFragment;
    private MessageListAdapter mMsgAdapter;
    private TextView mTvTitle;
    private TextView mTvWealNum;
    private ChatActivityComponent mChatActivityComponent;

    private AlphaImageButton mRightBtn;
    private ImageView mIvEar;
    private ImageView mIvAvatar;
    private ImageView mIvLoverAvatar;

    private BottomSheet upLoadDialog;
    private RelativeLayout mRlWeal;
    private View ll_weal;
    private View ll_name;
    private ImageView iv_wealHeart;

    /**
     * Null until the asynchronous load in onCreate delivers the map; matchEmojiWords skips
     * matching while it is still null.
     */
    private SimpleArrayMap<String, String> mEmojiWordsMap;

    /**
     * Non-null only while the menu is shown or about to be; hideMenu removes it and resets it to
     * null so the next showMenu builds a fresh fragment.
     */
    private ChatMenuFragment topMenu;

    private ImageView viewClose;
    private LinearLayout mLeGif;

    private ImageView bgImageView;

    /**
     * Loaded from the "chat_guide_showed_flag" preference; false makes onWindowFirstShow show the
     * guide dialog, and showBottomBar only slides the panel in once it is true.
     */
    private boolean mShowGuide = false;

    private CameraHelper mCameraHelper;
    private FileExplorerHelper fileExplorerHelper;

    /**
     * Collects the Rx subscriptions started here so onDestroy can unsubscribe them together.
     */
    private SubscriptionList mSubscriptionList = new SubscriptionList();

    @Inject
    protected EmojiWordsDataRepository mEmojiWordRepository;

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    protected StoreStickerRepository mStoreStickerRepository;

    @Inject
    protected PhotoAlbumRepository mPhotoAlbumRepository;

    @Inject
    protected FaceCollectionRepository faceCollectionRepository;

    @Inject
    protected FaceModelMapper faceModelMapper;

    private Animation wealHeartAnim;
    /**
     * Sound players are created lazily on the first flirt of each kind, reused afterwards, and
     * released in onDestroy.
     */
    private MediaPlayer mKissPlayer;
    private MediaPlayer mBeatPlayer;
    private MediaPlayer mSeadPlayer;
    private MediaPlayer mErrorManPlayer;
    private MediaPlayer mErrorWomenPlayer;
    private ImageView imgCircle;
    private TextView mTvGif;
    private TextView mTvSendGif;
    private GifImageView mGifImageView;
    private ImageView mImgCLose;
    private ImageView mImgHead;
    private GifImageView mSeadGifImageView;
    private View mViewGif;
    /**
     * Seconds-based timestamps read from the "flid_upload" and "flid_receive" preferences in
     * showLoveGif; the third field is not read in the shown code.
     */
    private long uploadGifTime = 0;
    private long receiveGifTime = 0;
    private long beatGifTime = 0;
    private boolean isReceive;
    /**
     * Seconds a received beat GIF plays; the 5 is only a starting value, since updateFlirTime
     * overwrites it from preferences on every resume.
     */
    private long mFlitPlayTime = 5;

    /**
     * Report interval, receive window and shield interval in seconds, reloaded in updateFlirTime
     * and compared against second-based timestamps in showLoveGif.
     */
    private long mFlitUploadTime;
    private long mFlitReceiveTime;
    private long mFlitNotReceiveTime;

    /**
     * Play guards: action 1 is blocked by isPlayBeatGif and actions 2 to 4 by isPlayGif, and every
     * action sets both flags while it plays.
     */
    private boolean isPlayGif = false;
    private boolean isPlayBeatGif;

    @Inject
    protected StickerModelMapper mMapper;

    /**
     * Exposes the component built in initializeInjector; it is null until that method has run.
     */
    public ChatActivityComponent getChatActivityComponent() {
        return mChatActivityComponent;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.mChatActivityComponent = DaggerChatActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .chatActivityModule(new ChatActivityModule())
                .photoAlbumModules(new PhotoAlbumModules())
                .build();
        this.mChatActivityComponent.inject(this);
    }

    /**
     * The station values are read before super.onCreate, while the injected repositories are used
     * only after it, since injection happens during the base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChatStation chatStation = Router.Chat.getChatStation(getIntent());

        from = chatStation.getFrom();
        defaultText = chatStation.getDefalutText();

        close_enter_animation = chatStation.getCloseEnterAnim();
        close_exit_animation = chatStation.getCloseExitAnim();

        isEnterAnswer = chatStation.getIsEnterAnswer();

        LogUtil.d("close_enter_animation:{}", close_enter_animation);
        // A zero resource id means no custom animation, so the pending transition is only
        // overridden for a non-zero id.
        if (close_enter_animation != 0) {
            overridePendingTransition(close_enter_animation, 0);
        }

        // Falls back to the station path when no origin was given or it is not the PATH_CHAT[1]
        // route; either way, an origin starting with that route then replaces defaultText with the
        // first love phrase.
        if (StringUtils.isEmpty(from) || !from.startsWith(Router.Chat.PATH_CHAT[1])) {
            from = chatStation.getPath();
        }

        //如果来自情话派，设置默认文案
        if (!StringUtils.isEmpty(from) && from.startsWith(Router.Chat.PATH_CHAT[1])) {
            defaultText = getLoveText();
        }

        LogUtil.d("keyboard height = {}", ScreenUtils.getDefKeyboardHeight());
        super.onCreate(savedInstanceState);

        // Three actions share one receiver; ChatReceiver tells them apart by the action string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SocketManager.ACTION_SOCKET_CONNECT_STATUS_CHANGED);
        intentFilter.addAction(SEND_LOCATION_ACTION);
        intentFilter.addAction("com.ixvirio.app.RECALLED_MESSAGE");
        AppTools.registerReceiver(false, chatReceiver, intentFilter);

        // Shows the connected layout first; onResume then applies the socket's real status. The
        // disconnected tip view is not looked up yet, which is why updateTopBarStatus null-checks
        // it.
        updateTopBarStatus(2);
        // Reads the guide flag before initView and onResume, because showBottomBar decides from it
        // whether to slide the panel in.
        mShowGuide = mUserConfigRepository.getBoolean("chat_guide_showed_flag", false);

        initView();

        // Loads the emoji trigger words on the io scheduler and stores them on the main thread, so
        // matchEmojiWords only starts matching once this delivers.
        mEmojiWordRepository.getEmojiWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultErrorHandleSubscriber<SimpleArrayMap<String, String>>() {
                    @Override
                    public void onNext(SimpleArrayMap<String, String> emojiWords) {
                        mEmojiWordsMap = emojiWords;
                    }
                });

        //标记进入聊天页面
        SPTools.getUserSP().put("main_page_index", 6, true);

        // Paired with EventBus.unregister in onDestroy; this is what routes the event interfaces
        // of this class here.
        EventBus.register(this);

      // When the soft keyboard closes while the input area is still open, the whole input panel is
      // collapsed too, so the list does not keep an empty panel below it.
      new SoftKeyBoardListener(this)
              .setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
          LogUtil.e("键盘显示");
        }

        @Override
        public void keyBoardHide(int height) {
          LogUtil.e("键盘隐藏");

          if (inputFragment != null && !inputFragment.isHideInput()) {
            hideInputView();
          }
        }
            });

    }

    /**
     * On every return to the screen: clears chat notifications, closes the menu, jumps to the
     * newest message, refreshes the title from the socket state, reloads the flirt intervals and
     * updates the party floating view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clearNotification();
        hideMenu();
        // Only scrolls when there are messages; selectLastItem posts the scroll so it runs after
        // pending list layout.
        if (MessageList.getInstance().size() > 0) {
            selectLastItem();
        }
        // Re-notifies the adapter once after a pause and clears the flag so later resumes do not
        // repeat it without another pause.
        if (isPause && null != mMsgAdapter) {
            mMsgAdapter.notifyDataSetChanged();
            isPause = false;
        }

        isChatIsShowing = true;
        updateTopBarStatus(SocketManager.getInstance().getConnectStatus());

        // Hides the global floating window while the chat is visible; the party floating view is
        // handled separately below.
        FloatingView.get().hide();

        // Reloaded on each resume so interval changes stored since the last visit apply to the
        // next flirt.
        updateFlirTime();

        showBottomBar();

        PartyFloatingUtils.addFloatingView(false);

        PartyFloatingManager.get().attach(this);
        // The party floating view is shown only while PartyRoomService is running and hidden
        // otherwise.
        if (ServiceUtils.isServiceRunning(PartyRoomService.class)) {
            PartyFloatingUtils.showFloatingView();
        } else {
            PartyFloatingUtils.hideFloatingView();
        }
    }

    /**
     * Copies the four flirt settings from app preferences; all are in seconds and are compared
     * with second timestamps or multiplied by 1000 for timers in showLoveGif.
     */
    private void updateFlirTime() {
        mFlitPlayTime = SPTools.getAppSP().getLong("flirt_play_duration");
        mFlitUploadTime = SPTools.getAppSP().getLong("flirt_report_interval");
        mFlitReceiveTime = SPTools.getAppSP().getLong("flirt_recive_limit_interval");
        mFlitNotReceiveTime = SPTools.getAppSP().getLong("flirt_shield_interval");
        LogUtil.d("karma 调情播放时间：{} {} {} {}", mFlitPlayTime, mFlitUploadTime, mFlitReceiveTime, mFlitNotReceiveTime);
    }

    /**
     * Marks the adapter for a refresh on return and clears the foreground flag read by other code.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;

        isChatIsShowing = false;
    }

    /**
     * Tears down everything onCreate and the flirt panel started: event and broadcast listeners,
     * Rx subscriptions, handler messages, sound players and countdown timers, before calling
     * super.
     */
    @Override
    protected void onDestroy() {
        EventBus.unregister(this);
        AppTools.unregisterReceiver(false, chatReceiver);
        mSubscriptionList.clear();
        // Removing every message and callback also stops the five-second heart loop and any status
        // message still waiting in sendStatusMessage.
        mEmojiRainHandler.removeCallbacksAndMessages(null);
        if (mBeatPlayer != null) {
            mBeatPlayer.release();
        }
        if (mKissPlayer != null) {
            mKissPlayer.release();
        }
        if (mSeadPlayer != null) {
            mSeadPlayer.release();
        }
        if (mErrorManPlayer != null) {
            mErrorManPlayer.release();
        }
        if (mErrorWomenPlayer != null) {
            mErrorWomenPlayer.release();
        }
        // Cancelling the timers keeps their onFinish from touching views or released players after
        // destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }

        if (mBeatTimer != null) {
            mBeatTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.chat_activity;
    }

    /**
     * Only isEnterAnswer is refreshed from the new intent; from, defaultText and the close
     * animations keep the values from the first creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        ChatStation chatStation = Router.Chat.getChatStation(getIntent());
        isEnterAnswer = chatStation.getIsEnterAnswer();

    }

    /**
     * Finds the list and stubs, builds the adapter with the emoji handler, wires the bottom flirt
     * panel and its four buttons, sets up message recall feedback, and starts the first face and
     * sticker load.
     */
    private void initView() {
        mMessageListView = findViewById(R.id.msgListView);
        mStubEmojiRainView = findViewById(R.id.stub_emoji_rain_view);
        mStubGif = findViewById(R.id.stub_gif);
        mDisconnectedTipLayout = findViewById(R.id.disconnectedTipLayout);

        IxvirioUtils.setViewOverScrollMode(mMessageListView);
        mMsgAdapter = new MessageListAdapter(this, mEmojiRainHandler);
        mMsgAdapter.setOnMessageClickListener(this);
        // Stacks from the bottom once there are more messages than 100dp rows fit on screen; with
        // a 2000px screen at density 3, 100dp is 300px and 2000/300 is 6, so a seventh message
        // switches it on.
        if (MessageList.getInstance().size() > ScreenUtils.getScreenHeight() / ScreenUtils.dip2px(100)) {
            mMessageListView.setStackFromBottom(true);
        } else {
            mMessageListView.setStackFromBottom(false);
        }
        // Added as a non-selectable footer before the adapter is set, so it always sits below the
        // last message.
        View view = View.inflate(this, R.layout.chat_footerview, null);
        mMessageListView.addFooterView(view, null, false);
        mMessageListView.setAdapter(mMsgAdapter);
        // The input fragment comes from the layout rather than a transaction; later callers still
        // null-check it.
        inputFragment = (InputFragment) getSupportFragmentManager().findFragmentById(R.id.inputFragment);
        mMessageListView.setOnScrollListener(new PauseOnScrollListener(this, false, true, mMsgAdapter));

        // Returning false after hiding the input leaves the touch to the list, so scrolling and
        // item clicks still work.
        mMessageListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideInputView();
            }
            return false;
        });
        viewClose = findViewById(R.id.close);
        mLeGif = findViewById(R.id.le_gif_view);
        bgImageView = findViewById(R.id.backgroundView);
        setBgImage();

        // Tapping the disconnected banner opens the connection-failed page.
        mDisconnectedTipLayout.setOnClickListener(v -> {
            Router.Chat.createChatConnectionFailedStation().start(ChatActivity.this);
        });
        // The "is_close" preference is true while the panel sits at translation 0 with the left
        // icon; each tap flips the flag and animates over 300ms to the other position, 264dp to
        // the left or back to 0.
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPTools.getUserSP().getBoolean("is_close", false)) {
                    SPTools.getUserSP().put("is_close", false);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mLeGif, "translationX", -DisplayHelper.dpToPx(264));
                    animator.setDuration(300);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            viewClose.setImageResource(R.drawable.chat_icon_right);
                            // The small tip stays visible until the beat button has been tapped
                            // once, since that tap stores "beat_tips" as true.
                            findViewById(R.id.img_tips).setVisibility(SPTools.getUserSP().getBoolean("beat_tips") ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                } else {
                    SPTools.getUserSP().put("is_close", true);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mLeGif, "translationX", 0);
                    animator.setDuration(300);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            viewClose.setImageResource(R.drawable.chat_icon_left);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }

            }
        });

        // Each of the four buttons sends a flirt with isSend true and the adjusted current time in
        // milliseconds; error (4) and sead (3) show the user's own avatar, kiss (2) and beat (1)
        // the partner's.
        findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoveGif(4, AccountManager.getAccount().getCoupleInfo().getAvatar(), true, TimeTools.getAdjustCurrentMills());
            }
        });
        findViewById(R.id.sead).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoveGif(3, AccountManager.getAccount().getCoupleInfo().getAvatar(), true, TimeTools.getAdjustCurrentMills());
            }
        });
        findViewById(R.id.kiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoveGif(2, AccountManager.getAccount().getCoupleInfo().getLoverAvatar(), true, TimeTools.getAdjustCurrentMills());
            }
        });
        findViewById(R.id.beat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.img_tips).setVisibility(View.GONE);
                // Persisted so the tip is not shown again on later panel openings.
                SPTools.getUserSP().put("beat_tips", true);
                showLoveGif(1, AccountManager.getAccount().getCoupleInfo().getLoverAvatar(), true, TimeTools.getAdjustCurrentMills());
            }
        });

        // Shows a blocking loader while a recall runs; success stops any emoji rain started by the
        // recalled text, and failure shows the server's message or a generic error for three
        // seconds.
        mMsgAdapter.setRecallListener(new com.ixvirio.app.classes.chat.messagelist.message.basic.Message.RecallListener() {
            @Override
            public void onStart() {
                showBlockLoading(getString(R.string.chat_recalling));
            }

            @Override
            public void onSuccess(long msgId) {
                hideBlockLoading();
                // Routed through the handler so the rain is stopped on the main thread, whatever
                // thread reports the recall result.
                Message message = mEmojiRainHandler.obtainMessage(CANCEL_ANIMATION_TOKEN);
                message.what = CANCEL_ANIMATION_TOKEN;
                mEmojiRainHandler.sendMessage(message);
            }

            @Override
            public void onError(String msg) {
                // A dialog cannot be shown on a finishing activity, so a late failure is dropped.
                if (isFinishing()) return;

                hideBlockLoading();
                if (!StringUtils.isEmpty(msg)) {
                    TipDialogTools.showConfirm(ChatActivity.this, null, msg);
                } else {
                    TipDialogTools.showError(ChatActivity.this, R.string.chat_retract_error_hint, 3000);
                }
            }
        });

        //初始化时去加载表情收藏 和 贴纸信息
        refreshFace();
    }

    /**
     * Pushes whatever both lists currently hold; a refreshFace runs two loads, so the picker is
     * typically refreshed once per load as each finishes.
     */
    private void refreshEmojiAndStickerPicker() {
        if (inputFragment != null) {
            inputFragment.refreshEmojiAndStickerPickerView(collectionCategoryList, stickerCategoryList);
        }
    }

    /**
     * 刷新表情
     */
    public void refreshFace() {
        // The two loads are independent and may finish in any order; each updates only its own
        // list before refreshing the picker.
        refreshSticker();
        loadCollectionFace();
    }


    /**
     * 异步加载贴纸数据
     */
    private void refreshSticker() {
        // Builds the sticker categories on the io scheduler; the OnSubscribe emits a single onNext
        // and never completes, and the empty onError leaves the previous sticker list in place on
        // failure.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<FaceCategory<Sticker>>>() {
            @Override
            public void call(Subscriber<? super List<FaceCategory<Sticker>>> subscriber) {
                subscriber.onNext(loadSticker());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FaceCategory<Sticker>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<FaceCategory<Sticker>> faceCategories) {
                        // Replaces the list on the main thread before the picker reads it, so the
                        // picker never sees a half-built list.
                        stickerCategoryList = faceCategories;
                        refreshEmojiAndStickerPicker();
                    }
                });
        // Kept so onDestroy can unsubscribe it if the load is still running.
        mSubscriptionList.add(subscription);

    }

    private void loadCollectionFace() {
        // The map step comes after observeOn, so the model conversion runs on the main thread and
        // the database read on io.
        Subscription subscription = faceCollectionRepository.getFaceCollectionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<FaceCollectionData>, List<FaceCollectionModel>>() {
                    @Override
                    public List<FaceCollectionModel> call(List<FaceCollectionData> faceCollectionDatas) {
                        return faceModelMapper.transformFaceModelList(faceCollectionDatas);
                    }
                }).subscribe(new Subscriber<List<FaceCollectionModel>>() {//从 faceList<FaceCollectionData> 转成 collectionCategoryList
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e("onError {} ", throwable.getMessage());
                    }

                    @Override
                    public void onNext(List<FaceCollectionModel> faceList) {
                        // The adapter gets the full collection list, even when empty, before the
                        // picker category is rebuilt.
                        if (mMsgAdapter != null) {
                            mMsgAdapter.updateFaceCollectionModelList(faceList);
                        }

                        // One category of type 1 is built from all collected faces; an empty or
                        // null list instead nulls collectionCategoryList so the picker gets no
                        // collection category.
                        if (faceList != null && faceList.size() > 0) {
                            if (collectionCategoryList == null) {
                                collectionCategoryList = new ArrayList<>();
                            }
                            collectionCategoryList.clear();
                            FaceCategory<FaceCollectionModel> faceCollectionCategory = new FaceCategory<>();
                            faceCollectionCategory.setType(1);
                            faceCollectionCategory.setCategoryName("COLLECTION_FACE");
                            faceCollectionCategory.setFaceList(faceList);
                            // Counts one extra slot besides the faces: 7 faces give ceil(8/8) = 1
                            // page, while 8 faces give ceil(9/8) = 2 pages.
                            faceCollectionCategory.setPageNum((int) Math.ceil((faceList.size() + 1) * 1.00 / PRE_PAGE_NUM));
                            collectionCategoryList.add(faceCollectionCategory);
                            refreshEmojiAndStickerPicker();
                        } else {
                            collectionCategoryList = null;

                            refreshEmojiAndStickerPicker();
                        }
                    }

                });
        mSubscriptionList.add(subscription);
    }


    //加载已下载的贴纸分类
    private List<FaceCategory<Sticker>> loadSticker() {
        // Runs on the io thread via refreshSticker; sorting first keeps the picker categories
        // ordered newest first.
        List<StickerData> localStickerList = mStoreStickerRepository.getDownloadedStickerList();
        stickerSort(localStickerList);

        List<FaceCategory<Sticker>> stickerList = new ArrayList<>();

        for (int i = 0; i < localStickerList.size(); i++) {
            String stickerName = localStickerList.get(i).getName();
            List<Sticker> stickers = BigFaceUtils.getStickerList(stickerName);
            // A downloaded sticker pack whose files yield no stickers is left out instead of
            // showing an empty category.
            if (stickers == null || stickers.isEmpty()) {
                continue;
            }

            FaceCategory<Sticker> faceStickerCategory = new FaceCategory<>();
            faceStickerCategory.setType(2);
            faceStickerCategory.setFaceList(stickers);
            faceStickerCategory.setCategoryName(stickerName);
            // Type 2 categories have no extra slot, so 17 stickers give ceil(17/8) = 3 pages.
            faceStickerCategory.setPageNum((int) Math.ceil(stickers.size() * 1.00 / PRE_PAGE_NUM));
            stickerList.add(faceStickerCategory);
        }

        return stickerList;
    }

    private void stickerSort(List<StickerData> list) {
        // Sorts by update timestamp, newest first; equal timestamps return 0 and keep their
        // original order because Collections.sort is stable.
        Collections.sort(list, new Comparator<StickerData>() {
            @Override
            public int compare(StickerData lhs, StickerData rhs) {
                if (lhs.getUpdateTs() > rhs.getUpdateTs()) {
                    return -1;
                }
                if (lhs.getUpdateTs() < rhs.getUpdateTs()) {
                    return 1;
                }
                return 0;
            }
        });
    }


    private void setBgImage() {
        ChatBgSetting.setChatBg(bgImageView);
    }

    /**
     * 隐藏输入视图
     */
    @Override
    public void hideInputView() {
        // Both calls act on the fragment's views, so they run only while it is attached.
        if (inputFragment != null && inputFragment.isAdded()) {
            inputFragment.hidePanelAndKeyboard();
            inputFragment.showWebStickerSearchUi(false);
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Inflates the custom title view and keeps references to its weal, name, avatar and ear
        // views; updateTopBarStatus and the weal callbacks depend on these being set.
        View view = getLayoutInflater().inflate(R.layout.view_chat_title, null);
        ll_weal = view.findViewById(R.id.ll_weal);
        iv_wealHeart = view.findViewById(R.id.iv_wealHeart);
        ll_name = view.findViewById(R.id.ll_name);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvWealNum = view.findViewById(R.id.tv_wealNum);
        mIvEar = view.findViewById(R.id.iv_ear);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mIvLoverAvatar = view.findViewById(R.id.iv_lover_avatar);
        mRlWeal = view.findViewById(R.id.rl_weal);
        topBarLayout.setCenterView(view);

        wealHeartAnim = AnimationUtils.loadAnimation(this, R.anim.anim_chat_weal_heart);
        // Loops the heart pulse: each run that ends asks the handler to start it again five
        // seconds later, until onDestroy removes the pending message.
        wealHeartAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.d("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mEmojiRainHandler.sendEmptyMessageDelayed(WEAL_HEART_ANIM, 5000);
                LogUtil.d("onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtil.d("onAnimationRepeat");
            }
        });

        // Starts the first heart pulse right away; later ones come from onAnimationEnd.
        mEmojiRainHandler.sendEmptyMessage(WEAL_HEART_ANIM);

        // Loads both couple avatars into the title, with the account's stored avatar URLs passed
        // to defaultOptions.
        GlideApp.with(this).load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build()).defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar()).into(mIvAvatar);
        GlideApp.with(this).load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build()).defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(mIvLoverAvatar);

        // Tapping the weal area opens the declaration dialog, which closes on back or outside
        // touch.
        mRlWeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ChatActivity.this).dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(true)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .asCustom(new WealDeclareDialog(ChatActivity.this)).show();
            }
        });

        // Asks subscribers to refresh weal data on the main thread; this activity's own wealChange
        // is empty, and the score arrives through wealScoreChange.
        EventBus.postMain(WealEvent.class).wealChange();

        // Picks the menu button icon for the default or another skin; showMenu and hideMenu switch
        // it using the same skin test.
        if (SkinManager.getInstance().isDefaultSkin()) {
            mRightBtn = topBarLayout.addRightImageButton(R.drawable.btn_show_black, R.id.ui_topbar_item_rgiht);
        } else {
            mRightBtn = topBarLayout.addRightImageButton(R.drawable.title_bar_icon_down, R.id.ui_topbar_item_rgiht);
        }
        // Toggles the top menu, using isAdded to tell whether it is currently showing.
        mRightBtn.setOnClickListener(v -> {
            if (topMenu != null && topMenu.isAdded()) {
                hideMenu();
            } else {
                showMenu();
            }
        });
        // Tapping the title jumps the message list to its first item.
        view.setOnClickListener(v -> {
            mMessageListView.setSelection(0);
        });
        // The ear icon is shown only while the "Audio_mode" setting is on; changeAudioMode keeps
        // it in step when the mode is toggled.
        if (UserConfig.getBoolean("Audio_mode", false)) {
            mIvEar.setVisibility(View.VISIBLE);
            if (SkinManager.getInstance().isDefaultSkin()) {
                mIvEar.setImageResource(R.drawable.chat_menu_ear_black);
            } else {
                mIvEar.setImageResource(R.drawable.chat_title_ear);
            }
        } else {
            mIvEar.setVisibility(View.GONE);
        }
        if (SkinManager.getInstance().isDefaultSkin()) {
            mTvTitle.setTextColor(Color.BLACK);
        } else {
            mTvTitle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Below API 18 only a toast appears; devices matched by the DeviceUtil check use the system
     * video capture intent, if one resolves, and others the in-app recorder. onActivityResult
     * sends the video only when both path extras come back.
     */
    public void doRecordingShortVideo() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            AndroidUtils.showToast(this, R.string.chat_short_video_not_support);
        } else {
            if (DeviceUtil.isSamsungS10Series()) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, REQUEST_CODE_VIDEO);
                }
            } else {
                Router.Chat.createRecordStation().startForResult(this, REQUEST_CODE_VIDEO);
            }
        }
    }

    public void showErrorToast(String errorMsg) {
        AndroidUtils.showToast(getBaseContext(), errorMsg);
    }

    public void doSendPhotoAction(int requestCode) {
        // A request code of 0 opens the album with up to 9 picks as normal photos; any other value
        // takes a photo with the camera.
        if (requestCode == 0) {
            //从相册选照片
            takePicFromLocalAlbum(9);
        } else {
            //拍照
            takePicFromCamera(REQUEST_CODE_SEND_IMAGE);
        }
        // Makes the list scroll to the bottom whenever new items arrive, so the photos about to be
        // sent come into view.
        mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    public void doSendDisposablePhotoAction() {
        // The sheet is built on first use and reused; its two actions send one disposable photo
        // from the camera or from the album.
        if (upLoadDialog == null) {
            upLoadDialog = new BottomSheet.BottomActionSheetBuilder(this)
                    .setTitle(R.string.chat_disposable_title)
                    .addAction(R.string.album_take_photo, (dialog, postion) -> {
                        dialog.dismiss();
                        // Without camera permission an explanation is shown and the permission
                        // requested; the photo flow is not started in this tap.
                        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.CAMERA)) {
                            takePicFromCamera(REQUEST_CODE_DISPOSABLE_IMAGE);
                        } else {
                            PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "发送照片");
                            requestPermissionCamera();
                        }
                    })
                    .addAction(R.string.open_photo_album, (dialog, postion) -> {
                        dialog.dismiss();
                        // A maximum of 1 routes the album pick into the disposable photo path of
                        // takePicFromLocalAlbum.
                        takePicFromLocalAlbum(1);
                    })
                    .build();
        }
        upLoadDialog.show();
    }

    private void takePicFromLocalAlbum(int maxCount) {
        // A negative count does nothing; 0 and 1 both take the single-pick disposable path, and
        // anything above 1 the multi-pick path.
        if (maxCount < 0) return;
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        //多选时发送普通图片
        if (maxCount > 1) {
            // Each picked file is sent as its own normal photo, keeping the per-file original
            // flag; if the picker returns nothing, a toast says nothing was selected.
            fileExplorerHelper.start(this, maxCount, true, results -> {
                boolean isSelect = false;
                if (results != null && !results.isEmpty()) {
                    for (int i = 0; i < results.size(); i++) {
                        FileExplorerHelper.ExploreFile exploreFile = results.get(i);
                        sendImage(Uri.parse(FileTools.toPath(exploreFile.getPath())), exploreFile.isOriginal());//发送
                        isSelect = true;
                    }
                }
                if (!isSelect) {
                    Toast.makeText(getApplicationContext(), R.string.chat_send_picture_send_no_select, Toast.LENGTH_LONG).show();
                }
            }, "发送照片");
        } else {//单张发送阅后即焚
            // Only the first result is used, and an empty path is ignored.
            fileExplorerHelper.start(this, maxCount, results -> {
                if (results != null && !results.isEmpty()) {
                    String path = results.get(0).getPath();
                    if (!StringUtils.isEmpty(path)) {
                        sendDisposableImage(FileTools.toPath(path));
                    }
                }
            }, "发送照片");
        }
    }

    private void takePicFromCamera(int requestCode) {
        // The helper is created once and reused; the request code only chooses what to send when
        // the picture comes back.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start(ChatActivity.this, uri -> {
            // An empty uri means no picture was taken; codes other than the two photo codes send
            // nothing.
            if (!StringUtils.isEmpty(uri)) {
                if (requestCode == REQUEST_CODE_SEND_IMAGE) {
                    sendImage(Uri.parse(uri), false);
                } else if (requestCode == REQUEST_CODE_DISPOSABLE_IMAGE) {
                    //拍照阅后即焚
                    sendDisposableImage(uri);
                }
            }
        }, "发送照片");
    }


    @Override
    public void sendShortVideo(String pngPath, String videoPath, int videoDuration) {
        LogUtil.d("sendVideo pngPath = {}", pngPath);
        LogUtil.d("sendVideo videoPath = {}", videoPath);
        // Reads only the image bounds, without decoding pixels, to get the thumbnail size.
        int orientation = ImageTools.readPictureDegree(pngPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pngPath, options);
        int width = options.outWidth;
        int height = options.outHeight;

        // Any non-zero rotation, 180 included, swaps the two sides when both are known; a
        // 1920x1080 thumbnail rotated 90 degrees is sent as 1080x1920.
        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        // Every message this activity builds gets user type 1 and status -1 before send(); the
        // message class takes over from there.
        ShortVideoMessage shortVideoMessage = new ShortVideoMessage();
        shortVideoMessage.setShortVideoPngPath(pngPath);
        shortVideoMessage.setShortVideoPath(videoPath);
        shortVideoMessage.setUserType(1);
        shortVideoMessage.setStatus(-1);
        shortVideoMessage.setSize(width, height);
        shortVideoMessage.setVideoDuration(videoDuration);
        shortVideoMessage.send();
    }

    private void sendDisposablePhotoMessage(String path) {
        LogUtil.d(path);
        // Same size and rotation steps as sendDisposableImage, minus the original flag.
        int orientation = ImageTools.readPictureDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        DisposablePhotoMessage disposablePhotoMessage = new DisposablePhotoMessage();
        disposablePhotoMessage.setImagePath(path);
        disposablePhotoMessage.setUserType(1);
        disposablePhotoMessage.setStatus(-1);
        disposablePhotoMessage.setSize(width, height);
        disposablePhotoMessage.send();
    }

    private static void sendPhotoMsg(String path) {
        LogUtil.d(path);
        // Static variant of the photo sender with the same rotation handling but without file size
        // or original flag.
        int orientation = ImageTools.readPictureDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        PhotoMessage photomessage = new PhotoMessage();
        photomessage.setImagePath(path);
        photomessage.setUserType(1);
        photomessage.setStatus(-1);
        photomessage.setSize(width, height);
        photomessage.send();
    }

    /**
     * Static, so it can be called without an activity instance; it sets the game type key and
     * sends.
     */
    public static void sendGameCardMsg(String loadKey) {
        GameMessage gamemessage = new GameMessage();
        gamemessage.setGameType(loadKey);
        gamemessage.setUserType(1);
        gamemessage.setStatus(-1);
        gamemessage.send();
    }

    /**
     * Static sender for a comm message with the given content.
     */
    public static void sendCommMsg(String content) {
        CommMessage commMessage = new CommMessage();
        commMessage.setUserType(1);
        commMessage.setStatus(-1);
        commMessage.setContent(content);
        commMessage.send();
    }

    public void sendPhotoMsg(String path, Boolean isOriginal) {
        LogUtil.d("path = {} isOrigin = {}", path, isOriginal);
        int orientation = ImageTools.readPictureDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // File.length returns 0 when the path does not exist, which becomes the image size sent.
        File file = new File(path);
        int width = options.outWidth;
        int height = options.outHeight;

        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        PhotoMessage photomessage = new PhotoMessage();
        photomessage.setImagePath(path);
        photomessage.setUserType(1);
        photomessage.setStatus(-1);
        photomessage.setSize(width, height);
        photomessage.setImageSize(file.length());
        photomessage.setIsOriginal(isOriginal);
        photomessage.send();
    }

    /**
     * 发送消息
     *
     * @param content 发送的内容
     */
    public void doSendTextMsgAction(String content) {
        // After sending, the text is queued for emoji-word matching, and the list is set to scroll
        // to the bottom for the new message.
        TextMessage textMesssage = new TextMessage();
        textMesssage.setContent(content);
        textMesssage.setUserType(1);
        textMesssage.setStatus(-1);
        textMesssage.send();
        mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        //显示emoji表情雨
        Message message = mEmojiRainHandler.obtainMessage(MATCHING_TOKEN);
        message.what = MATCHING_TOKEN;
        message.obj = content;
        // The handler receives it and calls matchEmojiWords, which moves the search to a worker
        // thread.
        mEmojiRainHandler.sendMessage(message);
    }

    /**
     * 发送消息
     */
    public static void doSendTextMsgActionWithOther(String content) {
        // Static sender without the scroll and emoji rain that the instance version adds.
        TextMessage message = new TextMessage();
        message.setContent(content);
        message.setUserType(1);
        message.setStatus(-1);
        message.send();
    }

    /**
     * Sends after a 200ms delay on mEmojiRainHandler, so a status still pending when onDestroy
     * runs is dropped with the other handler messages.
     */
    public void sendStatusMessage(final String statusName, final String statusId) {
        //采用效果延时
        mEmojiRainHandler.postDelayed(() -> {
            StatusMessage msg = new StatusMessage();
            msg.setContentText(statusName);
            msg.setContentType(statusId);
            msg.setUserType(1);
            msg.setStatus(-1);
            msg.send();
            mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }, 200);
    }

    public void sendLocationStatusMessage() {
        // With location permission the location status is sent at once; otherwise permission is
        // requested, and onPermissionAllowWithLocation calls this again when
        // ParameterConstant.isSend is set.
        if (checkPermissionLocation()) {
            LocationStatusMessage statusMsg = new LocationStatusMessage();
            statusMsg.setUserType(1);
            statusMsg.send();
            mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            requestPermissionLocation();
        }
    }

    /**
     * 更新TopBar状态
     *
     * @param connectionStatus 连接状态
     */
    private void updateTopBarStatus(int connectionStatus) {
        // Status 2 shows the partner's name, 1 shows connecting and 0 shows disconnected with the
        // banner; any other value changes nothing.
        switch (connectionStatus) {
            case 2:
                String loverNickname = AccountManager.getAccount().getCoupleInfo().getLoverNickname();
                // The literal "null" is treated like an empty name; with no usable name the title
                // falls back to the app name without switching the weal and name rows.
                if (loverNickname != null && !loverNickname.equals("") && !loverNickname.equals("null")) {
                    ll_weal.setVisibility(View.VISIBLE);
                    ll_name.setVisibility(View.GONE);
                    mTvTitle.setText(loverNickname);
                } else {
                    mTvTitle.setText(R.string.app_name);
                }

                // The banner view is null on the call made in onCreate before initView, hence the
                // check.
                if (null != mDisconnectedTipLayout) {
                    mDisconnectedTipLayout.setVisibility(View.GONE);
                }

                break;
            // Connecting and disconnected swap the weal row for the plain name row; only
            // disconnected shows the tappable banner.
            case 1:
                ll_weal.setVisibility(View.GONE);
                ll_name.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.chat_connecting);
                if (null != mDisconnectedTipLayout) {
                    mDisconnectedTipLayout.setVisibility(View.GONE);
                }
                break;
            case 0:
                ll_weal.setVisibility(View.GONE);
                ll_name.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.chat_disconnected);
                if (null != mDisconnectedTipLayout) {
                    mDisconnectedTipLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void showMenu() {
        // Closes the keyboard and input panels first so they do not overlap the menu.
        inputFragment.hidePanelAndKeyboard();
        if (null == topMenu) {
            topMenu = new ChatMenuFragment();
        }
        if (!topMenu.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, topMenu);
            // commitAllowingStateLoss avoids an exception when the state has already been saved,
            // at the cost of the change possibly being lost on restore.
            transaction.commitAllowingStateLoss();
        }

        if (SkinManager.getInstance().isDefaultSkin()) {
            mRightBtn.setImageResource(R.drawable.btn_pack_up_black);
        } else {
            mRightBtn.setImageResource(R.drawable.title_bar_icon_up);
        }

    }

    public boolean hideMenu() {
        // Returns true only when a shown menu was removed, which lets the back key consume that
        // press.
        if (null != topMenu && topMenu.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(topMenu);
            transaction.commitAllowingStateLoss();
            if (SkinManager.getInstance().isDefaultSkin()) {
                mRightBtn.setImageResource(R.drawable.btn_show_black);
            } else {
                mRightBtn.setImageResource(R.drawable.title_bar_icon_down);
            }
            // Dropped so the next showMenu creates a new fragment.
            topMenu = null;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onMessageClick(View v, com.ixvirio.app.classes.chat.messagelist.message.basic.Message msg) {
        LogUtil.d("message click type = {} content = {}", msg.getType(), msg.getContent());
        // Voice, card and comm clicks record whether the message was unread before handling it; a
        // status message with content type "008" opens the sleep page.
        if (msg.getType().equals("voice")) {
            // Exceptions from voice playback are printed and not rethrown, so one bad voice file
            // does not end the click handling.
            mIsMessageUnRead = (msg.getStatus() == 0);
            try {
                playVoice((VoiceMessage) msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.getType().equals("card")) {
            mIsMessageUnRead = (msg.getStatus() == 0);
            gameClick((GameMessage) msg);
        } else if (msg.getType().equals("comm")) {
            mIsMessageUnRead = (msg.getStatus() == 0);
            commMsgClick((CommMessage) msg);
        } else if (msg.getType().equals("status") && msg instanceof StatusMessage && ((StatusMessage) msg).getContentType().equals("008")) {
            // 睡眠质量卡片，往相应的睡眠页面进行跳转
            Router.Home.createModeSleepStation().start(this);
        }

    }

    @Override
    public void onMessageLongClick(View v, com.ixvirio.app.classes.chat.messagelist.message.basic.Message msg) {
    }

    @Override
    public void onLinkMessageClick(View v, com.ixvirio.app.classes.chat.messagelist.message.basic.Message msg) {
        LinkMessage linkMsg = (LinkMessage) msg;
        // Messages without a click URL are ignored; routing failures are printed instead of
        // thrown.
        if (null == msg || StringUtils.isEmpty(linkMsg.getClickUrl())) {
            return;
        }
        try {
            Router.createStationWithUri(linkMsg.getClickUrl())
                    .setFrom("chat")
                    .start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void refreshMessageList() {
        // Safe to call from any thread; the refresh is skipped once the activity is finishing.
        runOnUiThread(() -> {
            if (null != mMsgAdapter && !isFinishing()) {
                mMsgAdapter.refreshList();
            }
        });
    }

    @Override
    public void sendText(String content) {
        TextMessage txtMessage = new TextMessage();
        txtMessage.setContent(content);
        txtMessage.setUserType(1);
        txtMessage.setStatus(-1);
        txtMessage.send();
        mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        //显示emoji表情雨
        Message message = mEmojiRainHandler.obtainMessage(MATCHING_TOKEN);
        message.what = MATCHING_TOKEN;
        message.obj = content;
        mEmojiRainHandler.sendMessage(message);
    }

    @Override
    public void sendVoice(String filePath, int duration) {
        // Durations are capped at 60 seconds: a 75 second recording is sent with length 60.
        duration = duration > 60 ? 60 : duration;
        VoiceMessage voicemessage = new VoiceMessage();
        voicemessage.setUserType(1);
        voicemessage.setStatus(-1);
        voicemessage.setLength(duration);
        voicemessage.setVoicePath(filePath);
        voicemessage.send();
    }

    @Override
    public void sendImage(Uri path, boolean original) {
        LogUtil.d("uri = {} isOrigin = {}", path.toString(), original);
        // Size is read before bounds decoding; it is 0 when the lookup fails.
        long fileSize = getFileSize(this, path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Content uris are read through the content resolver, while other uris are treated as file
        // paths.
        if ("content".equalsIgnoreCase(path.getScheme())) {
            try (InputStream inputStream = getContentResolver().openInputStream(path)) {
                BitmapFactory.decodeStream(inputStream, null, options);

            } catch (Exception e) {
                e.printStackTrace();

            }

        } else {
            BitmapFactory.decodeFile(path.getPath(), options);
        }


        int width = options.outWidth;
        int height = options.outHeight;
        // Same rotation swap as the other senders; the full uri string is what is passed to
        // readPictureDegree.
        int orientation = ImageTools.readPictureDegree(path.toString());
        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        PhotoMessage photomessage = new PhotoMessage();
        photomessage.setImagePath(path.toString());
        photomessage.setUserType(1);
        photomessage.setStatus(-1);
        photomessage.setSize(width, height);
        photomessage.setImageSize(fileSize);
        photomessage.setIsOriginal(original);
        photomessage.send();
    }

    private long getFileSize(Context context, Uri fileUri) {

        // File uris use the file length; every other scheme, including none, goes through a
        // MediaStore size query.
        if ("file".equalsIgnoreCase(fileUri.getScheme())) {
            File localFile = new File(fileUri.getPath());
            return localFile.length();

        } else {
            // Try-with-resources closes the cursor; an empty cursor or any exception falls through
            // to the 0 below.
            try (Cursor cursor = context.getContentResolver().query(fileUri, new String[]{MediaStore.Images.ImageColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
                    return cursor.getLong(columnIndex);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return 0;
    }

    private void sendDisposableImage(String path) {
        // Internal shortcut that always sends a non-original disposable photo.
        sendDisposableImage(path, false);
    }

    @Override
    public void sendDisposableImage(String path, boolean original) {
        LogUtil.d(path);
        int orientation = ImageTools.readPictureDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;

        if (orientation != 0 && width != 0 && height != 0) {
            width = options.outHeight;
            height = options.outWidth;
        }

        DisposablePhotoMessage disposablePhotoMessage = new DisposablePhotoMessage();
        disposablePhotoMessage.setImagePath(path);
        disposablePhotoMessage.setUserType(1);
        disposablePhotoMessage.setStatus(-1);
        disposablePhotoMessage.setSize(width, height);
        disposablePhotoMessage.send();
    }

    public void sendFaceEmotion(String imgUrl) {
        LogUtil.d("sendFaceEmotion:{}", imgUrl);
        // Sends with width and height 0 when the caller does not know the sticker size.
        sendFaceEmotion(imgUrl, 0, 0);
    }

    @Override
    public void sendFaceEmotion(String imgUrl, int width, int height) {
        LogUtil.d("sendFaceEmotion:{} {} {}", imgUrl, width, height);

        FaceMessage faceMessage = new FaceMessage();
        faceMessage.setUrl(imgUrl);
        faceMessage.setUserType(1);
        faceMessage.setStatus(-1);
        //判断是否为动图
        if (imgUrl.endsWith(".gif")) {
            // The suffix test is case-sensitive, so "a.gif" is sent as gif and "a.GIF" as png.
            faceMessage.setFaceType("gif");
        } else {
            faceMessage.setFaceType("png");
        }
        faceMessage.setWidth(width);
        faceMessage.setHeight(height);
        faceMessage.send();
        mMessageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    @Override
    public void onStickerFaceUpdate() {
        // Sticker and collection updates both reload both categories through refreshFace.
        refreshFace();//贴纸更新
    }

    @Override
    public void onCollectionFaceUpdate() {
        refreshFace();//表情更新
    }

    @Override
    public void onMessageRecv(boolean isFromLoad, int token) {
        refreshList();
        LogUtil.d("karma 消息接收：keepPosition={} selection={}", isFromLoad, token);
        // A token of 0 is treated as -2, scroll only if near the bottom; -1 forces the bottom, and
        // any other value is a list position.
        if (0 == token) {
            token = -2;
        }
        // Loads of older history keep the current position, so no scrolling happens for them.
        if (!isFromLoad) {
            if (token == -2) {
                int lastPosition = mMessageListView.getLastVisiblePosition();
                int firstposition = mMessageListView.getFirstVisiblePosition();
                // Scrolls when the rows below the view are no more than the visible span: 50 items
                // with rows 30 to 40 visible gives 10 <= 10 and scrolls, while rows 20 to 30 give
                // 20 > 10 and stay.
                if (mMsgAdapter.getCount() - lastPosition <= lastPosition - firstposition) {
                    mMessageListView.setSelection(mMsgAdapter.getCount());
                }
            } else if (token == -1) {
                //滚动到列表底部
                mMessageListView.setSelection(mMsgAdapter.getCount());
            } else {
                // Any other token is used directly as the list position to select.
                mMessageListView.setSelection(token);
            }
        }
    }


    @Override
    public void onPushFlist(Object object) {
        XTcpPush messager = (XTcpPush) object;
        String data = messager.getPushMsg().getData();
        LogUtil.e("推送数据 onPushFlist :{}", data);
        try {
            // The push data must hold an integer "action" and a long "ts"; a parse failure is
            // printed and nothing plays.
            JSONObject dataObject = new JSONObject(data);
            int action = dataObject.getInt("action");
            long ts = dataObject.getLong("ts");
            // Actions 1 and 2 show the user's own avatar and 3 and 4 the partner's, each played
            // with isSend false; any other action is ignored.
            if (action == 1) {
                showLoveGif(action, AccountManager.getAccount().getCoupleInfo().getAvatar(), false, ts);
            } else if (action == 2) {
                showLoveGif(action, AccountManager.getAccount().getCoupleInfo().getAvatar(), false, ts);
            } else if (action == 3) {
                showLoveGif(action, AccountManager.getAccount().getCoupleInfo().getLoverAvatar(), false, ts);
            } else if (action == 4) {
                showLoveGif(action, AccountManager.getAccount().getCoupleInfo().getLoverAvatar(), false, ts);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void wealChange() {

    }

    @Override
    public void wealScoreChange(String score) {
        // Prefixes the score with a fixed label before showing it in the title.
        mTvWealNum.setText("恩爱度" + score);
    }

    /**
     * Dispatches the three registered actions; it runs on the main thread, so it can touch views
     * directly.
     */
    public class ChatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Broadcasts without an action are ignored.
            if (null == action) {
                return;
            }

            if (action.equals(SocketManager.ACTION_SOCKET_CONNECT_STATUS_CHANGED)) {
                updateTopBarStatus(SocketManager.getInstance().getConnectStatus());
            } else if (action.equals(SEND_LOCATION_ACTION)) {
                sendLocationStatusMessage();
            } else if ("com.ixvirio.app.RECALLED_MESSAGE".equals(action) && null != mMsgAdapter) {
                // A missing msg_id extra reaches the adapter as -1.
                long msgId = intent.getLongExtra("msg_id", -1);
                mMsgAdapter.notifyMsgWasRecalled(msgId);
            }
        }
    }

    private void refreshList() {
        if (null == mMsgAdapter) return;

        // Same bottom-stacking threshold as in initView, recomputed because the message count has
        // changed.
        if (MessageList.getInstance().size() > ScreenUtils.getScreenHeight() / ScreenUtils.dip2px(100)) {
            mMessageListView.setStackFromBottom(true);
        } else {
            mMessageListView.setStackFromBottom(false);
        }

        mMsgAdapter.refreshList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed first by the input fragment, then by closing the menu; only if neither
        // acts does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inputFragment != null && inputFragment.onBack()) {
                return true;
            }

            if (hideMenu()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public InputFragment getInputFragment() {
        return inputFragment;
    }

    public void goToChangeBgActivity() {
        // The result comes back in onActivityResult, which reapplies the background when it is
        // RESULT_OK.
        Router.Chat.createChangeBgStation().setLeftButtonText(getString(R.string.back)).startForResult(this, REQUEST_CODE_CHANGE_BG);
    }

    public void changeAudioMode() {
        // Reads the mode before flipping it, so the branches below describe the new mode and the
        // stored value is set last.
        boolean earMode = UserConfig.getBoolean("Audio_mode", false);

        // Closes the menu that started the toggle.
        hideMenu();

        if (!earMode) {// 如果是听筒模式的话，切换成为公放模式，如果是为公放模式的话，切换为听筒模式
            mIvEar.setVisibility(View.VISIBLE);
            showEarModeTips(R.string.chat_menu_voice_audio_ear_mode_tips);
            if (SkinManager.getInstance().isDefaultSkin()) {
                mIvEar.setImageResource(R.drawable.chat_menu_ear_black);
            } else {
                mIvEar.setImageResource(R.drawable.chat_title_ear);
            }

        } else {
            mIvEar.setVisibility(View.GONE);
            showSpeakModeTips(R.string.chat_menu_voice_audio_speak_mode_tips);
        }

        UserConfig.setBoolean("Audio_mode", !earMode);
    }

    public void uploadToFaceCollection(String imgUrl) {
        // The loader is shown without cancellation and is hidden in both onError and onNext.
        showBlockLoading(getString(R.string.chat_face_collection_uploading), false);
        faceCollectionRepository.addFaceCollection(imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideBlockLoading();
                        LogUtil.e("onError{}", throwable.getMessage());
                        // Only API exceptions produce a dialog: code 0 is a network error,
                        // otherwise types 1, 2 and 3 map to error, ok and confirm dialogs, and
                        // other types only hide the loader.
                        if (throwable instanceof BaseApiException) {
                            HttpError error = ((BaseApiException) throwable).getHttpError();
                            if (error.getCode() == 0) {
                                TipDialogTools.showError(ChatActivity.this, R.string.network_error, 1000);
                            } else {//处理正常错误
                                if (error.getType() == 1) {
                                    TipDialogTools.showError(ChatActivity.this, error.getMessage());
                                } else if (error.getType() == 2) {
                                    TipDialogTools.showOk(ChatActivity.this, error.getMessage());
                                } else if (error.getType() == 3) {
                                    TipDialogTools.showConfirm(ChatActivity.this, error.getTitle(), error.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        hideBlockLoading();
                        // A false result hides the loader and shows nothing; true reloads faces so
                        // the new item appears in the picker.
                        if (aBoolean) {
                            refreshFace();
                            TipDialogTools.showOk(ChatActivity.this, R.string.chat_face_collection_upload_success, 1500);
                        }
                    }
                });
    }

    public void uploadToAlbumFromChat(final String imgUrl, int width, int height, boolean isOrigin) {
        JSONObject jsonObject = new JSONObject();
        showBlockLoading(null, false);
        try {
            jsonObject.put("height", height);
            jsonObject.put("is_origin", isOrigin ? 1 : 0);
            jsonObject.put("width", width);
            jsonObject.put("url", imgUrl);
            // The file size is always sent as 0, and the origin flag as 1 or 0.
            jsonObject.put("fsize", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No subscribeOn or observeOn is applied, so the callbacks run on whatever thread the
        // repository's Observable emits on.
        mPhotoAlbumRepository.addFromChat(jsonObject.toString())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideBlockLoading();
                        TipDialogTools.showError(ChatActivity.this, R.string.album_upload_fail, 1500);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        hideBlockLoading();
                        TipDialogTools.showOk(ChatActivity.this, R.string.album_upload_success2, 1500);
                    }
                });//保存到相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as is any request code other than the two
        // below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHANGE_BG:
                    TipDialogTools.showOk(ChatActivity.this, R.string.chat_bg_setting_success, 1500);
                    setBgImage();
                    break;
                case REQUEST_CODE_VIDEO:
                    // A result missing either extra is dropped without a message.
                    boolean isShortVideoProcess = data.hasExtra("video_path") && data.hasExtra("png_path");
                    if (isShortVideoProcess) {
                        String videoPath = data.getStringExtra("video_path");
                        String pngPath = data.getStringExtra("png_path");
                        // The cast binds to the long before the integer division, so 15800 ms
                        // becomes 15 seconds.
                        int videoTime = (int) data.getLongExtra("video_duration", 0) / 1000;
                        sendShortVideo(pngPath, videoPath, videoTime);
                    }
                    break;
            }
        }
    }

    @Override
    public void selectLastItem() {
        if (mMessageListView != null) {
            // Posted so the scroll runs after any pending layout of the list.
            mMessageListView.post(() -> {
                if (mMessageListView != null) {
                    // Selecting the adapter count lands on the footer position, bringing the end
                    // of the list into view.
                    mMessageListView.setSelection(mMsgAdapter.getCount());
                }
            });
        }

    }

    public String getDefaultText() {
        return defaultText;
    }

    private String getLoveText() {
        // Falls back to a fixed phrase when the helper has none.
        String loveText = SayLoveHelper.getInstance().getFirstPhrase();
        if (StringUtils.isEmpty(loveText)) {
            loveText = "我爱你";
        }
        return loveText;
    }

    public void setLoveText() {
        // Replaces the input fragment's text with the love phrase, but only while the fragment is
        // attached.
        if (inputFragment != null && inputFragment.isAdded()) {
            inputFragment.setLoveText(getLoveText());
        }
    }

    @Override
    public void stopVoicePlay() {
        VoicePlayerManager.getInstance().stop();
    }


    /**
     * 返回上一页；如果是最后一个页面则回到首页
     *
     * @param animType
     */
    @Override
    public void back(int animType) {
        // The timestamp is saved before any branch, so it is stored even when the input fragment
        // consumes the back press.
        saveLstTimestamp();
        // If the input fragment consumes the press, the activity stays open.
        if (inputFragment != null && inputFragment.onBack()) {
            LogUtil.d("输入框消费了事件");
        } else if (!(AppUtils.activityCount() <= 1 && !AppUtils.existsActivity(HomeActivity.class))) {//不是最后一个的话删除
            super.back(animType);

        } else {
            // 最后一个页面时打开首页
            inputFragment.hidePanelAndKeyboard();
            // The home route is started before finish so the task is not left empty.
            Router.Home.createHomeStation()
                    .setFrom("login")
                    .setAnimal(8, 8)
                    .start(ChatActivity.this);
            finish();
        }

        // Applied after every branch, including the one where the input fragment consumed the
        // press.
        if (close_enter_animation != 0 && close_exit_animation != 0) {
            overridePendingTransition(close_enter_animation, close_exit_animation);
        }

    }

    public void clearNotification() {
        // Clears the notification with id 1000 in both the push SDK and the local notification
        // tools.
        PushSdkManager.getInstance().clearNotification(this, 1000);
        NotificationTools.cancel(1000);
        // Subtracts this chat's notification count from the badge, so a badge of 7 with 3 chat
        // notifications is updated to 4, then resets the count and the stored new-message counter.
        EventBus.postMain(BadgerUpdateEvent.class).onCountUpdate(BadgerTools.badgerCount() - MessageService.notificationCount);
        MessageService.notificationCount = 0;
        SPTools.getUserSP().remove("receive_new_msg_count", true);
    }

    public void saveLstTimestamp() {
        if (mMsgAdapter != null) {
            UserConfig.setLong("lstTimestamp", mMsgAdapter.getTimestamp());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The base proximity handling is skipped while a headset is connected; the input is hidden
        // on every sensor event.
        if (!AppTools.hasHeadSet()) {
            super.onSensorChanged(event);
        }
        hideInputView();
    }

    @Override
    public void onVoicePlayComplete(final VoiceMessage message) {
        LogUtil.d("complete");
        // A null message is ignored, and the rest runs on the UI thread because it changes views
        // and the list.
        if (message == null) return;

        runOnUiThread(() -> {
            message.setVoiceStatus(VoiceMessage.STATUS_PLAY_COMPLETE);
            refreshMessageList();
            //播放下一条未读语音
            final VoiceMessage nextVoiceMsg = MessageList.getInstance().getNextLoverVoiceMessage(message);
            // Chains to the partner's next voice message only when the clicked message was unread;
            // otherwise proximity listening, the wake lock and background voice control are
            // released.
            if (nextVoiceMsg != null && mIsMessageUnRead) {
                try {
                    playVoice(nextVoiceMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Scrolls to the next voice message only when it is at or below the last visible
                // row and is a different message from the one just finished.
                if (mMessageListView.getLastVisiblePosition() <= nextVoiceMsg.getPosition() && nextVoiceMsg.getMessageId() != message.getMessageId()) {
                    mMessageListView.setSelection(nextVoiceMsg.getPosition());
                }
            } else {
                unregisterProximityListener();
                mIsMessageUnRead = false;
                stopWakeLock();
                IxvirioUtils.controlBackgroudVoice(Ixvirio.getInstance(), false);
            }
        });
    }

    private void matchEmojiWords(final String content) {
        // Drops any match result not yet shown, so only the latest sent text can start a rain.
        mEmojiRainHandler.removeMessages(MATCH_SUCCEED_TOKEN);
        // Scans on a computation worker so long maps do not block the main thread; the found value
        // goes back through the handler.
        Subscription subscription = Schedulers.computation().createWorker().schedule(() -> {
            if (mEmojiWordsMap != null) {
                for (int i = 0; i < mEmojiWordsMap.size(); i++) {
                    String key = mEmojiWordsMap.keyAt(i);
                    // The content is lowercased before the substring test, and the first key hit
                    // in map order wins: "I LOVE you" matches a key "love" if the map holds one.
                    if (content.toLowerCase().contains(key)) {
                        final Message msg = mEmojiRainHandler.obtainMessage(MATCH_SUCCEED_TOKEN);
                        msg.what = MATCH_SUCCEED_TOKEN;
                        msg.obj = mEmojiWordsMap.valueAt(i);
                        mEmojiRainHandler.sendMessage(msg);
                        LogUtil.d("content = {} key = {} value = {}", content, key, msg.obj);
                        return;
                    }
                }
            }
        });
        mSubscriptionList.add(subscription);
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // The guide waits until the window is first shown, after the layout is in place.
        showNewGuide();
    }

    private void showBottomBar() {
        // If the panel was left at translation 0, only the icon is restored; otherwise, once the
        // guide has been seen, the panel slides 264dp left after 500ms.
        if (SPTools.getUserSP().getBoolean("is_close", false)) {
            viewClose.setImageResource(R.drawable.chat_icon_left);
        } else if (mShowGuide) {
            // The delay lets the first layout finish before the slide starts.
            AppTools.mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mLeGif, "translationX", -DisplayHelper.dpToPx(264));
                    animator.setDuration(300);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            findViewById(R.id.img_tips).setVisibility(SPTools.getUserSP().getBoolean("beat_tips") ? View.GONE : View.VISIBLE);
                            viewClose.setImageResource(R.drawable.chat_icon_right);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                }
            }, 500);
        }
    }

    private void showNewGuide() {
        LogUtil.d("mShowGuide_new = {}", mShowGuide);
        // Marks the guide as shown before the dialog opens so a second call does not stack another
        // dialog; the flag is saved only on dismiss.
        if (!mShowGuide) {
            hideStatusBar();
            mShowGuide = true;
            GuideNewDialog dialog = new GuideNewDialog(ChatActivity.this);
            dialog.show();
            // On dismiss the stored flag is set, fullscreen is cleared and showBottomBar runs
            // again, now with mShowGuide true, so the panel slides in.
            dialog.setOnDismissListener(dialog1 -> {
                LogUtil.d("onDismiss = {}", "chat_guide_showed_flag");
                mUserConfigRepository.setBoolean("chat_guide_showed_flag", true);
                showStatusBar();
                showBottomBar();
            });
        }
    }


    private void showOldGuide() {
        LogUtil.d("mShowGuide = {}", mShowGuide);
        // Shows the single-image guide dialog and saves the same flag on dismiss, without changing
        // fullscreen or the bottom panel.
        if (!mShowGuide) {
            mShowGuide = true;
            GuideDialog dialog = new GuideDialog(ChatActivity.this);
            List<Integer> imgIdList = new ArrayList<>();
            imgIdList.add(R.drawable.guide_pic_tiaoqing);
            dialog.show(imgIdList);
            dialog.setOnDismissListener(dialog1 -> {
                LogUtil.d("onDismiss = {}", "chat_guide_showed_flag");
                mUserConfigRepository.setBoolean("chat_guide_showed_flag", true);
            });
        }
    }

    private void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onUpdate() {
        updateTopBarStatus(SocketManager.getInstance().getConnectStatus());
    }

    @Override
    public void onPermissionAllowWithLocation() {
        super.onPermissionAllowWithLocation();
        if (ParameterConstant.isSend) {
            sendLocationStatusMessage();
        }
    }

    public void startWealHeartAnim() {
        // Scales the heart from 1.0 to 1.1 on both axes over 240ms and leaves it at 1.1 when done.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_wealHeart, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_wealHeart, "scaleY", 1.0f, 1.1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(240);
        animatorSet.start();
    }

    /**
     * Created with the default constructor during activity construction, so it runs on the main
     * looper; every code branch below touches views or starts main-thread work.
     */
    Handler mEmojiRainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MATCHING_TOKEN://匹配模式
                    // Runs on the main thread, and matchEmojiWords then moves the search to a
                    // worker.
                    matchEmojiWords((String) msg.obj);
                    break;
                case MATCH_SUCCEED_TOKEN://匹配回复消息
                    showEmojiRain((String) msg.obj);
                    break;
                case CANCEL_ANIMATION_TOKEN://取消撤回动画
                    if (mEmojiRainView != null) {
                        mEmojiRainView.stopDropping();
                    }
                    break;
                case WEAL_HEART_ANIM:
                    // Starts one heart pulse; the animation's end listener schedules the next one
                    // five seconds later.
                    iv_wealHeart.startAnimation(wealHeartAnim);
                    break;
                default:
                    break;
            }
        }
    };

    //显示emoji表情雨
    private void showEmojiRain(String content) {
        // Inflates the stub on first use; later rains reuse the same view.
        if (mEmojiRainView == null) {
            mEmojiRainView = (EmojiRainView) mStubEmojiRainView.inflate();
        }

        // Any running rain is stopped first so two rains never overlap.
        mEmojiRainView.stopDropping();
        int id = ResourceUtil.getDrawableId(this, content);
        // The map value is looked up as a drawable name; 0 means no such drawable, and then no
        // rain starts.
        if (id != 0) {
            mEmojiRainView.setEmoji(id).startDropping();
        }
    }


    private CountDownTimer mTimer;
    private CountDownTimer mBeatTimer;
    /**
     * Consecutive beats sent within one short burst; it is shown in the send text and reset when
     * the burst timer finishes.
     */
    private int beatCount;

    /**
     * Plays a flirt overlay for action 1 beat, 2 kiss, 3 sead or 4 error, with the given avatar;
     * isSend tells a local tap from a pushed one, and time is the tap or push timestamp. Sends may
     * report to the server; receives may be filtered out.
     */
    private void showLoveGif(int action, String url, boolean isSend, long time) {
        LogUtil.d("是否播放GIF：{} {} {}", isPlayGif, isSend, isPlayBeatGif);
        // The beat action checks its own flag while the others check isPlayGif, so a beat can
        // start during another animation only if isPlayBeatGif was cleared.
        if (action == 1) {
            if (isPlayBeatGif) return;
        } else {
            if (isPlayGif) return;
        }
        // The input panel is closed first so the overlay is not hidden behind it.
        hideInputView();
        if (isSend) {
            uploadGifTime = SPTools.getUserSP().getLong("flid_upload");
            long currentSeconds = time / 1000;
            //本地时间 - 缓存时间 >= 上报时间
            if (currentSeconds - uploadGifTime >= mFlitUploadTime) {
                // Reports the flirt only when at least mFlitUploadTime seconds passed since the
                // stored time; that stored time is updated on every tap whether reported or not,
                // so the interval counts from the latest tap.
                SayLoveHelper.getInstance().postFlirt(action, time);
            }
            //更新缓存时间
            SPTools.getUserSP().put("flid_upload", currentSeconds);
        } else {
            receiveGifTime = SPTools.getUserSP().getLong("flid_receive");
            // With the shield flag set, pushes are dropped until mFlitNotReceiveTime seconds have
            // passed since the close tap; then the flag is cleared and this push plays.
            isReceive = SPTools.getUserSP().getBoolean("flid_three_receive");
            //有屏蔽时间
            if (isReceive) {
                //判断本地时间戳是否在屏蔽期内
                if (TimeTools.getAdjustCurrentSeconds() - receiveGifTime < mFlitNotReceiveTime) {
                    return;
                }
                //本地时间 > 屏蔽时间
                //清除缓存屏蔽状态
                SPTools.getUserSP().put("flid_three_receive", false);
            } else {
                //不在屏蔽期内
                if (TimeTools.getAdjustCurrentSeconds() - time < mFlitReceiveTime) {
                    //本地时间 - 缓存时间 < 接收时间
                } else {
                    // Without a shield, a push plays only if the current seconds minus its ts is
                    // below mFlitReceiveTime; otherwise it returns before any view is touched.
                    return;
                }
            }
        }

        // Inflates the overlay once and caches its views; later calls reuse them.
        if (mViewGif == null) {
            mViewGif = mStubGif.inflate();
            mTvGif = mViewGif.findViewById(R.id.tv_tips);
            mTvSendGif = mViewGif.findViewById(R.id.tv_send_tips);
            mImgCLose = mViewGif.findViewById(R.id.img_close);
            mImgHead = mViewGif.findViewById(R.id.img_head);
            mGifImageView = mViewGif.findViewById(R.id.img_gif);
            mSeadGifImageView = mViewGif.findViewById(R.id.img_sead_gif);
            imgCircle = mViewGif.findViewById(R.id.img_circle);
        }

        // Action 4 shows the avatar in the circle view and hides the head view; all other actions
        // do the reverse.
        if (action == 4) {
            imgCircle.setVisibility(View.VISIBLE);
            mImgHead.setVisibility(View.GONE);
            GlideApp.with(imgCircle.getContext())
                    .load(url)
                    .circleCrop()
                    .defaultOptions(url)
                    .into(imgCircle);
        } else {
            imgCircle.setVisibility(View.GONE);
            mImgHead.setVisibility(View.VISIBLE);
            GlideApp.with(mImgHead.getContext())
                    .load(url)
                    .circleCrop()
                    .defaultOptions(url)
                    .into(mImgHead);
        }
        // Sent flirts show the sending text and hide the close button; received ones show the
        // close button so the user can shield further flirts.
        mTvSendGif.setVisibility(isSend ? View.VISIBLE : View.GONE);
        mImgCLose.setVisibility(isSend ? View.GONE : View.VISIBLE);
        // Closing hides the overlay, stores the shield flag with the current time and pauses every
        // created player; the toast shows minutes, so 1800 seconds reads as 30.
        mImgCLose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlayGif = false;
                mViewGif.setVisibility(View.GONE);
                TipsToastTools.showLongToast(mFlitNotReceiveTime / 60 + "分钟内不再接收调情");
                //点击关闭，记录屏蔽时间
                SPTools.getUserSP().put("flid_three_receive", true);
                SPTools.getUserSP().put("flid_receive", TimeTools.getAdjustCurrentSeconds());
                if (mBeatPlayer != null) {
                    mBeatPlayer.pause();
                }
                if (mKissPlayer != null) {
                    mKissPlayer.pause();
                }
                if (mSeadPlayer != null) {
                    mSeadPlayer.pause();
                }
                if (mErrorManPlayer != null) {
                    mErrorManPlayer.pause();
                }
                if (mErrorWomenPlayer != null) {
                    mErrorWomenPlayer.pause();
                }

            }
        });
        switch (action) {
            case 1:
                LogUtil.d("karma 打他GIF播放");
                mViewGif.setVisibility(View.VISIBLE);
                mGifImageView.setVisibility(View.VISIBLE);
                mSeadGifImageView.setVisibility(View.GONE);
                // Pre-increment makes the first beat read 1; taps within the 300ms burst read 2, 3
                // and so on.
                mTvGif.setText(isSend ? "你已连续痛扁另一半" + ++beatCount + "次" : "另一半正在痛扁你...");
                try {
                    // Both guard flags are set before the GIF loads.
                    isPlayGif = true;
                    isPlayBeatGif = true;
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.bianta);
                    mGifImageView.setImageDrawable(gifDrawable);
                    if (mBeatPlayer == null) {
                        mBeatPlayer = MediaPlayer.create(ChatActivity.this, R.raw.dsj_flap_ta);
                    }
                    // A sent beat runs a 300ms timer whose tick interval is longer than its
                    // length, so only onFinish fires; each tap cancels the previous timer and
                    // starts a new one.
                    if (isSend) {
                        MobclickAgent.onEvent(com.dorrotro.lib.utils.Utils.getApp(), "com.ixvirio.flirt.bianta");
                        //如果是自己点击，只短暂播放
                        if (mBeatTimer != null) {
                            mBeatTimer.cancel();
                        }
                        mBeatTimer = new CountDownTimer(300, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                isPlayGif = false;
                                isPlayBeatGif = false;
                                gifDrawable.stop();
                                mViewGif.setVisibility(View.GONE);
                                mBeatPlayer.pause();
                                beatCount = 0;
                                LogUtil.d("karma 打他GIF播放完成");
                                mBeatTimer.cancel();
                            }
                        }.start();

                        // Cleared right after starting the burst, so the beat guard does not block
                        // further taps while the burst runs.
                        isPlayBeatGif = false;
                    } else {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        // A received beat loops its sound until the timer ends; mFlitPlayTime of 5
                        // gives 5000 ms.
                        mBeatPlayer.setLooping(true);
                        mTimer = new CountDownTimer(mFlitPlayTime * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                isPlayGif = false;
                                isPlayBeatGif = false;
                                gifDrawable.stop();
                                mViewGif.setVisibility(View.GONE);
                                mBeatPlayer.pause();
                                //Gif播放完成
                                LogUtil.d("karma 打他GIF播放完成");
                                mTimer.cancel();
                            }
                        }.start();

                    }
                    // Sound and GIF start after either timer branch; the timers later pause the
                    // player and hide the overlay.
                    mBeatPlayer.start();
                    gifDrawable.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                LogUtil.d("karma 亲她GIF播放");
                mViewGif.setVisibility(View.VISIBLE);
                mGifImageView.setVisibility(View.VISIBLE);
                mSeadGifImageView.setVisibility(View.GONE);
                mTvGif.setText(isSend ? "正在向另一半发送亲亲" : "另一半正在狂亲你...");
                try {
                    isPlayGif = true;
                    isPlayBeatGif = true;
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.kiss);
                    mGifImageView.setImageDrawable(gifDrawable);
                    if (mKissPlayer == null) {
                        mKissPlayer = MediaPlayer.create(ChatActivity.this, R.raw.kiss);
                    }

                    //Gif播放结束
                    mKissPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            gifDrawable.stop();
                            mViewGif.setVisibility(View.GONE);
                            isPlayGif = false;
                            isPlayBeatGif = false;
                            LogUtil.d("karma 亲她GIF播放完成");
                        }
                    });
                    // Kiss ends when its sound completes; the completion listener is reset on each
                    // play to stop this run's GIF.
                    mKissPlayer.start();
                    gifDrawable.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (isSend) {
                    MobclickAgent.onEvent(com.dorrotro.lib.utils.Utils.getApp(), "com.ixvirio.flirt.qinta");
                }
                break;
            case 3:
                LogUtil.d("karma 难过GIF播放");
                mViewGif.setVisibility(View.VISIBLE);
                mGifImageView.setVisibility(View.GONE);
                mSeadGifImageView.setVisibility(View.VISIBLE);
                mTvGif.setText(isSend ? "正在向另一半发送你难过的样子" : "另一半正在难过...");
                try {
                    isPlayGif = true;
                    isPlayBeatGif = true;
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.sead);
                    mSeadGifImageView.setImageDrawable(gifDrawable);
                    if (mSeadPlayer == null) {
                        mSeadPlayer = MediaPlayer.create(ChatActivity.this, R.raw.sead);
                    }
                    //Gif播放结束
                    mSeadPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            gifDrawable.stop();
                            mViewGif.setVisibility(View.GONE);
                            mSeadGifImageView.setVisibility(View.GONE);
                            isPlayGif = false;
                            isPlayBeatGif = false;
                            LogUtil.d("karma 难过GIF播放完成");

                        }
                    });
                    // Sead uses its own GIF view, hidden again together with the overlay when the
                    // sound completes.
                    mSeadPlayer.start();
                    gifDrawable.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (isSend) {
                    MobclickAgent.onEvent(com.dorrotro.lib.utils.Utils.getApp(), "com.ixvirio.flirt.nanguo");
                }
                break;
            case 4:
                LogUtil.d("karma 认错GIF播放");
                mViewGif.setVisibility(View.VISIBLE);
                mGifImageView.setVisibility(View.VISIBLE);
                mSeadGifImageView.setVisibility(View.GONE);
                mTvGif.setText(isSend ? "正在向另一半发送你跪榴莲认错的样子" : "另一半正跪着榴莲向你认错...");
                try {
                    isPlayGif = true;
                    isPlayBeatGif = true;
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.error);
                    mGifImageView.setImageDrawable(gifDrawable);
                    // A sent error uses the user's own sex and a received one the partner's; sex 1
                    // picks the error_man sound and any other value error_women.
                    if (isSend) {
                        MobclickAgent.onEvent(com.dorrotro.lib.utils.Utils.getApp(), "com.ixvirio.flirt.rencuo");
                        if (AccountManager.getAccount().getSex() == 1) {
                            if (mErrorManPlayer == null) {
                                mErrorManPlayer = MediaPlayer.create(ChatActivity.this, R.raw.error_man);
                            }
                            mErrorManPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    gifDrawable.stop();
                                    mViewGif.setVisibility(View.GONE);
                                    isPlayGif = false;
                                    isPlayBeatGif = false;
                                }
                            });
                            mErrorManPlayer.start();
                        } else {
                            if (mErrorWomenPlayer == null) {
                                mErrorWomenPlayer = MediaPlayer.create(ChatActivity.this, R.raw.error_women);
                            }
                            mErrorWomenPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    gifDrawable.stop();
                                    mViewGif.setVisibility(View.GONE);
                                    isPlayGif = false;
                                    isPlayBeatGif = false;
                                }
                            });
                            mErrorWomenPlayer.start();
                        }
                    } else {
                        if (AccountManager.getAccount().getCoupleInfo().getLoveSex() == 1) {
                            if (mErrorManPlayer == null) {
                                mErrorManPlayer = MediaPlayer.create(ChatActivity.this, R.raw.error_man);
                            }
                            mErrorManPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    gifDrawable.stop();
                                    mViewGif.setVisibility(View.GONE);
                                    isPlayGif = false;
                                    isPlayBeatGif = false;
                                }
                            });
                            mErrorManPlayer.start();
                        } else {
                            if (mErrorWomenPlayer == null) {
                                mErrorWomenPlayer = MediaPlayer.create(ChatActivity.this, R.raw.error_women);
                            }
                            mErrorWomenPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    gifDrawable.stop();
                                    mViewGif.setVisibility(View.GONE);
                                    isPlayGif = false;
                                    isPlayBeatGif = false;
                                }
                            });
                            mErrorWomenPlayer.start();
                        }
                    }


                    // The GIF starts after the sound; whichever player completes stops it and
                    // clears both guard flags.
                    gifDrawable.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
