package com.ixvirio.app.presentation.home.party.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.entity.game.GameStatusBean;
import com.ixvirio.app.presentation.home.party.event.FinishEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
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

/**
 * Desc 语音房间界面
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent,
        PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent,
        PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {
    /**
     * 房间id
     */
    private int rid;
    /**
     * 房间类型
     */
    private int roomType = -1;
    private int backgroundID;
    private String password;
    private String from;
    private View cl_parent;
    private boolean isFirstIn;
    private boolean isShowAttentionDialog = true;
    private boolean isGameRoomModel = false;
    /**
     * roomType stays -1 until onAttach reads the real value from the arguments.
     */
    private boolean isGameStart = false;

    private boolean isSoundOpen = true;
    private boolean isMicOpen = true;
    private LinearLayout linearLayoutSounds;

    private ImageView iv_back;
    private ImageView iv_background;
    private View ll_title;
    private View ll_toolbar;
    private ImageView iv_more;
    private TextView tv_room_label;
    private TextView tv_maxGameNum;
    private TextView tv_onGameNum;
    private TextView tv_gameOver;
    private TextView tv_roomName;
    private TextView tv_roomNum;
    private TextView tv_selectGame;
    private TextView tv_attention;
    private View ll_enter_notice;
    private View fl_enter_notice;
    private ImageView iv_msg_notice;
    private View ll_announcement;
    private TextView tv_enterName;
    private RecyclerView rv_msg;
    private MarqueeTextView tv_musicSongName;
    private ShapedImageView iv_musicAvatar;
    private View ll_public_screen;
    private View ll_online;
    private View ll_game_operate;
    private View ll_game_model;
    private TextView tv_onlineNum_left;
    private RecyclerView rv_online;
    private TextView tv_onlineNum_right;
    private RecyclerView rv_offline;
    private View rl_offline;
    private FrameLayout fl_game;
    private PartyChatBottomFragment chatFragment;
    private PartyGameFragmentOld gameFragment;
    private GiftView giftView;
    private ConstraintLayout root;

    private SVGAImageView svga_enter;
    private ImageView iv_wait;

    /**
     * 普通房间麦位
     */
    private View cl_microphone;
    private MicrophoneLayout microphone_owner;
    private Group group_heart_rate_general;
    private ImageView iv_heart_rate_owner;
    private ImageView iv_heart_rate_general_one;
    private ImageView iv_heart_rate_general_two;
    private ImageView iv_heart_rate_general_three;
    private ImageView iv_heart_rate_general_four;

    /**
     * 心动月情人座麦位
     */
    private Group group_intimate_seat;
    private MicrophoneLayout microphone_intimate;

    /**
     * 游戏房间麦位
     */
    private View cl_game_mic;
    private Group group_game_intimate;
    private MicrophoneLayout microphone_game_owner;
    private MicrophoneLayout microphone_game_intimate;
    private MicrophoneLayout microphone_general_one;
    private MicrophoneLayout microphone_general_two;
    private MicrophoneLayout microphone_general_three;
    private MicrophoneLayout microphone_general_four;
    private MicrophoneLayout microphone_general_five;
    private MicrophoneLayout microphone_general_six;
    private MicrophoneLayout microphone_general_seven;
    private MicrophoneLayout microphone_general_eight;

    private Group group_game_heart_rate_general;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_game_seat_owner;
    private ImageView iv_game_seat_intimate;

    /**
     * 猜心麦位
     */
    private View empty_game;
    private ImageView iv_seat_owner;
    private ImageView iv_seat_intimate;
    private ImageView iv_seat_general_one;
    private ImageView iv_seat_general_two;
    private ImageView iv_seat_general_three;

    private ImageView iv_seat_general_four;
    private ImageView iv_seat_general_five;

    private ImageView iv_seat_general_six;
    private ImageView iv_seat_general_seven;
    private ImageView iv_seat_general_eight;

    private List<String> enterGeneralList = new ArrayList<>();
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();
    private int maxCnt;

    private PartyRoomPresenter roomPresenter;
    private PartyGamePresenter gamePresenter;
    private PartyRoomGuardRankPresenter guardRankPresenter;
    private PartyChatPresenter chatPresenter;

    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    private GetSeatsEntity mSeatsEntity;
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;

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

    private PublicScreenMsgAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;
    private int oldIndex;
    private boolean isScrollBottom = true;

    /**
     * Message codes for handler. Each branch in handleMessage matches one of these values.
     */
    private final int HANDLER_ENTER_ALPHA = 0;
    private final int HANDLER_SHOW_ATTENTION_DIALOG = 1;
    private final int HANDLER_STOP_SVGA_ANIM = 2;

    /**
     * This Handler is built during field initialisation with the no-argument constructor, so it
     * binds to the looper of the thread that creates the fragment. All UI work below relies on
     * that being the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_ENTER_ALPHA) {
                // Messages can arrive after the fragment is detached. Without an activity there is
                // no context for the animation.
                if (getActivity() == null) {
                    return;
                }
                // 进场提示淡出后继续播放下一条
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_exit);
                // Overrides whatever duration the alpha_exit resource declares. The notice fades
                // in 500 ms before the next one starts.
                animation.setDuration(500L);
                ll_enter_notice.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_enter_notice.setVisibility(View.GONE);
                        // Runs after the fade-out, so the head of enterGeneralList must be the
                        // entry just shown. The list must not be empty here, or remove(0) throws
                        // IndexOutOfBoundsException. startEnterAnim then picks up the next entry.
                        enterGeneralList.remove(0);
                        startEnterAnim();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
            } else if (msg.what == HANDLER_SHOW_ATTENTION_DIALOG) {
                if (getActivity() == null) {
                    return;
                }
                // roomInfo must already be loaded before this message is sent, or getRoomAva()
                // fails with a null reference.
                AttentionDialog dialog = new AttentionDialog(getActivity(), roomInfo.getRoomAva(), rid);
                dialog.setAttentionClick(new AttentionDialog.OnAttentionClick() {
                    @Override
                    public void attentionClick() {
                        roomPresenter.doFollowAction(0, roomInfo.getRid(), 1);
                    }
                });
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
                // Stops the entrance SVGA so a looping animation does not keep running after its
                // display window.
                svga_enter.stopAnimation();
            }
        }
    };

    private int targetUid;
    private int targetMicStatus;
    private String notice;
    private int identity;
    private String myPublisherId;

    private boolean isForbidArg = false;
    private boolean isGameUpdate = false;
    private Map<Integer, String> svgaHeadMap = new HashMap<>();
    private Map<Integer, String> svgaGameHeadMap = new HashMap<>();
    private Map<Integer, String> nameMap = new HashMap<>();
    private Map<Integer, String> gameNameMap = new HashMap<>();
    private List<GameStatusBean> gameStatusList = new ArrayList<>();

    private PartyMusicDialog musicDialog;
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    private boolean isOpt;

    private RelativeLayout rlMusicFloating;
    private RelativeLayout rlMusicAvatar;
    private Animation musicRotateAnimation;

    private BasePopupView basePopupViewGuard;
    private BasePopupView popupViewMusic;

    private int roomModel;

    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    private PartySoundEffectAdapter soundEffectAdapter;

    private RecyclerView recyclerViewSounds;
    private RecyclerViewSpacesItemDecoration soundEffectDecor;

    private View soundEffectTmpView;

    private View rl_roomInfo;

    private GuardDialog guardDialog;

    @Inject
    WCFriendRepository mFriendRepository;

    private List<WCContactModel> latelyFriendList = new ArrayList<>();

    private boolean public_screen;

    private MoveFrameLayout moveFrameLayoutMusic;

    private int gameOnlineNum = 0;

    /**
     * Read once when the fragment is constructed. It is the uid of the logged-in account at that
     * moment, not the room owner from roomInfo.
     */
    private int ownerUid = AccountManager.getAccount().getUid();

    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;
    private RoomTopGuardAdapter roomTopGuardAdapter;
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    private boolean isPageScroll = true;

    private int love_seat;

    /**
     * Every value travels through the Bundle so the fragment can be recreated by the system.
     * onAttach reads them back under the same keys.
     */
    public static Fragment newInstance(int rid, int roomType, int backgroundID, String from, String password,
                                       String roomInfo, String roomSettingInfo, String seatInfo, boolean isFirstIn) {
        Fragment fragment = new PartyRoomFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putInt("rid", rid);
        bundle.putInt("roomType", roomType);
        bundle.putInt("background", backgroundID);
        bundle.putString("from", from);
        bundle.putString("password", password);
        bundle.putBoolean("isFirstIn", isFirstIn);
        bundle.putString("roomInfo", roomInfo);
        bundle.putString("roomSettingInfo", roomSettingInfo);
        bundle.putString("seatInfo", seatInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerWCChatActivityComponet
                .builder()
                .activityModule(new ActivityModule(this.getActivity()))
                .applicationComponent(BaseApplication.getApplicationComponent())
                .wCChatActivityModule(new WCChatActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Arguments exist only when the fragment was made through newInstance. These keys must
        // match the ones written there, including "background" for backgroundID.
        rid = bundle.getInt("rid");
        roomType = bundle.getInt("roomType");
        backgroundID = bundle.getInt("background");
        password = bundle.getString("password");
        from = bundle.getString("from");
        isFirstIn = bundle.getBoolean("isFirstIn");
        roomInfoStr = bundle.getString("roomInfo");
        roomSettingInfoStr = bundle.getString("roomSettingInfo");
        seatInfoStr = bundle.getString("seatInfo");
        // The stored rid marks a room whose sound was switched off. Re-entering that same room
        // starts with sound off, and any other room starts with it on.
        if (SPTools.getAppSP().getInt("sp_sound_room_rid", 0) == rid) {
            isSoundOpen = false;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_party_room_old, container, false);
        root = view.findViewById(R.id.cl_root);
        cl_parent = view.findViewById(R.id.cl_parent);
        iv_background = view.findViewById(R.id.iv_background);
        // Restored to visible because onPause and onStop set it INVISIBLE.
        cl_parent.setVisibility(View.VISIBLE);
        String bg = PartyCommon.getBackgroundUrl(backgroundID);
        LogUtil.d("mingParty createView backgroundUrl:{}", bg);
        // An empty URL leaves the default background in place.
        if (!TextUtils.isEmpty(bg)) {
            loadBackground(bg);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("mingParty onViewCreated");
        StatusBarHelper.setStatusBarLightMode(getActivity());
        // Entering a room dismisses any invite popup still showing from elsewhere.
        EventBus.postMain(PartyRoomInviteEvent.class).dismissInvite();
        // A fresh room from "createHeight" shows the success popup, then posts FinishEvent to
        // close the creating activity. The popup cannot be dismissed by touch or back.
        if ("createHeight".equals(from)) {
            new XPopup.Builder(getActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new OpenRoomSucDialog(getActivity()))
                    .show();
            EventBus.postMain(FinishEvent.class).finishActivity();
        }

        // Registration happens before initView. Any sticky event delivered during registration
        // therefore runs before the views below are bound.
        EventBus.register(this);
        EventBus.registerSticky(this);

        // giftView is created here and used without a null check in onResume and onStop. Those
        // callbacks rely on onViewCreated having run first.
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
        //申请麦克风权限
        if (SPTools.getAppSP().getBoolean("sp_first_apply_in_activity", true)) {
            SPTools.getAppSP().put("sp_first_apply_in_activity", false);
            showPermissionDialog();
        }
        giftView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 停止动画
         */
        svga_enter.stopAnimation();
        svga_enter.setVisibility(View.GONE);
        ll_enter_notice.clearAnimation();
        ll_enter_notice.setVisibility(View.GONE);

        // Message code 1 is HANDLER_SHOW_ATTENTION_DIALOG. A pending attention popup is dropped on
        // pause so it cannot open over another page. Enter-notice messages stay queued, but the
        // notice animation itself is cleared above.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }


        LogUtil.d("mingParty onPause isPageScroll:{} isAppOnForeground:{}",isPageScroll,PartyCommon.isAppOnForeground(getActivity()));
        // The room is torn down only when the pause happens while the app is still in the
        // foreground and isPageScroll is set. Sending the app to the background keeps the room and
        // its messages. PartyConstant.screenMsgList is static, so clearing it also empties the
        // public screen for any other holder of that list.
        if (PartyCommon.isAppOnForeground(getActivity()) && isPageScroll) {
            cl_parent.setVisibility(View.INVISIBLE);
            PartyConstant.screenMsgList.clear();
            msgAdapter.notifyData(true);
            removeFragment();
        }
    }


    @Override
    protected void onVisibleToUserChanged(boolean visible) {
        LogUtil.d("onVisibleToUserChanged mingParty:{}", visible);
        if (!visible) {
            return;
        }
        cl_parent.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.VISIBLE);
        // The announcement bar is shown only for room type 1.
        if (roomType == 1) {
            ll_announcement.setVisibility(View.VISIBLE);
        }
        msgAdapter.notifyData(true);

        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        giftView.onStop();
        // Hidden on stop so the previous room's layout does not flash when the page becomes
        // visible again.
        cl_parent.setVisibility(View.INVISIBLE);
        LogUtil.d("mingParty onStop cl_parent ming");
    }

    @Override
    public void onDestroyView() {
        LogUtil.d("mingParty onDestroyView cl_parent ming");

        EventBus.unregister(this);
        EventBus.unregisterSticky(this);
        // Drops every pending message, whatever its code. A delayed fade or attention popup would
        // otherwise touch views that are being destroyed. This must run before
        // super.onDestroyView.
        handler.removeCallbacksAndMessages(null);

        // The sound effect adapter may never have been created. Its player is released only if it
        // exists.
        if (soundEffectAdapter!=null){
            soundEffectAdapter.destroyAudioEffectPlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.d("mingParty onDestroy");
        super.onDestroy();
        // giftView is null if the view was never created, for example when the fragment is
        // destroyed before onViewCreated.
        if (giftView != null) {
            giftView.unregister();
        }
    }

}
