/*
 * Runs one party voice-room page. onAttach reads the launch arguments, and createView and initView
 * find the views and draw from cached room, setting and seat JSON. initData runs again whenever
 * the page becomes visible; it either enters the room through PartyRoomPresenter or only refreshes
 * the seats. Presenter replies and EventBus callbacks then flow into handlers that redraw the
 * title bar, the normal and game seat layouts, the public screen, the entrance banners and
 * effects, game mode and the music float. mainList, normalList, clickSeatIndex and oldIndex are
 * shared by the tap, dialog and seat-update paths, so oldIndex and myPublisherId hold whatever the
 * last isOnMicro call stored.
 */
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
import com.dorrotro.common.tools.AppTools;
import com.opensource.svgaplayer.SVGACallback;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import androidx.fragment.app.FragmentTransaction;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.common.utils.StatusBarUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.presentation.home.party.dialog.AnnouncementDialog;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyGameDialog;
import com.ixvirio.app.presentation.home.party.dialog.RoomMoreDialog;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import android.content.Intent;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.CommonBottomDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.PartyRoomActivityEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import java.util.Objects;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.home.party.dialog.InviteMicrophoneDialog;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.dialog.ScrollGuideDialog;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomListPresenter;
import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.model.MusicPitch;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc 语音房间界面
 *
 * Old party room screen. It binds the seat, game, public-screen, sound-effect, music and
 * entrance-animation views, and takes callbacks from many room, chat, game and music interfaces.
 *
 * Room screen that routes every tap on its toolbar, seats, microphones, game and music controls.
 * It also receives room, chat, game, music and ban callbacks through the interfaces it implements.
 *
 * Party room screen. Seat indexes use one scheme throughout: 101 and 102 are mainList[0] and
 * mainList[1], and any other value n is normalList[n - 1], so ordinary seats count from 1.
 *
 * Room screen that draws every seat twice, once in the normal layout and once in the game layout,
 * and keeps both in step on each seat update.
 *
 * 语聊房聊天
 * 对话框，麦位
 *
 * Room screen for a party room. Room events carry a rid, and most handlers ignore any event whose
 * rid differs from this.rid, so events for another room never touch this screen.
 *
 * 功    能: 派对直播间
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent,
        PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent,
        PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {
    /**
     * 房间id
     * 房间信息
     * 房间id
     */
    private int rid;
    /**
     * 房间类型
     * -1 means no room type is known yet.
     * Only a value of 1 loads the guard rank list in initData.
     * 房间类型
     * -1 means the type is not known yet. showRoomInfo sets it at most once, and only when the
     * server reports type 1.
     * The value -1 means no room type has been set yet. Name truncation applies only when this is
     * 0.
     */
    private int roomType = -1;
    /**
     * Background theme id from the arguments. createView turns it into a URL with
     * PartyCommon.getBackgroundUrl and loads it before any room data arrives, so the page has a
     * background while the room is loading.
     */
    private int backgroundID;
    /**
     * Room password from the arguments, passed unchanged to roomPresenter.enterRoom in initData.
     */
    private String password;
    /**
     * Launch source from the arguments. The value "createHeight" makes onViewCreated show
     * OpenRoomSucDialog and post FinishEvent.finishActivity; any other value skips both.
     */
    private String from;
    /**
     * Root content container. onStop and a page swipe seen in onPause make it INVISIBLE, and
     * onVisibleToUserChanged shows it again.
     */
    private View cl_parent;
    // 页面是否是初次进入
    private boolean isFirstIn;
    /**
     * Lets showRoomInfo schedule the delayed follow popup at most once for this fragment, because
     * the flag is cleared in the same step that posts the message.
     */
    private boolean isShowAttentionDialog = true;
    /**
     * Set by startGame. playSvgaIcon uses it to draw seat effects on the game layout instead of
     * the normal one, and showTakeSeatResult checks it before telling the game fragment that the
     * user has joined.
     */
    private boolean isGameRoomModel = false;
    /**
     * roomType stays -1 until onAttach reads the real value from the arguments.
     * 游戏是否开始
     */
    private boolean isGameStart = false;

    // 语音和闭麦状态(默认开启)
    private boolean isSoundOpen = true;
    // 默认麦开着
    private boolean isMicOpen = true;
    // 音效布局
    private LinearLayout linearLayoutSounds;

    private ImageView iv_back;
    private ImageView iv_background;
    /**
     * Title row. showFragment measures its height as part of the game area's top margin, and
     * onVisibleToUserChanged shows it each time the page turns visible.
     */
    private View ll_title;
    // 公屏相关
    private View ll_toolbar;
    private ImageView iv_more;
    private TextView tv_room_label;
    private TextView tv_maxGameNum;
    private TextView tv_onGameNum;
    /**
     * Game close or end button. Its current text decides in onClick which confirm dialog a tap
     * opens, so setCloseGameText and updateGameState must keep that text in step with the game
     * state.
     */
    private TextView tv_gameOver;
    private TextView tv_roomName;
    private TextView tv_roomNum;
    /**
     * Game picker button. startGame shows it when identity is not 2, and onClick opens
     * PartyGameDialog only for a user who sits on a seat.
     */
    private TextView tv_selectGame;
    /**
     * Follow button. setFollowCheckBoxText sets its label, and the click listener reads that label
     * back to choose between follow and unfollow.
     */
    private TextView tv_attention;
    private View ll_enter_notice;
    // 进场的礼物动画
    private View fl_enter_notice;
    private ImageView iv_msg_notice;
    // 通知
    private View ll_announcement;
    private TextView tv_enterName;
    // 公屏
    private RecyclerView rv_msg;
    // 歌曲名称
    private MarqueeTextView tv_musicSongName;
    // 封面
    private ShapedImageView iv_musicAvatar;
    private View ll_public_screen;
    /**
     * Online block of the default title. dealHeightRoomTitle hides it and shows the guard row and
     * right-hand count in its place.
     */
    private View ll_online;
    /**
     * Game control row. Its measured height counts toward the game area's top margin in
     * showFragment; startGame shows it and gameEndSuccess hides it.
     */
    private View ll_game_operate;
    private View ll_game_model;
    private TextView tv_onlineNum_left;
    // 头像列表
    private RecyclerView rv_online;
    private TextView tv_onlineNum_right;
    private RecyclerView rv_offline;
    /**
     * Banner that shows recommended rooms. roomOwnerOffline shows it and roomOwnerOnline hides it.
     */
    private View rl_offline;
    // 游戏时候的界面
    private FrameLayout fl_game;
    // 房间底部fragment
    private PartyChatBottomFragment chatFragment;
    /**
     * Game page. showFragment creates it or reuses it, and removeFragment detaches it and sets it
     * to null. The end-game dialog and updateGameState call it directly, so they expect a game to
     * be showing.
     */
    private PartyGameFragmentOld gameFragment;
    /**
     * Gift display. onViewCreated builds it before initView because initView hands it to
     * chatFragment and PublicScreenMsgAdapter; it is resumed in onResume, stopped in onStop and
     * unregistered in onDestroy.
     */
    private GiftView giftView;
    /**
     * Root layout, passed to RoomMoreDialog as its anchor view.
     */
    private ConstraintLayout root;

    /**
     * Single view that plays queued entrance effects one after another. The callback set in
     * initView advances the queue when a playback finishes.
     */
    private SVGAImageView svga_enter;
    /**
     * Placeholder in the guard area. showGuardRankList and updateGuardRankList hide it once ranks
     * exist; tapping it opens GuardDialog.
     */
    private ImageView iv_wait;

    /**
     * 普通房间麦位
     * 没有游戏时候的界面control
     */
    private View cl_microphone;
    /**
     * First entry of microPhoneOwnerList, so it draws mainList position 0, seat 101.
     */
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
    /**
     * Second entry of microPhoneOwnerList, drawn for seat 102; settingLoverSeat shows or hides its
     * group.
     */
    private MicrophoneLayout microphone_intimate;

    /**
     * 游戏房间麦位
     */
    private View cl_game_mic;
    private Group group_game_intimate;
    /**
     * Game-layout copy of microphone_owner and the first entry of gameMicroPhoneOwnerList.
     */
    private MicrophoneLayout microphone_game_owner;
    /**
     * Game-layout copy of microphone_intimate; group_game_intimate controls its visibility.
     */
    private MicrophoneLayout microphone_game_intimate;
    private MicrophoneLayout microphone_general_one;
    private MicrophoneLayout microphone_general_two;
    private MicrophoneLayout microphone_general_three;
    private MicrophoneLayout microphone_general_four;
    private MicrophoneLayout microphone_general_five;
    private MicrophoneLayout microphone_general_six;
    private MicrophoneLayout microphone_general_seven;
    private MicrophoneLayout microphone_general_eight;

    /**
     * Game-layout heart-line group, switched together with group_heart_rate_general by
     * settingLoverSeat.
     */
    private Group group_game_heart_rate_general;
    private ImageView iv_game_heart_rate_owner;
    /**
     * Seat background of the game layout. onClick routes it together with its normal-layout twin,
     * so both taps select seat 101.
     */
    private ImageView iv_game_seat_owner;
    private ImageView iv_game_seat_intimate;

    /**
     * 猜心麦位
     */
    private View empty_game;
    /**
     * Owner seat background. settingLoverSeat changes its circleConstraint to move it between the
     * centred and paired arrangements.
     */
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

    /**
     * Queue of plain entrance names. userEnterGeneral starts the banner only when the queue held
     * nothing, and the fade-out step in handler removes the name it has just shown.
     */
    private List<String> enterGeneralList = new ArrayList<>();
    /**
     * 进场
     * Queue of pending entrance animations. The head entry stays at index 0 while it plays and is
     * removed only when its animation finishes.
     */
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();
    /**
     * Player limit of the current game, shown as "/" plus the number next to the in-game count;
     * example: 6 shows "/6".
     */
    private int maxCnt;

    /**
     * Created in initView and handed to msgAdapter and to every UserInfoDialog, so actions from
     * those views reach the same presenter and its replies come back to this fragment.
     */
    private PartyRoomPresenter roomPresenter;
    /**
     * Game requests for this room; its replies arrive in showGameInfo and gameEndSuccess.
     */
    private PartyGamePresenter gamePresenter;
    /**
     * Created in initData only for room type 1, the case in which guard ranks are requested.
     */
    private PartyRoomGuardRankPresenter guardRankPresenter;
    /**
     * Rebuilt on each initData pass that gets past the isPageScroll check, then asked for the
     * sound-effect list that showEffectSounds receives.
     */
    private PartyChatPresenter chatPresenter;

    /**
     * Last full room reply stored by showRoomInfo. RoomMoreDialog and doFollowActionSuccess read
     * it, so both expect showRoomInfo to have run first.
     */
    private RoomInfoEntity roomInfoEntity;
    // 房间信息entity
    private RoomInfoEntity.RoomInfo roomInfo;
    /**
     * The current user's entry in the room reply. Its identity picks the more-dialog variant and
     * the rights passed to the music dialog.
     */
    private RoomInfoEntity.UserInfo userInfo;
    /**
     * Last seat reply given to showSeatInfo. updateThisUser edits user data inside it and redraws
     * from it; it stays null until the first seat reply.
     */
    private GetSeatsEntity mSeatsEntity;
    /**
     * Main seats from the server. Position 0 is drawn as seat 101 and position 1 as seat 102, in
     * both layouts.
     */
    private List<GetSeatsEntity.MainList> mainList;
    /**
     * Ordinary seats from the server. Position i is seat i + 1 and the i-th entry of every normal
     * and game view list.
     */
    private List<GetSeatsEntity.NormalList> normalList;

    /**
     * Room JSON from the launcher. initView parses it when it is not empty, and initData blanks it
     * after its first use, so a later pass with isPageScroll set reloads the room from the
     * network.
     */
    private String roomInfoStr;
    /**
     * Settings JSON from the launcher, used and blanked together with roomInfoStr.
     */
    private String roomSettingInfoStr;
    /**
     * Seat JSON from the launcher, used and blanked together with roomInfoStr.
     */
    private String seatInfoStr;

    /**
     * 按钮缓存的集合
     * 主麦
     * 房主麦序
     * Seat views are matched to mainList / normalList by list position, so position i in a view
     * list must be the seat at position i in the matching data list.
     */
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    /**
     * 常规麦
     * The normal lists hold eight entries, for seats one to eight in order. The mic list and the
     * seat image list share an index: index 2 is seat three in both.
     * 普通麦序
     */
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    /**
     * 游戏主麦
     * 游戏房主麦序
     */
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    /**
     * 游戏常规麦
     * 游戏普通麦序
     */
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();

    /**
     * 心动线的集合
     * Four heart lines, one per pair of normal seats as grouped in the layout code. Index 1 sits
     * with seats three and four.
     * 普通心率线
     */
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    /**
     * 游戏下的心动线
     * 游戏普通心率线
     */
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();
    /**
     * 主麦座位图的集合
     * 房主麦位的状态
     * 封禁、没人、有人
     */
    private List<ImageView> imgOwnerList = new ArrayList<>();
    /**
     * 常规麦座位图的集合
     * 普通的麦位
     * 封禁、没人、有人
     */
    private List<ImageView> imgGeneralList = new ArrayList<>();
    /**
     * 游戏主麦
     * 游戏房主麦位的状态
     * 封禁、没人、有人
     */
    private List<ImageView> imgOwnerGameList = new ArrayList<>();
    /**
     * 游戏常规麦
     * 游戏普通的麦位
     * 封禁、没人、有人
     */
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    /**
     * -1 until the first seat or microphone tap. After that it always holds the last tapped seat's
     * index.
     * 点击的麦位index
     * -1 until a seat is clicked. headClick, seatClick and the admin actions all read this value.
     * Stays -1 until a seat has been clicked; passed unchanged to UserInfoDialog and to the invite
     * screen.
     */
    private int clickSeatIndex = -1;

    /**
     * 麦位封闭状态
     * Keyed by seat index in the same scheme as clickSeatIndex.
     * Keyed by seat: main seats use their own getIndex(), normal seats use list position + 1. true
     * means sealed (status 1).
     */
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    /**
     * 麦位禁麦状态
     * Same keys as sealStatusMap. true means the seat's mic is closed (mikeStatus 1).
     */
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();

    // 公屏适配器
    private PublicScreenMsgAdapter msgAdapter;
    /**
     * Shared by msgAdapter, the scroll listener and the notice icon, which uses it to jump to the
     * last message.
     */
    private LinearLayoutManager msgLayoutManager;
    /**
     * The seat the current user sits on, in the same index scheme. Only isOnMicro sets it, so that
     * check must run before changeSeat reads it.
     * Seat index of the current user, as used by updateMyselfRadarStatus: 101 is the owner seat,
     * 102 the intimate seat, and any other value is a 1-based normal seat (e.g. 3 maps to list
     * position 2).
     */
    private int oldIndex;
    /**
     * Starts true so the first messages count as being read at the bottom.
     * This starts true, so incoming messages scroll to the bottom until the user scrolls away.
     */
    private boolean isScrollBottom = true;

    /**
     * Message code for the entrance banner's fade-out step, posted when the slide-in animation in
     * startEnterAnim ends.
     */
    private final int HANDLER_ENTER_ALPHA = 0;
    /**
     * Message code for the delayed follow popup, posted by showRoomInfo and removed by onPause and
     * by a successful follow.
     */
    private final int HANDLER_SHOW_ATTENTION_DIALOG = 1;
    /**
     * Message code that stops the current entrance effect early, posted only while more than one
     * effect is queued.
     */
    private final int HANDLER_STOP_SVGA_ANIM = 2;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. onDestroyView clears all its messages and callbacks, including the
     * delayed runnable from showFragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_ENTER_ALPHA) {
                if (getActivity() == null) {
                    return;
                }
                // 进场提示淡出后继续播放下一条
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_exit);
                animation.setDuration(500L);
                ll_enter_notice.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ll_enter_notice.setVisibility(View.GONE);
                        // Example: with ["A", "B"] queued, A fades, is removed, and startEnterAnim
                        // then shows B; with only A queued, the list becomes empty and
                        // startEnterAnim returns.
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
                // The dialog is built from roomInfo, which is set because only showRoomInfo posts
                // this message and it sets roomInfo first.
                AttentionDialog dialog = new AttentionDialog(getActivity(), roomInfo.getRoomAva(), rid);
                dialog.setAttentionClick(new AttentionDialog.OnAttentionClick() {
                    @Override
                    public void attentionClick() {
                        // Action 1 is a follow; doFollowActionSuccess(1) then flips the button and
                        // removes any still-pending popup message.
                        roomPresenter.doFollowAction(0, roomInfo.getRid(), 1);
                    }
                });
                // Shown without a dimmed background, raised 51 dp above its bottom position, and
                // closed by an outside tap or the back key.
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
                // Posted by userEnterSvga or by loadSvgaEnter's onComplete, and only while more
                // than one entrance effect is waiting, so a single effect plays to its end.
                svga_enter.stopAnimation();
            }
        }
    };

    // 操作麦位的用户id
    private int targetUid;
    // 操作麦位的用户麦克风状态
    private int targetMicStatus;
    /**
     * Announcement text shown by AnnouncementDialog. showRoomSettingInfo and
     * updateRoomNoticeSuccess set it, and it is null before either runs.
     */
    private String notice;
    /**
     * Compared against 2 to deny game close and game end. This field is separate from
     * userInfo.getIdentity(), which drives the more dialog.
     * 用户身份标识
     */
    private int identity;
    // 自己的流ID
    private String myPublisherId;

    /**
     * Whether the seat holding the current user has mikeStatus 1. pullAndPushStream keeps the mic
     * muted while it is true, setCurrentPitch shows 0 and addLyricScore skips scores. When the
     * user is not seated, showSeatInfo leaves it as it was.
     */
    private boolean isForbidArg = false;
    /**
     * Set by updateGameInfo. showFragment calls changeGame on an existing game fragment only while
     * it is true and then clears it, so a plain re-show keeps the running game.
     */
    private boolean isGameUpdate = false;
    /**
     * Last head-frame URL drawn per seat index on the normal layout, so a refresh with the same
     * frame only makes it visible instead of reloading the animation.
     */
    private Map<Integer, String> svgaHeadMap = new HashMap<>();
    /**
     * Same cache for the game layout, kept apart because the two layouts load their frames
     * independently.
     */
    private Map<Integer, String> svgaGameHeadMap = new HashMap<>();
    /**
     * Last name drawn per seat index on the normal layout, with the same reuse rule as
     * svgaHeadMap.
     */
    private Map<Integer, String> nameMap = new HashMap<>();
    /**
     * Last name drawn per seat index on the game layout.
     */
    private Map<Integer, String> gameNameMap = new HashMap<>();
    /**
     * Ready, playing and captain state per uid. showSeatInfo replays it onto the game seats in
     * room model 3 after a redraw. The update methods remove and re-add a uid's entry, so a uid
     * has one entry at a time; gameRest empties the list.
     */
    private List<GameStatusBean> gameStatusList = new ArrayList<>();

    /**
     * Created together with popupViewMusic on the first music tap. showRoomInfo refreshes its
     * identity when it already exists.
     */
    private PartyMusicDialog musicDialog;
    /**
     * Lyric, pitch and score panel. initView sets its rid, and the music callbacks return early
     * while it is null.
     */
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    /**
     * Copied from roomInfoEntity.isOpt() in showRoomInfo. It enlarges the more dialog for some
     * roles and is passed into RoomMoreDialog.
     */
    private boolean isOpt;

    // 音乐相关
    private RelativeLayout rlMusicFloating;
    // 封面旋转
    private RelativeLayout rlMusicAvatar;
    /**
     * 旋转动画
     */
    private Animation musicRotateAnimation;

    /**
     * Popup that wraps guardDialog. It is built on first use from either the guard row or the wait
     * icon and reused afterwards.
     */
    private BasePopupView basePopupViewGuard;
    /**
     * Built once on the first music tap; its beforeShow callback refreshes identity and seat state
     * on every later show.
     */
    private BasePopupView popupViewMusic;

    /**
     * Room mode from the server. In showRoomInfo, 1 shows the seats and stops music, 2 shows the
     * seats and starts music, and 3 fetches game info and stops music. showSeatInfo replays game
     * badges only for 3.
     */
    private int roomModel;

    // 音效列表
    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    // 音效适配器
    private PartySoundEffectAdapter soundEffectAdapter;

    // 音效
    // 音效列表布局
    private RecyclerView recyclerViewSounds;
    /**
     * Added to the sound list once. Later effect lists reuse it with the item count of the first
     * list.
     */
    private RecyclerViewSpacesItemDecoration soundEffectDecor;

    private View soundEffectTmpView;

    /**
     * Room info area; a tap opens the room's people list.
     */
    private View rl_roomInfo;

    /**
     * Created on first use. It is updated with the current roomInfo before every show, so it never
     * shows stale room data from its creation time.
     */
    private GuardDialog guardDialog;

    @Inject
    WCFriendRepository mFriendRepository;

    /**
     * 好友List
     */
    private List<WCContactModel> latelyFriendList = new ArrayList<>();

    /**
     * Public-screen switch from the settings; the same value goes to
     * chatFragment.updatePublicScreen.
     */
    private boolean public_screen;

    /**
     * Lyric panel container. updateLyricView shows or hides it, and initData hides it before
     * entering from the network.
     */
    private MoveFrameLayout moveFrameLayoutMusic;

    /**
     * Player count of the current game, written by updateGameOnLineNum and shown in tv_onGameNum.
     */
    private int gameOnlineNum = 0;

    /**
     * Uid of the logged-in account, read once when the fragment is constructed. The "is this me"
     * checks in isOnMicro, isMySelf, showSeatInfo and the game code compare against it, not
     * against the room owner's uid.
     */
    private int ownerUid = AccountManager.getAccount().getUid();

    /**
     * Recommended rooms in the offline banner; showRoomList fills it with at most three rooms.
     */
    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;
    /**
     * 在线人员列表
     */
    private RoomTopGuardAdapter roomTopGuardAdapter;
    /**
     * Last song state from the music service, stored by controlPlayActionByService.
     * updateLyricView needs it to draw lyrics and returns early while it is null.
     */
    private PartyMusicRunSongInfoEntity runSongInfoEntity;

    // 页面是否是滚动到当前页面了
    private boolean isPageScroll = true;

    /**
     * Seat arrangement setting from showRoomSettingInfo; settingLoverSeat handles the values 0 to
     * 3.
     */
    private int love_seat;

    /**
     * Packs every launch value under the keys that onAttach reads back. The three JSON strings let
     * the page draw at once, before the network answers; empty strings make initData load from the
     * network instead.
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

    /**
     * Builds the chat component so that mFriendRepository is injected before getLatelyFriendList
     * uses it in onViewCreated.
     */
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

    /**
     * Reads the arguments before any view exists, so createView can already use backgroundID. The
     * arguments are read without a null check, so the fragment must be created through
     * newInstance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        rid = bundle.getInt("rid");
        roomType = bundle.getInt("roomType");
        backgroundID = bundle.getInt("background");
        password = bundle.getString("password");
        from = bundle.getString("from");
        isFirstIn = bundle.getBoolean("isFirstIn");
        roomInfoStr = bundle.getString("roomInfo");
        roomSettingInfoStr = bundle.getString("roomSettingInfo");
        seatInfoStr = bundle.getString("seatInfo");
        // Example: the user muted room 88 and opens room 88 again, so the stored value 88 matches
        // and sound starts off; opening room 89 keeps sound on. soundAction writes this value.
        if (SPTools.getAppSP().getInt("sp_sound_room_rid", 0) == rid) {
            isSoundOpen = false;
        }
    }

    /**
     * Inflates the layout and starts the background load from the argument theme. The cached JSON
     * is drawn later, in initView.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_party_room_old, container, false);
        root = view.findViewById(R.id.cl_root);
        cl_parent = view.findViewById(R.id.cl_parent);
        iv_background = view.findViewById(R.id.iv_background);
        cl_parent.setVisibility(View.VISIBLE);
        String bg = PartyCommon.getBackgroundUrl(backgroundID);
        LogUtil.d("mingParty createView backgroundUrl:{}", bg);
        // An empty URL skips the load; showRoomSettingInfo loads the configured background once
        // the settings arrive.
        if (!TextUtils.isEmpty(bg)) {
            loadBackground(bg);
        }
        return view;
    }

    /**
     * Order matters: giftView must exist before initView uses it, and EventBus registration comes
     * before initView draws any cached data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("mingParty onViewCreated");
        StatusBarHelper.setStatusBarLightMode(getActivity());
        // Dismisses any invite popup that is still open as the room page opens.
        EventBus.postMain(PartyRoomInviteEvent.class).dismissInvite();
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

        // Registers for both normal and sticky events; onDestroyView undoes both.
        EventBus.register(this);
        EventBus.registerSticky(this);

        // Created before initView because initView passes it to chatFragment and to
        // PublicScreenMsgAdapter.
        giftView = new GiftView(getActivity());
        giftView.setGiftViewType(GiftView.TYPE_PARTY_ROOM);

        LogUtil.d("mingParty isFirstIn:{}", isFirstIn);
        initView(view);
        // Loads contacts for the share list of the more dialog; the list fills asynchronously.
        getLatelyFriendList();
    }


    /**
     * On the first resume after install the stored flag is set to false before the microphone
     * prompt opens, so the prompt chain runs once. Gift playback resumes on every call.
     */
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

    /**
     * Stops and hides the entrance effect and banner so they do not keep playing off screen. The
     * rest of the cleanup depends on why the page paused.
     */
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

        // A pending attention popup is dropped on pause so it cannot open over another page.
        // Enter-notice messages stay queued, but the notice animation itself is cleared above.
        if (handler.hasMessages(HANDLER_SHOW_ATTENTION_DIALOG)) {
            handler.removeMessages(HANDLER_SHOW_ATTENTION_DIALOG);
        }


        LogUtil.d("mingParty onPause isPageScroll:{} isAppOnForeground:{}",isPageScroll,PartyCommon.isAppOnForeground(getActivity()));
        // isPageScroll true with the app in the foreground means the user swiped to another room
        // page. The shared message list is emptied and the game fragment removed; pausing because
        // the app went to the background keeps both.
        if (PartyCommon.isAppOnForeground(getActivity()) && isPageScroll) {
            cl_parent.setVisibility(View.INVISIBLE);
            PartyConstant.screenMsgList.clear();
            msgAdapter.notifyData(true);
            removeFragment();
        }
    }


    /**
     * Each time the page becomes visible it shows the containers, redraws the public screen and
     * runs initData. The announcement row is shown only for room type 1.
     */
    @Override
    protected void onVisibleToUserChanged(boolean visible) {
        LogUtil.d("onVisibleToUserChanged mingParty:{}", visible);
        if (!visible) {
            return;
        }
        cl_parent.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.VISIBLE);
        if (roomType == 1) {
            ll_announcement.setVisibility(View.VISIBLE);
        }
        msgAdapter.notifyData(true);

        initData();
    }

    /**
     * Hides the page content and stops gift playback when the fragment leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        giftView.onStop();
        cl_parent.setVisibility(View.INVISIBLE);
        LogUtil.d("mingParty onStop cl_parent ming");
    }

    /**
     * Clears all handler messages so that delayed popups, banner fades and the game refresh
     * runnable cannot touch views after they are gone.
     */
    @Override
    public void onDestroyView() {
        LogUtil.d("mingParty onDestroyView cl_parent ming");

        EventBus.unregister(this);
        EventBus.unregisterSticky(this);
        handler.removeCallbacksAndMessages(null);

        // The effect player is released only when the adapter was created in initView.
        if (soundEffectAdapter!=null){
            soundEffectAdapter.destroyAudioEffectPlayer();
        }
        super.onDestroyView();
    }

    /**
     * Unregisters the gift view on final destroy, after the views are gone.
     */
    @Override
    public void onDestroy() {
        LogUtil.d("mingParty onDestroy");
        super.onDestroy();
        if (giftView != null) {
            giftView.unregister();
        }
    }

    /**
     * Finds the views, sends taps to onClick, fills the parallel view lists in seat order, builds
     * the lists and adapters, and finally draws from the cached JSON. roomPresenter is created
     * first because PublicScreenMsgAdapter receives it.
     */
    private void initView(View decorView) {
        resetStatusBar(decorView);//设置状态栏
        LogUtil.d("roomType:{}", roomType);
        roomPresenter = new PartyRoomPresenter(getActivity());
        roomPresenter.setRoomView(this);

        gamePresenter = new PartyGamePresenter();
        gamePresenter.setView(this);

        // The bottom chat bar is a child fragment declared in the layout, so it can be found by id
        // right after inflation; the cast expects that type.
        chatFragment = (PartyChatBottomFragment) getChildFragmentManager().findFragmentById(R.id.chatBottomFragment);
        chatFragment.setGiftView(giftView);

        ll_title = decorView.findViewById(R.id.ll_title);
        iv_back = decorView.findViewById(R.id.iv_back);
        rl_roomInfo = decorView.findViewById(R.id.rl_roomInfo);
        tv_roomName = decorView.findViewById(R.id.tv_roomName);
        tv_room_label = decorView.findViewById(R.id.tv_room_label);
        tv_roomNum = decorView.findViewById(R.id.tv_roomNum);
        ll_online = decorView.findViewById(R.id.ll_online);
        tv_onlineNum_left = decorView.findViewById(R.id.tv_onlineNum_left);
        tv_attention = decorView.findViewById(R.id.tv_attention);
        iv_more = decorView.findViewById(R.id.iv_more);
        tv_onlineNum_right = decorView.findViewById(R.id.tv_onlineNum_right);
        iv_wait = decorView.findViewById(R.id.iv_wait);
        rv_online = decorView.findViewById(R.id.rv_online);
        ll_announcement = decorView.findViewById(R.id.ll_announcement);

        iv_back.setOnClickListener(this);
        rl_roomInfo.setOnClickListener(this);
        rv_online.setOnClickListener(this);
        tv_onlineNum_right.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        ll_announcement.setOnClickListener(this);

        //没有游戏的界面
        cl_microphone = decorView.findViewById(R.id.cl_microphone);
        group_intimate_seat = decorView.findViewById(R.id.group_intimate_seat);
        iv_heart_rate_owner = decorView.findViewById(R.id.iv_heart_rate_owner);
        iv_seat_owner = decorView.findViewById(R.id.iv_seat_owner);
        iv_seat_intimate = decorView.findViewById(R.id.iv_seat_intimate);
        microphone_owner = decorView.findViewById(R.id.microphone_owner);
        microphone_intimate = decorView.findViewById(R.id.microphone_intimate);
        iv_seat_owner.setOnClickListener(this);
        iv_seat_intimate.setOnClickListener(this);
        microphone_owner.setOnClickListener(this);
        microphone_intimate.setOnClickListener(this);
        // Added owner first and intimate second to match mainList positions 0 and 1, which
        // showSeatInfo reads by the same index.
        microPhoneOwnerList.add(microphone_owner);
        microPhoneOwnerList.add(microphone_intimate);
        imgOwnerList.add(iv_seat_owner);
        imgOwnerList.add(iv_seat_intimate);

        group_heart_rate_general = decorView.findViewById(R.id.group_heart_rate_general);
        iv_heart_rate_general_one = decorView.findViewById(R.id.iv_heart_rate_general_one);
        iv_seat_general_one = decorView.findViewById(R.id.iv_seat_general_one);
        iv_seat_general_two = decorView.findViewById(R.id.iv_seat_general_two);
        microphone_general_one = decorView.findViewById(R.id.microphone_general_one);
        microphone_general_two = decorView.findViewById(R.id.microphone_general_two);

        iv_heart_rate_general_two = decorView.findViewById(R.id.iv_heart_rate_general_two);
        iv_seat_general_three = decorView.findViewById(R.id.iv_seat_general_three);
        iv_seat_general_four = decorView.findViewById(R.id.iv_seat_general_four);
        microphone_general_three = decorView.findViewById(R.id.microphone_general_three);
        microphone_general_four = decorView.findViewById(R.id.microphone_general_four);

        iv_heart_rate_general_three = decorView.findViewById(R.id.iv_heart_rate_general_three);
        iv_seat_general_five = decorView.findViewById(R.id.iv_seat_general_five);
        iv_seat_general_six = decorView.findViewById(R.id.iv_seat_general_six);
        microphone_general_five = decorView.findViewById(R.id.microphone_general_five);
        microphone_general_six = decorView.findViewById(R.id.microphone_general_six);

        iv_heart_rate_general_four = decorView.findViewById(R.id.iv_heart_rate_general_four);
        iv_seat_general_seven = decorView.findViewById(R.id.iv_seat_general_seven);
        iv_seat_general_eight = decorView.findViewById(R.id.iv_seat_general_eight);
        microphone_general_seven = decorView.findViewById(R.id.microphone_general_seven);
        microphone_general_eight = decorView.findViewById(R.id.microphone_general_eight);
        // The order one to eight is what makes position i of microPhoneNormalList and
        // imgGeneralList seat i + 1.
        microPhoneNormalList.add(microphone_general_one);
        microPhoneNormalList.add(microphone_general_two);
        microPhoneNormalList.add(microphone_general_three);
        microPhoneNormalList.add(microphone_general_four);
        microPhoneNormalList.add(microphone_general_five);
        microPhoneNormalList.add(microphone_general_six);
        microPhoneNormalList.add(microphone_general_seven);
        microPhoneNormalList.add(microphone_general_eight);
        imgGeneralList.add(iv_seat_general_one);
        imgGeneralList.add(iv_seat_general_two);
        imgGeneralList.add(iv_seat_general_three);
        imgGeneralList.add(iv_seat_general_four);
        imgGeneralList.add(iv_seat_general_five);
        imgGeneralList.add(iv_seat_general_six);
        imgGeneralList.add(iv_seat_general_seven);
        imgGeneralList.add(iv_seat_general_eight);

        // Four heart lines for eight seats; seat-drawing code picks line i / 2 for normal position
        // i.
        heartLineNormalList.add(iv_heart_rate_general_one);
        heartLineNormalList.add(iv_heart_rate_general_two);
        heartLineNormalList.add(iv_heart_rate_general_three);
        heartLineNormalList.add(iv_heart_rate_general_four);
        // Both avatar layouts and seat images send taps to onClick, which tells them apart by view
        // id.
        for (int i = 0; i < microPhoneNormalList.size(); i++) {
            microPhoneNormalList.get(i).setOnClickListener(this);
        }
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setOnClickListener(this);
        }


        //游戏界面
        fl_game = decorView.findViewById(R.id.fl_game);
        cl_game_mic = decorView.findViewById(R.id.cl_game_mic);
        empty_game = decorView.findViewById(R.id.empty_game);
        ll_game_operate = decorView.findViewById(R.id.ll_game_operate);
        tv_onGameNum = decorView.findViewById(R.id.tv_onGameNum);
        tv_maxGameNum = decorView.findViewById(R.id.tv_maxGameNum);
        tv_gameOver = decorView.findViewById(R.id.tv_gameOver);
        tv_selectGame = decorView.findViewById(R.id.tv_selectGame);
        ll_game_model = decorView.findViewById(R.id.ll_game_model);
        tv_gameOver.setOnClickListener(this);
        tv_selectGame.setOnClickListener(this);

        group_game_intimate = decorView.findViewById(R.id.group_game_intimate);
        iv_game_heart_rate_owner = decorView.findViewById(R.id.iv_game_heart_rate_owner);
        iv_game_seat_owner = decorView.findViewById(R.id.iv_game_seat_owner);
        iv_game_seat_intimate = decorView.findViewById(R.id.iv_game_seat_intimate);
        microphone_game_owner = decorView.findViewById(R.id.microphone_game_owner);
        microphone_game_intimate = decorView.findViewById(R.id.microphone_game_intimate);
        iv_game_seat_owner.setOnClickListener(this);
        iv_game_seat_intimate.setOnClickListener(this);
        microphone_game_owner.setOnClickListener(this);
        microphone_game_intimate.setOnClickListener(this);
        gameMicroPhoneOwnerList.add(microphone_game_owner);
        gameMicroPhoneOwnerList.add(microphone_game_intimate);
        imgOwnerGameList.add(iv_game_seat_owner);
        imgOwnerGameList.add(iv_game_seat_intimate);

        group_game_heart_rate_general = decorView.findViewById(R.id.group_game_heart_rate_general);
        ImageView iv_game_heart_rate_general_one = decorView.findViewById(R.id.iv_game_heart_rate_general_one);
        ImageView iv_game_seat_general_one = decorView.findViewById(R.id.iv_game_seat_general_one);
        ImageView iv_game_seat_general_two = decorView.findViewById(R.id.iv_game_seat_general_two);
        MicrophoneLayout microphone_game_one = decorView.findViewById(R.id.microphone_game_one);
        MicrophoneLayout microphone_game_two = decorView.findViewById(R.id.microphone_game_two);

        ImageView iv_game_heart_rate_general_two = decorView.findViewById(R.id.iv_game_heart_rate_general_two);
        ImageView iv_game_seat_general_three = decorView.findViewById(R.id.iv_game_seat_general_three);
        ImageView iv_game_seat_general_four = decorView.findViewById(R.id.iv_game_seat_general_four);
        MicrophoneLayout microphone_game_three = decorView.findViewById(R.id.microphone_game_three);
        MicrophoneLayout microphone_game_four = decorView.findViewById(R.id.microphone_game_four);

        ImageView iv_game_heart_rate_general_three = decorView.findViewById(R.id.iv_game_heart_rate_general_three);
        ImageView iv_game_seat_general_five = decorView.findViewById(R.id.iv_game_seat_general_five);
        ImageView iv_game_seat_general_six = decorView.findViewById(R.id.iv_game_seat_general_six);
        MicrophoneLayout microphone_game_five = decorView.findViewById(R.id.microphone_game_five);
        MicrophoneLayout microphone_game_six = decorView.findViewById(R.id.microphone_game_six);

        ImageView iv_game_heart_rate_general_four = decorView.findViewById(R.id.iv_game_heart_rate_general_four);
        ImageView iv_game_seat_general_seven = decorView.findViewById(R.id.iv_game_seat_general_seven);
        ImageView iv_game_seat_general_eight = decorView.findViewById(R.id.iv_game_seat_general_eight);
        MicrophoneLayout microphone_game_seven = decorView.findViewById(R.id.microphone_game_seven);
        MicrophoneLayout microphone_game_eight = decorView.findViewById(R.id.microphone_game_eight);
        // Built in the same seat order as the normal lists, so one position index addresses the
        // same seat in both layouts.
        gameMicroPhoneNormalList.add(microphone_game_one);
        gameMicroPhoneNormalList.add(microphone_game_two);
        gameMicroPhoneNormalList.add(microphone_game_three);
        gameMicroPhoneNormalList.add(microphone_game_four);
        gameMicroPhoneNormalList.add(microphone_game_five);
        gameMicroPhoneNormalList.add(microphone_game_six);
        gameMicroPhoneNormalList.add(microphone_game_seven);
        gameMicroPhoneNormalList.add(microphone_game_eight);

        imgGameGeneralList.add(iv_game_seat_general_one);
        imgGameGeneralList.add(iv_game_seat_general_two);
        imgGameGeneralList.add(iv_game_seat_general_three);
        imgGameGeneralList.add(iv_game_seat_general_four);
        imgGameGeneralList.add(iv_game_seat_general_five);
        imgGameGeneralList.add(iv_game_seat_general_six);
        imgGameGeneralList.add(iv_game_seat_general_seven);
        imgGameGeneralList.add(iv_game_seat_general_eight);

        gameHeartLineNormalList.add(iv_game_heart_rate_general_one);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_two);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_three);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_four);
        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).setOnClickListener(this);
        }
        for (int i = 0; i < imgGameGeneralList.size(); i++) {
            imgGameGeneralList.get(i).setOnClickListener(this);
        }

        //进场礼物的布局
        fl_enter_notice = decorView.findViewById(R.id.fl_enter_notice);
        svga_enter = decorView.findViewById(R.id.svga_enter);
        ll_enter_notice = decorView.findViewById(R.id.ll_enter_notice);
        tv_enterName = decorView.findViewById(R.id.tv_enterName);
        // The callback advances the entrance effect queue; only onFinished does any work.
        svga_enter.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                svga_enter.setVisibility(View.GONE);
                //播放完后移除，然后再加载后面的
                enterSvgaList.remove(0);
                loadSvgaEnter();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        ll_toolbar = decorView.findViewById(R.id.ll_toolbar);
        ll_public_screen = decorView.findViewById(R.id.ll_public_screen);
        rv_msg = decorView.findViewById(R.id.rv_msg);
        iv_msg_notice = decorView.findViewById(R.id.iv_msg_notice);
        // Jumps to the last message; the scroll listener then sees the bottom and hides this icon.
        iv_msg_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
            }
        });

        msgLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // identity still holds its default here; showRoomInfo later sends the real value through
        // msgAdapter.setIdentity.
        msgAdapter = new PublicScreenMsgAdapter(getActivity(), rv_msg, msgLayoutManager, giftView, rid, identity,roomPresenter);
        rv_msg.setLayoutManager(msgLayoutManager);
        rv_msg.setAdapter(msgAdapter);
        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPoistion = msgLayoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = msgAdapter.getItemCount();
                // Example: with 20 messages, last fully visible position 19 gives 20 >= 20, so the
                // view is at the bottom; position 17 gives 18 < 20, so it is not. An empty list
                // reports -1, and 0 >= 0 counts as the bottom.
                if ((lastVisibleItemPoistion + 1) >= itemCount) {
                    //显示在最后一条
                    isScrollBottom = true;
                } else {
                    isScrollBottom = false;
                }
                if (isScrollBottom) {
                    iv_msg_notice.setVisibility(View.GONE);
                }
            }
        });

        //音效相关
        recyclerViewSounds = decorView.findViewById(R.id.rv_soundEffect);
        linearLayoutSounds = decorView.findViewById(R.id.ll_soundEffect);
        soundEffectTmpView = decorView.findViewById(R.id.v_effectViewTmp);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSounds.setLayoutManager(manager);
        // The adapter holds this same list object, and showEffectSounds clears and refills it in
        // place.
        soundList = new ArrayList<>();
        soundEffectAdapter = new PartySoundEffectAdapter(soundList);
        soundEffectAdapter.setClickListener(new PartySoundEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        recyclerViewSounds.setAdapter(soundEffectAdapter);

        //音乐相关
        rlMusicFloating = decorView.findViewById(R.id.rl_musicFloating);
        rlMusicAvatar = decorView.findViewById(R.id.rl_musicAvatar);
        iv_musicAvatar = decorView.findViewById(R.id.iv_musicAvatar);
        tv_musicSongName = decorView.findViewById(R.id.tv_musicSongName);
        rlMusicFloating.setOnClickListener(this);
        moveFrameLayoutMusic = decorView.findViewById(R.id.mf_musicLyric);
        mMusicPlayerMenu = decorView.findViewById(R.id.music_player_menu);
        mMusicPlayerMenu.setRid(rid);

        rl_offline = decorView.findViewById(R.id.rl_offline);
        rv_offline = decorView.findViewById(R.id.rv_offline);
        // Recommended rooms sit in a fixed row: horizontal scrolling is turned off, and
        // showRoomList passes at most three items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }
        };

        rv_offline.setLayoutManager(linearLayoutManager);
        ownerOfflineAdapter = new PartyRoomOwnerOfflineAdapter(new ArrayList<>(), getActivity());
        rv_offline.setAdapter(ownerOfflineAdapter);

        // A type-1 value from the arguments sets up the type-1 title and guard row before any room
        // data arrives.
        if (roomType == 1) {
            dealHeightRoomTitle();
        }

        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is the follow state. "关注" means the room is not yet followed, so the
                // tap sends action 1; any other label sends action 2.
                if (tv_attention.getText().toString().equals("关注")) {
                    roomPresenter.doFollowAction(0, roomInfo.getRid(), 1);
                } else {
                    roomPresenter.doFollowAction(0, roomInfo.getRid(), 2);
                }
            }
        });

        LogUtil.d("roomInfoStr:{} roomSettingInfoStr:{} seatInfoStr:{}", TextUtils.isEmpty(roomInfoStr), TextUtils.isEmpty(roomSettingInfoStr), TextUtils.isEmpty(seatInfoStr));
        if (!TextUtils.isEmpty(roomInfoStr)) {
            RoomInfoEntity roomInfoEntity = AppTools.getGson().fromJson(roomInfoStr, RoomInfoEntity.class);
            // rid and roomType are taken from the JSON before showRoomInfo runs, so its rid check
            // compares against the parsed room.
            rid = roomInfoEntity.getRoomInfo().getRid();
            roomType = roomInfoEntity.getRoomInfo().getRoomType();
            //房间信息展示
            showRoomInfo(rid, roomInfoEntity);
        }

        // Parsed only when present; an empty string leaves name, label, notice and seat
        // arrangement for the network reply.
        if (!TextUtils.isEmpty(roomSettingInfoStr)) {
            PartyRoomSettingsInfoEntity settingsInfo = AppTools.getGson().fromJson(roomSettingInfoStr, PartyRoomSettingsInfoEntity.class);
            //房间设置
            showRoomSettingInfo(rid, settingsInfo);
        }

        if (!TextUtils.isEmpty(seatInfoStr)) {
            //查询座位信息展示
            GetSeatsEntity seatsEntity = AppTools.getGson().fromJson(seatInfoStr, GetSeatsEntity.class);
            // true makes showSeatInfo start publishing or playing streams for the cached seats.
            showSeatInfo(rid, seatsEntity, true);
        }
    }

    /**
     * 处理高版本资料卡和房间名字长度
     */
    private void dealHeightRoomTitle() {
        // Switches the title to the type-1 form: a narrower name and label, the count on the
        // right, and a guard row instead of the online block. roomTopGuardAdapter is created only
        // here, and initData requests guard ranks only for type 1.
        tv_roomName.setMaxWidth(SizeUtils.dp2px(84));
        tv_room_label.setMaxWidth(SizeUtils.dp2px(32));
        tv_onlineNum_left.setVisibility(View.GONE);
        tv_onlineNum_right.setVisibility(View.VISIBLE);
        iv_wait.setVisibility(View.VISIBLE);
        iv_wait.setOnClickListener(this);
        ll_online.setVisibility(View.GONE);

        rv_online.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        roomTopGuardAdapter = new RoomTopGuardAdapter(getActivity(), new ArrayList<>());
        roomTopGuardAdapter.setOnItemClickListener(new RoomTopGuardAdapter.OnItemClickListener() {

            @Override
            public void click(int position) {
                // Same lazy dialog and popup as the wait icon in onClick; the room info is
                // refreshed on every show.
                if (guardDialog == null) {
                    guardDialog = new GuardDialog(getActivity(), roomInfo);
                }
                if (basePopupViewGuard == null) {
                    basePopupViewGuard = new XPopup.Builder(getActivity())
                            .enableDrag(false)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .hasStatusBarShadow(false)
                            .isLightStatusBar(true)
                            .asCustom(guardDialog);
                }
                guardDialog.updateRoomInfo(roomInfo);
                basePopupViewGuard.show();
            }
        });
        rv_online.setAdapter(roomTopGuardAdapter);
    }

    /**
     * 显示游戏
     */
    private void showFragment(long mgId, boolean isAuto, float ratio, int gameType) {
        // Sizes the game area and places the game fragment. Example: a 1080 px wide screen with
        // ratio 1.2 gives a 1296 px tall area. marginTop adds status bar, title, game controls and
        // game seat heights, such as 80 + 150 + 100 + 400 = 730. With a 2400 px screen and a
        // measured area of 1296 px, marginBottom = 2400 - 1296 - 730 = 374.
        LogUtil.d("showFragment game ratio:{}", ratio);
        //动态设置游戏区域
        ViewGroup.LayoutParams layoutParams = empty_game.getLayoutParams();
        layoutParams.height = (int) (DisplayHelper.getScreenWidth(getActivity()) * ratio);
        empty_game.setLayoutParams(layoutParams);

        int micHeight = SizeUtils.getMeasuredHeight(cl_game_mic);
        int titleHeight = SizeUtils.getMeasuredHeight(ll_title);
        int ll_game_operateHeight = SizeUtils.getMeasuredHeight(ll_game_operate);
        //从顶部算起游戏区域的marginTop
        int marginTop = StatusBarUtil.getStatusBarHeight(getActivity()) + titleHeight + ll_game_operateHeight + micHeight;
        //屏幕高度=title+内容
        final int screenHeight = DisplayHelper.getRealScreenSize(getActivity())[1];
        int emptyGameHeight = SizeUtils.getMeasuredHeight(empty_game);
        int marginBottom = screenHeight - emptyGameHeight - marginTop;
        LogUtil.d("empty_game marginTop:{} marginBottom:{} screenHeight:{} ScreenWidth:{} statusBarHeight:{} emptyGameHeight:{}",
                marginTop, marginBottom, screenHeight, DisplayHelper.getScreenWidth(getActivity()), StatusBarUtil.getStatusBarHeight(getActivity()), emptyGameHeight);

        if (gameFragment == null) {
            LogUtil.d("isAuto gameFragment == null:{}", isAuto);
            gameFragment = PartyGameFragmentOld.newInstance(String.valueOf(rid), mgId, gameType, marginTop, marginBottom, isAuto);
        } else {
            LogUtil.d("isAuto gameFragment != null:{}", isAuto);
            // An existing fragment switches games only after updateGameInfo has set isGameUpdate.
            // The flag is cleared so that later calls just show the fragment again.
            if (isGameUpdate) {
                isGameUpdate = false;
                gameFragment.changeGame(String.valueOf(rid), mgId, isAuto, gameType, marginTop, marginBottom);
            }
        }
        // Both seat lists go to the fragment on every call, for a new instance and a reused one.
        gameFragment.setSeatList(mainList, normalList);

        // Uses the activity's FragmentManager, so the game fragment is placed into this page's
        // container by view id.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The container takes rid as its view id, so pages of rooms with different rids have
        // different container ids in the activity.
        fl_game.setId(rid);
        if (!gameFragment.isAdded()) {
            transaction.add(fl_game.getId(), gameFragment).commit();
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        } else {
            transaction.show(gameFragment).commit();
            LogUtil.d("frag hide ------");
        }

        // Redraws the public screen half a second after the game fragment is committed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("isAuto msgAdapter.notifyData");
                msgAdapter.notifyData(true);
            }
        }, 500);
    }

    /**
     * Does nothing when no game is showing. commitAllowingStateLoss lets it run from onPause and
     * gameEndSuccess, and the field is cleared so the next showFragment builds a new instance.
     */
    private void removeFragment() {
        if (gameFragment == null) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        gameFragment = null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Seats reload on every visit except the very first, and the membership check runs only on
        // a revisit that is not a swipe. The full room load needs isPageScroll: missing cache
        // means enterRoom with true; otherwise the cache is cleared and the first entry calls
        // enterRoom with false.
        LogUtil.d("initDate PartyRoomService isFirstIn:{} isPageScroll:{}", isFirstIn, isPageScroll);
        if (!isFirstIn) {
            roomPresenter.getSeats(rid);
        }
        /**
         * 只要不是初次进入且不是滑动，则检测当前用户是否在房间里面
         */
        if (!isFirstIn && !isPageScroll) {
            roomPresenter.checkUserIsInParty();
        }
        /**
         * 如果不是滑动到当前页面的，则不重新请求房间数据
         */
        if (!isPageScroll) {
            return;
        }

        // One missing string is enough to take the network path. The music float and lyric panel
        // stay hidden until the music state comes back.
        if (TextUtils.isEmpty(roomInfoStr) || TextUtils.isEmpty(roomSettingInfoStr) || TextUtils.isEmpty(seatInfoStr)) {
            LogUtil.d("initDate roomInfoStr Empty");
            rlMusicFloating.setVisibility(View.GONE);
            moveFrameLayoutMusic.setVisibility(View.GONE);
            roomPresenter.enterRoom(rid, password, true);
        } else {
            LogUtil.d("initDate roomInfoStr NotEmpty");
            // Blanked so the cache is used once; a later pass with isPageScroll set loads from the
            // network.
            roomInfoStr = "";
            roomSettingInfoStr = "";
            seatInfoStr = "";
            if (isFirstIn) {
                roomPresenter.enterRoom(rid, password, false);
                isFirstIn = false;
            }
        }
        // Cleared so that later visibility changes without a swipe only refresh seats; the
        // activity's isPageScroll(true) call arms it again.
        isPageScroll = false;
        // Guard ranks are fetched only for room type 1, and the presenter is rebuilt on each such
        // pass.
        if (roomType == 1) {
            guardRankPresenter = new PartyRoomGuardRankPresenter(getActivity());
            guardRankPresenter.setView(this);
            // 获取房间守护榜
            guardRankPresenter.getGuardRankList(rid, 0, true);
        }
        chatPresenter = new PartyChatPresenter();
        chatPresenter.setView(this);
        // 获取聊天音效
        chatPresenter.getChatEffectSounds();
    }

    /**
     * Dispatches taps by view id. Seat images and avatar layouts of both layouts share branches:
     * seat taps store clickSeatIndex and call seatClick, and avatar taps store it and call
     * headClick. PartyCommon.isFastClick drops quick repeats before the index changes.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            getActivity().finish();
        } else if (viewId == R.id.rl_roomInfo || viewId == R.id.tv_onlineNum_right) {
            Router.Party.createPartyRoomPeopleActivityStation()
                    .setRid(rid)
                    .setRoomType(roomType)
                    .setIdentity(identity)
                    .setIsInvite(false)
                    .start(getActivity());
        } else if (viewId == R.id.iv_more) {
            int popupViewHeight;
            RoomMoreDialog.Identity dialogIdentity;
            // Height depends on room type, role and isOpt. Type 0: 261 dp for identity 0,
            // otherwise 261 dp with isOpt or 187 dp without. Other types: 261 dp, raised to 335 dp
            // for identity 0 with isOpt. The status bar height is added in every case.
            if (roomInfo.getRoomType() == 0) {
                if (userInfo.getIdentity() == 0) {
                    popupViewHeight = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    dialogIdentity = RoomMoreDialog.Identity.GENERAL_OWNER;
                } else {
                    popupViewHeight = isOpt ? SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity()) :
                            SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    dialogIdentity = RoomMoreDialog.Identity.GENERAL_USER;
                }
            } else {
                popupViewHeight = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                if (userInfo.getIdentity() == 0) {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_OWNER;
                    if (isOpt) {
                        popupViewHeight = SizeUtils.dp2px(335) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                } else if (userInfo.getIdentity() == 1) {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_ADMIN;
                } else {
                    dialogIdentity = RoomMoreDialog.Identity.HEIGHT_USER;
                }
            }
            // Needs roomInfoEntity from showRoomInfo. latelyFriendList is filled asynchronously
            // from onViewCreated, so the dialog gets whatever has arrived by now.
            RoomMoreDialog roomMoreDialog = new RoomMoreDialog(getActivity(), root, dialogIdentity,
                    isOpt, roomInfoEntity, latelyFriendList);
            new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(getActivity()))
                    .popupHeight(popupViewHeight)
                    .shadowBgColor(Color.parseColor("#B3000000"))
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .hasShadowBg(false)
                    .asCustom(roomMoreDialog)
                    .show();
        } else if (viewId == R.id.ll_announcement) {
            // Shows the notice stored by the settings handlers; it may be null before the settings
            // arrive.
            new XPopup.Builder(getActivity())
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(new AnnouncementDialog(getActivity(), notice))
                    .show();
        } else if (viewId == R.id.iv_wait) {
            // Same lazy dialog and popup as the guard row's item click.
            if (guardDialog == null) {
                guardDialog = new GuardDialog(getActivity(), roomInfo);
            }
            if (basePopupViewGuard == null) {
                basePopupViewGuard = new XPopup.Builder(getActivity())
                        .enableDrag(false)
                        .hasStatusBarShadow(false)
                        .isLightStatusBar(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(guardDialog);
            }
            guardDialog.updateRoomInfo(roomInfo);
            basePopupViewGuard.show();
        } else if (viewId == R.id.iv_seat_owner || viewId == R.id.iv_game_seat_owner) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 101;
            seatClick();
        } else if (viewId == R.id.iv_seat_intimate || viewId == R.id.iv_game_seat_intimate) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 102;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_one || viewId == R.id.iv_game_seat_general_one) {
            // Normal seats take the values 1 to 8, in the same order as the view lists built in
            // initView.
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 1;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_two || viewId == R.id.iv_game_seat_general_two) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 2;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_three || viewId == R.id.iv_game_seat_general_three) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 3;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_four || viewId == R.id.iv_game_seat_general_four) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 4;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_five || viewId == R.id.iv_game_seat_general_five) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 5;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_six || viewId == R.id.iv_game_seat_general_six) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 6;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_seven || viewId == R.id.iv_game_seat_general_seven) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 7;
            seatClick();
        } else if (viewId == R.id.iv_seat_general_eight || viewId == R.id.iv_game_seat_general_eight) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 8;
            seatClick();
        } else if (viewId == R.id.microphone_owner || viewId == R.id.microphone_game_owner) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 101;
            headClick();
        } else if (viewId == R.id.microphone_intimate || viewId == R.id.microphone_game_intimate) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 102;
            headClick();
        } else if (viewId == R.id.microphone_general_one || viewId == R.id.microphone_game_one) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 1;
            headClick();
        } else if (viewId == R.id.microphone_general_two || viewId == R.id.microphone_game_two) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 2;
            headClick();
        } else if (viewId == R.id.microphone_general_three || viewId == R.id.microphone_game_three) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 3;
            headClick();
        } else if (viewId == R.id.microphone_general_four || viewId == R.id.microphone_game_four) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 4;
            headClick();
        } else if (viewId == R.id.microphone_general_five || viewId == R.id.microphone_game_five) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 5;
            headClick();
        } else if (viewId == R.id.microphone_general_six || viewId == R.id.microphone_game_six) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 6;
            headClick();
        } else if (viewId == R.id.microphone_general_seven || viewId == R.id.microphone_game_seven) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 7;
            headClick();
        } else if (viewId == R.id.microphone_general_eight || viewId == R.id.microphone_game_eight) {
            if (PartyCommon.isFastClick())
                return;
            clickSeatIndex = 8;
            headClick();
        } else if (viewId == R.id.tv_gameOver) {
            // The button's text is the mode: setCloseGameText writes the close label and
            // updateGameState writes the end label.
            String state = tv_gameOver.getText().toString();
            CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
            dialog.setContentGravity(Gravity.CENTER);
            dialog.hasCancel(true);
            if (state.contains("关闭游戏")) {
                //无权限
                if (identity == 2) {
                    TipsToastTools.showToast("没有相关权限");
                    return;
                }
                // Reached only when identity is not 2; confirming asks the server to end the game
                // in this room.
                dialog.setContent("确定关闭游戏吗？");
                dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                    @Override
                    public void ensureClick(CommonCenterDialog dialog) {
                        dialog.dismiss();
                        gamePresenter.gameEnd(rid);
                    }
                });
            } else if (state.contains("结束游戏")) {
                LogUtil.d("identity:{} CaptainState：{}", identity == 2, !gameFragment.getLatestMgCommonPlayerCaptainState());
                //无权限
                if (identity == 2 && !gameFragment.getLatestMgCommonPlayerCaptainState()) {
                    TipsToastTools.showToast("没有相关权限");
                    return;
                }
                // Identity 2 reaches this point only when the game fragment reports the user as
                // captain.
                dialog.setContent("确定结束游戏吗？");
                dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                    @Override
                    public void ensureClick(CommonCenterDialog dialog) {
                        dialog.dismiss();
                        // Only a captain sends the self-end notice to the game; for anyone else
                        // the confirm just logs. In both cases the button goes back to the close
                        // label.
                        if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                            gameFragment.notifyAppCommonSelfEnd();
                        }else {
                            LogUtil.d("sendBroadcastMessage");
                        }
                        setCloseGameText();
                    }
                });
            }
            new XPopup.Builder(getActivity())
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(dialog)
                    .show();
        } else if (viewId == R.id.tv_selectGame) {
            // Besides guarding the picker, the call refreshes oldIndex and myPublisherId.
            if (!isOnMicro()) {
                TipDialogTools.showError(getActivity(), "不在座位上不能游戏哦");
                return;
            }
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .enableDrag(false)
                    .hasStatusBarShadow(false)
                    .asCustom(new PartyGameDialog(getContext(), rid))
                    .show();
        } else if (viewId == R.id.rl_musicFloating) {
            //点击音乐弹窗
            if (popupViewMusic == null) {
                // Created once with the seat and identity of the first tap; beforeShow refreshes
                // both on every later show.
                musicDialog = new PartyMusicDialog(getContext(), rid, isOnMicro(), userInfo.getIdentity());
                popupViewMusic = new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .hasStatusBarShadow(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeShow(BasePopupView popupView) {
                                super.beforeShow(popupView);
                                // 刷新用户身份和麦位
                                musicDialog.setIdentify(userInfo.getIdentity());
                                musicDialog.setSeat(isOnMicro());
                            }
                        })
                        .asCustom(musicDialog);
            }
            popupViewMusic.show();
        }
    }

    /**
     * Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds form,
     * draws the drawable at its current bounds: a 10 by 10 dp icon with 2 dp padding.
     */
    private void setCloseGameText() {
        tv_gameOver.setText("关闭游戏");
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_party_game_close);
        tv_gameOver.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        drawable.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        tv_gameOver.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Example: clickSeatIndex 3 reads normalList.get(2). An empty seat falls through to seatClick
     * as if its seat image was tapped. For an occupied own seat, identity 0 gets OWNER_ROOM_OWNER
     * and other identities OWNER_OTHER. For another user's seat, identity 2 or seat 101 gets
     * OTHER_NORMAL, and anything else OTHER_ADMIN.
     */
    private void headClick() {
        GetSeatsEntity.MainList mainUser = null;
        GetSeatsEntity.NormalList normalUser = null;
        LogUtil.d("qwer isMySelf:{} clickSeatIndex:{}", isMySelf(), clickSeatIndex);
        if (clickSeatIndex == 101) {
            mainUser = mainList.get(0);
            if (mainUser.getUserInfo() != null) {
                // targetUid and targetMicStatus change only for an occupied seat; for an empty
                // seat they keep their earlier values, which the seatClick path does not read.
                targetUid = mainList.get(0).getUserInfo().getUid();
                targetMicStatus = mainList.get(0).getMikeStatus();
            }
        } else if (clickSeatIndex == 102) {
            mainUser = mainList.get(1);
            if (mainUser.getUserInfo() != null) {
                targetUid = mainList.get(1).getUserInfo().getUid();
                targetMicStatus = mainList.get(1).getMikeStatus();
            }
        } else {
            normalUser = normalList.get(clickSeatIndex - 1);
            if (normalUser.getUserInfo() != null) {
                targetUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
                targetMicStatus = normalList.get(clickSeatIndex - 1).getMikeStatus();
            }
        }
        if ((mainUser != null && mainUser.getUserInfo() == null) || (normalUser != null && normalUser.getUserInfo() == null)) {//无人状态
            //点击麦位
            seatClick();
        } else {//有人状态
            //如果点击的是自己
            if (isMySelf()) {
                if (identity == 0) {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_ROOM_OWNER);
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_OTHER);
                }
            } else {//点击的是别人
                if(identity != 2){
                    if(clickSeatIndex == 101){
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                    }else {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_ADMIN);
                    }
                }else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                }
            }
        }
    }

    /**
     * 点击麦位
     */
    private void seatClick() {
        //如果没有实名认证
        if (!AccountManager.getAccount().isCert()
                && PartyCommon.getRoomConfig().getCertCheckBean().isMike()) {
            // When the room config requires certification for seats and the account is not
            // certified, only the real-name event is posted and no seat action follows.
            EventBus.postMain(RealNameCheckEvent.class).realName();
            return;
        }
        // Each value is unboxed into a primitive boolean, so a seat with no entry yet (seat data
        // not loaded) is ignored.
        if (!sealStatusMap.containsKey(clickSeatIndex) || !microPhoneStatusMap.containsKey(clickSeatIndex)) {
            return;
        }
        boolean isSealSeat = sealStatusMap.get(clickSeatIndex);//是否封闭麦位
        boolean isCloseMicro = microPhoneStatusMap.get(clickSeatIndex);//是否禁麦
        // Entries added here come first in the admin sheet; showOwnerDialog appends the rest.
        List<String> list = new ArrayList<>();

        //如果是普通用户,点击的是空麦位
        if (identity == 2) {
            // A sealed seat does nothing for identity 2.
            if (isSealSeat) {
                return;
            }
            LogUtil.d("qwer isOnMicro:{}", isOnMicro());
            // The same call stores oldIndex, which showChangeSeatDialog sends as the seat being
            // left.
            if (isOnMicro()) {
                //弹框 是否换到此麦位
                showChangeSeatDialog();
            } else {
                // takeSeat gets 0 as its last argument here and in the admin take-seat branch.
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
            }
        } else if (identity == 1) {
            // Identity 1 gets a take-seat or change-seat entry unless the seat is sealed, and
            // identity 0 gets admin entries only. Any other identity value does nothing.
            if (!isSealSeat) {
                if (isOnMicro()) {
                    list.add("换到此麦位");
                } else {
                    list.add("上麦");
                }
            }
            showOwnerDialog(isSealSeat, isCloseMicro, list);
        } else if (identity == 0) {
            showOwnerDialog(isSealSeat, isCloseMicro, list);
        }
    }

    /**
     * 换到此麦位确认
     */
    private void showChangeSeatDialog() {
        // On confirm, moves the user from oldIndex to clickSeatIndex. Both are read when confirm
        // is tapped, not when the dialog opens.
        CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
        dialog.setContent("是否换到此麦位");
        dialog.hasCancel(true);
        dialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                dialog.dismiss();
                roomPresenter.changeSeat(rid, oldIndex, clickSeatIndex, false);
            }
        });
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    /**
     * 房主麦位弹框
     *
     * @param isSealSeat   是否封闭麦位
     * @param isCloseMicro 是否禁麦
     * @param userAction   操作
     */
    private void showOwnerDialog(boolean isSealSeat, boolean isCloseMicro, List<String> userAction) {
        // Example: identity 1, seated elsewhere, seat open, mic allowed gives change-seat, seal,
        // ban mic, invite. The labels must match the case strings in adminDialogClick exactly,
        // since the sheet reports only the chosen text.
        if (isSealSeat) {
            userAction.add("打开座位");
        } else {
            userAction.add("封闭座位");
        }

        if (isCloseMicro) {
            userAction.add("解除禁麦");
        } else {
            userAction.add("禁麦");
        }
        userAction.add("邀请上麦");

        CommonBottomDialog adminBottomDialog = new CommonBottomDialog(getActivity(), userAction);

        adminBottomDialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
            @Override
            public void itemClick(CommonBottomDialog dialog, List<String> list, int index) {
                dialog.dismiss();
                adminDialogClick(adminBottomDialog, list, index);
            }
        });

        new XPopup.Builder(getActivity()).asCustom(adminBottomDialog).show();
    }

    /**
     * 管理操作弹框点击事件
     *
     * @param adminBottomDialog 弹框
     * @param list              所有操作
     * @param index             所有操作点击index
     */
    private void adminDialogClick(CommonBottomDialog adminBottomDialog, List<String> list, int index) {
        // Maps the chosen label back to an action on clickSeatIndex. For controlSeat, 1 seals and
        // 0 opens; for controlMicrophone, 1 bans and 0 lifts. Their replies arrive in
        // showControlSeatResult and showControlMicrophoneResult, and a label that matches no case
        // does nothing.
        switch (list.get(index)) {
            case "打开座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 0);
                break;
            case "封闭座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 1);
                break;
            case "禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 1);
                break;
            case "解除禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 0);
                break;
            case "邀请上麦":
                ArrayList<Integer> userListUid = new ArrayList<>();
                // The room owner's uid is passed to the people list together with the seat index
                // and the invite flag.
                userListUid.add(Integer.valueOf((int) roomInfo.getOwnerUid()));
                Router.Party.createPartyRoomPeopleActivityStation()
                        .setRid(rid)
                        .setRoomType(roomType)
                        .setIdentity(identity)
                        .setMicroUsers(userListUid)
                        .setIsInvite(true)
                        .setIndex(clickSeatIndex)
                        .start(getActivity());
                break;
            case "上麦":
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
                break;
            case "换到此麦位":
                showChangeSeatDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 获取麦上的所有用户
     */
    private ArrayList<Integer> getMicroUserList() {
        // Collects the uids of occupied seats, main seats first and then normal seats in list
        // order. Empty seats and null lists add nothing, so an empty list comes back before seats
        // load.
        ArrayList<Integer> userListUid = new ArrayList<>();
        //获取麦上用户信息
        if (mainList != null) {
            LogUtil.d("getMicroUserList, size {}", mainList.size());
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo microUserInfo = mainList.get(i).getUserInfo();
                if (microUserInfo != null) {
                    userListUid.add(microUserInfo.getUid());
                }
            }
        }
        //获取嘉宾用户信息
        if (normalList != null) {
            LogUtil.d("getMicroUserList, size {}", normalList.size());
            for (int i = 0; i < normalList.size(); i++) {
                UserInfo microUserInfo = normalList.get(i).getUserInfo();
                if (microUserInfo != null) {
                    userListUid.add(microUserInfo.getUid());
                }
            }
        }
        return userListUid;
    }

    /**
     * 判断自己是否在麦上
     */
    private boolean isOnMicro() {
        // The first match wins, and main seats are checked before normal seats. Example: the user
        // at normalList position 4 gives oldIndex 5 and that seat's stream id as myPublisherId.
        // When the user sits nowhere, both fields keep their previous values.
        if (mainList == null) {
            return false;
        }
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null || userInfo.getUid() != ownerUid) {
                continue;
            }
            if (i == 0) {
                oldIndex = 101;
            } else {
                oldIndex = 102;
            }
            myPublisherId = userInfo.getStreamId();
            return true;
        }
        if (normalList == null) {
            return false;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null || userInfo.getUid() != ownerUid) {
                continue;
            }
            oldIndex = i + 1;
            myPublisherId = userInfo.getStreamId();
            return true;

        }
        return false;
    }

    /**
     * 判断是否是自己
     *
     * @return boolean
     */
    private boolean isMySelf() {
        // Compares the uid on the tapped seat with the account uid; an empty seat gives false.
        // Indexes map as in headClick, so mainList and normalList must be loaded before any seat
        // tap reaches here.
        if (clickSeatIndex == 101) {
            UserInfo mainUserInfo = mainList.get(0).getUserInfo();
            if (mainUserInfo == null) {
                return false;
            }
            if (mainUserInfo.getUid() == ownerUid) {
                return true;
            }
        } else if (clickSeatIndex == 102) {
            UserInfo normalUserInfo0 = mainList.get(1).getUserInfo();
            if (normalUserInfo0 == null) {
                return false;
            }
            if (normalUserInfo0.getUid() == ownerUid) {
                return true;
            }
        } else {
            UserInfo normalUserInfo1 = normalList.get(clickSeatIndex - 1).getUserInfo();
            if (normalUserInfo1 == null) {
                return false;
            }
            if (normalUserInfo1.getUid() == ownerUid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the status bar translucent over the room background, using the placeholder view from
     * the layout.
     */
    private void resetStatusBar(View view) {
        View statusBarView = view.findViewById(com.ixvirio.app.R.id.view_statusBar);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, statusBarView);
    }

    /**
     * 房间已经进入成功了
     */
    @Override
    public void enterRoomSuc(RoomInfoEntity roomInfoEntity) {
        // Publishes the room to PartyConstant's static fields, then starts PartyRoomService with
        // the whole entity serialised as JSON under "data". It draws nothing; drawing is left to
        // showRoomInfo.
        this.roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        LogUtil.d("enterRoomSuc background id:{}", roomInfo.getBackGround());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        Intent intent = new Intent(getActivity(), PartyRoomService.class);
        intent.putExtra("data", AppTools.getGson().toJson(roomInfoEntity));
        AppTools.startService(intent);



    }

    @Override
    public void showRoomInfo(int rid, RoomInfoEntity roomInfoEntity) {
        LogUtil.d("showRoomInfo rid {}", rid);
        if (this.rid != rid) {
            return;
        }

        this.roomInfoEntity = roomInfoEntity;

        this.roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        roomInfo = roomInfoEntity.getRoomInfo();
        userInfo = roomInfoEntity.getUserInfo();
        // Only a still-unknown type that turns out to be 1 switches to the type-1 title. roomType
        // stops being -1 at that point, so the title and guard adapter are set up once here.
        if(roomType == -1 && roomInfo.getRoomType() == 1) {
            roomType = roomInfo.getRoomType();
            dealHeightRoomTitle();
        }
        identity = userInfo.getIdentity();
        //同步身份到公屏适配器
        if (msgAdapter != null) {
            msgAdapter.setIdentity(identity);
        }

        //房主是否在线, 无房主状态
        if (!roomInfo.isOnline() && userInfo.getIdentity() != 0) {
            roomOwnerOffline();
        }

        this.isOpt = roomInfoEntity.isOpt();
        this.roomModel = roomInfoEntity.getRoomModel();

        // Swiping between rooms of the same label is allowed for identity other than 0 outside
        // mode 3; otherwise swiping is turned off.
        if(identity != 0 && roomModel != 3){
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(true);
            EventBus.postMain(PartyRoomActivityEvent.class).getRoomListByLabel(roomInfo.getLabel());
        }else {
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(false);
        }

        if (roomModel == 1) {
            cl_microphone.setVisibility(View.VISIBLE);
            stopMusic();
        } else if (roomModel == 2) {
            cl_microphone.setVisibility(View.VISIBLE);
            startMusic();
        } else if (roomModel == 3) {
            //获取游戏列表
            gamePresenter.getGameInfo(rid, 0);
            stopMusic();
        }

        // showRoomInfo hides the follow button for identity 0 and shows it for others only in type
        // 1 rooms; other room types leave it as the layout set it.
        if (identity == 0) {
            tv_attention.setVisibility(View.GONE);
        } else {
            if (roomInfoEntity.getRoomInfo().getRoomType() == 1) {
                tv_attention.setVisibility(View.VISIBLE);
            }
        }
        PartyConstant.pullStream = roomInfoEntity.getRoomInfo().getPullStream();

        tv_roomNum.setText(roomInfo.getRoomId() + "房间");
        int onlineNum = roomInfo.getOnlineCnt();
        PartyConstant.roomOnlineNum = onlineNum;
        tv_onlineNum_left.setText("在线：" + onlineNum);
        tv_onlineNum_right.setText(String.valueOf(onlineNum));

        setFollowCheckBoxText(roomInfo.isIsFollow());

        //首次60秒后，关注弹窗提醒
        if (isShowAttentionDialog && !roomInfo.isIsFollow() && identity != 0 && roomType == 1) {
            isShowAttentionDialog = false;
            handler.sendEmptyMessageDelayed(HANDLER_SHOW_ATTENTION_DIALOG, 1000 * 60);
        }

        // soundEffectAdapter is handed over so the chat bar drives the same effect list that this
        // page shows.
        if (chatFragment != null) {
            chatFragment.setRoomInfoEntity(roomInfoEntity, soundEffectAdapter);
        }

        //设置身份
        if (musicDialog != null) {
            musicDialog.setIdentify(userInfo.getIdentity());
        }
    }

    //设置关注状态
    private void setFollowCheckBoxText(boolean isFollow) {
        // Updates the cached follow flag and the button together. The button label also serves as
        // state for the click listener in initView.
        if (isFollow) {
            if (roomInfo != null) {
                roomInfo.setIsFollow(true);
            }
            tv_attention.setBackgroundResource(com.ixvirio.app.R.drawable.bg_party_btn_attention_select);
            tv_attention.setTextColor(Color.parseColor("#80FFFFFF"));
            tv_attention.setText("已关注");
        } else {
            if (roomInfo != null) {
                roomInfo.setIsFollow(false);
            }
            tv_attention.setBackgroundResource(com.ixvirio.app.R.drawable.bg_party_btn_attention_normal);
            tv_attention.setTextColor(Color.parseColor("#FD5068"));
            tv_attention.setText("关注");
        }
    }

    @Override
    public void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity settingsInfo) {
        if (this.rid != rid) {
            return;
        }
        String imgUrl = PartyCommon.getBackgroundUrl(settingsInfo.getBack_ground());
        LogUtil.d("mingParty showRoomSettingInfo backgroundUrl:{}", imgUrl);
        loadBackground(imgUrl);
        String roomName = settingsInfo.getRoom_name();
        if(roomType == 0 && roomName.length() > 12) {//一对一ui不同，截取字符串长度
            roomName = roomName.substring(0, 11) + "...";
        }
        tv_roomName.setText(roomName);
        tv_room_label.setText(settingsInfo.getLabel());
        this.notice = settingsInfo.getNotice();
        this.public_screen = settingsInfo.isPublic_screen();
        this.love_seat = settingsInfo.getLove_seat();
        settingLoverSeat(love_seat);

        if (chatFragment != null) {
            LogUtil.d("公屏1234 {}", settingsInfo.isPublic_screen());
            chatFragment.updatePublicScreen(settingsInfo.isPublic_screen());
        }
    }

    @Override
    public void doFollowActionSuccess(int action) {
        if (action == 1) {//关注成功
            setFollowCheckBoxText(true);
            roomInfoEntity.getRoomInfo().setIsFollow(true);
            PartyConstant.roomInfoEntity.getRoomInfo().setIsFollow(true);
            TipDialogTools.showOk(getActivity(),"关注成功");

            if (handler.hasMessages(HANDLER_SHOW_ATTENTION_DIALOG)) {
                handler.removeMessages(HANDLER_SHOW_ATTENTION_DIALOG);
            }
        } else if (action == 2) {//取消关注成功
            roomInfoEntity.getRoomInfo().setIsFollow(false);
            PartyConstant.roomInfoEntity.getRoomInfo().setIsFollow(false);
            setFollowCheckBoxText(false);
            TipsToastTools.showToast("取消关注成功");
        }
    }

    @Override
    public void doFollowActionErr(int action, Throwable throwable) {
        String errorMessage = PartyCommon.commonRequestErr(getActivity(), true, 663911, throwable);
        if (!errorMessage.isEmpty()) {
            TipsToastTools.showToast(errorMessage);
        }
        if (action == 1) {
            setFollowCheckBoxText(false);
        } else if (action == 2) {
            setFollowCheckBoxText(true);
        }
    }

    @Override
    public void showGuardRankList(PartyRoomGuardRankListEntity partyRoomGuardRankListEntity, int ranking_type) {
        if (partyRoomGuardRankListEntity != null && partyRoomGuardRankListEntity.getRank_list() != null && partyRoomGuardRankListEntity.getRank_list().size() > 0) {
            roomTopGuardAdapter.setDataList(partyRoomGuardRankListEntity.getRank_list());
            iv_wait.setVisibility(View.GONE);
            rv_online.setVisibility(View.VISIBLE);
        } else {
            iv_wait.setVisibility(View.VISIBLE);
            rv_online.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSeatInfo(int rid, GetSeatsEntity getSeatsEntity, boolean isUpdateStream) {
        // 别的房间，不处理
        if (this.rid != rid) {
            return;
        }
        mSeatsEntity = getSeatsEntity;
        mainList = getSeatsEntity.getMainList();
        normalList = getSeatsEntity.getNormalList();
        // The isOnMicro call inside the log already updates oldIndex and myPublisherId for the new
        // lists.
        LogUtil.d("showSeatInfo: main size {}, isOnmicro {}", mainList.size(), isOnMicro());
        if (Objects.nonNull(gameFragment)) {
            gameFragment.setSeatList(mainList, normalList);
        }
        // A user who is no longer seated is taken out of the running game.
        if (!isOnMicro() && Objects.nonNull(gameFragment)) {
            gameFragment.leaveGame();

        }
        // Reset before the loops so seated users are counted from zero.
        PartyConstant.onMicNum = 0;
        //更新房主房位图标和语音特效
        for (int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList mainListBean = mainList.get(i);
            if (mainList.get(i).getStatus() == 1) {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                sealStatusMap.put(mainList.get(i).getIndex(), true);
            } else {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                sealStatusMap.put(mainList.get(i).getIndex(), false);
            }

            // Main position i uses position i of both owner view lists, which hold two views, so
            // mainList is expected to hold at most two seats.
            MicrophoneLayout microPhoneOwner = microPhoneOwnerList.get(i);
            MicrophoneLayout gameMicroPhoneOwner = gameMicroPhoneOwnerList.get(i);

            //房主麦状态，1闭麦中，0正常
            int mikeStatus = mainListBean.getMikeStatus();
            // A banned mic keeps the layout visible so the shut-up badge shows; otherwise the
            // layout is emptied, and the code below refills it if someone sits there.
            if (mikeStatus == 1) {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), true);
                microPhoneOwner.setVisibility(View.VISIBLE);
                gameMicroPhoneOwner.setVisibility(View.VISIBLE);

            } else {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), false);
                microPhoneOwner.empty();
                gameMicroPhoneOwner.empty();
            }
            microPhoneOwner.isShowShutUp(mikeStatus);
            gameMicroPhoneOwner.isShowShutUp(mikeStatus);
            //用户userInfo
            UserInfo userInfoBean = mainListBean.getUserInfo();
            LogUtil.d("userInfo index:{} userInfo:{}", mainList.get(i).getIndex(), userInfoBean == null);
            if (null == userInfoBean) {
                microPhoneOwner.empty();
                gameMicroPhoneOwner.empty();
            } else {
                //PartyConstant.onMicNum 为麦上人数
                PartyConstant.onMicNum++;
                // Only the current user's own seat updates isForbidArg.
                if (ownerUid == userInfoBean.getUid()) {
                    if (mikeStatus == 1) {
                        isForbidArg = true;
                    } else {
                        isForbidArg = false;
                    }
                }
                String userNickName = userInfoBean.getNickname();
                String seatName = userInfoBean.getSeatName();
                // A blank seat name falls back to the nickname; the game layout does the same with
                // the game name.
                if (TextUtils.isEmpty(seatName)) {
                    seatName = userNickName;
                }
                String gameName = userInfoBean.getGameName();
                if (TextUtils.isEmpty(gameName)) {
                    gameName = userNickName;
                }
                String avatar = userInfoBean.getAvatar();

                //房主房位刷新
                microPhoneOwner.setVisibility(View.VISIBLE);
                microPhoneOwner.loadAvatar(avatar);
                String headBox = userInfoBean.getHeadBox();
                microPhoneOwner.isShowShutUp(mikeStatus);
                //房主房位头像框刷新
                gameMicroPhoneOwner.setVisibility(View.VISIBLE);
                gameMicroPhoneOwner.loadAvatar(avatar);
                // Position 0 is drawn under key 101 and position 1 under 102, the keys that the
                // name and frame caches use.
                if (i == 0) {
                    loadSvgaHead(101,headBox,microPhoneOwner);
                    loadNickName(101,seatName, microPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), true);
                    loadGameSvgaHead(101,headBox,gameMicroPhoneOwner);
                    loadGameName(101,gameName, gameMicroPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), false);
                } else {
                    loadSvgaHead(102,headBox,microPhoneOwner);
                    loadNickName(102,seatName, microPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), true);
                    loadGameSvgaHead(102,headBox,gameMicroPhoneOwner);
                    loadGameName(102,gameName, gameMicroPhoneOwner, mainListBean.getNickColor(), mainListBean.getActiveColor(), false);
                }
                gameMicroPhoneOwner.isShowShutUp(mikeStatus);

                setOwnerHeartLineStatus(iv_heart_rate_owner, mainListBean.getConnectStatus());
                setOwnerHeartLineStatus(iv_game_heart_rate_owner, mainListBean.getConnectStatus());
                // In game mode the seat views were just emptied, so the badges are restored from
                // gameStatusList for the seated uid.
                if (roomModel == 3) {
                    for (int j = 0; j < gameStatusList.size(); j++) {
                        GameStatusBean bean = gameStatusList.get(j);
                        if (userInfoBean.getUid() == bean.getUid()) {
                            gameMicroPhoneOwner.updateGameReadyStatus(bean.getGameStatus());
                            gameMicroPhoneOwner.updateGameOwner(bean.isGameOwner());
                        }
                    }
                }
            }
        }
        //更新普通麦位
        for (int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normalListBean = normalList.get(i);
            if (normalList.get(i).getStatus() == 1) {
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                // Normal seats are keyed by list position + 1, the same value that onClick stores
                // in clickSeatIndex for them.
                sealStatusMap.put(i + 1, true);
            } else {
                sealStatusMap.put(i + 1, false);
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
            }

            MicrophoneLayout microPhoneNormal = microPhoneNormalList.get(i);
            MicrophoneLayout gameMicroPhoneNormal = gameMicroPhoneNormalList.get(i);
            int mikeStatus = normalListBean.getMikeStatus();
            LogUtil.e("MikeStatus --- i:{} -- {}", i, mikeStatus);
            if (mikeStatus == 1) {
                microPhoneNormal.setVisibility(View.VISIBLE);
                gameMicroPhoneNormal.setVisibility(View.VISIBLE);
                microPhoneStatusMap.put(i + 1, true);
            } else {
                microPhoneStatusMap.put(i + 1, false);
                microPhoneNormal.empty();
                gameMicroPhoneNormal.empty();
            }

            microPhoneNormal.isShowShutUp(mikeStatus);
            gameMicroPhoneNormal.isShowShutUp(mikeStatus);

            UserInfo userInfoBean = normalListBean.getUserInfo();
            if (null == userInfoBean) {
                microPhoneNormal.empty();
                gameMicroPhoneNormal.empty();
            } else {
                //PartyConstant.onMicNum 为麦上人数
                PartyConstant.onMicNum++;
                if (ownerUid == userInfoBean.getUid()) {
                    if (mikeStatus == 1) {
                        isForbidArg = true;
                    } else {
                        isForbidArg = false;
                    }
                }
                String userNickName = userInfoBean.getNickname();
                String seatName = userInfoBean.getSeatName();
                if (TextUtils.isEmpty(seatName)) {
                    seatName = userNickName;
                }
                String gameName = userInfoBean.getGameName();
                if (TextUtils.isEmpty(gameName)) {
                    gameName = userNickName;
                }
                String avatar = userInfoBean.getAvatar();
                //普通麦位刷新
                microPhoneNormal.setVisibility(View.VISIBLE);
                microPhoneNormal.loadAvatar(avatar);
                String headBox = userInfoBean.getHeadBox();
                loadSvgaHead(i + 1,headBox,microPhoneNormal);

                loadNickName(i + 1,seatName, microPhoneNormal, normalListBean.getNickColor(), normalListBean.getActiveColor(), false);
                //游戏麦位刷新
                gameMicroPhoneNormal.setVisibility(View.VISIBLE);
                gameMicroPhoneNormal.loadAvatar(avatar);
                loadGameSvgaHead(i + 1,headBox,gameMicroPhoneNormal);
                loadGameName(i + 1,gameName, gameMicroPhoneNormal, normalListBean.getNickColor(), normalListBean.getActiveColor(), false);

                setHeartLineStatus(heartLineNormalList.get(i / 2), normalListBean.getConnectStatus());
                setHeartLineStatus(gameHeartLineNormalList.get(i / 2), normalListBean.getConnectStatus());

                LogUtil.d("gameModel:{}", roomModel);
                if (roomModel == 3) {
                    for (int j = 0; j < gameStatusList.size(); j++) {
                        GameStatusBean bean = gameStatusList.get(j);
                        LogUtil.d("gameModel getUid:{}", bean.getUid());
                        if (userInfoBean.getUid() == bean.getUid()) {
                            LogUtil.d("gameModel GameReadyStatus:{}", bean.getGameStatus());
                            LogUtil.d("gameModel isGameOwner:{}", bean.isGameOwner());
                            gameMicroPhoneNormal.updateGameReadyStatus(bean.getGameStatus());
                            gameMicroPhoneNormal.updateGameOwner(bean.isGameOwner());
                        }
                    }
                }

            }
        }
        //拉流
        PartyConstant.party_isOnMicro = isOnMicro();
        LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);
        // false skips stream changes, as in the redraw done by updateThisUser.
        if (isUpdateStream) {
            pullAndPushStream();
        }
        //更新聊天室信息
        chatFragment.updateUserSeat(isOnMicro(),isForbidArg,oldIndex);
        if (runSongInfoEntity != null && mMusicPlayerMenu!=null) {
            if(!isOnMicro()){
                //用户下了主播位，歌词更新为没麦的状态
                mMusicPlayerMenu.setLyricViewByLeaveSeat();
            }
        }
    }

    /**
     * Example: seat 3 already shows frame X, so a refresh with X only makes it visible, while Y or
     * an empty string reloads and caches. headBox must not be null, since equals is called on it.
     */
    private void loadSvgaHead(int index,String headBox,MicrophoneLayout microphoneLayout) {
        String oldHead = svgaHeadMap.get(index);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (headBox.equals(oldHead) && !TextUtils.isEmpty(headBox)) {
            microphoneLayout.letSvgaHeadVisibility();
        } else {
            microphoneLayout.loadSvgaHead(headBox);
            svgaHeadMap.put(index, headBox);
        }
    }

    /**
     * Same reuse rule as loadSvgaHead, using the game-layout cache.
     */
    private void loadGameSvgaHead(int index,String headBox,MicrophoneLayout microphoneLayout) {
        String oldHead = svgaGameHeadMap.get(index);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (headBox.equals(oldHead) && !TextUtils.isEmpty(headBox)) {
            microphoneLayout.letSvgaHeadVisibility();
        } else {
            microphoneLayout.loadSvgaHead(headBox);
            svgaGameHeadMap.put(index, headBox);
        }
    }

    /**
     * Same reuse rule for names. isHost goes through to setName, and the callers pass true only
     * for main seats on the normal layout.
     */
    private void loadNickName(int index,String nickName,MicrophoneLayout microphoneLayout, String nameColor, String lightColor,boolean isHost){
        String oldName = nameMap.get(index);
        LogUtil.d("nickName:{} oldName:{}", nickName, oldName);
        if (nickName.equals(oldName) && !TextUtils.isEmpty(nickName)) {
            microphoneLayout.letNameVisible();
        } else {
            microphoneLayout.setName(nickName, nameColor, lightColor, isHost);
            nameMap.put(index, nickName);
        }
    }

    /**
     * Game-layout name cache; the callers here pass false for isHost.
     */
    private void loadGameName(int index,String nickName,MicrophoneLayout microphoneLayout, String nameColor, String lightColor,boolean isHost){
        String oldName = gameNameMap.get(index);
        LogUtil.d("gameName:{} oldName:{}", nickName, oldName);
        if (nickName.equals(oldName) && !TextUtils.isEmpty(nickName)) {
            microphoneLayout.letNameVisible();
        } else {
            microphoneLayout.setName(nickName, nameColor, lightColor, isHost);
            gameNameMap.put(index, nickName);
        }
    }

/*
* 拉流
* */
private void pullAndPushStream() {
    // Seated users publish under myPublisherId, so a prior isOnMicro must have stored it. Example:
    // stored switch on and isForbidArg false opens the mic, and either condition failing mutes it.
    // Unseated users stop publishing and seat playback and play PartyConstant.pullStream instead.
    if (PartyConstant.party_isOnMicro) {
        isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
        LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);
        EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);
        if (isMicOpen && !isForbidArg) {
            EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(false);
        } else {
            EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(true);
        }
        EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
        EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);

    } else {
        EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
        EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();
        EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
    }
}

    @Override
    public void showTakeSeatResult(SeatInfoEntity seatInfoEntity) {
        roomPresenter.getSeats(rid);
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadSvgaHead(userInfo.getHeadBox());
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
            microphoneLayoutGame.setVisibility(View.VISIBLE);
            microphoneLayoutGame.loadSvgaHead(userInfo.getHeadBox());
            microphoneLayoutGame.loadAvatar(userInfo.getAvatar());
            microphoneLayoutGame.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphoneLayoutGame, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }

        // In game mode before a game starts, the game fragment is told that the user has joined,
        // with -1 as the second argument.
        if (isGameRoomModel && !isGameStart && gameFragment != null) {//在麦位
            gameFragment.notifyAppCommonSelfIn(true, -1);
        }

        if (chatFragment != null) {
            // Reports the user seated with the mic not banned; oldIndex is not refreshed here, so
            // it holds the last isOnMicro result.
            chatFragment.updateUserSeat(true, false, oldIndex);
        }

        if (musicDialog != null) {
            musicDialog.setSeat(isOnMicro());
        }
    }

    @Override
    public void showLeaveSeatResult(int index) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.empty();
            microphoneLayoutGame.empty();
        }
        if (chatFragment != null) {
            chatFragment.updateUserSeat(false, false, -1);
            chatFragment.updateEffectStatus(false);
        }
        soundEffectAction(rid, false);

        if (musicDialog != null) {
            musicDialog.setSeat(false);
        }
    }

    @Override
    public void showChangeSeatResult(int old_index, int index, SeatInfoEntity seatInfoEntity) {
        LogUtil.d("ChangeSeat old_index:{} index:{} seatInfoEntity:{}", old_index, index, seatInfoEntity == null);
        if (old_index == 102) {
            microphone_intimate.empty();
            microphone_game_intimate.empty();
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(old_index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(old_index - 1);
            microphoneLayout.empty();
            microphoneLayoutGame.empty();
        }
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        String headBox = userInfo.getHeadBox();
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphone_intimate);
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());
            microphone_game_intimate.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, microphone_game_intimate);
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else if (index == 101) {//房主麦位不在此处更新
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayoutGame = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphoneLayout);
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
            microphoneLayoutGame.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, microphoneLayoutGame);
            microphoneLayoutGame.loadAvatar(userInfo.getAvatar());
            microphoneLayoutGame.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getGameName()) ? userInfo.getNickname() : userInfo.getGameName(), microphoneLayoutGame, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }

    }

    @Override
    public void updateClickUserInfo(UserInfo userInfo) {
        updateThisUser(userInfo);
    }

    @Override
    public void showCheckSeatStatusResult(SeatInfoEntity seatInfoEntity) {
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        if (index != 102) {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayout1 = gameMicroPhoneNormalList.get(index - 1);
        }
    }

    @Override
    public void showControlMicrophoneResult(int index, int status) {
        LogUtil.d("showResult LeaveSeat");
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            microphone_intimate.isShowShutUp(status);
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.isShowShutUp(status);
        } else if (index == 101) {
            microphone_owner.setVisibility(View.VISIBLE);
            microphone_owner.isShowShutUp(status);
            microphone_game_owner.setVisibility(View.VISIBLE);
            microphone_game_owner.isShowShutUp(status);
        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout microphoneLayout1 = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.isShowShutUp(status);
            microphoneLayout1.setVisibility(View.VISIBLE);
            microphoneLayout1.isShowShutUp(status);
        }
    }

    @Override
    public void showControlSeatResult(int index, int status) {
        int resId = 0;
        if (status == 0) {
            resId = R.drawable.ic_party_room_seat;
        } else {
            resId = R.drawable.ic_party_room_seat_seal;
        }
        if (index == 102) {
            iv_seat_intimate.setImageResource(resId);
            iv_game_seat_intimate.setImageResource(resId);
        } else if (index == 101) {
            iv_seat_owner.setImageResource(resId);
            iv_game_seat_owner.setImageResource(resId);
        } else {
            ImageView iv_seat = imgGeneralList.get(index - 1);
            ImageView iv_game_seat = imgGameGeneralList.get(index - 1);
            iv_seat.setImageResource(resId);
            iv_game_seat.setImageResource(resId);
        }
    }

    @Override
    public void updateRoomNameSuccess(int rid, String name) {
        if (this.rid != rid) {
            return;
        }
        if (roomType == 0) {
            if (name.length() > 12) {
                name = name.substring(0, 11) + "...";
            }
        }
        tv_roomName.setText(name);
    }

    @Override
    public void updateRoomNoticeSuccess(int rid, String notice) {
        if (this.rid != rid) {
            return;
        }
        this.notice = notice;
    }

    @Override
    public void updateRoomBackgroundSuccess(int rid, String url) {
        if (this.rid != rid) {
            return;
        }
        loadBackground(url);
    }

    @Override
    public void updateRoomLabelSuccess(int rid, String roomLabel) {
        if (this.rid != rid) {
            return;
        }
        tv_room_label.setText(roomLabel);
    }

    @Override
    public void updateGuardRankList(int rid, List<PartyRoomGuardRankListEntity.RankList> list) {
        if (this.rid != rid) {
            return;
        }
        roomTopGuardAdapter.setDataList(list);
        iv_wait.setVisibility(View.GONE);
        rv_online.setVisibility(View.VISIBLE);
    }

    @Override
    public void seatUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("seatUpdate");
        roomPresenter.getSeats(rid);
    }

    @Override
    public void setUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomSetting(rid, true);
    }

    @Override
    public void roomStatusChange(int rid, int status) {
        if (this.rid != rid) {
            return;
        }
        if (status == 1) {
            //房主下线
            roomOwnerOffline();
        } else if (status == 4) {
            //房主上线
            roomOwnerOnline();
        } else {
            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
            getActivity().finish();
        }
    }

    @Override
    public void roomModelChange(int rid, int roomModel) {
        LogUtil.d("room_model {}, this.rid {} rid {}", roomModel, this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("room_model daasdasddsdsd {}, this.rid {} rid {}", roomModel, this.rid, rid);
        this.roomModel = roomModel;
        if (this.roomModel == 1) {
            gameEndSuccess(rid);
            stopMusic();
            gameRest();
        } else if (this.roomModel == 2) {
            LogUtil.d("room_model {}", roomModel);
            gameEndSuccess(rid);
        } else if (this.roomModel == 3) {
            stopMusic();
        }
    }


    @Override
    public void userEnterGeneral(int rid, String content) {
        if (this.rid != rid) {
            return;
        }
        enterGeneralList.add(content);
        if (enterGeneralList.size() <= 1) {
            startEnterAnim();
        }
    }

    @Override
    public void userEnterSvga(int rid, String nickname, String dynamic) {
        LogUtil.d("dynamic:{}", dynamic);
        if (this.rid != rid) {
            return;
        }
        EnterSvgaBean enterSvgaBean = new EnterSvgaBean();
        enterSvgaBean.setNickname(nickname);
        enterSvgaBean.setDynamic(dynamic);
        enterSvgaList.add(enterSvgaBean);
        if (enterSvgaList.size() <= 1) {
            loadSvgaEnter();
        } else {
            if (!handler.hasMessages(HANDLER_STOP_SVGA_ANIM)) {
                handler.sendEmptyMessageDelayed(HANDLER_STOP_SVGA_ANIM, 1000);
            }
        }
    }

    @Override
    public void playSvgaIcon(int rid, SeatPushMsgEntity seatPushMsgEntity, boolean isPush) {
        if (this.rid != rid) {
            return;
        }
        int index = seatPushMsgEntity.getIndex();
        isOnMicro();
        if (oldIndex == index && isPush) {
            return;
        }
        if (!isPush) {
            chatFragment.showSeatExpression(true);
        }
        String svgaUrl = seatPushMsgEntity.getSvga();
        String imgUrl = seatPushMsgEntity.getPng();
        int ts = seatPushMsgEntity.getResultTs();
        int play = seatPushMsgEntity.getPlay();
        if (play <= 0) {
            play = 1;
        }
        if (!isGameRoomModel) {
            if (index == 101) {
                microphone_owner.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else if (index == 102) {
                microphone_intimate.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else {
                microPhoneNormalList.get(index - 1).loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            }
        } else {
            if (index == 101) {
                microphone_game_owner.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else if (index == 102) {
                microphone_game_intimate.loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            } else {
                gameMicroPhoneNormalList.get(index - 1).loadSvgaIcon(svgaUrl, imgUrl, ts, play, !isPush);
            }
        }
    }

    @Override
    public void receivePublicScreenMsg(int rid, PublicScreenMsgEntity screenMsgEntity) {
        LogUtil.d("rid:{} PublicScreenMsgEntity:{}", this.rid, AppTools.getGson().toJson(screenMsgEntity));
        if (this.rid != rid) {
            return;
        }

        if (screenMsgEntity != null) {
            if (PartyConstant.screenMsgList.size() >= 100) {
                PartyConstant.screenMsgList.remove(0);
            }
            PartyConstant.screenMsgList.add(screenMsgEntity);
        }
        msgAdapter.notifyData(isScrollBottom);
        if (!isScrollBottom) {
            iv_msg_notice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInviteTakeSeatSuc(int rid) {
        if (this.rid != rid) {
            return;
        }
        TipDialogTools.showOk(getActivity(), "邀请成功，等待对方回应");
    }

    @Override
    public void isPageScroll(boolean isScroll) {
        LogUtil.d("onStop isPageScroll:{}", isScroll);
        this.isPageScroll = isScroll;
    }

    @Override
    public void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int targetMicStatus) {
        UserInfoDialog userInfoDialog = new UserInfoDialog(getActivity(), giftView, rid,
                roomPresenter, type, userInfo, clickSeatIndex, targetMicStatus);
        userInfoDialog.setDialogClick(new UserInfoDialog.DialogClick() {
            @Override
            public void changeListener() {
                ArrayList<Integer> integers = new ArrayList<>();
                integers.add((int) roomInfo.getOwnerUid());
                integers.add(userInfo.getUid());
                Router.Party.
                        createPartyRoomPeopleActivityStation().
                        setRid(rid).
                        setRoomType(roomType).
                        setIdentity(identity).
                        setMicroUsers(integers).
                        setIsInvite(true).
                        setIndex(clickSeatIndex).
                        start(getActivity());
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(userInfoDialog)
                .show();
        updateThisUser(userInfo);
    }

    /*
     * 用最新的用户信息刷新所在的麦位
     * */
    private void updateThisUser(UserInfo userInfo) {
        // Returns early before any seat reply. Otherwise it re-reads both lists from mSeatsEntity,
        // puts the new user info on the first seat with a matching uid and redraws without stream
        // changes; with no match nothing is redrawn.
        if (mSeatsEntity == null) {
            return;
        }
        int uid = userInfo.getUid();
        mainList = mSeatsEntity.getMainList();
        normalList = mSeatsEntity.getNormalList();
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo1 = mainList.get(i).getUserInfo();
            if (userInfo1==null){
                continue;
            }
            if (userInfo1.getUid() == uid) {
                mainList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }

        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo1 = normalList.get(i).getUserInfo();
            if (userInfo1==null){
                continue;
            }
            if (userInfo1.getUid() == uid) {
                normalList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
    }


    /*
     * @description 上麦–麦位邀请上麦
     * */
    @Override
    public void showInviteDialog(int rid, int user_id, int index, String msg) {
        // Shown only while PartyConstant.SP_INVITE_TIME is positive; isClickThrough lets touches
        // pass through the popup to the page.
        if (this.rid != rid) {
            return;
        }
        int countTime = PartyConstant.SP_INVITE_TIME;
        LogUtil.d("countTime:{}", countTime);
        if (countTime > 0) {
            InviteMicrophoneDialog inviteMicrophoneDialog = new InviteMicrophoneDialog(getActivity(), rid, user_id, index, msg);
            new XPopup
                    .Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(Utils.getApp()))
                    .hasStatusBarShadow(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isClickThrough(true)
                    .hasShadowBg(false)
                    .asCustom(inviteMicrophoneDialog)
                    .show();
        }
    }

    /*
     * @description 上麦-房间内邀请上麦
     * */
    @Override
    public void showInviteDialogInRoom(int rid, int user_id, int index, String msg) {
        // Refusing sends respondInvite status 2 and accepting sends 1; the refuse button counts
        // down from 9.
        if (this.rid != rid) {
            return;
        }
        CommonCenterDialog commonCenterDialog = new CommonCenterDialog(getActivity());
        commonCenterDialog.setContent(msg);
        commonCenterDialog.setContentGravity(Gravity.CENTER);
        commonCenterDialog.hasCancel(true);
        commonCenterDialog.setCancelText("拒绝");
        commonCenterDialog.setCountDownCancel(9);
        commonCenterDialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                roomPresenter.respondInvite(rid, index, user_id, 2);
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                roomPresenter.respondInvite(rid, index, user_id, 1);
                dialog.dismiss();
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(commonCenterDialog)
                .show();
    }

    /*
     * @description 成为房主，换到房主麦位
     * */
    @Override
    public void newOwner(int rid) {
        // Moves the user from oldIndex to seat 101, where oldIndex is whatever the last isOnMicro
        // call stored.
        LogUtil.d("newOwner currentRid:{} eventRid:{}", this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        roomPresenter.changeSeat(rid, oldIndex,
                101, true);
    }

    /**
     * @description 踢出房间
     */
    @Override
    public void userKick() {
        // No rid check: leaves the room through the service event before closing the activity.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * 抱离座位
     */
    @Override
    public void forceLeave(int rid) {
        // No rid check: the seats are reloaded for the rid carried by the event.
        TipsToastTools.showToast("你被抱离了座位");
        roomPresenter.getSeats(rid);
    }

    /**
     * @description 刷新房间信息
     */
    @Override
    public void userUpdate(int rid) {
        // Reloads room info for this room; getRoomInfo gets false as its second argument.
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomInfo(rid, false);
    }

    /**
     * @description 推流拉流
     */
    @Override
    public void FirstInRoom(int rid) {
        // Starts or stops streams from the last party_isOnMicro without redrawing the seats.
        if (this.rid != rid) {
            return;
        }
        pullAndPushStream();
    }

    /**
     * @description 开启游戏模式
     */
    @Override
    public void openGameModel(int rid, String mgId) {
        // Only asks the server to start the game; the game view appears when the game info
        // arrives.
        if (this.rid != rid) {
            return;
        }
        gamePresenter.gameStart(rid, mgId);
    }


    /**
     * On start, the button switches to end mode, becomes visible for a captain, and occupied game
     * seats get status 4. On stop, every game seat gets status 2, the close label returns, and
     * identity 2 hides the button. The loops index mainList and normalList by view-list position,
     * so those lists must cover two and eight seats.
     */
    @Override
    public void updateGameState(int rid, boolean isGameStart) {
        if (this.rid != rid) {
            return;
        }
        this.isGameStart = isGameStart;
        LogUtil.d("StateChange Party onGameStateChange isGameStart:{}", isGameStart);
        if (isGameStart) {
            tv_gameOver.setText("结束游戏");
            tv_gameOver.setCompoundDrawables(null, null, null, null);
            //队长才显示结束游戏
            if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                tv_gameOver.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                if (mainList.get(i).getUserInfo() != null) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(4);
                }
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                if (normalList.get(i).getUserInfo() != null) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(4);
                }
            }
        } else {
            setCloseGameText();
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 1");
                gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
            }
            if (identity == 2) {
                tv_gameOver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @description 更新在玩人数
     */
    @Override
    public void updateGameOnLineNum(int rid, int gameOnlineNum) {
        // Stores the in-game count and shows it next to the "/maxCnt" label.
        if (this.rid != rid) {
            return;
        }
        this.gameOnlineNum = gameOnlineNum;
        tv_onGameNum.setText(String.valueOf(this.gameOnlineNum));
    }

    /**
     * Returns the stored bean for the uid, or a new one. A new bean is not in the list, so the
     * callers' remove does nothing and their add stores it.
     */
    private GameStatusBean getGameStatusBean(int uid) {
        boolean isHas = false;
        GameStatusBean gameStatusBean = null;
        for (int j = 0; j < gameStatusList.size(); j++) {
            if (uid == gameStatusList.get(j).getUid()) {
                isHas = true;
                gameStatusBean = (gameStatusList.get(j));
                break;
            }
        }
        if (!isHas) {
            gameStatusBean = new GameStatusBean();
        }
        return gameStatusBean;
    }

    /**
     * @description 更新玩家是否加入游戏的状态
     * @param: uid 用户id isIn 是否已加入游戏
     */
    @Override
    public void UpdatePlayerInStatus(int rid, int uid, boolean isIn) {
        // Status 1 means joined and 2 means not in the game; both are stored per uid. Only the
        // first seat whose uid matches is updated, then the method returns.
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("StateChange Party UpdatePlayerInStatus:{} {}", uid, isIn);
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
                    LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 2");
                    gameStatusBean.setGameStatus(2);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                } else {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
                    gameStatusBean.setGameStatus(2);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
    }

    @Override
    public void UpdatePlayerReadyStatus(int rid, int uid, boolean isReady, boolean isPlaying) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("StateChange Party UpdatePlayerReadyStatus uid:{} isReady:{} isPlaying:{} mainList:{} normalList:{}", uid, isReady, isPlaying, mainList.size(), normalList.size());
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isPlaying) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(3);
                    gameStatusBean.setGameStatus(3);
                    gameStatusList.add(gameStatusBean);
                    return;
                }
                if (isReady) {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(0);
                    gameStatusBean.setGameStatus(0);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isPlaying) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(3);
                    gameStatusBean.setGameStatus(3);
                    gameStatusList.add(gameStatusBean);
                    return;
                }
                if (isReady) {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(0);
                    gameStatusBean.setGameStatus(0);
                } else {
                    gameMicroPhoneNormalList.get(i).updateGameReadyStatus(1);
                    gameStatusBean.setGameStatus(1);
                }
                gameStatusList.add(gameStatusBean);
                return;
            }
        }

    }

    @Override
    public void updatePlayerCaptain(int rid, int uid, boolean isCaptain) {
        if (this.rid != rid) {
            return;
        }
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                gameMicroPhoneOwnerList.get(i).updateGameOwner(isCaptain);
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                gameStatusBean.setGameOwner(isCaptain);
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                gameMicroPhoneNormalList.get(i).updateGameOwner(isCaptain);
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                gameStatusBean.setGameOwner(isCaptain);
                gameStatusList.add(gameStatusBean);
                return;
            }
        }
    }

    @Override
    public void updateRoomOnlineNum(int rid, String data) {
        if (this.rid != rid) {
            return;
        }
        PartyConstant.roomOnlineNum = Integer.parseInt(data);
        tv_onlineNum_left.setText("在线：" + data);
        tv_onlineNum_right.setText(data);
    }

    /**
     * 开始游戏
     */
    @Override
    public void updateGameInfo(int rid, GameInfoEntity.GameInfo gameInfo) {
        // Clears game badges, shows "/maxCnt", and sets isGameUpdate so an existing game fragment
        // switches games. isAuto is true when the game was opened by the current account.
        boolean isAuto;
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        gameRest();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);
        long mgId = gameInfo.getMgId();
        isGameUpdate = true;
        //由房主开启的游戏为自动模式
        if (gameInfo.getOpenUid() == ownerUid) {
            isAuto = true;
        } else {
            isAuto = false;
        }
        startGame(mgId, isAuto, gameInfo.getType());
    }

    @Override
    public void updateOtherRadarStatus(int rid, String key, boolean isShow) {
        if (this.rid != rid) {
            return;
        }
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo == null) {
                    continue;
                }
                if (userInfo.getStreamId().equals(key)) {
                    microPhoneOwnerList.get(i).updateRadarStatus(isShow);
                    gameMicroPhoneOwnerList.get(i).updateRadarStatus(isShow);
                    break;
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (userInfo.getStreamId().equals(key)) {
                microPhoneNormalList.get(i).updateRadarStatus(isShow);
                gameMicroPhoneNormalList.get(i).updateRadarStatus(isShow);
                break;
            }
        }
    }

    @Override
    public void updateMyselfRadarStatus(int rid, boolean isShow) {
        if (this.rid != rid) {
            return;
        }
        if (isOnMicro()) {
            if (oldIndex == 101) {
                microphone_owner.updateRadarStatus(isShow);
                microphone_game_owner.updateRadarStatus(isShow);
            } else if (oldIndex == 102) {
                microphone_intimate.updateRadarStatus(isShow);
                microphone_game_intimate.updateRadarStatus(isShow);
            } else {
                microPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
                gameMicroPhoneNormalList.get(oldIndex - 1).updateRadarStatus(isShow);
            }
        }
    }


    @Override
    public void goneRadar(String deleteStreamID) {
        LogUtil.e("goneRadar deleteStreamID:{}", deleteStreamID);
        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo == null) {
                    continue;
                }
                LogUtil.e("goneRadar getStreamId:{}", userInfo.getStreamId());
                if (userInfo.getStreamId().equals(deleteStreamID)) {
                    microPhoneOwnerList.get(i).radarStop();
                    gameMicroPhoneOwnerList.get(i).radarStop();
                    return;
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo == null) {
                continue;
            }
            if (userInfo.getStreamId().equals(deleteStreamID)) {
                microPhoneNormalList.get(i).radarStop();
                gameMicroPhoneNormalList.get(i).radarStop();
                return;
            }
        }
    }

    /**
     * 违规禁止，离开房间
     */
    @Override
    public void illegalForbid() {
        // Leaves the room through the service event and closes the activity, with no rid check.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * Value 0 hides both groups and centres the owner seat on view_only. 1 shows the intimate seat
     * with the circle removed (-1 unsets circleConstraint). 2 shows heart lines with the centred
     * owner seat. 3 shows both. Other values change no group but still show the owner seat.
     */
    private void settingLoverSeat(int love_seat) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_seat_owner.getLayoutParams();
        switch (love_seat) {
            case 0://都不展示
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.GONE);

                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 1://只展示亲密几人旗
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.GONE);

                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 2://展示普通头像+圆圈
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.VISIBLE);

                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
            case 3://展示普通头像+几人旗 + 圆圈
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.VISIBLE);

                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
        }
        iv_seat_owner.setVisibility(View.VISIBLE);
    }

    /**
     * Status 0, 1 and 2 pick three images; any other value leaves the image unchanged.
     */
    private void setHeartLineStatus(ImageView iv_heart_line, int status) {
        switch (status) {
            case 0:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_one);
                break;
            case 1:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_two);
                break;
            case 2:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_general_three);
                break;
        }
    }

    /**
     * Owner-line version of setHeartLineStatus, with the same status values.
     */
    private void setOwnerHeartLineStatus(ImageView iv_heart_line, int status) {
        switch (status) {
            case 0:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_one);
                break;
            case 1:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_two);
                break;
            case 2:
                iv_heart_line.setImageResource(R.drawable.ic_party_heart_rate_owner_three);
                break;
        }
    }

    /**
     * Decodes the head effect from its URL and draws the nickname bitmap into the "VipPlayerName"
     * slot. A malformed URL drops the head and tries the next at once, and a decode error does the
     * same.
     */
    private void loadSvgaEnter() {
        // An empty queue does nothing. The head entry at index 0 stays in the list unless its
        // URL or its loading fails.
        if (enterSvgaList.size() == 0) {
            return;
        }
        EnterSvgaBean bean = enterSvgaList.get(0);
        Bitmap enterNameBitmap = PartyCommon.createEnterNameBitmap(bean.getNickname());
        SVGAParser parser = new SVGAParser(getActivity());
        URL url = null;
        try {
            url = new URL(bean.getDynamic());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            enterSvgaList.remove(0);
            loadSvgaEnter();
            return;
        }
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(enterNameBitmap, "VipPlayerName");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga_enter.setImageDrawable(drawable);
                svga_enter.startAnimation();
                svga_enter.setVisibility(View.VISIBLE);
                if (enterSvgaList.size() > 1) {
                    // A follow-up HANDLER_STOP_SVGA_ANIM is queued only while more than one
                    // entrance effect is waiting, and never while one is already pending, so
                    // repeated completions cannot stack duplicate timers.
                    if (!handler.hasMessages(HANDLER_STOP_SVGA_ANIM)) {
                        handler.sendEmptyMessageDelayed(HANDLER_STOP_SVGA_ANIM, 1000);
                    }
                }
            }

            @Override
            public void onError() {
                if (enterSvgaList.size() > 0) {
                    enterSvgaList.remove(0);
                }
                loadSvgaEnter();
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@Nullable List<? extends File> list) {

            }
        });
    }

    /**
     * Shows the head name and slides the banner in over 800 ms; the fade step follows through the
     * handler.
     */
    private void startEnterAnim() {
        if (enterGeneralList.size() == 0) {
            return;
        }
        tv_enterName.setText(enterGeneralList.get(0));
        ll_enter_notice.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        anim.setDuration(800);
        ll_enter_notice.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The delay depends on the backlog: with at most one name queued the banner stays
                // for 3500 ms, but with more names waiting the next step comes after 500 ms. The
                // hasMessages check keeps a single pending HANDLER_ENTER_ALPHA.
                if (enterGeneralList.size() <= 1) {
                    if (!handler.hasMessages(HANDLER_ENTER_ALPHA)) {
                        handler.sendEmptyMessageDelayed(HANDLER_ENTER_ALPHA, 3500);
                    }
                } else {
                    // Example: three names queued gives a 500 ms wait before the fade, and a
                    // single name gives 3500 ms.
                    if (!handler.hasMessages(HANDLER_ENTER_ALPHA)) {
                        handler.sendEmptyMessageDelayed(HANDLER_ENTER_ALPHA, 500);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void soundEffectAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        if (!isOpen) {
            linearLayoutSounds.setVisibility(View.GONE);
        } else {
            linearLayoutSounds.setVisibility(View.VISIBLE);
            soundEffectAdapter.initZegoEffectSound();
        }
    }

    @Override
    public void chatDialogAction(int rid, int dialogHeight, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        if (dialogHeight <= 0) {
            linearLayoutSounds.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            soundEffectAdapter.notifyDataSetChanged();
        } else {
            linearLayoutSounds.setVisibility(View.GONE);
        }
    }

    @Override
    public void soundAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("soundAction {}", isOpen);
        this.isSoundOpen = isOpen;
        EventBus.postMain(PartyRoomServiceEvent.class).muteSpeaker(!isSoundOpen);
        if (isSoundOpen) {
            SPTools.getAppSP().put("sp_sound_room_rid", 0);
        } else {
            SPTools.getAppSP().put("sp_sound_room_rid", rid);
        }
    }

    @Override
    public void microPhoneAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("microPhoneAction {}", isOpen);
        this.isMicOpen = isOpen;
        EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(!isMicOpen);
    }

    @Override
    public void showEffectSounds(PartyChatSoundEffectEntity effectEntity) {
        if (effectEntity == null || effectEntity.getList().size() <= 0) {
            return;
        }
        soundList.clear();
        soundList.addAll(effectEntity.getList());

        if (soundEffectDecor == null) {
            soundEffectDecor = new RecyclerViewSpacesItemDecoration(getActivity(), soundList.size(), 12, 4);
            recyclerViewSounds.addItemDecoration(soundEffectDecor);
        }

        soundEffectAdapter.setPlaySvga(effectEntity.getPlay_svga());
        soundEffectAdapter.notifyDataSetChanged();
        if (chatFragment != null) {
            chatFragment.setEffectSounds(effectEntity);
        }
    }

    @Override
    public void showExpressionFinish() {//表情播放完毕
        if (chatFragment == null) {
            return;
        }
        chatFragment.showSeatExpression(false);
    }

    /**
     * Switches to the game layout and shows the game fragment. PartyGameConstant.ratioMap must
     * hold the mgId as a key, since its Float value is unboxed to float.
     */
    private void startGame(long mgId, boolean isAuto, int gameType) {
        isGameRoomModel = true;
        if (identity != 2) {
            tv_selectGame.setVisibility(View.VISIBLE);
            tv_gameOver.setVisibility(View.VISIBLE);
        }
        cl_microphone.setVisibility(View.GONE);
        ll_game_operate.setVisibility(View.VISIBLE);
        ll_game_model.setVisibility(View.VISIBLE);
        LogUtil.d("isAuto startGame:{} this.rid:{}", isAuto, rid);
        showFragment(mgId, isAuto, PartyGameConstant.ratioMap.get(String.valueOf(mgId)), gameType);
    }

    @Override
    public void gameEndSuccess(int rid) {
        gameRest();
        ll_game_operate.setVisibility(View.GONE);
        ll_game_model.setVisibility(View.GONE);
        cl_microphone.setVisibility(View.VISIBLE);
        removeFragment();
    }

    /**
     * 是否是房主打开的，需要展示添加按钮
     *
     * @param rid
     * @param entity
     */
    @Override
    public void showGameInfo(int rid, GameInfoEntity entity, int uid) {
        // Draws a game that is already running. isGameUpdate is not set here, so an existing game
        // fragment is only shown again.
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        gameRest();
        GameInfoEntity.GameInfo gameInfo = entity.getGameInfo();
        //设置对局次数
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);
        startGame(gameInfo.getMgId(), gameInfo.getOpenUid() == ownerUid, gameInfo.getType());
    }

    /**
     * Three paths: with the permission already granted, straight to the scroll guide; after an
     * earlier refusal, the denied dialog; otherwise the ask dialog, whose cancel stores the
     * refusal.
     */
    private void showPermissionDialog() {
        if (hasPermissionAudio()) {
            showScrollGuideDialog();
            return;
        }
        boolean isRefuse = SPTools.getAppSP().getBoolean("sp_audio_permission_refuse");
        if (isRefuse) {
            //已经拒绝过了
            showPermissionDeniedDialog();
            return;
        }
        ConfirmDialog chooseDialog = new ConfirmDialog(getContext());
        chooseDialog.hasCancelButton();
        chooseDialog.setTitle("\u201c\u5c0f\u6069\u7231\u201d\u60f3\u8bbf\u95ee\u60a8\u7684\u9ea6\u514b\u98ce");
        chooseDialog.setMessage("为了您能正常使用语音与小伙伴交流玩耍，需要您开启麦克风");
        chooseDialog.setConfirmText("好");
        chooseDialog.setCancelText("不允许");
        chooseDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                SPTools.getAppSP().put("sp_audio_permission_refuse", true);
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                requestPermissionAudio();
            }
        });
        chooseDialog.show();
    }

    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        showScrollGuideDialog();
    }

    /**
     * 展示上下滑动升级提示
     */
    private void showScrollGuideDialog() {
        //第一次进入
        boolean scrollGuideFirst = SPTools.getAppSP().getBoolean("sp_scroll_guide_first", true);
        // The stored flag makes the guide show once; it is cleared before the popup opens.
        if (scrollGuideFirst) {
            SPTools.getAppSP().put("sp_scroll_guide_first", false);
            int[] screenSize = DisplayHelper.getRealScreenSize(Utils.getApp());
            new XPopup.Builder(getActivity())
                    .popupWidth(screenSize[0])
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asCustom(new ScrollGuideDialog(getActivity()))
                    .show();
        }
    }

    /**
     * 拒绝权限
     */
    private void showPermissionDeniedDialog() {
        // Both buttons move on to the scroll guide, and confirm also opens the system settings
        // page.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.hasCancelButton();
        confirmDialog.setTitle("无法访问麦克风");
        confirmDialog.setMessage("你没有开启麦克风，无法和小伙伴畅聊哦");
        confirmDialog.setConfirmText("开启麦克风");
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
                PermissionJumpManagement.goToSetting(getActivity());
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onPermissionDeniedWithAudio() {
        showScrollGuideDialog();
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithAudio() {
        showScrollGuideDialog();
        SPTools.getAppSP().put("sp_audio_permission_refuse", true);
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the runtime check only runs from
     * Android 6.0 onwards.
     */
    private boolean hasPermissionAudio() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the music service for the running song; the answer arrives in
     * controlPlayActionByService.
     */
    private void startMusic() {
        LogUtil.d("startMusic:postMain rid {}", rid);
        EventBus.postMain(PartyMusicSongEvent.class).getRunSongInfo(rid);
        if (chatFragment != null) {
            chatFragment.updateMusicIsOpen(true);
        }
    }

    /**
     * Hides the music float, tells the chat bar music is off, and posts a close event for this
     * room.
     */
    private void stopMusic() {
        updateMusicFloating(false, false, "", "");
        if (chatFragment != null) {
            chatFragment.updateMusicIsOpen(false);
        }
        EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid, false);
    }

    /**
     * Clears badges from both game seat lists and forgets the stored per-uid game state.
     */
    private void gameRest() {
        for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
            gameMicroPhoneOwnerList.get(i).emptyGame();
        }
        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).emptyGame();
        }
        gameStatusList.clear();
    }

    /**
     * true also hides the float. The avatar is always reset to its idle look (no rotation, half
     * alpha, no cover, placeholder title), and the lyric panel is closed.
     */
    private void closeMusicAnimation(boolean isStopMusicResume) {
        if (isStopMusicResume) {
            rlMusicFloating.setVisibility(View.GONE);
        }
        rlMusicAvatar.clearAnimation();
        rlMusicAvatar.setAlpha(0.5f);
        tv_musicSongName.setText("暂无歌曲");
        iv_musicAvatar.setImageDrawable(null);

        updateLyricView(false, true);
    }

    /**
     * The rotation animation is loaded once with a linear interpolator and reused for later
     * starts.
     */
    private void updateMusicAnimation(boolean isPlaying) {
        if (!isPlaying) {
            rlMusicAvatar.clearAnimation();
            return;
        }
        if (musicRotateAnimation == null) {
            musicRotateAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_rotate);
            musicRotateAnimation.setInterpolator(new LinearInterpolator());
        }
        rlMusicAvatar.startAnimation(musicRotateAnimation);
    }


    /**
     * Closed hides the float; open without avatar or song shows the idle float. Otherwise it shows
     * the cover and name, turns on the marquee after 500 ms, and rotates.
     * controlPlayActionByService passes true here when the entity's is_play is 0, and that value
     * starts the rotation and the lyric restore.
     */
    private void updateMusicFloating(boolean isOpen, boolean isCloseMusic, String userAvatar, String songName) {
        if (!isOpen) {
            closeMusicAnimation(true);
            return;
        }
        rlMusicFloating.setVisibility(View.VISIBLE);

        if (userAvatar.isEmpty() || songName.isEmpty()) {
            closeMusicAnimation(false);
            return;
        }

        //Reset alpha
        rlMusicAvatar.setAlpha(1f);

        //设置图片
        GlideApp.with(getContext()).load(new GlideUriBuilder(userAvatar).build()).into(iv_musicAvatar);
        tv_musicSongName.setText(songName);

        tv_musicSongName.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_musicSongName.setSelected(true);
                tv_musicSongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_musicSongName.requestFocus();
                tv_musicSongName.onWindowFocusChanged(true);
                tv_musicSongName.setFocusableInTouchMode(true);
            }
        }, 500);


        updateMusicAnimation(isCloseMusic);

        //如果开着歌词，那么显示歌词
        if (isCloseMusic && SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
            if (mMusicPlayerMenu != null && mMusicPlayerMenu.getSongSwitch() != null) {
                updateLyricView(true, mMusicPlayerMenu.getSongSwitch().isChecked());
                EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, mMusicPlayerMenu.getSongSwitch().isChecked(),isOnMicro());
            } else {
                updateLyricView(true, true);
                EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro());
            }
        }
    }

    /**
     * Closing hides the panel and resets the switch view. Opening shows it but draws lyrics only
     * once runSongInfoEntity and the menu exist.
     */
    private void updateLyricView(boolean isOpenLyric, boolean isOriginal) {
        if (!isOpenLyric) {
            moveFrameLayoutMusic.setVisibility(View.GONE);
            mMusicPlayerMenu.setLyricSwitchView(isOriginal, false, true);
            return;
        }
        moveFrameLayoutMusic.setVisibility(View.VISIBLE);
        if (runSongInfoEntity == null || mMusicPlayerMenu == null) return;
        boolean isSelf = runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();

        mMusicPlayerMenu.updateLyricView(isSelf, isOnMicro(), true, isOriginal, runSongInfoEntity);
    }

    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        if (this.rid != rid) return;
        updateMusicFloating(isOpen, false, "", "");
    }


    @Override
    public void updateLyricStatus(int rid, boolean isOpen, boolean isOriginal,boolean isOnMicro) {
        if (this.rid != rid) return;
        LogUtil.d("updateLyricStatus {}, {}, {}", isOpen, isOriginal,isOnMicro);
        updateLyricView(isOpen, isOriginal);
    }

    @Override
    public void setLyricToView(int rid, ZGKTVLyric lyric, boolean isOriginal) {
        if (this.rid != rid) return;
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        if (mMusicPlayerMenu == null) return;
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        mMusicPlayerMenu.setupLyric(lyric);
    }

    @Override
    public void setStandardPitch(int rid, List<MusicPitch> pitches) {
        if (this.rid != rid) return;
        if (mMusicPlayerMenu == null) return;
        mMusicPlayerMenu.setStandardPitch(pitches);
    }

    @Override
    public void setCurrentPitch(int rid, int mCurrentPitch) {
        if (this.rid != rid) return;
        if (mMusicPlayerMenu == null) return;
        if (!isMicOpen || isForbidArg) {
            mMusicPlayerMenu.setCurrentPitch(0);
            return;
        }

        mMusicPlayerMenu.setCurrentPitch(mCurrentPitch);
    }

    @Override
    public void updatePlayVolume(int progress) {


    }

    @Override
    public void controlPlayActionByService(int rid, PartyMusicRunSongInfoEntity entity) {
        if (this.rid != rid) return;
        LogUtil.d("startMusic:{}", AppTools.getGson().toJson(entity));
        runSongInfoEntity = entity;
        if (entity == null || TextUtils.isEmpty(entity.getSong_id())) {
            updateMusicFloating(true, false, "", "");
            return;
        }
        updateMusicFloating(true, entity.getIs_play() == 0, entity.getUser_ava(), entity.getSong_name());
    }

    @Override
    public void musicPlayingProgress(int rid, long totalDuration, long progress) {
        if (this.rid != rid) return;
        if (mMusicPlayerMenu == null || mMusicPlayerMenu.getLyricView() == null) return;
        mMusicPlayerMenu.updateTime(progress, totalDuration);
        mMusicPlayerMenu.getLyricView().setCurrentTimeMillis(progress);
    }

    @Override
    public void updateLyricSwitchView(int rid, boolean isOriginal, boolean isAction) {
        if (this.rid != rid) return;
        LogUtil.d("updateLyricSwitchView isOriginal {}, isAction {}", isOriginal, isAction);
        if (mMusicPlayerMenu == null) return;
        mMusicPlayerMenu.setLyricSwitchView(isOriginal, isAction, isOnMicro());
    }

    @Override
    public void addLyricScore(int rid, int score) {
        if (mMusicPlayerMenu == null) return;
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setLyricScore(score);
        }
    }

    @Override
    public void getMusicProgress() {

    }

    @Override
    public void getRunSongInfo(int rid) {

    }

    @Override
    public void getPreviousScore() {

    }

    @Override
    public void songsUpdate() {

    }

    @Override
    public void currSongUpdate(boolean is_first) {

    }


    @Override
    public void showGameList(PartyGameListEntity partyGameListEntity) {

    }



    @Override
    public void showMicroExpression(PartyChatExpressionEntity partyChatExpressionEntity) {

    }

    @Override
    public void showPlusTools(PartyChatPlusToolsEntity partyChatPlusToolsEntity) {


    }


    /**
     * Re-enables the normal layout's seat images; game seat images and avatars are not touched
     * here. Streams then restart from the last party_isOnMicro.
     */
    private void roomOwnerOnline(){
        rl_offline.setVisibility(View.GONE);
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(true);
        }
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(true);
        }
        chatFragment.roomOwnerEnter();
        //房主在线时，拉流推流
        pullAndPushStream();
    }

    /**
     * Blocks taps on the normal seat images and resets every heart line to status 0. It then
     * requests the first page of the default tab for the banner, which arrives in showRoomList,
     * and leaves game mode.
     */
    private void roomOwnerOffline(){
        chatFragment.roomOwnerLeave();
        rl_offline.setVisibility(View.VISIBLE);
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(false);
        }
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(false);
        }
        //关闭所有心率线
        setOwnerHeartLineStatus(iv_heart_rate_owner, 0);
        setOwnerHeartLineStatus(iv_game_heart_rate_owner, 0);
        for (int i = 0; i < heartLineNormalList.size(); i++) {
            setHeartLineStatus(heartLineNormalList.get(i), 0);
        }
        for (int i = 0; i < gameHeartLineNormalList.size(); i++) {
            setHeartLineStatus(gameHeartLineNormalList.get(i), 0);
        }


        //房主下线推荐列表
        PartyRoomListPresenter roomListPresenter = new PartyRoomListPresenter();
        roomListPresenter.setView(this);
        roomListPresenter.getRoomList(null, PartyCommon.getRoomConfig().getDefaultTabId(), 1);


        gameEndSuccess(rid);
    }


    @Override
    public void showSingleUserList(PartySingleListEntity partySingleListEntity) {

    }

    @Override
    public void showRoomList(RoomListInfoEntity roomListInfo) {
        if (roomListInfo != null && roomListInfo.getList() != null) {
            List<RoomListInfoEntity.RoomList> list = roomListInfo.getList();
            List<RoomListInfoEntity.RoomList> roomLists = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                if (list.size() > i) {
                    roomLists.add(list.get(i));
                }
            }
            ownerOfflineAdapter.setNewData(roomLists);
        }
    }


    /**
     * 获取房客派对心跳列表好友关系数据
     */
    private void getLatelyFriendList() {
        // Keeps at most 15 contacts, skipping group ids "xma" and "exma" and the account's lover
        // uid; top contacts are inserted at the front. The query runs on the io scheduler and
        // delivers on the main thread.
        latelyFriendList.clear();
        //查询所有关系类型的联系人列表
        mFriendRepository.getAllTypeContactList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<List<WCContactModel>>() {
            @Override
            public void onNext(List<WCContactModel> contactModel) {
                super.onNext(contactModel);
                LogUtil.d("getLatelyFriendList 好友列表数据：{}", contactModel.toString());
                if (contactModel == null || contactModel.size() <= 0) return;
                for (int i = 0; i < contactModel.size(); i++) {

                    // Stops the whole scan once 15 contacts are collected; later contacts are not
                    // looked at.
                    if (latelyFriendList.size() >= 15) return;
                    if (contactModel.get(i).getGroupId().equals("xma") || contactModel.get(i).getGroupId().equals("exma"))
                        continue;
                    if (contactModel.get(i).getUid() == AccountManager.getAccount().getCoupleInfo().getLoverUid())
                        continue;

                    if (contactModel.get(i).isTop())
                        latelyFriendList.add(0, contactModel.get(i));
                    else
                        latelyFriendList.add(contactModel.get(i));

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("getLatelyFriendList 好友列表数据错误信息：{}", e.getMessage());
            }
        });
    }



    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList songsList) {

    }

    @Override
    public void ownerLeave() {

    }

    @Override
    public void gameStartSuccess(GameInfoEntity entity) {


    }



    @Override
    public void showEnterCheckResult(boolean is_password, boolean is_attention) {

    }

    @Override
    public void userCheckPast() {

    }

    @Override
    public void normalUserBan() {
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * Uses the DATA disk cache and a fixed 1080 by 1920 size. The current drawable is the
     * placeholder, and submit delivers the image only to the listener, so the old background stays
     * until the new one is set; a failed load leaves it unchanged.
     */
    private void loadBackground(String backgroundUrl) {
        RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        GlideApp.with(getActivity()).load(backgroundUrl).addListener(new SimpleLoadingListener<Drawable>() {
            @Override
            public void onLoadingStarted() {
                super.onLoadingStarted();
            }

            @Override
            public void onLoadingFailed(Exception exception) {
                super.onLoadingFailed(exception);
            }

            @Override
            public void onLoadingComplete(Drawable resource) {
                super.onLoadingComplete(resource);
                PartyRoomFragmentOld.this.iv_background.setImageDrawable(resource);
            }
        }).defaultOptions(backgroundUrl).apply(mRequestOptions).dontAnimate().placeholder(iv_background.getDrawable()).override(1080, 1920).submit();
    }

}
