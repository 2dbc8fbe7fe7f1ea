package com.ixvirio.app.presentation.home.party.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.ixvirio.app.R;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomOwnerOfflineAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.dialog.AttentionDialog;
import com.ixvirio.app.presentation.home.party.dialog.GuardDialog;
import com.ixvirio.app.presentation.home.party.dialog.OpenRoomSucDialog;
import com.ixvirio.app.presentation.home.party.entity.EnterSvgaBean;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.FinishEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragment;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.music.dialog.PartyMusicDialog;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.MarqueeTextView;
import com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomGuardRankPresenter;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.presenter.chat.PartyChatPresenter;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.home.yiqihai.view.adapter.RecyclerViewSpacesItemDecoration;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.internal.di.components.DaggerWCChatActivityComponet;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.model.WCContactModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private ConstraintLayout root;
    private View cl_parent;
    private ImageView iv_background;
    private View ll_title;
    private View ll_toolbar;
    private RecyclerView rv_offline;
    private ImageView iv_heart_rate_owner;
    private ImageView iv_more;
    private ImageView iv_back;
    private TextView tv_roomName;
    private TextView tv_roomNum;
    private RecyclerView rv_msg;
    private GiftView giftView;
    private ImageView iv_msg_notice;
    private TextView tv_speak;
    private View ll_public_screen;
    private View fl_enter_notice;
    private View ll_enter_notice;
    private SVGAImageView svga_enter;
    private TextView tv_enterName;
    private FrameLayout fl_game;
    private View ll_game_operate;
    private View ll_game_model;
    private View empty_game;
    private View cl_game_mic;
    private ImageView iv_game_seat_owner;
    private ImageView iv_game_seat_intimate;
    private Group group_intimate_seat;
    private Group group_game_intimate;
    private Group group_game_heart_rate_general;
    private TextView tv_onGameNum;
    private TextView tv_maxGameNum;
    private TextView tv_selectGame;
    private TextView tv_gameOver;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_heart_rate_general_one;
    private ImageView iv_heart_rate_general_two;
    private ImageView iv_heart_rate_general_three;
    private ImageView iv_heart_rate_general_four;

    private View rl_roomInfo;
    private View cl_microphone;
    private MicrophoneLayout microphone_owner;
    private View rl_offline;
    private MicrophoneLayout microphone_game_owner;
    private MicrophoneLayout microphone_intimate;
    private MicrophoneLayout microphone_game_intimate;

    private ImageView iv_seat_owner;
    private ImageView iv_seat_general_one;
    private ImageView iv_seat_general_two;
    private ImageView iv_seat_general_three;
    private ImageView iv_seat_general_four;
    private ImageView iv_seat_general_five;
    private ImageView iv_seat_general_six;
    private ImageView iv_seat_general_seven;
    private ImageView iv_seat_general_eight;

    private TextView tv_onlineNum_left;

    private MicrophoneLayout microphone_general_one;
    private MicrophoneLayout microphone_general_two;
    private MicrophoneLayout microphone_general_three;
    private MicrophoneLayout microphone_general_four;
    private MicrophoneLayout microphone_general_five;
    private MicrophoneLayout microphone_general_six;
    private MicrophoneLayout microphone_general_seven;
    private MicrophoneLayout microphone_general_eight;
    private Group group_heart_rate_general;

    private ImageView iv_seat_intimate;

    private boolean isFirstIn;
    private String password;
    private String seatInfoStr;
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String from;
    private int rid;
    private int roomType = -1;
    private int backgroundID;
    private boolean public_screen;
    private int roomModel;
    private String notice;
    private int love_seat;
    private int maxCnt;
    private boolean isShowAttentionDialog = true;
    private BasePopupView basePopupViewGuard;
    private BasePopupView popupViewMusic;
    private boolean isGameRoomModel = false;
    private String myPublisherId;
    /**
     * Filled in when the fragment is constructed, from the account that is logged in at that
     * moment. It is not the room owner read from room info.
     */
    private int ownerUid = AccountManager.getAccount().getUid();
    private boolean isGameStart = false;
    private boolean isOpt;
    private int oldIndex;

    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;
    private GetSeatsEntity mSeatsEntity;

    private boolean isSoundOpen = true;
    private boolean isMicOpen = true;

    private PartyRoomPresenter roomPresenter;
    private PartyChatPresenter chatPresenter;
    private RoomTopGuardAdapter roomTopGuardAdapter;
    private PartyRoomGuardRankPresenter guardRankPresenter;
    private PartyGamePresenter gamePresenter;
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;

    private List<String> enterGeneralList = new ArrayList<>();  //存放待播放的进场动画
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>(); //存放待加载的进场动画url
    private PublicScreenMsgAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;
    private boolean isFromMin;

    private int identity;
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    private List<ImageView> imgOwnerList = new ArrayList<>();
    private List<ImageView> imgGeneralList = new ArrayList<>();

    private List<ImageView> imgOwnerGameList = new ArrayList<>();
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    private int clickSeatIndex = -1;
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();
    private GuardDialog guardDialog;
    private boolean isScrollBottom = true;
    private final int HANDLER_ENTER_ALPHA = 0;
    private final int HANDLER_SHOW_ATTENTION_DIALOG = 1;
    private final int HANDLER_STOP_SVGA_ANIM = 2;
    /**
     * Runs on the main looper so every branch may touch views. Each branch that needs a context
     * returns early once the fragment is detached, since getActivity() is then null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_ENTER_ALPHA) {
                if (getActivity() == null) {
                    return;
                }
                // Fades out the entry banner over 500 ms. When the fade ends, the banner is
                // hidden, the head of the queue is dropped and the next entry is started, so each
                // entry plays strictly one after another.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_exit);
                animation.setDuration(500);//设置动画持续时间
                ll_enter_notice.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LogUtil.d("Animation onAnimationEnd ALPHA");
                        ll_enter_notice.setVisibility(View.GONE);
                        // Assumes the entry being shown is still at index 0. remove(0) throws if
                        // the queue was emptied while the fade was running.
                        enterGeneralList.remove(0);     //移除已经播放的进场动画
                        startEnterAnim();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


            } else if (msg.what == HANDLER_SHOW_ATTENTION_DIALOG) {
                if (getActivity() == null) {
                    return;
                }
                // Reads roomInfo when the message is delivered, not when it was posted. roomInfo
                // must be set before this message can fire.
                AttentionDialog dialog = new AttentionDialog(getActivity(), roomInfo.getRoomAva(), rid);
                dialog.setAttentionClick(new AttentionDialog.OnAttentionClick() {
                    @Override
                    public void attentionClick() {
                        roomPresenter.doFollowAction(0, roomInfo.getRid(), 1);
                    }
                });
                // The popup is lifted 51 dp above its default position and can be dismissed by an
                // outside touch or the back key.
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .offsetY(-SizeUtils.dp2px(51.0F))
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(dialog)
                        .show();

            } else if (msg.what == HANDLER_STOP_SVGA_ANIM) {
                // Only stops the SVGA player; its visibility is left as it is.
                svga_enter.stopAnimation();
            }
        }
    };
    private int targetUid;
    private int targetMicStatus;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    private RoomInfoEntity roomInfoEntity;
    private int gameOnlineNum;
    private Animation musicRotateAnimation;

    private PartyGameFragment gameFragment;
    private PartyChatBottomFragment chatFragment;
    private boolean isForbidArg = false;
    private boolean isGameUpdate = false;
    private boolean isPageScroll = true;
    private PartyMusicDialog musicDialog;
    private PartyMusicRunSongInfoEntity runSongInfoEntity;
    private Map<Integer, String> svgaHeadMap = new HashMap<>();
    private Map<Integer, String> svgaGameHeadMap = new HashMap<>();
    private Map<Integer, String> nameMap = new HashMap<>();
    private Map<Integer, String> gameNameMap = new HashMap<>();

    private List<GameStatusBean> gameStatusList = new ArrayList<>();

    private DoubleFragment doubleFragment;
    private List<WCContactModel> latelyFriendList = new ArrayList<>();
    @Inject
    WCFriendRepository mFriendRepository;

    private ShapedImageView iv_musicAvatar;
    private RelativeLayout rlMusicAvatar;
    private RelativeLayout rlMusicFloating;
    private MarqueeTextView tv_musicSongName;
    private MoveFrameLayout moveFrameLayoutMusic;

    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    private LinearLayout linearLayoutSounds;
    private RecyclerView recyclerViewSounds;
    private PartySoundEffectAdapter soundEffectAdapter;
    private View soundEffectTmpView;
    private RecyclerViewSpacesItemDecoration soundEffectDecor;

    /**
     * Every argument goes into the Bundle under a fixed key. onAttach reads the same keys back, so
     * a key renamed here must be renamed there too.
     */
    public static Fragment newInstance(int rid, int roomType, int background, String from, String password,
                                       String roomInfoStr, String roomSettingInfoStr, String seatInfoStr,
                                       boolean isFirstIn, boolean isFromMin) {
        PartyRoomFragment fragment = new PartyRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rid", rid);
        bundle.putInt("roomType", roomType);
        bundle.putInt("background", background);
        bundle.putString("from", from);
        bundle.putString("password", password);
        bundle.putBoolean("isFirstIn", isFirstIn);
        bundle.putString("roomInfo", roomInfoStr);
        bundle.putString("roomSettingInfo", roomSettingInfoStr);
        bundle.putString("seatInfo", seatInfoStr);
        bundle.putBoolean("isFromMin", isFromMin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerWCChatActivityComponet.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(BaseApplication.getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the fragment was built by newInstance. Without arguments the Bundle is null and
        // this throws. A missing int key reads as 0, which replaces the field default of -1 for
        // roomType.
        Bundle bundle = getArguments();
        rid = bundle.getInt("rid");
        roomType = bundle.getInt("roomType");
        backgroundID = bundle.getInt("background");
        password = bundle.getString("password");
        from = bundle.getString("from");
        isFirstIn = bundle.getBoolean("isFirstIn");
        isFromMin = bundle.getBoolean("isFromMin");
        roomInfoStr = bundle.getString("roomInfo");
        roomSettingInfoStr = bundle.getString("roomSettingInfo");
        seatInfoStr = bundle.getString("seatInfo");
        // When the stored room id equals this room, sound starts muted. Any other room, or no
        // stored value (0), keeps sound on.
        int rid1 = SPTools.getAppSP().getInt("sp_sound_room_rid", 0);
        if (rid1 == rid) {
            isSoundOpen = false;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_party_room, container, false);
        root = inflate.findViewById(R.id.root);
        cl_parent = inflate.findViewById(R.id.cl_parent);
        iv_background = inflate.findViewById(R.id.iv_background);

        cl_parent.setVisibility(View.VISIBLE);

        String backgroundUrl = PartyCommon.getBackgroundUrl(backgroundID);
        LogUtil.d("mingParty createView backgroundUrl:{}", backgroundUrl);
        // The background is loaded only when PartyCommon returns a non-empty URL. Otherwise the
        // layout's own background stays.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            loadBackground(backgroundUrl);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("mingParty onViewCreated");
        StatusBarHelper.setStatusBarLightMode(getActivity());
        EventBus.postMain(PartyRoomInviteEvent.class).dismissInvite();
        // For the "createHeight" entry path, a success dialog is shown that neither outside
        // touches nor the back key can dismiss, and FinishEvent is posted to close the screen that
        // opened this room.
        if ("createHeight".equals(from)) {
            new XPopup.Builder(getActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new OpenRoomSucDialog(getActivity()))
                    .show();
            EventBus.postMain(FinishEvent.class).finishActivity();
        }
        // Registered for both normal and sticky events. onDestroyView undoes both registrations,
        // so they stay in pairs.
        EventBus.register(this);
        EventBus.registerSticky(this);
        // giftView is created here, so onResume and onStop can use it without a null check. They
        // only run after the view exists.
        giftView = new GiftView(getActivity());
        giftView.setGiftViewType(GiftView.TYPE_PARTY_ROOM);
        LogUtil.d("mingParty isFirstIn:{}", isFirstIn);
        initView(view);
        getLatelyFriendList();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("mingParty onResume:{}");
        // The flag is cleared before the dialog is shown, so the permission dialog appears only
        // once per install, even if it never finishes.
        boolean isFirst = SPTools.getAppSP().getBoolean("sp_first_apply_in_activity", true);
        if (isFirst) {
            SPTools.getAppSP().put("sp_first_apply_in_activity", false);
            showPermissionDialog();
        }
        giftView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Entry animations are always stopped and their views hidden when pausing, so a
        // half-played entry never shows on return.
        svga_enter.stopAnimation();
        svga_enter.setVisibility(View.GONE);
        ll_enter_notice.clearAnimation();
        ll_enter_notice.setVisibility(View.GONE);
        // Drops a pending attention dialog so it cannot pop up over another page after the user
        // has left.
        if (handler.hasMessages(HANDLER_SHOW_ATTENTION_DIALOG)) {
            handler.removeMessages(HANDLER_SHOW_ATTENTION_DIALOG);
        }
        LogUtil.d("mingParty onPause isPageScroll:{} isAppOnForeground:{}", isPageScroll, PartyCommon.isAppOnForeground(getActivity()));
        // If the app went to the background, or isPageScroll is false, the room view and messages
        // are kept for the return. Teardown only happens when the pause came while the app stayed
        // in the foreground.
        if (!PartyCommon.isAppOnForeground(getActivity()) || !isPageScroll) {
            return;
        }
        cl_parent.setVisibility(View.INVISIBLE);
        // screenMsgList is a shared static list. It is cleared here, and the adapter is refreshed
        // from it right after, so the next room starts with an empty public screen.
        PartyConstant.screenMsgList.clear();
        msgAdapter.notifyData(true);
        removeFragment();
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        LogUtil.d("onVisibleToUserChanged mingParty:{}", isVisibleToUser);
        // Only the change to visible does work. Becoming hidden is handled by onPause and onStop.
        if (!isVisibleToUser) {
            return;
        }
        // Undoes the INVISIBLE set in onPause or onStop, then reloads room data each time the page
        // becomes visible.
        cl_parent.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.VISIBLE);
        msgAdapter.notifyData(true);
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        giftView.onStop();
        // Hidden on every stop. Only onVisibleToUserChanged makes it visible again.
        cl_parent.setVisibility(View.INVISIBLE);
        LogUtil.d("mingParty onStop cl_parent ming");
    }


    @Override
    public void onDestroyView() {
        LogUtil.d("mingParty onDestroyView cl_parent ming");
        EventBus.unregister(this);
        EventBus.unregisterSticky(this);
        // A null token removes every pending message and callback. This stops delayed fades,
        // dialogs or SVGA stops from touching views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
        // The adapter exists only once the sound effect list has been set up, hence the null check
        // before releasing its audio player.
        if (soundEffectAdapter != null) {
            soundEffectAdapter.destroyAudioEffectPlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.d("mingParty onDestroy");
        super.onDestroy();
        // giftView is null if the fragment was destroyed before onViewCreated ran.
        if (giftView != null) {
            giftView.unregister();
        }
    }
}
