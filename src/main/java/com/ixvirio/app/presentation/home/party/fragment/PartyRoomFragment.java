/*
 * Runs one party room screen. It reads the room id, cached room JSON and flags from its arguments,
 * and builds two parallel seat layouts, a normal one and a game one. Both layouts are redrawn
 * together from the seat lists that PartyRoomPresenter hands back. Room, seat, game and music
 * updates arrive through EventBus registration and presenter callbacks, and many of them return
 * early when their rid differs from this screen's rid. Seat taps store clickSeatIndex first and
 * then run seatClick or headClick, which read mainList and normalList, so seat data must have been
 * shown before taps can act. Streaming, speaker and microphone changes are posted as
 * PartyRoomServiceEvent calls rather than done here, and initData runs again each time the
 * fragment becomes visible to the user.
 */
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
import androidx.annotation.NonNull;
import com.dorrotro.common.tools.AppTools;
import com.opensource.svgaplayer.SVGACallback;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import androidx.fragment.app.FragmentTransaction;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.dialog.PartyGameDialog;
import com.ixvirio.app.presentation.home.party.dialog.RoomMoreDialog;
import com.ixvirio.app.presentation.home.yiqihai.utils.MyStatusBarUtil;
import android.content.Intent;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.dialog.CommonBottomDialog;
import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomActivityEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.home.party.dialog.InviteMicrophoneDialog;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import androidx.core.content.ContextCompat;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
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
 * Party room screen. It shows the room title, the chat and game microphone seats, entry
 * animations, the public message list, sound effects, music and the owner-offline list. It also
 * serves as the view and event sink for the room, chat, game and music presenters.
 *
 * Party room screen. It routes clicks on the back, room info and more buttons, on the owner,
 * intimate and eight general seats in both normal and game layouts, and on the game and music
 * controls.
 *
 * Party room screen: shows room info and seats, and turns seat taps into presenter calls. Seats
 * are addressed as 101 and 102 for the first two mainList entries, and as 1-based indexes (n maps
 * to normalList[n - 1]) for the rest.
 *
 * Every room callback first compares its rid with the current room and drops events meant for
 * another room. Seat updates are always written to both the normal layout and the game layout, so
 * either one is current when the room model switches.
 *
 * Party room screen that receives room, seat, chat, game, music and ban events. Every handler that
 * takes a room id drops events whose rid differs from this room.
 *
 * Party room screen. It handles room events filtered by rid: sound, microphone, effects, game
 * mode, music floating view, entrance notices and the microphone permission flow.
 *
 * Room screen that also takes music, chat, game and ban callbacks. Every callback that carries a
 * room id and checks it is dropped unless the id matches rid, so events for another room never
 * touch this screen.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent, PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    // Constraintlayout的根布局
    private ConstraintLayout root;
    /**
     * Outer content container. createView and onVisibleToUserChanged make it visible, and onStop
     * and the scrolled-away branch of onPause make it INVISIBLE, so a swiped-away room leaves no
     * stale content behind.
     */
    private View cl_parent;
    private ImageView iv_background;
    /**
     * Title bar, set visible again whenever the fragment becomes visible to the user.
     */
    private View ll_title;
    // toolbar
    private View ll_toolbar;
    /**
     * Horizontal list shown while the owner is offline. Its layout manager refuses horizontal
     * scrolling, and showRoomList fills it with at most three rooms.
     */
    private RecyclerView rv_offline;
    // 房主家手环连接状态
    private ImageView iv_heart_rate_owner;
    // 更多按钮
    private ImageView iv_more;
    // 回退
    private ImageView iv_back;
    // 房间名称
    private TextView tv_roomName;
    /**
     * Shows the room id followed by a fixed suffix, set in showRoomInfo.
     */
    private TextView tv_roomNum;
    /**
     * Public message list. showFragment rewrites its height so it fits the space between the game
     * area and the screen edge.
     */
    private RecyclerView rv_msg;
    /**
     * Created in onViewCreated before initView, because initView hands it to the chat fragment and
     * the message adapter. Its onResume, onStop and unregister calls follow the fragment's own
     * lifecycle.
     */
    private GiftView giftView;
    /**
     * Shown when a message arrives while the list is not scrolled to the bottom. Tapping it jumps
     * to the last item, and the scroll listener hides it once the bottom is reached.
     */
    private ImageView iv_msg_notice;
    /**
     * Receives the game's play tips text when startGame runs.
     */
    private TextView tv_speak;
    // 聊天消息
    private View ll_public_screen;
    // 入场通知
    private View fl_enter_notice;
    /**
     * Slide-in notice for plain entries. startEnterAnim shows it and the HANDLER_ENTER_ALPHA
     * message fades it out.
     */
    private View ll_enter_notice;
    /**
     * Plays animated entry effects from enterSvgaList, one at a time. Its callback advances the
     * queue when playback finishes.
     */
    private SVGAImageView svga_enter;
    /**
     * Shows the nickname at the head of enterGeneralList.
     */
    private TextView tv_enterName;
    // 游戏
    private FrameLayout fl_game;
    /**
     * Area above the seats that is shown only in game mode. startGame and gameEndSuccess toggle
     * it.
     */
    private View ll_game_operate;
    /**
     * Game-mode seat block, shown by startGame and hidden by gameEndSuccess.
     */
    private View ll_game_model;
    /**
     * Spacer whose height showFragment sets to screen width times the game ratio. The message list
     * is sized from what is left over.
     */
    private View empty_game;
    /**
     * Game seat container. It is looked up but not otherwise touched in this screen.
     */
    private View cl_game_mic;
    // 游戏模式房主座位的头像
    private ImageView iv_game_seat_owner;
    // 游戏模式亲密座位的头像
    private ImageView iv_game_seat_intimate;
    /**
     * Normal-layout intimate seat group. settingLoverSeat shows it for love_seat values 1 and 3.
     */
    private Group group_intimate_seat;
    // game
    private Group group_game_intimate;
    /**
     * Game-layout heart-rate group. settingLoverSeat shows it for love_seat values 2 and 3.
     */
    private Group group_game_heart_rate_general;
    /**
     * Current number of players, set by updateGameOnLineNum.
     */
    private TextView tv_onGameNum;
    /**
     * Shows "/" followed by maxCnt, next to the player count.
     */
    private TextView tv_maxGameNum;
    // 游戏 选择弹框
    private TextView tv_selectGame;
    // 游戏结束
    private TextView tv_gameOver;
    /**
     * Owner heart-rate image in the game layout. It is always set together with
     * iv_heart_rate_owner.
     */
    private ImageView iv_game_heart_rate_owner;
    /**
     * One of four normal heart-rate images. Each one covers a pair of normal seats, chosen by seat
     * position divided by 2.
     */
    private ImageView iv_heart_rate_general_one;
    private ImageView iv_heart_rate_general_two;
    private ImageView iv_heart_rate_general_three;
    private ImageView iv_heart_rate_general_four;

    // 房间号，游客数目
    private View rl_roomInfo;
    // 房间基础信息status
    private View cl_microphone;
    // 房主座位
    // 房主位
    private MicrophoneLayout microphone_owner;
    // 主持人离开
    private View rl_offline;
    // 游戏模式房主座位
    private MicrophoneLayout microphone_game_owner;
    // 亲密座位
    private MicrophoneLayout microphone_intimate;
    // 游戏模式亲密座位
    // game
    private MicrophoneLayout microphone_game_intimate;

    // 房主座位
    // 房主座位的头像
    private ImageView iv_seat_owner;
    // 普通座位
    // 普通座位的头像
    private ImageView iv_seat_general_one;
    // 普通座位的头像
    private ImageView iv_seat_general_two;
    // 普通座位的头像
    private ImageView iv_seat_general_three;
    // 普通座位的头像
    private ImageView iv_seat_general_four;
    // 普通座位的头像
    private ImageView iv_seat_general_five;
    // 普通座位的头像
    private ImageView iv_seat_general_six;
    // 普通座位的头像
    private ImageView iv_seat_general_seven;
    // 普通座位的头像
    private ImageView iv_seat_general_eight;

    /**
     * Online count next to the title. It is hidden for type-1 rooms by dealHeightRoomTitle and
     * updated by showRoomInfo and updateRoomOnlineNum.
     */
    private TextView tv_onlineNum_left;

    // 普通座位
    // 普通座位
    private MicrophoneLayout microphone_general_one;
    // 普通座位
    private MicrophoneLayout microphone_general_two;
    // 普通座位
    private MicrophoneLayout microphone_general_three;
    // 普通座位
    private MicrophoneLayout microphone_general_four;
    // 普通座位
    private MicrophoneLayout microphone_general_five;
    // 普通座位
    private MicrophoneLayout microphone_general_six;
    // 普通座位
    private MicrophoneLayout microphone_general_seven;
    // 普通座位
    private MicrophoneLayout microphone_general_eight;
    /**
     * Normal-layout heart-rate group, switched by settingLoverSeat.
     */
    private Group group_heart_rate_general;

    // 亲密座位
    // 亲密座位的头像
    private ImageView iv_seat_intimate;

    /**
     * True when the room was opened with cached data. initData then skips the first seat fetch and
     * calls enterRoom once through the cached path, then clears the flag.
     */
    private boolean isFirstIn;
    /**
     * Room password from the arguments. It is passed unchanged to every enterRoom call.
     */
    private String password;
    /**
     * Cached seat JSON. initView parses it, and initData clears it only when all three cached
     * strings are present.
     */
    private String seatInfoStr;
    // 默认数据
    private String roomInfoStr;
    /**
     * Cached room settings JSON. initView parses it and initData clears it, together with the
     * other two cached strings.
     */
    private String roomSettingInfoStr;
    /**
     * Entry source. The value "createHeight" makes onViewCreated show the room-opened dialog and
     * finish the previous screen.
     */
    private String from;
    // 房间号
    private int rid;
    /**
     * Starts at -1, which matches no room type. It is overwritten when cached room info is parsed.
     * 房间类型 默认-1
     * -1 until a room type is known; it is passed unchanged to the people list.
     * -1 means no type has been taken from room info yet; see showRoomInfo.
     * -1 until a room type is known. Only type 0 shortens long room names.
     */
    private int roomType = -1;
    /**
     * Background id from the arguments. It gives the first background URL before room settings
     * arrive.
     */
    private int backgroundID;
    /**
     * Public-screen flag copied from room settings. The same value is also pushed straight to the
     * chat fragment.
     */
    private boolean public_screen;
    // 房间类型
    private int roomModel;
    /**
     * Room notice, set from settings and replaced by updateRoomNoticeSuccess.
     */
    private String notice;
    /**
     * Seat arrangement code from room settings. settingLoverSeat maps values 0 to 3 to group
     * visibilities.
     */
    private int love_seat;
    /**
     * Player limit of the current game, shown after a slash next to the player count.
     */
    private int maxCnt;
    /**
     * Starts true and is cleared the first time the follow prompt is scheduled, so showRoomInfo
     * queues that prompt at most once per fragment instance.
     */
    private boolean isShowAttentionDialog = true;
    private BasePopupView basePopupViewGuard;
    // 音乐弹窗
    private BasePopupView popupViewMusic;
    /**
     * Set true by startGame. playSvgaIcon then draws on the game layout, and showTakeSeatResult
     * uses it to notify the game fragment.
     */
    private boolean isGameRoomModel = false;
    /**
     * Stream id of the local user's seat. isOnMicro writes it, and pullAndPushStream publishes
     * under it.
     */
    private String myPublisherId;
    /**
     * Uid of the logged-in account, read once when the fragment is constructed. Every "is this me"
     * check compares seat occupants against it, whoever owns the room.
     */
    private int ownerUid = AccountManager.getAccount().getUid();
    // 游戏是否开始
    private boolean isGameStart = false;
    /**
     * Room-level flag from room info. It feeds the more dialog and makes showGameInfo start games
     * without auto mode.
     */
    private boolean isOpt;
    /**
     * Seat index of the user's current seat, in the same 101/102/1-based scheme. It is written
     * only by isOnMicro(), so that must run before oldIndex is read.
     * Seat index of the local user: 101 is the owner seat, 102 the intimate seat, and any other
     * value is a 1-based normal seat. For example, 3 maps to index 2 of the normal lists.
     */
    private int oldIndex;

    /**
     * 主麦和普麦
     * These are replaced from mSeatsEntity every time a user's info is refreshed.
     * Position i in mainList drives position i in microPhoneOwnerList and gameMicroPhoneOwnerList,
     * and normalList lines up the same way with the normal lists. The view lists must be at least
     * as long as the seat lists, or index lookups will throw.
     */
    private List<GetSeatsEntity.MainList> mainList;
    /**
     * Normal seats in the same order as microPhoneNormalList, so entry i is seat i + 1.
     */
    private List<GetSeatsEntity.NormalList> normalList;
    /**
     * Last seat entity shown. updateThisUser patches a user inside it and redraws without
     * restarting streams.
     */
    private GetSeatsEntity mSeatsEntity;

    /**
     * Speaker state. onAttach starts it false when the stored muted-room id equals this rid, so a
     * room muted earlier reopens muted.
     */
    private boolean isSoundOpen = true;
    /**
     * 是否自己的mic状态开启
     * Starts open. Pitch and score are passed on only while this is true and isForbidArg is false.
     */
    private boolean isMicOpen = true;

    /**
     * Created in initView and never replaced. Most seat, room and user requests from this screen
     * go through it.
     */
    private PartyRoomPresenter roomPresenter;
    /**
     * Created anew in each initData call that gets past the early return. Its only request here is
     * for the sound effect list.
     */
    private PartyChatPresenter chatPresenter;
    private RoomTopGuardAdapter roomTopGuardAdapter;
    /**
     * Created only for type-1 rooms in initData, which asks it for page 0 of the guard ranking.
     */
    private PartyRoomGuardRankPresenter guardRankPresenter;
    /**
     * 游戏模式
     */
    private PartyGamePresenter gamePresenter;
    /**
     * 音乐
     */
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    /**
     * Adapter for the offline room list, refilled by showRoomList.
     */
    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;

    /**
     * Nickname queue for plain entry notices. The head is on screen and is removed when its
     * fade-out animation ends.
     */
    private List<String> enterGeneralList = new ArrayList<>();  //存放待播放的进场动画
    /**
     * Queue of pending entry animations. The head is the one playing, and it is removed when
     * playback finishes or its loading fails.
     */
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>(); //存放待加载的进场动画url
    /**
     * Reads the shared PartyConstant.screenMsgList. notifyData(true) is called after layout
     * changes, and the scroll-bottom flag is passed when new messages arrive.
     */
    private PublicScreenMsgAdapter msgAdapter;
    /**
     * Vertical layout manager shared by the scroll listener and the jump-to-bottom button.
     */
    private LinearLayoutManager msgLayoutManager;
    /**
     * Argument flag. When it is true, showGameInfo starts the game without auto mode.
     */
    private boolean isFromMin;

    /**
     * 身份
     * 身份
     * Compared against 2 to deny game close and end actions; also passed to the people list.
     */
    private int identity;
    /**
     * Owner seat at index 0, intimate seat at index 1, filled in initView.
     * 麦位layout
     * 联排麦联动
     */
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();
    /**
     * Eight normal-layout seats in seat order, so position i belongs to seat i + 1. Every index
     * lookup on normalList relies on this order.
     */
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();
    /**
     * Owner seat at index 0, intimate seat at index 1, for the game layout.
     * 游戏模式麦联动
     * 游戏布局中的麦位
     */
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();
    /**
     * Game-layout twin of microPhoneNormalList in the same order, so one index drives both
     * layouts.
     */
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();
    /**
     * Four heart-rate images. Seats at list positions 0 and 1 share image 0, 2 and 3 share image
     * 1, and so on up to 6 and 7 on image 3.
     */
    private List<ImageView> heartLineNormalList = new ArrayList<>();
    /**
     * Game-layout twin of heartLineNormalList, indexed the same way.
     */
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    /**
     * Seat background images for the owner and intimate seats, in mainList order. showSeatInfo
     * swaps them between the sealed and open drawables.
     */
    private List<ImageView> imgOwnerList = new ArrayList<>();
    /**
     * Background images of the eight normal seats, in seat order. Owner offline and online toggle
     * whether they can be clicked.
     */
    private List<ImageView> imgGeneralList = new ArrayList<>();

    /**
     * Game-layout owner and intimate seat backgrounds, in mainList order.
     */
    private List<ImageView> imgOwnerGameList = new ArrayList<>();
    /**
     * Game-layout normal seat backgrounds, in seat order.
     */
    private List<ImageView> imgGameGeneralList = new ArrayList<>();

    /**
     * 点击的座位号
     * Seat index shared by both layouts: 101 is the owner seat, 102 the intimate seat, 1 to 8 the
     * general seats, and -1 means no seat has been clicked yet.
     * Stays -1 until a seat is tapped. The seat helpers assume a real seat index, because -1 would
     * map to normalList[-2].
     * Stays -1 until a seat is clicked. It is passed to the user dialog and to the invite screen.
     */
    private int clickSeatIndex = -1;
    /**
     * Sealed state by seat index, written by showSeatInfo. Main seats use the index the server
     * sends with each entry and normal seats use position + 1. seatClick ignores a tap until the
     * tapped seat has an entry.
     */
    private Map<Integer, Boolean> sealStatusMap = new HashMap<>();
    /**
     * Muted state by seat index, written alongside sealStatusMap. A true value makes
     * showOwnerDialog offer the unmute entry instead of the mute entry.
     */
    private Map<Integer, Boolean> microPhoneStatusMap = new HashMap<>();
    private GuardDialog guardDialog;
    // 消息列表是否滚动到底部
    private boolean isScrollBottom = true;
    /**
     * Message that fades out the plain entry notice and moves on to the next queued nickname.
     */
    private final int HANDLER_ENTER_ALPHA = 0;
    /**
     * Message that shows the follow prompt, sent with a 60 s delay from showRoomInfo.
     */
    private final int HANDLER_SHOW_ATTENTION_DIALOG = 1;
    /**
     * Message that stops the animated entry early, sent with a 1 s delay when more entries are
     * waiting.
     */
    private final int HANDLER_STOP_SVGA_ANIM = 2;
    /**
     * Runs on the main looper, so each message may touch views directly. onDestroyView clears
     * every pending message, so none of them fires on destroyed views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fade-out lasts 500 ms. Its end hides the notice, drops the played nickname and
            // calls startEnterAnim, which returns at once when the queue is now empty.
            if (msg.what == HANDLER_ENTER_ALPHA) {
                if (getActivity() == null) {
                    return;
                }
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
                        // The head is removed only after the fade-out, which lets userEnterGeneral
                        // see a non-empty queue during playback and not start a second chain.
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
                // roomInfo is read when the message fires, 60 s after showRoomInfo set it, so the
                // prompt shows the room's current avatar.
                AttentionDialog dialog = new AttentionDialog(getActivity(), roomInfo.getRoomAva(), rid);
                dialog.setAttentionClick(new AttentionDialog.OnAttentionClick() {
                    @Override
                    public void attentionClick() {
                        // Follows the room through the presenter. The arguments used are 0, the
                        // room's rid and 1.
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
                // Cuts the playing entry effect short. It is only scheduled while other entries
                // are queued behind the current one.
                svga_enter.stopAnimation();
            }
        }
    };
    /**
     * Uid of the last tapped occupied seat, set in headClick. A tap on an empty seat leaves the
     * previous value untouched.
     */
    private int targetUid;
    /**
     * Mute status of the last tapped occupied seat, passed with targetUid to getUserInfo.
     */
    private int targetMicStatus;
    // 房间信息
    private RoomInfoEntity.RoomInfo roomInfo;
    // 个人信息
    private RoomInfoEntity.UserInfo userInfo;
    // 房间信息
    private RoomInfoEntity roomInfoEntity;
    /**
     * Last player count received from updateGameOnLineNum.
     */
    private int gameOnlineNum;
    /**
     * Rotation animation for the singer avatar. It is loaded the first time playback starts and
     * reused afterwards.
     */
    private Animation musicRotateAnimation;

    // 游戏详情
    private PartyGameFragment gameFragment;
    /**
     * Child fragment found in initView. showSeatInfo and the owner online/offline paths call it
     * without a null check, so the layout must contain it.
     */
    private PartyChatBottomFragment chatFragment;
    /**
     * 是否被禁麦
     */
    private boolean isForbidArg = false;
    /**
     * Set by updateGameInfo and cleared in showFragment. It makes an already existing game
     * fragment switch games through changeGame instead of being reused as it is.
     */
    private boolean isGameUpdate = false;
    // 是否页面滑动
    private boolean isPageScroll = true;
    /**
     * 音乐弹窗
     * dialog
     */
    private PartyMusicDialog musicDialog;
    /**
     * Current song from the music service. Lyric updates do nothing while it is null, and its uid
     * decides whether the local user chose the song.
     */
    private PartyMusicRunSongInfoEntity runSongInfoEntity;
    /**
     * svga更新
     */
    private Map<Integer, String> svgaHeadMap = new HashMap<>();
    /**
     * Last avatar frame per seat key in the game layout, kept apart from svgaHeadMap so each
     * layout skips redundant reloads on its own.
     */
    private Map<Integer, String> svgaGameHeadMap = new HashMap<>();
    // 昵称
    private Map<Integer, String> nameMap = new HashMap<>();
    /**
     * Last nickname per seat key in the game layout. It works like nameMap but for the game seats.
     */
    private Map<Integer, String> gameNameMap = new HashMap<>();

    /**
     * One status bean per uid, holding the game status code and captain flag. showSeatInfo replays
     * it in game mode, so redrawn seats keep their badges. gameRest clears it.
     */
    private List<GameStatusBean> gameStatusList = new ArrayList<>();

    /**
     * Child fragment found in initView. startGame passes it the rid and game info.
     */
    private DoubleFragment doubleFragment;
    /**
     * Up to 15 contacts collected by getLatelyFriendList and handed to the more dialog.
     */
    private List<WCContactModel> latelyFriendList = new ArrayList<>();
    @Inject
    WCFriendRepository mFriendRepository;

    /**
     * Singer avatar inside the floating music button.
     */
    private ShapedImageView iv_musicAvatar;
    /**
     * Container that rotates while a song plays and is dimmed to half alpha when no song is shown.
     */
    private RelativeLayout rlMusicAvatar;
    /**
     * Floating music button. Tapping it opens the music popup, and it is hidden when music is
     * closed.
     */
    private RelativeLayout rlMusicFloating;
    /**
     * Song name, set to scroll as a marquee 500 ms after the text changes.
     */
    private MarqueeTextView tv_musicSongName;
    /**
     * Lyric area. updateLyricView shows or hides it, and initData hides it before fetching the
     * room from the network.
     */
    private MoveFrameLayout moveFrameLayoutMusic;

    /**
     * Backing list shared with soundEffectAdapter. showEffectSounds refills it in place so the
     * adapter keeps seeing the same list object.
     */
    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    // 音效List
    private LinearLayout linearLayoutSounds;
    // 音效 标签弹框
    // 音乐左右滚动
    private RecyclerView recyclerViewSounds;
    /**
     * Adapter for the sound effect strip. onDestroyView releases its effect player.
     */
    private PartySoundEffectAdapter soundEffectAdapter;
    // 标签按钮
    private View soundEffectTmpView;
    /**
     * Spacing decoration, added once on the first non-empty effect list with that list's size.
     */
    private RecyclerViewSpacesItemDecoration soundEffectDecor;

    /**
     * Packs every argument into a Bundle that onAttach reads back. Three keys differ from the
     * parameter names: roomInfo, roomSettingInfo and seatInfo.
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
        // soundAction stores this rid when sound is turned off and 0 when it is turned on. A
        // matching stored id therefore starts the room muted.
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
        // Arriving from room creation shows a blocking success dialog and asks the previous screen
        // to finish.
        if ("createHeight".equals(from)) {
            new XPopup.Builder(getActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new OpenRoomSucDialog(getActivity()))
                    .show();
            EventBus.postMain(FinishEvent.class).finishActivity();
        }
        // Registers both normal and sticky delivery. Both are undone in onDestroyView.
        EventBus.register(this);
        EventBus.registerSticky(this);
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
        svga_enter.stopAnimation();
        svga_enter.setVisibility(View.GONE);
        ll_enter_notice.clearAnimation();
        ll_enter_notice.setVisibility(View.GONE);
        if (handler.hasMessages(HANDLER_SHOW_ATTENTION_DIALOG)) {
            handler.removeMessages(HANDLER_SHOW_ATTENTION_DIALOG);
        }
        LogUtil.d("mingParty onPause isPageScroll:{} isAppOnForeground:{}", isPageScroll, PartyCommon.isAppOnForeground(getActivity()));
        // The teardown below only runs while the app is in the foreground and the room page is
        // being scrolled away. Going to the background keeps the game and messages.
        if (!PartyCommon.isAppOnForeground(getActivity()) || !isPageScroll) {
            return;
        }
        cl_parent.setVisibility(View.INVISIBLE);
        // Clears the message list shared through PartyConstant, so the next room does not show
        // this room's messages.
        PartyConstant.screenMsgList.clear();
        msgAdapter.notifyData(true);
        removeFragment();
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        LogUtil.d("onVisibleToUserChanged mingParty:{}", isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        cl_parent.setVisibility(View.VISIBLE);
        ll_title.setVisibility(View.VISIBLE);
        msgAdapter.notifyData(true);
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        giftView.onStop();
        cl_parent.setVisibility(View.INVISIBLE);
        LogUtil.d("mingParty onStop cl_parent ming");
    }


    @Override
    public void onDestroyView() {
        LogUtil.d("mingParty onDestroyView cl_parent ming");
        EventBus.unregister(this);
        EventBus.unregisterSticky(this);
        handler.removeCallbacksAndMessages(null);
        if (soundEffectAdapter != null) {
            soundEffectAdapter.destroyAudioEffectPlayer();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.d("mingParty onDestroy");
        super.onDestroy();
        if (giftView != null) {
            giftView.unregister();
        }
    }

    /**
     * Wires presenters, child fragments and every seat view. The owner, intimate and normal lists
     * are filled in seat order, so later index lookups on mainList and normalList land on the
     * matching views. Cached JSON is applied at the end.
     */
    private void initView(View view) {
        resetStatusBar(view);
        LogUtil.d("roomType:{}",roomType);
        roomPresenter = new PartyRoomPresenter(getActivity());
        roomPresenter.setRoomView(this);

        gamePresenter = new PartyGamePresenter();
        gamePresenter.setView(this);

        // A cast of a child fragment from the layout. chatFragment is not null-checked in several
        // later paths, so this lookup must succeed.
        chatFragment = (PartyChatBottomFragment) getChildFragmentManager().findFragmentById(R.id.chatBottomFragment);
        chatFragment.setGiftView(giftView);

        doubleFragment = (DoubleFragment) getChildFragmentManager().findFragmentById(R.id.doubleFragment);

        ll_title = view.findViewById(R.id.ll_title);
        iv_back = view.findViewById(R.id.iv_back);
        rl_roomInfo = view.findViewById(R.id.rl_roomInfo);
        tv_roomName = view.findViewById(R.id.tv_roomName);
        tv_roomNum = view.findViewById(R.id.tv_roomNum);
        tv_onlineNum_left = view.findViewById(R.id.tv_onlineNum_left);
        iv_more = view.findViewById(R.id.iv_more);
        tv_speak = view.findViewById(R.id.tv_speak);
        // All clicks go to this fragment's onClick, which dispatches on view id.
        iv_back.setOnClickListener(this);
        rl_roomInfo.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        cl_microphone = view.findViewById(R.id.cl_microphone);

        group_intimate_seat = view.findViewById(R.id.group_intimate_seat);

        iv_heart_rate_owner = view.findViewById(R.id.iv_heart_rate_owner);
        iv_seat_owner = view.findViewById(R.id.iv_seat_owner);
        iv_seat_intimate = view.findViewById(R.id.iv_seat_intimate);

        microphone_owner = view.findViewById(R.id.microphone_owner);
        microphone_intimate = view.findViewById(R.id.microphone_intimate);

        iv_seat_owner.setOnClickListener(this);
        iv_seat_intimate.setOnClickListener(this);
        microphone_owner.setOnClickListener(this);
        microphone_intimate.setOnClickListener(this);

        // Owner first, intimate second, matching positions 0 and 1 of mainList.
        microPhoneOwnerList.add(microphone_owner);
        microPhoneOwnerList.add(microphone_intimate);

        imgOwnerList.add(iv_seat_owner);
        imgOwnerList.add(iv_seat_intimate);


        group_heart_rate_general = view.findViewById(R.id.group_heart_rate_general);

        iv_heart_rate_general_one = view.findViewById(R.id.iv_heart_rate_general_one);
        iv_seat_general_one = view.findViewById(R.id.iv_seat_general_one);
        iv_seat_general_two = view.findViewById(R.id.iv_seat_general_two);
        microphone_general_one = view.findViewById(R.id.microphone_general_one);
        microphone_general_two = view.findViewById(R.id.microphone_general_two);

        iv_heart_rate_general_two = view.findViewById(R.id.iv_heart_rate_general_two);
        iv_seat_general_three = view.findViewById(R.id.iv_seat_general_three);
        iv_seat_general_four = view.findViewById(R.id.iv_seat_general_four);
        microphone_general_three = view.findViewById(R.id.microphone_general_three);
        microphone_general_four = view.findViewById(R.id.microphone_general_four);

        iv_heart_rate_general_three = view.findViewById(R.id.iv_heart_rate_general_three);
        iv_seat_general_five = view.findViewById(R.id.iv_seat_general_five);
        iv_seat_general_six = view.findViewById(R.id.iv_seat_general_six);
        microphone_general_five = view.findViewById(R.id.microphone_general_five);
        microphone_general_six = view.findViewById(R.id.microphone_general_six);
        iv_heart_rate_general_four = view.findViewById(R.id.iv_heart_rate_general_four);
        iv_seat_general_seven = view.findViewById(R.id.iv_seat_general_seven);
        iv_seat_general_eight = view.findViewById(R.id.iv_seat_general_eight);
        microphone_general_seven = view.findViewById(R.id.microphone_general_seven);
        microphone_general_eight = view.findViewById(R.id.microphone_general_eight);


        // Position i here is seat i + 1, which the seat clicks, take-seat and leave-seat results
        // all rely on.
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

        // Four images for eight seats. Seat position i uses image i / 2.
        heartLineNormalList.add(iv_heart_rate_general_one);
        heartLineNormalList.add(iv_heart_rate_general_two);
        heartLineNormalList.add(iv_heart_rate_general_three);
        heartLineNormalList.add(iv_heart_rate_general_four);


        // Both the avatar layouts and the seat backgrounds are clickable. onClick sends avatar
        // taps to headClick and background taps to seatClick.
        for (int i = 0; i < microPhoneNormalList.size(); i++) {
            microPhoneNormalList.get(i).setOnClickListener(this);
        }

        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setOnClickListener(this);
        }


        fl_game = view.findViewById(R.id.fl_game);

        cl_game_mic = view.findViewById(R.id.cl_game_mic);
        empty_game = view.findViewById(R.id.empty_game);
        ll_game_operate = view.findViewById(R.id.ll_game_operate);

        tv_onGameNum = view.findViewById(R.id.tv_onGameNum);
        tv_maxGameNum = view.findViewById(R.id.tv_maxGameNum);
        tv_gameOver = view.findViewById(R.id.tv_gameOver);
        tv_selectGame = view.findViewById(R.id.tv_selectGame);

        ll_game_model = view.findViewById(R.id.ll_game_model);

        tv_gameOver.setOnClickListener(this);
        tv_selectGame.setOnClickListener(this);

        group_game_intimate = view.findViewById(R.id.group_game_intimate);

        iv_game_heart_rate_owner = view.findViewById(R.id.iv_game_heart_rate_owner);
        iv_game_seat_owner = view.findViewById(R.id.iv_game_seat_owner);
        iv_game_seat_intimate = view.findViewById(R.id.iv_game_seat_intimate);

        microphone_game_owner = view.findViewById(R.id.microphone_game_owner);
        microphone_game_intimate = view.findViewById(R.id.microphone_game_intimate);

        iv_game_seat_owner.setOnClickListener(this);
        iv_game_seat_intimate.setOnClickListener(this);
        microphone_game_owner.setOnClickListener(this);
        microphone_game_intimate.setOnClickListener(this);

        gameMicroPhoneOwnerList.add(microphone_game_owner);
        gameMicroPhoneOwnerList.add(microphone_game_intimate);

        imgOwnerGameList.add(iv_game_seat_owner);
        imgOwnerGameList.add(iv_game_seat_intimate);


        group_game_heart_rate_general = view.findViewById(R.id.group_game_heart_rate_general);

        // Game normal seat views live only as locals. They are reachable afterwards only through
        // the game lists filled below.
        ImageView iv_game_heart_rate_general_one = view.findViewById(R.id.iv_game_heart_rate_general_one);
        ImageView iv_game_seat_general_one = view.findViewById(R.id.iv_game_seat_general_one);
        ImageView iv_game_seat_general_two = view.findViewById(R.id.iv_game_seat_general_two);
        MicrophoneLayout microphone_game_one = view.findViewById(R.id.microphone_game_one);
        MicrophoneLayout microphone_game_two = view.findViewById(R.id.microphone_game_two);

        ImageView iv_game_heart_rate_general_two = view.findViewById(R.id.iv_game_heart_rate_general_two);
        ImageView iv_game_seat_general_three = view.findViewById(R.id.iv_game_seat_general_three);
        ImageView iv_game_seat_general_four = view.findViewById(R.id.iv_game_seat_general_four);
        MicrophoneLayout microphone_game_three = view.findViewById(R.id.microphone_game_three);
        MicrophoneLayout microphone_game_four = view.findViewById(R.id.microphone_game_four);

        ImageView iv_game_heart_rate_general_three = view.findViewById(R.id.iv_game_heart_rate_general_three);
        ImageView iv_game_seat_general_five = view.findViewById(R.id.iv_game_seat_general_five);
        ImageView iv_game_seat_general_six = view.findViewById(R.id.iv_game_seat_general_six);
        MicrophoneLayout microphone_game_five = view.findViewById(R.id.microphone_game_five);
        MicrophoneLayout microphone_game_six = view.findViewById(R.id.microphone_game_six);

        ImageView iv_game_heart_rate_general_four = view.findViewById(R.id.iv_game_heart_rate_general_four);
        ImageView iv_game_seat_general_seven = view.findViewById(R.id.iv_game_seat_general_seven);
        ImageView iv_game_seat_general_eight = view.findViewById(R.id.iv_game_seat_general_eight);
        MicrophoneLayout microphone_game_seven = view.findViewById(R.id.microphone_game_seven);
        MicrophoneLayout microphone_game_eight = view.findViewById(R.id.microphone_game_eight);


        // Same seat order as microPhoneNormalList, so one index addresses the same seat in both
        // layouts.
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


        fl_enter_notice = view.findViewById(R.id.fl_enter_notice);
        svga_enter = view.findViewById(R.id.svga_enter);
        ll_enter_notice = view.findViewById(R.id.ll_enter_notice);
        tv_enterName = view.findViewById(R.id.tv_enterName);

        // Advances the animated entry queue. When playback finishes the head is dropped and
        // loadSvgaEnter starts the next entry, if any.
        svga_enter.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                svga_enter.setVisibility(View.GONE);
                // Assumes the head of enterSvgaList is the animation that just finished, because
                // loadSvgaEnter always plays index 0.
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


        ll_toolbar = view.findViewById(R.id.ll_toolbar);


        ll_public_screen = view.findViewById(R.id.ll_public_screen);

        rv_msg = view.findViewById(R.id.rv_msg);

        iv_msg_notice = view.findViewById(R.id.iv_msg_notice);
        iv_msg_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last message with zero offset.
                msgLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
            }
        });


        msgLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // identity is still its default here. showRoomInfo later pushes the real value through
        // setIdentity.
        msgAdapter = new PublicScreenMsgAdapter(getActivity(), rv_msg, msgLayoutManager, giftView, rid, identity, roomPresenter);
        rv_msg.setLayoutManager(msgLayoutManager);
        rv_msg.setAdapter(msgAdapter);

        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with 20 items and the last fully visible item at position 19, 19 +
                // 1 >= 20 marks the list as at bottom. At position 17 it does not, so new messages
                // will show the notice instead of scrolling.
                int lastVisibleItem = msgLayoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = msgAdapter.getItemCount();
                //最后一个完整可见的item是否为列表末尾
                isScrollBottom = lastVisibleItem + 1 >= totalItemCount;
                if(isScrollBottom) {
                    iv_msg_notice.setVisibility(View.GONE);
                }
            }
        });

        recyclerViewSounds = view.findViewById(R.id.rv_soundEffect);
        linearLayoutSounds = view.findViewById(R.id.ll_soundEffect);
        soundEffectTmpView = view.findViewById(R.id.v_effectViewTmp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewSounds.setLayoutManager(layoutManager);
        // A new list is handed to the adapter once. showEffectSounds later mutates this same list.
        soundList = new ArrayList<>();
        soundEffectAdapter = new PartySoundEffectAdapter(soundList);
        soundEffectAdapter.setClickListener(new PartySoundEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerViewSounds.setAdapter(soundEffectAdapter);


        rlMusicFloating = view.findViewById(R.id.rl_musicFloating);
        rlMusicAvatar = view.findViewById(R.id.rl_musicAvatar);
        iv_musicAvatar = view.findViewById(R.id.iv_musicAvatar);
        tv_musicSongName = view.findViewById(R.id.tv_musicSongName);
        rlMusicFloating.setOnClickListener(this);
        moveFrameLayoutMusic = view.findViewById(R.id.mf_musicLyric);
        // The player menu keeps its own room id for the requests it makes.
        mMusicPlayerMenu = view.findViewById(R.id.music_player_menu);
        mMusicPlayerMenu.setRid(rid);


        //主持人离开
        rl_offline = view.findViewById(R.id.rl_offline);
        rv_offline = view.findViewById(R.id.rv_offline);
        // Scrolling is turned off, so only the rooms that fit on screen are seen. showRoomList
        // caps the list at three.
        RecyclerView.LayoutManager layoutManagerOwnerOffline = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_offline.setLayoutManager(layoutManagerOwnerOffline);
        ownerOfflineAdapter = new PartyRoomOwnerOfflineAdapter(new ArrayList<>(),getActivity());
        rv_offline.setAdapter(ownerOfflineAdapter);

        // Type-1 rooms get the narrower title straight from the arguments. showRoomInfo covers the
        // case where the type is learned later.
        if(roomType == 1){
            dealHeightRoomTitle();
        }

        LogUtil.d("roomInfoStr:{} roomSettingInfoStr:{} seatInfoStr:{}",
                TextUtils.isEmpty(roomInfoStr),TextUtils.isEmpty(roomSettingInfoStr),TextUtils.isEmpty(seatInfoStr));


        if(!TextUtils.isEmpty(roomInfoStr)){
            // rid and roomType are taken from the parsed info before showRoomInfo is called, so
            // its rid check passes. The settings and seats that follow use that same rid.
            RoomInfoEntity roomInfoEntity = AppTools.getGson().fromJson(roomInfoStr,RoomInfoEntity.class);
            rid = roomInfoEntity.getRoomInfo().getRid();
            roomType = roomInfoEntity.getRoomInfo().getRoomType();
            showRoomInfo(rid,roomInfoEntity);
        }

        if(!TextUtils.isEmpty(roomSettingInfoStr)){
            PartyRoomSettingsInfoEntity roomSettingsInfoEntity =  AppTools.getGson().fromJson(roomSettingInfoStr,PartyRoomSettingsInfoEntity.class);
            showRoomSettingInfo(rid,roomSettingsInfoEntity);
        }

        if(!TextUtils.isEmpty(seatInfoStr)){
            GetSeatsEntity getSeatsEntity = AppTools.getGson().fromJson(seatInfoStr,GetSeatsEntity.class);
            // true makes showSeatInfo start or stop streams for the cached seat layout right away.
            showSeatInfo(rid,getSeatsEntity,true);
        }

    }

    private void dealHeightRoomTitle(){
        // Caps the room name at 84 dp and hides the online count.
        tv_roomName.setMaxWidth(SizeUtils.dp2px(84));
        tv_onlineNum_left.setVisibility(View.GONE);
        tv_onlineNum_left.setVisibility(View.GONE);
    }

    /**
     * Sizes the game area and message list, then adds or shows the game fragment. For example,
     * with a 1080 x 2340 screen, ratio 1.0 and an 80 px status bar, the game area is 1080 px and
     * each margin is (2340 - 1080 - 80) / 2 = 590 px. At density 3, that leaves 590 - 150 minus
     * the entry notice height for messages, with a 150 px floor.
     */
    private void showFragment(long mgId, final boolean isAuto, float ratio, final int gameType, GameInfoEntity.GameInfo gameInfo) {
        LogUtil.d("showFragment game ratio:{}", ratio);
        final int[] screenSize = DisplayHelper.getRealScreenSize(getActivity());
        final int screenWidth = screenSize[0];
        final int screenHeight = screenSize[1];
        int emptyGameHeight = (int) (screenWidth * ratio);
        ViewGroup.LayoutParams layoutParams = empty_game.getLayoutParams();
        layoutParams.height = emptyGameHeight;
        empty_game.setLayoutParams(layoutParams);
        int statusHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // Measured only for the log line below.
        int gameTopHeight = SizeUtils.getMeasuredHeight(empty_game);
        int marginBottom = (screenHeight - emptyGameHeight - statusHeight) / 2;
        // The game fragment gets the same margin for top and bottom.
        int marginTop = marginBottom; //上下间距一样
        int msgHeight = marginTop - SizeUtils.dp2px(50) - SizeUtils.getMeasuredHeight(fl_enter_notice); //消息列表高度
        // Keeps the message list at least 50 dp tall even when the game area leaves less room.
        msgHeight = msgHeight < SizeUtils.dp2px(50) ? SizeUtils.dp2px(50) : msgHeight;

        ViewGroup.LayoutParams layoutParams1 = rv_msg.getLayoutParams();
        layoutParams1.height = msgHeight;
        rv_msg.setLayoutParams(layoutParams1);
        LogUtil.d("empty_game marginTop:{} marginBottom:{} screenHeight:{} ScreenWidth:{} statusBarHeight:{} emptyGameHeight:{} rvMsgHeight:{}", marginTop, marginTop, screenHeight, DisplayHelper.getScreenWidth(getActivity()), StatusBarUtil.getStatusBarHeight(getActivity()), gameTopHeight, msgHeight);

        // The fragment is created once per game session. A later call reuses it and switches games
        // only when updateGameInfo set isGameUpdate.
        if (gameFragment == null) {
            LogUtil.d("isAuto gameFragment == null:{}", isAuto);
            gameFragment = PartyGameFragment.newInstance(String.valueOf(rid), mgId, gameType, marginTop, marginTop, isAuto, gameInfo);
        } else {
            LogUtil.d("isAuto gameFragment != null:{}", isAuto);
            if (isGameUpdate) {
                isGameUpdate = false;
                gameFragment.changeGame(String.valueOf(rid), mgId, isAuto, gameType, marginTop, marginTop, gameInfo);
            }
        }
        // The seat lists are passed on every call, so the game fragment sees the latest seats
        // after a reuse.
        gameFragment.setSeatList(mainList, normalList);
        // Uses the activity's fragment manager, not the child one, so removeFragment must use the
        // same manager.
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();

        // The container's view id becomes the room id, and the game fragment is added into that
        // id.
        fl_game.setId(rid);
        if (!gameFragment.isAdded()) {
            t.add(fl_game.getId(), gameFragment).commit();
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        } else {
            t.show(gameFragment).commit();
            LogUtil.d("frag hide ------");
        }
        // Refreshes the message list after 500 ms, once its new height has been laid out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("isAuto msgAdapter.notifyData");
                msgAdapter.notifyData(true);
            }
        }, 500);
    }

    private void removeFragment() {
        // Removes through the activity's fragment manager with state loss allowed, since onPause
        // can call this after state was saved. The field is cleared so showFragment builds a new
        // fragment next time.
        if (gameFragment == null) return;

        getActivity().getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        gameFragment = null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The first two steps run on every visibility. Everything after the isPageScroll check
        // runs only while the page was scrolled, which initData itself turns off at the end.
        LogUtil.d("initDate PartyRoomService isFirstIn:{} isPageScroll:{}", isFirstIn, isPageScroll);
        //初始化座位
        if (!isFirstIn) {
            //获取座位
            roomPresenter.getSeats(this.rid);
        }

        if (!isFirstIn && !isPageScroll) {
            //房间内第二次检测是否已经进入club
            roomPresenter.checkUserIsInParty();
        }

        if (!isPageScroll) {
            return;
        }

        // When all three cached strings exist they were already drawn by initView. They are
        // cleared so later passes use the network, and enterRoom is called with false.
        if (!TextUtils.isEmpty(roomInfoStr) && !TextUtils.isEmpty(roomSettingInfoStr) && !TextUtils.isEmpty(seatInfoStr)) {//判断本地有数据
            LogUtil.d("initDate roomInfoStr NotEmpty");

            roomInfoStr = "";
            roomSettingInfoStr = "";
            seatInfoStr = "";

            //加入房间
            if (isFirstIn) {
                roomPresenter.enterRoom(this.rid,this.password, false);
                isFirstIn = false;
            }
        } else {
            // Without a full cache the music views are hidden until fresh room info arrives, and
            // enterRoom is called with true.
            LogUtil.d("initDate roomInfoStr Empty");
            rlMusicFloating.setVisibility(View.GONE);
            moveFrameLayoutMusic.setVisibility(View.GONE);
            roomPresenter.enterRoom(this.rid, this.password,true);
        }
        // Later visibilities skip the enter and setup steps until the activity reports another
        // page scroll.
        isPageScroll = false;

        // Only type-1 rooms fetch the guard ranking. The arguments passed are the rid, 0 and true.
        if (roomType == 1) {
            guardRankPresenter = new PartyRoomGuardRankPresenter(getActivity());
            guardRankPresenter.setView(this);
            guardRankPresenter.getGuardRankList(rid,0, true);
        }

        // A fresh chat presenter is made for each full pass, and it fetches the sound effects that
        // showEffectSounds receives.
        chatPresenter = new PartyChatPresenter();
        chatPresenter.setView(this);
        //获取音效
        chatPresenter.getChatEffectSounds();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.rl_roomInfo) {
            // Opens the people list for this room with the room type and this user's identity, not
            // as an invite.
            Router.Party.createPartyRoomPeopleActivityStation().setRid(rid).setRoomType(roomType)
                    .setIdentity(identity).setIsInvite(false).start(getActivity());
        } else if (id == R.id.iv_more) {//更多
            // 按房间类型和身份算出的高度与身份，弹窗实际未使用
            RoomMoreDialog.Identity login;
            int height;
            if (roomInfo.getRoomType() == 0) {
                if (userInfo.getIdentity() == 0) {
                    height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    login = RoomMoreDialog.Identity.GENERAL_OWNER;
                } else {
                    if (isOpt) {
                        height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    } else {
                        height = SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                    login = RoomMoreDialog.Identity.GENERAL_USER;
                }
            } else {
                height = SizeUtils.dp2px(261) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                if (userInfo.getIdentity() == 0) {
                    login = RoomMoreDialog.Identity.HEIGHT_OWNER;
                    if (isOpt) {
                        height = SizeUtils.dp2px(335) + MyStatusBarUtil.getStatusBarHeight(getActivity());
                    }
                } else if (userInfo.getIdentity() == 1) {
                    login = RoomMoreDialog.Identity.HEIGHT_ADMIN;
                } else {
                    login = RoomMoreDialog.Identity.HEIGHT_USER;
                }
            }
            // roomInfo and userInfo are read in the lines above, so this branch needs showRoomInfo
            // to have run first. The dialog gets the root layout, isOpt, the full room entity and
            // the contacts collected by getLatelyFriendList.
            RoomMoreDialog maptrix = new RoomMoreDialog(getActivity(), root, RoomMoreDialog.Identity.PARK, isOpt, roomInfoEntity, latelyFriendList);
            // Full screen width, 187 dp plus the status bar tall, sliding and fading in from the
            // top over a translucent black backdrop.
            XPopup.Builder dialog = new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(getActivity()))
                    .popupHeight(SizeUtils.dp2px(187) + MyStatusBarUtil.getStatusBarHeight(getActivity()))
                    .shadowBgColor(Color.parseColor("#B3000000"))
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .hasShadowBg(false);
            dialog.asCustom(maptrix).show();
        } else {//座位
            // Seat backgrounds in both layouts map to the same seat index and go to seatClick,
            // which handles sealing, muting, taking and inviting.
            if (id == R.id.iv_seat_owner || id == R.id.iv_game_seat_owner) {//房主座位
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 101;
                seatClick();
            } else if (id == R.id.iv_seat_intimate || id == R.id.iv_game_seat_intimate) {//亲密座位
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 102;
                seatClick();
            } else if (id == R.id.iv_seat_general_one || id == R.id.iv_game_seat_general_one) {//普通座位一
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 1;
                seatClick();
            } else if (id == R.id.iv_seat_general_two || id == R.id.iv_game_seat_general_two) {//普通座位二
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 2;
                seatClick();
            } else if (id == R.id.iv_seat_general_three || id == R.id.iv_game_seat_general_three) {//普通座位三
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 3;
                seatClick();
            } else if (id == R.id.iv_seat_general_four || id == R.id.iv_game_seat_general_four) {//普通座位四
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 4;
                seatClick();
            } else if (id == R.id.iv_seat_general_five || id == R.id.iv_game_seat_general_five) {//普通座位五
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 5;
                seatClick();
            } else if (id == R.id.iv_seat_general_six || id == R.id.iv_game_seat_general_six) {//普通座位六
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 6;
                seatClick();
            } else if (id == R.id.iv_seat_general_seven || id == R.id.iv_game_seat_general_seven) {//普通座位七
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 7;
                seatClick();
            } else if (id == R.id.iv_seat_general_eight || id == R.id.iv_game_seat_general_eight) {//普通座位八
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 8;
                seatClick();
            } else if (id == R.id.microphone_owner || id == R.id.microphone_game_owner) {//房主头像
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 101;
                headClick();
            } else if (id == R.id.microphone_intimate || id == R.id.microphone_game_intimate) {//亲密座
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 102;
                headClick();
            } else if (id == R.id.microphone_general_one || id == R.id.microphone_game_one) {//麦位一
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 1;
                headClick();
            } else if (id == R.id.microphone_general_two || id == R.id.microphone_game_two) {//麦位二
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 2;
                headClick();
            } else if (id == R.id.microphone_general_three || id == R.id.microphone_game_three) {//麦位三
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 3;
                headClick();
            } else if (id == R.id.microphone_general_four || id == R.id.microphone_game_four) {//麦位四
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 4;
                headClick();
            } else if (id == R.id.microphone_general_five || id == R.id.microphone_game_five) {//麦位五
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 5;
                headClick();
            } else if (id == R.id.microphone_general_six || id == R.id.microphone_game_six) {//麦位六
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 6;
                headClick();
            } else if (id == R.id.microphone_general_seven || id == R.id.microphone_game_seven) {//麦位七
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 7;
                headClick();
            } else if (id == R.id.microphone_general_eight || id == R.id.microphone_game_eight) {//麦位八
                if (PartyCommon.isFastClick()) {
                    return;
                }
                clickSeatIndex = 8;
                headClick();
            } else if (id == R.id.tv_gameOver) {
                // The button text decides the action, because updateGameState and startGame
                // rewrite it between the close and end labels.
                String trim = tv_gameOver.getText().toString();
                CommonCenterDialog mCommonCenterDialog = new CommonCenterDialog(getActivity());
                mCommonCenterDialog.setContentGravity(Gravity.CENTER);
                mCommonCenterDialog.hasCancel(true);
                if (trim.contains("关闭游戏")) {
                    // Identity 2 may never close a game.
                    if (identity == 2) {
                        TipsToastTools.showToast("没有相关权限");
                        return;
                    }
                    mCommonCenterDialog.setContent("确定关闭游戏吗？");
                    mCommonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                        @Override
                        public void ensureClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                            gamePresenter.gameEnd(rid);
                        }
                    });
                } else if (trim.contains("结束游戏")) {
                    // gameFragment is read without a null check here, so the end label must only
                    // be showing while a game fragment exists.
                    LogUtil.d("identity:{} CaptainState：{}", identity == 2, !gameFragment.getLatestMgCommonPlayerCaptainState());
                    // Identity 2 may end a game only as the current captain.
                    if (identity == 2 && !gameFragment.getLatestMgCommonPlayerCaptainState()) {
                        TipsToastTools.showToast("没有相关权限");
                        return;
                    }
                    mCommonCenterDialog.setContent("中途结束游戏没有奖励哦~");
                    mCommonCenterDialog.setEnsureText("结束游戏");
                    mCommonCenterDialog.setEnsureBold(true);
                    mCommonCenterDialog.setOnEnsureClickListener(new CommonCenterDialog.OnEnsureClickListener() {
                        @Override
                        public void ensureClick(CommonCenterDialog dialog) {
                            dialog.dismiss();
                            // A captain stops playing and sends the end notice. Anyone else stops
                            // playing only if already in the game, then finishes it as owner.
                            if (gameFragment.getLatestMgCommonPlayerCaptainState()) {
                                gameFragment.notifyAppCommonSelfPlaying(false);
                                gameFragment.notifyAppCommonSelfEnd();
                            } else {
                                LogUtil.d("sendBroadcastMessage");
                                if (gameFragment.isOnGame()) {
                                    gameFragment.notifyAppCommonSelfPlaying(false);
                                }
                                gameFragment.ownerFinishGame();
                            }
                        }
                    });
                }
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(mCommonCenterDialog).show();
            } else if (id == R.id.tv_selectGame) {
                // isOnMicro also refreshes oldIndex and myPublisherId as a side effect.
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
            } else if (id == R.id.rl_musicFloating) {
                // The popup is built once and reused. beforeShow updates identity and seat state
                // on every show, because the values passed to the constructor go stale.
                if (popupViewMusic == null) {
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
                                    musicDialog.setIdentify(userInfo.getIdentity());
                                    musicDialog.setSeat(isOnMicro());
                                }
                            })
                            .asCustom(musicDialog);
                }
                popupViewMusic.show();
            }
        }
    }

    //关闭游戏
    private void setCloseGameText() {
        tv_gameOver.setText("关闭游戏");
        Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.ic_party_game_close);
        tv_gameOver.setCompoundDrawablePadding(SizeUtils.dp2px(2));
        drawable1.setBounds(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        tv_gameOver.setCompoundDrawables(drawable1, null, null, null);
    }

    /**
     * 头像点击
     */
    private void headClick() {
        LogUtil.d("qwer isMySelf:{} clickSeatIndex:{}", isMySelf(), clickSeatIndex);
        GetSeatsEntity.MainList mainListDto = null;
        GetSeatsEntity.NormalList normalListDto = null;
        // Main seats are positions 0 and 1 of mainList. Any other index is 1-based into
        // normalList.
        if (clickSeatIndex == 101) {
            mainListDto = mainList.get(0);
            if (mainList.get(0).getUserInfo() != null) {
                targetUid = mainList.get(0).getUserInfo().getUid();
                targetMicStatus = mainList.get(0).getMikeStatus();
            }
        } else if (clickSeatIndex == 102) {
            mainListDto = mainList.get(1);
            if (mainList.get(1).getUserInfo() != null) {
                targetUid = mainList.get(1).getUserInfo().getUid();
                targetMicStatus = mainList.get(1).getMikeStatus();
            }

        } else {
            normalListDto = normalList.get(clickSeatIndex - 1);
            if (normalList.get(clickSeatIndex - 1).getUserInfo() != null) {
                targetUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
                targetMicStatus = normalList.get(clickSeatIndex - 1).getMikeStatus();
            }
        }
        // Exactly one of the two entries is set, so this tests whether the tapped seat has no
        // occupant.
        if ((mainListDto != null && mainListDto.getUserInfo() == null) || (normalListDto != null && normalListDto.getUserInfo() == null)) {
            seatClick();
        } else {
            // Tapping your own seat picks OWNER_ROOM_OWNER for identity 0 and OWNER_OTHER for
            // anyone else.
            if (isMySelf()) {
                if (identity == 0) {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_ROOM_OWNER);
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OWNER_OTHER);
                }
            } else {
                if (identity != 2) {
                    if (clickSeatIndex == 101) {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                    } else {
                        roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_ADMIN);
                    }
                } else {
                    roomPresenter.getUserInfo(targetUid, targetMicStatus, rid, UserInfoDialog.Type.OTHER_NORMAL);
                }
            }
        }
    }


    /**
     * 座位点击
     */
    private void seatClick() {
        if (!AccountManager.getAccount().isCert()) {
            if (PartyCommon.getRoomConfig().getCertCheckBean().isMike()) {
                EventBus.postMain(RealNameCheckEvent.class).realName();
                return;
            }
        }
        // Each value is unboxed straight into a boolean, so a seat with no entry yet (seat data
        // not loaded) is ignored.
        if (!sealStatusMap.containsKey(clickSeatIndex) || !microPhoneStatusMap.containsKey(clickSeatIndex)) {
            return;
        }
        boolean isSeal = sealStatusMap.get(clickSeatIndex);
        boolean isMute = microPhoneStatusMap.get(clickSeatIndex);
        List<String> list = new ArrayList<>();
        // Identity 2 cannot use a sealed seat. Otherwise it asks to move seats when already
        // seated, or takes the seat right away with mode 0.
        if (identity == 2) {
            if (isSeal) {
                return;
            }
            //已上麦
            LogUtil.d("qwer isOnMicro:{}", isOnMicro());
            if (isOnMicro()) {
                showChangeSeatDialog();
            } else {
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
            }

        } else if (identity == 1) {
            // Identity 1 gets the move or take entry only on unsealed seats. It is followed by the
            // seal, mute and invite entries from showOwnerDialog.
            if (!isSeal) {
                if (isOnMicro()) {
                    list.add("换到此麦位");
                } else {
                    list.add("上麦");
                }
            }
            showOwnerDialog(isSeal, isMute, list);
        } else if (identity == 0) {
            showOwnerDialog(isSeal, isMute, list);
        }
    }

    /**
     * 换座位dialog
     */
    private void showChangeSeatDialog() {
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
     * 房管和房主dialog
     */
    private void showOwnerDialog(boolean isSeal, boolean isMute, List<String> list) {
        if (isSeal) {
            list.add("打开座位");
        } else {
            list.add("封闭座位");
        }
        if (isMute) {
            list.add("解除禁麦");
        } else {
            list.add("禁麦");
        }
        list.add("邀请上麦");
        CommonBottomDialog adminBottomDialog = new CommonBottomDialog(getActivity(), list);
        adminBottomDialog.setItemClickListener(new CommonBottomDialog.ItemClickListener() {
            @Override
            public void itemClick(CommonBottomDialog dialog, List<String> list, int position) {
                dialog.dismiss();
                // The item is dispatched by its label text, so the labels here must match the
                // cases in adminDialogClick exactly.
                adminDialogClick(adminBottomDialog, list, position);
            }
        });

        new XPopup.Builder(getActivity()).asCustom(adminBottomDialog).show();
    }


    /**
     * 房管和房主的dialog点击
     */
    private void adminDialogClick(CommonBottomDialog adminBottomDialog, List<String> list, int position) {
        // The label text selects the action. Seal and open send controlSeat with 1 and 0, mute and
        // unmute send controlMicrophone with 1 and 0, both for the tapped seat.
        switch (list.get(position)) {
            case "封闭座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 1);
                break;
            case "打开座位":
                roomPresenter.controlSeat(rid, clickSeatIndex, 0);
                break;
            case "禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 1);
                break;
            case "解除禁麦":
                roomPresenter.controlMicrophone(rid, clickSeatIndex, 0);
                break;
            case "换到此麦位":
                showChangeSeatDialog();
                break;
            case "上麦":
                roomPresenter.takeSeat(rid, clickSeatIndex, 0);
                break;
            case "邀请上麦":
                ArrayList<Integer> microUsers = new ArrayList<>();
                // The owner's uid is passed as the seat user list, along with the tapped seat
                // index for the invite.
                microUsers.add((int) roomInfo.getOwnerUid());
                Router.Party.createPartyRoomPeopleActivityStation()
                        .setRid(rid)
                        .setRoomType(roomType)
                        .setIdentity(identity)
                        .setMicroUsers(microUsers)
                        .setIsInvite(true)
                        .setIndex(clickSeatIndex)
                        .start(getActivity());
                break;
        }
    }

    private ArrayList<Integer> getMicroUserList() {
        ArrayList<Integer> microUsers = new ArrayList<>();
        if (mainList != null) {
            LogUtil.d("getMicroUserList, size {}", mainList.size());
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null) {
                    microUsers.add(userInfo.getUid());
                }
            }
        }
        if (normalList != null) {
            LogUtil.d("getMicroUserList, size {}", normalList.size());
            for (int i = 0; i < normalList.size(); i++) {
                UserInfo userInfo = normalList.get(i).getUserInfo();
                if (userInfo != null) {
                    microUsers.add(userInfo.getUid());
                }
            }
        }
        return microUsers;
    }

    /**
     * 自己是否已经上麦
     */
    private boolean isOnMicro() {
        if (mainList == null) {
            return false;
        }
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getUid() == ownerUid) {
                    // mainList position 0 is the owner seat and any other position counts as the
                    // intimate seat.
                    if (i == 0) {
                        oldIndex = 101;
                    } else {
                        oldIndex = 102;
                    }
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }
        if (normalList == null) {
            return false;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getUid() == ownerUid) {
                    oldIndex = i + 1;
                    myPublisherId = userInfo.getStreamId();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是自己吗
     */
    private boolean isMySelf() {
        int mUid = -1;
        if (clickSeatIndex == 101) {
            if (mainList.get(0).getUserInfo() == null) {
                return false;
            }
            mUid = mainList.get(0).getUserInfo().getUid();
        } else if (clickSeatIndex == 102) {
            if (mainList.get(1).getUserInfo() == null) {
                return false;
            }
            mUid = mainList.get(1).getUserInfo().getUid();
        } else {
            if (normalList.get(clickSeatIndex - 1).getUserInfo() == null) {
                return false;
            }
            mUid = normalList.get(clickSeatIndex - 1).getUserInfo().getUid();
        }
        if (mUid != ownerUid) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * title 状态栏沉接处理
     */
    private void resetStatusBar(View view) {
        // Makes the status bar translucent and lets the given placeholder view take its height.
        View view_statusBar = view.findViewById(com.ixvirio.app.R.id.view_statusBar);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, view_statusBar);
    }

    @Override
    public void enterRoomSuc(RoomInfoEntity entity) {
        roomInfo = entity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());

        LogUtil.d("enterRoomSuc background id:{}", roomInfo.getBackGround());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();
        Intent intent = new Intent(getActivity(),  PartyRoomService.class);
        intent.putExtra("data", AppTools.getGson().toJson(entity));
        AppTools.startService(intent);
    }

    @Override
    public void showRoomInfo(final int rid, RoomInfoEntity roomInfoEntity) {
        LogUtil.d("showRoomInfo rid {}", rid);
        if (this.rid != rid) {
            return;
        }
        this.roomInfoEntity = roomInfoEntity;
        roomInfo = roomInfoEntity.getRoomInfo();
        PartyConstant.setRoomName(roomInfo.getRoomName());
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
        PartyConstant.setRoomRid(roomInfo.getRid());
        PartyConstant.setRoomType(roomInfo.getRoomType());
        PartyConstant.setRoomOwnId(roomInfo.getOwnerUid());
        PartyConstant.setBackgroundId(roomInfo.getBackGround());
        PartyConstant.running_rid = roomInfo.getRid();

        roomInfo = roomInfoEntity.getRoomInfo();
        userInfo = roomInfoEntity.getUserInfo();
        // The room type is adopted only while it is still -1, and only when the room turns out to
        // be type 1. Type 0 never changes an unknown type.
        if (roomType == -1 && roomInfo.getRoomType() == 1) {
            roomType = roomInfo.getRoomType();
            dealHeightRoomTitle();
        }
        identity = userInfo.getIdentity();
        if (msgAdapter != null) {
            msgAdapter.setIdentity(identity);
        }

        isOpt = roomInfoEntity.isOpt();
        roomModel = roomInfoEntity.getRoomModel();
        // Non-owners outside game mode enable page swiping and ask for rooms with this room's
        // label. Owners and game rooms turn swiping off.
        if (identity != 0 && roomModel != 3) {
            String label = roomInfo.getLabel();
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(true);
            EventBus.postMain(PartyRoomActivityEvent.class).getRoomListByLabel(label);
        } else {
            EventBus.postMain(PartyRoomActivityEvent.class).Scroll(false);
        }

        // Mode 1 shows seats without music, mode 2 shows seats and starts music, mode 3 fetches
        // game info and stops music. Any other mode leaves the screen unchanged.
        if (roomModel == 1) {
            cl_microphone.setVisibility(View.VISIBLE);
            stopMusic();
        } else if (roomModel == 2) {
            cl_microphone.setVisibility(View.VISIBLE);
            startMusic();
        } else if (roomModel == 3) {
            gamePresenter.getGameInfo(rid, 0);
            stopMusic();
        }
        PartyConstant.pullStream = roomInfoEntity.getRoomInfo().getPullStream();
        tv_roomNum.setText(roomInfo.getRoomId() + "房间");
        int onlineNum = roomInfo.getOnlineCnt();
        PartyConstant.roomOnlineNum = onlineNum;
        tv_onlineNum_left.setText(String.valueOf(onlineNum));

        // The flag is cleared before scheduling, so later refreshes never queue a second message.
        // HANDLER_SHOW_ATTENTION_DIALOG fires 60 s later, only for unfollowed type-1 rooms and
        // identity other than 0.
        if (isShowAttentionDialog && !roomInfo.isIsFollow()) {
            if (identity != 0) {
                if (roomType == 1) {
                    isShowAttentionDialog = false;
                    handler.sendEmptyMessageDelayed(HANDLER_SHOW_ATTENTION_DIALOG, 60 * 1000);
                }
            }
        }
        // Both child components are refreshed with the new identity and room data on every call.
        if (chatFragment != null) {
            chatFragment.setRoomInfoEntity(roomInfoEntity, soundEffectAdapter);
        }
        if (musicDialog != null) {
            musicDialog.setIdentify(userInfo.getIdentity());
        }
    }

    @Override
    public void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity settingsInfo) {
        if (this.rid != rid) {
            return;
        }

        String backgroundUrl = PartyCommon.getBackgroundUrl(settingsInfo.getBack_ground());
        LogUtil.d("mingParty showRoomSettingInfo backgroundUrl:{}", backgroundUrl);
        loadBackground(backgroundUrl);
        String roomName = settingsInfo.getRoom_name();
        // For example, a 14-character name in a type-0 room becomes its first 11 characters plus
        // "...", 14 characters in total. A 12-character name is kept whole.
        if (roomType == 0 && roomName.length() > 12) {
            roomName = roomName.substring(0, 11) + "...";
        }

        tv_roomName.setText(roomName);
        notice = settingsInfo.getNotice();
        public_screen = settingsInfo.isPublic_screen();
        love_seat = settingsInfo.getLove_seat();
        settingLoverSeat(love_seat);
        if (chatFragment != null) {
            LogUtil.d("公屏1234 {}", settingsInfo.isPublic_screen());
            chatFragment.updatePublicScreen(settingsInfo.isPublic_screen());
        }
    }

    @Override
    public void showGuardRankList(PartyRoomGuardRankListEntity guardRankListEntity, int rankTypes) {
        if (guardRankListEntity != null
                && guardRankListEntity.getRank_list() != null
                && guardRankListEntity.getRank_list().size() > 0
                && roomTopGuardAdapter != null) {
            roomTopGuardAdapter.setDataList(guardRankListEntity.getRank_list());

        }

    }

    @Override
    public void showSeatInfo(int rid, GetSeatsEntity seatsEntity, final boolean isUpdateStream) {
        if (PartyRoomFragment.this.rid != rid) return;
        mSeatsEntity = seatsEntity;

        mainList = seatsEntity.getMainList();
        normalList = seatsEntity.getNormalList();
        // The log call runs isOnMicro, which already refreshes oldIndex and myPublisherId for this
        // seat list.
        LogUtil.d("showSeatInfo: main size {}, isOnmicro {}", mainList.size(), isOnMicro());

        if (null != gameFragment) {
            gameFragment.setSeatList(mainList, normalList);
        }
        // Leaving every seat also removes the user from the running game.
        if (!isOnMicro() && null != gameFragment) {
            gameFragment.leaveGame();
        }

        // Counts occupied seats from zero on every redraw.
        PartyConstant.onMicNum = 0;
        for (int i = 0; i < mainList.size(); i++) {
            GetSeatsEntity.MainList mainMike = mainList.get(i);
            // Status 1 draws the sealed image in both layouts. The game layout's open image
            // differs from the normal one.
            if (mainMike.getStatus() == 1) {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                sealStatusMap.put(mainList.get(i).getIndex(), true);
            } else {
                imgOwnerList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgOwnerGameList.get(i).setImageResource(R.drawable.ic_party_game_seat);
                sealStatusMap.put(mainList.get(i).getIndex(), false);
            }

            MicrophoneLayout microphoneLayout = microPhoneOwnerList.get(i);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneOwnerList.get(i);

            int mikeStatus = mainMike.getMikeStatus();
            // Mute status 1 marks the seat muted in microPhoneStatusMap. Other values clear the
            // seat layouts, and an occupied seat refills them below.
            if (mikeStatus == 1) {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), true);
                microphoneLayout.setVisibility(View.VISIBLE);
                gameMicrophoneLayout.setVisibility(View.VISIBLE);
            } else {
                microPhoneStatusMap.put(mainList.get(i).getIndex(), false);
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
            }
            microphoneLayout.isShowShutUp(mikeStatus);
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            UserInfo userInfo = mainMike.getUserInfo();
            LogUtil.d("userInfo index:{} userInfo:{}", mainList.get(i).getIndex(), userInfo == null);
            // Empty seats are cleared in both layouts and do not count toward onMicNum.
            if (userInfo == null) {
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
                continue;
            }
            PartyConstant.onMicNum += 1;

            //如果处于禁麦状态
            if (ownerUid == userInfo.getUid()) {
                if (mikeStatus == 1) {
                    isForbidArg = true;
                } else {
                    isForbidArg = false;
                }
            }

            // An empty nickname falls back to the lover id.
            String nickname = TextUtils.isEmpty(userInfo.getNickname()) ?
                    userInfo.getLoverId() : userInfo.getNickname();

            String gameName = TextUtils.isEmpty(userInfo.getGameName()) ?
                    userInfo.getNickname() : userInfo.getGameName();

            LogUtil.d("nickname:{}", nickname);

            String avatar = userInfo.getAvatar();
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadAvatar(avatar);
            String headBox = userInfo.getHeadBox();
            microphoneLayout.isShowShutUp(mikeStatus);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadAvatar(avatar);
            /**
             * svga更新
             */
            if (0 == i) {
                loadSvgaHead(101, headBox, microphoneLayout);
                loadNickName(101, nickname, microphoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), true);
                loadGameSvgaHead(101, headBox, gameMicrophoneLayout);
                loadGameName(101, nickname, gameMicrophoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), false);
            } else {
                loadSvgaHead(102, headBox, microphoneLayout);
                loadNickName(102, nickname, microphoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), true);
                loadGameSvgaHead(102, headBox, gameMicrophoneLayout);
                loadGameName(102, nickname, gameMicrophoneLayout, mainMike.getNickColor(), mainMike.getActiveColor(), false);
            }
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_heart_rate_owner, mainMike.getConnectStatus());
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, mainMike.getConnectStatus());

            //处理房主的准备状态
            if (roomModel == 3) {
                for (int j = 0; j < gameStatusList.size(); j++) {
                    GameStatusBean statusBean = gameStatusList.get(j);
                    if (userInfo.getUid() == statusBean.getUid()) {
                        LogUtil.d("showSeatInfo getGameStatus:{} isGameOwner:{} {}", statusBean.getGameStatus(), statusBean.isGameOwner(), statusBean.getUid());
                        gameMicrophoneLayout.updateGameReadyStatus(statusBean.getGameStatus());
                        LogUtil.d("updateGameOwner 1 {} {}", statusBean.isGameOwner(), userInfo.getUid());
                        gameMicrophoneLayout.updateGameOwner(statusBean.isGameOwner(), userInfo.getUid());
                    }
                }
            }
        }

        for (int i = 0; i < normalList.size(); i++) {
            GetSeatsEntity.NormalList normalMike = normalList.get(i);
            if (normalMike.getStatus() == 1) {
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat_seal);
                // Normal seats are keyed by position + 1 in both maps, matching clickSeatIndex.
                sealStatusMap.put(i + 1, true);
            } else {
                sealStatusMap.put(i + 1, false);
                imgGeneralList.get(i).setImageResource(R.drawable.ic_party_room_seat);
                imgGameGeneralList.get(i).setImageResource(R.drawable.ic_party_game_seat);
            }

            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(i);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(i);

            int mikeStatus = normalMike.getMikeStatus();
            LogUtil.e("MikeStatus --- i:{} -- {}", i, mikeStatus);
            if (mikeStatus == 1) {
                microphoneLayout.setVisibility(View.VISIBLE);
                gameMicrophoneLayout.setVisibility(View.VISIBLE);
                microPhoneStatusMap.put(i + 1, true);
            } else {
                microPhoneStatusMap.put(i + 1, false);
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
            }
            microphoneLayout.isShowShutUp(mikeStatus);
            gameMicrophoneLayout.isShowShutUp(mikeStatus);

            UserInfo userInfo = normalMike.getUserInfo();
            if (userInfo == null) {
                microphoneLayout.empty();
                gameMicrophoneLayout.empty();
                continue;
            }

            PartyConstant.onMicNum += 1;

            //如果处于禁麦状态
            if (ownerUid == userInfo.getUid()) {
                if (mikeStatus == 1) {
                    isForbidArg = true;
                } else {
                    isForbidArg = false;
                }
            }

            String nickname = TextUtils.isEmpty(userInfo.getNickname()) ?
                    userInfo.getLoverId() : userInfo.getNickname();

            String gameName = TextUtils.isEmpty(userInfo.getGameName()) ?
                    userInfo.getNickname() : userInfo.getGameName();

            LogUtil.d("nickname:{}", nickname);

            String avatar = userInfo.getAvatar();
            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.loadAvatar(avatar);
            String headBox = userInfo.getHeadBox();
            loadSvgaHead(i + 1, headBox, microphoneLayout);
            loadNickName(i + 1, nickname, microphoneLayout, normalMike.getNickColor(), normalMike.getActiveColor(), false);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadAvatar(avatar);
            loadGameSvgaHead(i + 1, headBox, gameMicrophoneLayout);
            loadGameName(i + 1, nickname, gameMicrophoneLayout, normalMike.getNickColor(), normalMike.getActiveColor(), false);
            // Seat pairs share one heart-rate image. For example, positions 4 and 5 both write
            // heartLineNormalList[2].
            setHeartLineStatus(heartLineNormalList.get(i / 2), normalMike.getConnectStatus());
            setHeartLineStatus(gameHeartLineNormalList.get(i / 2), normalMike.getConnectStatus());

            //处理房间的准备状态
            LogUtil.d("gameModel:{}", roomModel);
            if (roomModel == 3) {
                for (int j = 0; j < gameStatusList.size(); j++) {
                    GameStatusBean statusBean = gameStatusList.get(j);
                    LogUtil.d("gameModel getUid:{}", statusBean.getUid());
                    if (userInfo.getUid() == statusBean.getUid()) {
                        LogUtil.d("gameModel GameReadyStatus:{}", statusBean.getGameStatus());
                        LogUtil.d("gameModel isGameOwner:{}", statusBean.isGameOwner());
                        gameMicrophoneLayout.updateGameReadyStatus(statusBean.getGameStatus());
                        LogUtil.d("updateGameOwner 2 {} {}", statusBean.isGameOwner(), userInfo.getUid());
                        gameMicrophoneLayout.updateGameOwner(statusBean.isGameOwner(), userInfo.getUid());
                    }
                }
            }
        }

        /**
         * 判断是否上麦
         */
        PartyConstant.party_isOnMicro = isOnMicro();
        LogUtil.d("PartyRoomService party_isOnMicro:{}", PartyConstant.party_isOnMicro);
        // Only seat fetches ask for stream changes. updateThisUser passes false, so a profile
        // refresh never restarts publishing or playback.
        if (isUpdateStream) {
            pullAndPushStream();
        }
        // Passes the seat state and the oldIndex last computed by isOnMicro.
        chatFragment.updateUserSeat(isOnMicro(), isForbidArg, oldIndex);

        // When a song is loaded and the user is no longer seated, the lyric view is reset to its
        // leave-seat state.
        if (null != runSongInfoEntity && null != mMusicPlayerMenu) {
            if (!isOnMicro()) {
                //离开座位，重置歌词
                mMusicPlayerMenu.setLyricViewByLeaveSeat();
            }
        }
    }

    /**
     * Reloads a seat's avatar frame only when it changed or is empty. Otherwise it just makes the
     * existing frame visible. For example, the same frame on seat 3 twice reloads once and only
     * shows it the second time.
     */
    private void loadSvgaHead(int i, String headBox, MicrophoneLayout microphoneLayout) {
        String oldHead = svgaHeadMap.get(i);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (!headBox.equals(oldHead) || TextUtils.isEmpty(headBox)) {
            microphoneLayout.loadSvgaHead(headBox);
            svgaHeadMap.put(i, headBox);
        } else {
            microphoneLayout.letSvgaHeadVisibility();
        }
    }

    /**
     * Same caching as loadSvgaHead but with a separate map, so the game layout keeps its own
     * last-loaded frames.
     */
    private void loadGameSvgaHead(int i, String headBox, MicrophoneLayout microphoneLayout) {
        String oldHead = svgaGameHeadMap.get(i);
        LogUtil.d("headBox:{} oldHead:{}", headBox, oldHead);
        if (!headBox.equals(oldHead) || TextUtils.isEmpty(headBox)) {
            microphoneLayout.loadSvgaHead(headBox);
            svgaGameHeadMap.put(i, headBox);
        } else {
            microphoneLayout.letSvgaHeadVisibility();
        }
    }

    /**
     * Sets a seat's name and colours only when the name changed or is empty. Otherwise it just
     * makes the name visible. The same index keys are used as for avatar frames.
     */
    private void loadNickName(int index, String nickname, MicrophoneLayout microphoneLayout, String nickColor, String color, boolean isOwner) {
        String oldName = nameMap.get(index);
        LogUtil.d("nickName:{} oldName:{}", nickname, oldName);
        if (!nickname.equals(oldName) || TextUtils.isEmpty(nickname)) {
            microphoneLayout.setName(nickname, nickColor, color, isOwner);    //昵称
            nameMap.put(index, nickname);
        } else {
            microphoneLayout.letNameVisible();
        }
    }

    /**
     * Game-layout version of loadNickName, keyed in gameNameMap.
     */
    private void loadGameName(int index, String nickname, MicrophoneLayout microphoneLayout, String nickColor, String color, boolean isOwner) {
        String oldName = gameNameMap.get(index);
        LogUtil.d("gameName:{} oldName:{}", nickname, oldName);
        if (!nickname.equals(oldName) || TextUtils.isEmpty(nickname)) {
            microphoneLayout.setName(nickname, nickColor, color, isOwner);    //昵称
            gameNameMap.put(index, nickname);
        } else {
            microphoneLayout.letNameVisible();
        }
    }

    /**
     * 拉流推流
     */

    private void pullAndPushStream() {

        // The mic switch is re-read from preferences every time, and the microphone is muted when
        // the switch is off or the seat is muted.
        if (PartyConstant.party_isOnMicro) {
            // 获取麦克风的开关状态
            isMicOpen = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
            LogUtil.d("isOnMicro isMicOpen:{} isForbidArg:{}", isMicOpen, isForbidArg);

            EventBus.postMain(PartyRoomServiceEvent.class).startPublisher(myPublisherId);

            //如果处于禁麦状态
            if (isMicOpen && !isForbidArg) {
                EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(false);
            } else {
                EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(true);
            }
            EventBus.postMain(PartyRoomServiceEvent.class).startSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).stopGeneralPlay(PartyConstant.pullStream);
        } else {
            // 不上麦，开启拉普麦的流
            EventBus.postMain(PartyRoomServiceEvent.class).stopPublisher();
            EventBus.postMain(PartyRoomServiceEvent.class).stopSeatPlay();
            EventBus.postMain(PartyRoomServiceEvent.class).startGeneralPlay(PartyConstant.pullStream);
        }
    }

    /**
     * 显示上麦
     *
     * @param seatInfoEntity 上麦座位信息
     */
    @Override
    public void showTakeSeatResult(SeatInfoEntity seatInfoEntity) {
        // 上麦成功需要重新请求席位信息
        roomPresenter.getSeats(rid);

        // Fills the seat named by the result in both layouts at once, ahead of the fresh seat data
        // requested above. Any index other than 102 is treated as a 1-based normal seat.
        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();
        int index = seatInfo.getIndex();
        if (index == 102) {
            // 亲密位
            microphone_intimate.setVisibility(View.VISIBLE);
            // Loads the avatar frame directly, without the per-seat frame cache.
            microphone_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());
            // The normal layout prefers the seat name and falls back to the nickname. The game
            // layout below prefers the nickname and falls back to the lover id.
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());

            // 游戏模式
            microphone_game_intimate.setVisibility(View.VISIBLE);
            microphone_game_intimate.loadSvgaHead(userInfo.getHeadBox());
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            // 设置房主的手环连接状态
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else {
            // 不是亲密位，全是普麦
            MicrophoneLayout generalMicLayout = microPhoneNormalList.get(index - 1);

            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

            generalMicLayout.setVisibility(View.VISIBLE);
            generalMicLayout.loadSvgaHead(userInfo.getHeadBox());
            generalMicLayout.loadAvatar(userInfo.getAvatar());
            generalMicLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), generalMicLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            // Normal seat index n uses heart-rate image (n - 1) / 2. For example, seat 4 writes
            // image 1.
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.loadSvgaHead(userInfo.getHeadBox());
            gameMicrophoneLayout.loadAvatar(userInfo.getAvatar());
            gameMicrophoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), gameMicrophoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(gameHeartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());
        }
        //如果是在游戏房间且游戏未开始，通知游戏上麦成功
        if (isGameRoomModel && !isGameStart && gameFragment != null) {
            gameFragment.notifyAppCommonSelfIn(true, -1);
        }
        if (null != chatFragment) {
            // Passes oldIndex as last computed by isOnMicro.
            chatFragment.updateUserSeat(true, false, oldIndex);
        }
        if (null != musicDialog) {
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
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);
            microphoneLayout.empty();
            gameMicrophoneLayout.empty();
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
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(old_index - 1);
            microphoneLayout.empty();
            gameMicrophoneLayout.empty();
        }

        SeatInfoEntity.SeatInfo seatInfo = seatInfoEntity.getSeatInfo();
        UserInfo userInfo = seatInfo.getUserInfo();//坐下用户信息
        String headBox = userInfo.getHeadBox();
        // Intimate seat 102 is redrawn through the cached loaders, and its connection state goes
        // to the owner heart-rate images.
        if (index == 102) {
            microphone_intimate.setVisibility(View.VISIBLE);
            loadSvgaHead(102, headBox, microphone_intimate);
            microphone_intimate.loadAvatar(userInfo.getAvatar());
            microphone_intimate.isShowShutUp(seatInfo.getMikeStatus());

            loadNickName(102, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphone_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), true);
            setOwnerHeartLineStatus(iv_heart_rate_owner, seatInfo.getConnectStatus());

            microphone_game_intimate.setVisibility(View.VISIBLE);
            loadGameSvgaHead(102, headBox, microphone_game_intimate);
            microphone_game_intimate.loadAvatar(userInfo.getAvatar());
            microphone_game_intimate.isShowShutUp(seatInfo.getMikeStatus());

            loadGameName(102, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), microphone_game_intimate, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setOwnerHeartLineStatus(iv_game_heart_rate_owner, seatInfo.getConnectStatus());
        } else if (index == 101) {

        } else {
            // Normal seat index n maps to list position n - 1 in both layouts.
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

            microphoneLayout.setVisibility(View.VISIBLE);
            loadSvgaHead(index, headBox, microphoneLayout);
            microphoneLayout.loadAvatar(userInfo.getAvatar());
            microphoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadNickName(index, TextUtils.isEmpty(userInfo.getSeatName()) ? userInfo.getNickname() : userInfo.getSeatName(), microphoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
            setHeartLineStatus(heartLineNormalList.get((index - 1) / 2), seatInfo.getConnectStatus());

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            loadGameSvgaHead(index, headBox, gameMicrophoneLayout);
            gameMicrophoneLayout.loadAvatar(userInfo.getAvatar());
            gameMicrophoneLayout.isShowShutUp(seatInfo.getMikeStatus());
            loadGameName(index, TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getLoverId() : userInfo.getNickname(), gameMicrophoneLayout, seatInfo.getNickColor(), seatInfo.getActiveColor(), false);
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
        UserInfo userInfo = seatInfo.getUserInfo();//坐下用户信息
        int index = seatInfo.getIndex();
        if (index == 102) {

        } else {
            MicrophoneLayout microphoneLayout = microPhoneNormalList.get(index - 1);
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);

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
            MicrophoneLayout gameMicrophoneLayout = gameMicroPhoneNormalList.get(index - 1);


            microphoneLayout.setVisibility(View.VISIBLE);
            microphoneLayout.isShowShutUp(status);

            gameMicrophoneLayout.setVisibility(View.VISIBLE);
            gameMicrophoneLayout.isShowShutUp(status);

        }
    }

    @Override
    public void showControlSeatResult(int index, int status) {
        //0开锁 1加锁
        int ic_lock = 0;
        int ic_room_lock = R.drawable.ic_party_room_seat_seal;
        if (status == 0) {
            ic_lock = R.drawable.ic_party_game_seat;
            ic_room_lock = R.drawable.ic_party_room_seat;
        } else {
            ic_lock = R.drawable.ic_party_room_seat_seal;
        }
        if (index == 102) {
            iv_seat_intimate.setImageResource(ic_room_lock);
            iv_game_seat_intimate.setImageResource(ic_lock);
        } else if (index == 101) {
            iv_seat_owner.setImageResource(ic_room_lock);
            iv_game_seat_owner.setImageResource(ic_lock);
        } else {
            ImageView imageView = imgGeneralList.get(index - 1);
            ImageView gameImagView = imgGameGeneralList.get(index - 1);
            imageView.setImageResource(ic_room_lock);
            gameImagView.setImageResource(ic_lock);
        }
    }

    @Override
    public void updateRoomNameSuccess(int rid, String name) {
        if (this.rid != rid) {
            return;
        }
        String _roomName = name;
        if (roomType == 0) {
            if (name.length() > 12) {
                _roomName = name.substring(0, 11) + "...";
            }
        }
        tv_roomName.setText(_roomName);
    }

    @Override
    public void updateRoomNoticeSuccess(int rid, String notice) {
        if (this.rid != rid) {
            return;
        }
        this.notice = notice;
    }

    @Override
    public void updateRoomBackgroundSuccess(int rid, String backgroud) {
        if (this.rid != rid) {
            return;
        }
        loadBackground(backgroud);
    }

    @Override
    public void updateRoomLabelSuccess(int rid, String label) {
        if (this.rid != rid) {
            return;
        }
    }


    @Override
    public void updateGuardRankList(int rid, List<PartyRoomGuardRankListEntity.RankList> rankLists) {
        if (this.rid != rid) {
            return;
        }
        roomTopGuardAdapter.setDataList(rankLists);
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
            // 房主掉线 房间暂时关闭
            roomOwnerOffline();
        } else if (status == 4) {
            // 房主又上线 恢复正常状态
            roomOwnerOnline();
        } else {
            // 其他状态 离开房间
            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
            getActivity().finish();
        }

    }

    @Override
    public void roomModelChange(int rid, int room_model) {
        LogUtil.d("room_model {}, this.rid {} rid {}", room_model, this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("room_model daasdasddsdsd {}, this.rid {} rid {}", room_model, this.rid, rid);
        roomModel = room_model;
        if (room_model == 1) {
            gameEndSuccess(rid);
            stopMusic();
            gameRest();
        } else if (room_model == 2) {
            LogUtil.d("room_model {}", room_model);
            gameEndSuccess(rid);
        } else if (room_model == 3) {
            stopMusic();
        }
    }

    @Override
    public void userEnterGeneral(int rid, String nickname) {
        if (this.rid != rid) {
            return;
        }

        enterGeneralList.add(nickname);
        if (enterGeneralList.size() <= 1) {
            startEnterAnim();
        }
    }

    @Override
    public void userEnterSvga(int rid, String nickname, String svga) {
        LogUtil.d("dynamic:{}", svga);
        if (this.rid != rid) {
            return;
        }
        EnterSvgaBean enterSvgaBean = new EnterSvgaBean();
        enterSvgaBean.setNickname(nickname);
        enterSvgaBean.setDynamic(svga);
        enterSvgaList.add(enterSvgaBean);
        if (enterSvgaList.size() <= 1) {
            loadSvgaEnter();
        } else {
            if (!handler.hasMessages(HANDLER_STOP_SVGA_ANIM)) {
                handler.sendEmptyMessageDelayed(HANDLER_STOP_SVGA_ANIM, 1000L);
            }
        }
    }

    @Override
    public void playSvgaIcon(int rid, SeatPushMsgEntity msgEntity, boolean isAnim) {
        if (this.rid != rid) {
            return;
        }
        int index = msgEntity.getIndex();
        isOnMicro();
        // An animated expression on the user's own seat is skipped here.
        if (oldIndex == index && isAnim) {
            return;
        }
        // A non-animated result tells the chat fragment to show the seat expression state.
        if (!isAnim) {
            chatFragment.showSeatExpression(true);
        }
        String svga = msgEntity.getSvga();
        String png = msgEntity.getPng();
        int resultTs = msgEntity.getResultTs();
        int play = msgEntity.getPlay();
        // A play count of zero or less is raised to 1, so each expression plays at least once.
        if (play <= 0) {
            play = 1;
        }
        if (!isGameRoomModel) {// 非游戏房间

            if (index == 101) {
                microphone_owner.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else if (index == 102) {
                microphone_intimate.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else {
                microPhoneNormalList.get(index - 1).loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            }
        } else {
            if (index == 101) {
                microphone_game_owner.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else if (index == 102) {
                microphone_game_intimate.loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            } else {
                gameMicroPhoneNormalList.get(index - 1).loadSvgaIcon(svga, png, resultTs, play, !isAnim);
            }
        }
    }

    @Override
    public void receivePublicScreenMsg(int rid, PublicScreenMsgEntity msgEntity) {
        LogUtil.d("rid:{} PublicScreenMsgEntity:{}", this.rid, AppTools.getGson().toJson(msgEntity));
        if (this.rid != rid) {
            return;
        }
        if (msgEntity != null) {
            // Capped at 100 by dropping the oldest. With 100 stored, one is removed and the new
            // one added, so the size stays 100. A null message adds nothing but still refreshes.
            if (PartyConstant.screenMsgList.size() >= 100) {
                PartyConstant.screenMsgList.remove(0);
            }
            PartyConstant.screenMsgList.add(msgEntity);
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
    public void isPageScroll(boolean isScrolling) {
        LogUtil.d("onStop isPageScroll:{}", isScrolling);
        isPageScroll = isScrolling;
    }

    @Override
    public void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int status) {
        UserInfoDialog dialog = new UserInfoDialog(getActivity(), giftView, rid, roomPresenter, type, userInfo, clickSeatIndex, status);
        dialog.setDialogClick(new UserInfoDialog.DialogClick() {

            @Override
            public void changeListener() {
                ArrayList<Integer> microUserList = new ArrayList<>();
                // The invite list starts with the owner's uid and this user's uid, with the tapped
                // seat index as target.
                microUserList.add((int) roomInfo.getOwnerUid());
                microUserList.add(userInfo.getUid());
                Router.Party.createPartyRoomPeopleActivityStation().setRid(rid).setRoomType(roomType).setIdentity(identity).setMicroUsers(microUserList).setIsInvite(true).setIndex(clickSeatIndex).start(getActivity());
            }
        });
        new XPopup.Builder(getActivity())
                .asCustom(dialog)
                .show();
        updateThisUser(userInfo);
    }

    private void updateThisUser(UserInfo userInfo) {
        // Replaces the first seat whose occupant has this uid and redraws with streams untouched.
        // It does nothing before any seat data exists.
        if (mSeatsEntity == null) {
            return;
        }
        int user_id = userInfo.getUid();
        mainList = mSeatsEntity.getMainList();
        normalList = mSeatsEntity.getNormalList();
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo mainUserInfo = mainList.get(i).getUserInfo();
            if (mainUserInfo != null && mainUserInfo.getUid() == user_id) {
                mainList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo normalUserInfo = normalList.get(i).getUserInfo();
            if (normalUserInfo != null && normalUserInfo.getUid() == user_id) {
                normalList.get(i).setUserInfo(userInfo);
                showSeatInfo(rid, mSeatsEntity, false);
                return;
            }
        }
    }

    @Override
    public void showInviteDialog(int rid, int invite_user_id, int mike_index, String msg) {
        if (this.rid != rid) {
            return;
        }
        int countTime = PartyConstant.SP_INVITE_TIME;
        LogUtil.d("countTime:{}", countTime);
        if (countTime > 0) {
            InviteMicrophoneDialog dialog = new InviteMicrophoneDialog(getActivity(), rid, invite_user_id, mike_index, msg);
            new XPopup.Builder(getActivity())
                    .popupWidth(DisplayHelper.getScreenWidth(Utils.getApp()))
                    .hasStatusBarShadow(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isClickThrough(true)
                    .hasShadowBg(false)
                    .asCustom(dialog)
                    .show();
        }
    }

    @Override
    public void showInviteDialogInRoom(final int rid, final int user_id, final int index, final String msg) {
        if (this.rid != rid) {
            return;
        }
        CommonCenterDialog dialog = new CommonCenterDialog(getActivity());
        dialog.setContent(msg);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.hasCancel(true);
        dialog.setCancelText("拒绝");
        dialog.setCountDownCancel(9);
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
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
        new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    @Override
    public void newOwner(int rid) {
        LogUtil.d("newOwner currentRid:{} eventRid:{}", this.rid, rid);
        if (this.rid != rid) {
            return;
        }
        roomPresenter.changeSeat(rid, oldIndex, 101, true);
    }

    @Override
    public void userKick() {
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    @Override
    public void forceLeave(int rid) {
        TipsToastTools.showToast("你被抱离了座位");
        roomPresenter.getSeats(rid);
    }

    @Override
    public void userUpdate(int rid) {
        if (this.rid != rid) {
            return;
        }
        roomPresenter.getRoomInfo(rid, false);
    }

    @Override
    public void FirstInRoom(int rid) {
        if (this.rid != rid) {
            return;
        }
        pullAndPushStream();
    }

    @Override
    public void openGameModel(int rid, String mgId) {
        if (this.rid != rid) {
            return;
        }
        gamePresenter.gameStart(rid, mgId);
    }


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
            // The end button is shown to the captain or to any identity other than 2.
            if (gameFragment.getLatestMgCommonPlayerCaptainState() || identity != 2) {
                tv_gameOver.setVisibility(View.VISIBLE);
            }

            // Every occupied seat gets status code 4 when the game starts.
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
            // When the game stops, every game seat gets status code 2, occupied or not.
            tv_gameOver.setVisibility(View.GONE);
            for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
                LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 1");
                gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
            }
            for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
                gameMicroPhoneNormalList.get(i).updateGameReadyStatus(2);
            }
        }
    }

    @Override
    public void updateGameOnLineNum(int rid, int gameOnlineNum) {
        if (this.rid != rid) {
            return;
        }
        this.gameOnlineNum = gameOnlineNum;
        tv_onGameNum.setText(String.valueOf(gameOnlineNum));
        tv_maxGameNum.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the cached bean for this uid or a new one that is not in the list. Callers always
     * remove and then add it, so the list keeps one bean per uid, and removing a new bean changes
     * nothing.
     */
    private GameStatusBean getGameStatusBean(int uid) {
        GameStatusBean gameStatusBean = null;
        boolean isFind = false;
        for (int i = 0; i < gameStatusList.size(); i++) {
            if (uid == gameStatusList.get(i).getUid()) {
                gameStatusBean = gameStatusList.get(i);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            gameStatusBean = new GameStatusBean();
        }
        return gameStatusBean;
    }


    @Override
    public void UpdatePlayerInStatus(int rid, int uid, boolean isIn) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("StateChange Party UpdatePlayerInStatus:{} {}", uid, isIn);
        for (int i = 0; i < mainList.size(); i++) {
            UserInfo userInfo = mainList.get(i).getUserInfo();
            LogUtil.d("UpdatePlayerInStatus userInfo:{}", AppTools.getGson().toJson(userInfo));
            if (userInfo == null) {
                continue;
            }
            if (uid == userInfo.getUid()) {
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                gameStatusList.remove(gameStatusBean);
                gameStatusBean.setUid(uid);
                if (isIn) {
                    gameStatusBean.setGameStatus(1);
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(1);
                } else {
                    gameMicroPhoneOwnerList.get(i).updateGameReadyStatus(2);
                    LogUtil.d("StateChange GAME_PLAYER_STATUS_NOT_GAME 2");
                    gameStatusBean.setGameStatus(2);
                }
                LogUtil.d("updateGameOwner UpdatePlayerInStatus main {} {}", uid, gameStatusBean.isGameOwner());
                gameStatusList.add(gameStatusBean);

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
                LogUtil.d("updateGameOwner UpdatePlayerInStatus normalList {} {}", uid, gameStatusBean.isGameOwner());
                gameStatusList.add(gameStatusBean);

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
                LogUtil.d("updateGameOwner 3 {} {}", isCaptain, userInfo.getUid());
                gameMicroPhoneOwnerList.get(i).updateGameOwner(isCaptain, userInfo.getUid());
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                LogUtil.d("updateGameOwner 3 gameStatusBean: {}", AppTools.getGson().toJson(gameStatusBean));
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
                LogUtil.d("updateGameOwner 4 {} {}", isCaptain, userInfo.getUid());
                gameMicroPhoneNormalList.get(i).updateGameOwner(isCaptain, userInfo.getUid());
                GameStatusBean gameStatusBean = getGameStatusBean(uid);
                LogUtil.d("updateGameOwner 4 gameStatusBean: {}", AppTools.getGson().toJson(gameStatusBean));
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
        tv_onlineNum_left.setText(data);
    }

    @Override
    public void updateGameInfo(int rid, GameInfoEntity.GameInfo gameInfo) {
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }

        gameRest();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);
        long mgId = gameInfo.getMgId();
        isGameUpdate = true;
        startGame(mgId, (gameInfo.getOpenUid() == ownerUid), gameInfo.getType(), gameInfo);
    }

    @Override
    public void updateOtherRadarStatus(int rid, String key, boolean isShow) {
        if (this.rid != rid) {
            return;
        }

        if (mainList != null) {
            for (int i = 0; i < mainList.size(); i++) {
                UserInfo userInfo = mainList.get(i).getUserInfo();
                if (userInfo != null) {
                    if (userInfo.getStreamId().equals(key)) {
                        microPhoneOwnerList.get(i).updateRadarStatus(isShow);
                        gameMicroPhoneOwnerList.get(i).updateRadarStatus(isShow);
                        break;
                    }
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getStreamId().equals(key)) {
                    microPhoneNormalList.get(i).updateRadarStatus(isShow);
                    gameMicroPhoneNormalList.get(i).updateRadarStatus(isShow);
                    break;
                }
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
                if (userInfo != null) {
                    LogUtil.e("goneRadar getStreamId:{}", userInfo.getStreamId());
                    if (userInfo.getStreamId().equals(deleteStreamID)) {
                        microPhoneOwnerList.get(i).radarStop();
                        gameMicroPhoneOwnerList.get(i).radarStop();
                        return;
                    }
                }
            }
        }
        if (normalList == null) {
            return;
        }
        for (int i = 0; i < normalList.size(); i++) {
            UserInfo userInfo = normalList.get(i).getUserInfo();
            if (userInfo != null && userInfo.getStreamId().equals(deleteStreamID)) {
                microPhoneNormalList.get(i).radarStop();
                gameMicroPhoneNormalList.get(i).radarStop();
                return;
            }
        }
    }

    @Override
    public void illegalForbid() {
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    /**
     * Switches the seat arrangement. 0 shows the owner alone, 1 adds the intimate seat, 2 adds
     * heart-rate images and 3 shows both. Codes 0 and 2 also centre the owner seat's circle
     * constraint on view_only, and other codes leave the groups as they are.
     */
    private void settingLoverSeat(int love_seat) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_seat_owner.getLayoutParams();
        switch (love_seat) {
            case 0:
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.GONE);
                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 1:
                layoutParams.circleConstraint = -1;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.VISIBLE);
                group_heart_rate_general.setVisibility(View.GONE);
                group_game_intimate.setVisibility(View.VISIBLE);
                group_game_heart_rate_general.setVisibility(View.GONE);
                break;
            case 2:
                layoutParams.circleConstraint = R.id.view_only;
                iv_seat_owner.setLayoutParams(layoutParams);
                group_intimate_seat.setVisibility(View.GONE);
                group_heart_rate_general.setVisibility(View.VISIBLE);
                group_game_intimate.setVisibility(View.GONE);
                group_game_heart_rate_general.setVisibility(View.VISIBLE);
                break;
            case 3:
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
     * Maps connection status 0, 1 and 2 to three images for a pair of normal seats. Any other
     * value leaves the image unchanged.
     */
    private void setHeartLineStatus(ImageView iv_heart_line, int connectStatus) {
        switch (connectStatus) {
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
     * Owner-seat version of setHeartLineStatus with its own three images.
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
     * Loads and plays the head of the animated entry queue. A bad URL or a failed decode drops
     * that entry and tries the next, so one bad entry does not block the queue.
     */
    private void loadSvgaEnter() {
        if (enterSvgaList.size() == 0) {
            return;
        }
        EnterSvgaBean enterSvgaBean = enterSvgaList.get(0);
        // The nickname becomes a bitmap that replaces the image keyed "VipPlayerName" in the
        // animation.
        Bitmap enterNameBitmap = PartyCommon.createEnterNameBitmap(enterSvgaBean.getNickname());
        URL url = null;
        try {
            url = new URL(enterSvgaBean.getDynamic());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            enterSvgaList.remove(0);
            loadSvgaEnter();
            return;
        }
        SVGAParser parser = new SVGAParser(getActivity());
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(enterNameBitmap, "VipPlayerName");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                svga_enter.setImageDrawable(drawable);
                svga_enter.startAnimation();
                svga_enter.setVisibility(View.VISIBLE);
                // If more entries are already waiting when playback starts, the current one is
                // stopped after 1 s.
                if (enterSvgaList.size() > 1 && !handler.hasMessages(HANDLER_STOP_SVGA_ANIM)) {
                    handler.sendEmptyMessageDelayed(HANDLER_STOP_SVGA_ANIM, 1000);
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
            public void onPlay(List<? extends File> list) {

            }
        });

    }

    /**
     * 显示用户进场动画
     */
    private void startEnterAnim() {
        if (enterGeneralList.size() == 0) {
            return;
        }
        tv_enterName.setText(enterGeneralList.get(0));
        ll_enter_notice.setVisibility(View.VISIBLE);
        Animation topAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
        topAnimation.setDuration(800);
        topAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d("Animation topAnimation end:{}", enterGeneralList.size());
                LogUtil.d("Animation topAnimation end:{}", handler.hasMessages(HANDLER_ENTER_ALPHA));
                // With only the current entry queued, the notice stays about 3.5 s before
                // HANDLER_ENTER_ALPHA fires. With more waiting, the gap drops to 0.5 s so the
                // queue drains faster.
                if (enterGeneralList.size() <= 1) {
                    LogUtil.d("Animation topAnimation 3500");
                    handler.sendEmptyMessageDelayed(HANDLER_ENTER_ALPHA, 3500);
                } else {
                    LogUtil.d("Animation topAnimation 500");
                    handler.sendEmptyMessageDelayed(HANDLER_ENTER_ALPHA, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_enter_notice.startAnimation(topAnimation);
        LogUtil.d("Animation topAnimation start");
    }


    /**
     * 是否显示音效面板
     */
    @Override
    public void soundEffectAction(int rid, boolean isOpen) {
        // Closing only hides the strip. Opening also sets up the effect player through the
        // adapter.
        if (this.rid != rid) {
            return;
        }
        if (!isOpen) {
            linearLayoutSounds.setVisibility(View.GONE);
            return;
        }
        linearLayoutSounds.setVisibility(View.VISIBLE);
        soundEffectAdapter.initZegoEffectSound();
    }

    @Override
    public void chatDialogAction(int rid, int chatDialogHeight, boolean effectIsOpen) {
        if (this.rid != rid) {
            return;
        }
        if (chatDialogHeight <= 0) {
            linearLayoutSounds.setVisibility(effectIsOpen ? View.VISIBLE : View.GONE);
            soundEffectAdapter.notifyDataSetChanged();
        } else {
            linearLayoutSounds.setVisibility(View.GONE);
        }
    }

    /**
     * 是否打开声音
     */
    @Override
    public void soundAction(int rid, boolean isOpen) {
        // Mutes or unmutes the speaker through the service and remembers the choice. A muted
        // room's rid is stored and 0 is stored when sound is on, which onAttach reads next time.
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("soundAction {}", isOpen);
        isSoundOpen = isOpen;
        EventBus.postMain(PartyRoomServiceEvent.class).muteSpeaker(!isOpen);

        if (isSoundOpen) {
            SPTools.getAppSP().put("sp_sound_room_rid", 0);
        } else {
            SPTools.getAppSP().put("sp_sound_room_rid", this.rid);
        }
    }


    /**
     * 是否打开麦克风
     */
    @Override
    public void microPhoneAction(int rid, boolean isOpen) {
        // Updates isMicOpen in memory and mutes or unmutes through the service. It does not write
        // sp_microphone_switch, which pullAndPushStream reads the next time it runs.
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("microPhoneAction {}", isOpen);
        isMicOpen = isOpen;
        EventBus.postMain(PartyRoomServiceEvent.class).muteMicrophone(!isOpen);
    }

    /**
     * 显示音效资源
     */
    @Override
    public void showEffectSounds(PartyChatSoundEffectEntity entity) {
        // Refills the effect strip and hands the same entity to the chat fragment. An empty or
        // null entity changes nothing.
        if (entity != null && entity.getList().size() > 0) {
            soundList.clear();
            soundList.addAll(entity.getList());
            // The spacing decoration is added once, sized by the list at that time, so later
            // refills do not stack decorations.
            if (null == soundEffectDecor) {
                soundEffectDecor = new RecyclerViewSpacesItemDecoration(getActivity(), soundList.size(), 12, 4);
                recyclerViewSounds.addItemDecoration(soundEffectDecor);
            }
            soundEffectAdapter.setPlaySvga(entity.getPlay_svga());
            soundEffectAdapter.notifyDataSetChanged();
            if (null != chatFragment) {
                chatFragment.setEffectSounds(entity);
            }
        }
    }

    @Override
    public void showExpressionFinish() {
        if (null != chatFragment) {
            chatFragment.showSeatExpression(false);
        }
    }


    /**
     * 显示游戏信息
     */
    @Override
    public void showGameInfo(int rid, GameInfoEntity gameInfoEntity, int mstate) {
        LogUtil.d("isAuto rid:{} this.rid:{}", rid, this.rid);
        if (this.rid != rid) {
            return;
        }
        GameInfoEntity.GameInfo gameInfo = gameInfoEntity.getGameInfo();
        maxCnt = gameInfo.getMaxCnt();
        tv_maxGameNum.setText("/" + maxCnt);

        long mgId = gameInfo.getMgId();
        LogUtil.d("isFromMin:{}", isFromMin);
        startGame(mgId, isFromMin || roomInfoEntity.isOpt() ? false : true, gameInfo.getType(), gameInfo);
    }

    private void startGame(long mgId, boolean isAuto, int gameType, GameInfoEntity.GameInfo info) {
        // Switches the screen into game mode. Seats go to the game layout, controls show for
        // identities other than 2, and the fragment is shown with the ratio stored for this game
        // id.
        doubleFragment.setData(rid, info);
        isGameRoomModel = true;
        if (identity != 2) {
            tv_selectGame.setVisibility(View.VISIBLE);
            tv_gameOver.setText("结束游戏");
            tv_gameOver.setCompoundDrawables(null, null, null, null);
        }
        cl_microphone.setVisibility(View.GONE);
        ll_game_operate.setVisibility(View.VISIBLE);
        ll_game_model.setVisibility(View.VISIBLE);
        tv_speak.setText(info.getPlayTips());
        LogUtil.d("isAuto startGame:{} this.rid:{}", isAuto, this.rid);
        showFragment(mgId, isAuto, PartyGameConstant.ratioMap.get(String.valueOf(mgId)),
                gameType, info);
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
     * On the first resume: with permission granted, the scroll guide follows. After an earlier
     * refusal, the denied dialog opens. Otherwise an explanation dialog asks first, and its cancel
     * button records a refusal.
     */
    private void showPermissionDialog() {
        if (hasPermissionAudio()) {
            showScrollGuideDialog();
        } else {
            Boolean isRefuse = SPTools.getAppSP().getBoolean("sp_audio_permission_refuse");
            if (isRefuse) {
                showPermissionDeniedDialog();
                return;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.hasCancelButton();
            confirmDialog.setTitle("“示例应用”想访问您的麦克风");
            confirmDialog.setMessage("为了您能正常使用语音与小伙伴交流玩耍，需要您开启麦克风");
            confirmDialog.setConfirmText("好");
            confirmDialog.setCancelText("不允许");
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    requestPermissionAudio();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    SPTools.getAppSP().put("sp_audio_permission_refuse", true);
                    dialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onPermissionAllowWithAudio() {
        super.onPermissionAllowWithAudio();
        showScrollGuideDialog();
    }

    /**
     * Shows the swipe guide only when the stored flag is true (default false), then clears it so
     * it appears once per true setting.
     */
    private void showScrollGuideDialog() {
        Boolean isFirst = SPTools.getAppSP().getBoolean("sp_scroll_guide_first", false);
        if (isFirst) {
            SPTools.getAppSP().put("sp_scroll_guide_first", false);
            int[] size = DisplayHelper.getRealScreenSize(Utils.getApp());
            int screenWidth = size[0];
            new XPopup.Builder(getActivity())
                    .popupWidth(screenWidth)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asCustom(new ScrollGuideDialog(getActivity()))
                    .show();
        }
    }

    /**
     * Both buttons lead to the scroll guide. Confirm also opens the system settings.
     */
    private void showPermissionDeniedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.hasCancelButton();
        confirmDialog.setTitle("无法访问麦克风");
        confirmDialog.setMessage("你没有开启麦克风，无法和小伙伴畅聊哦");
        confirmDialog.setConfirmText("开启麦克风");
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
                PermissionJumpManagement.goToSetting(getActivity());
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                showScrollGuideDialog();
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

    private boolean hasPermissionAudio() {
        // Before Android 6.0 permissions are granted at install, so only newer versions check
        // RECORD_AUDIO.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void startMusic() {
        // Asks the music service for the running song. The answer comes back through
        // controlPlayActionByService.
        LogUtil.d("startMusic:postMain rid {}", rid);
        EventBus.postMain(PartyMusicSongEvent.class).getRunSongInfo(rid);
        if (null != chatFragment) {
            chatFragment.updateMusicIsOpen(true);
        }
    }

    private void stopMusic() {
        // Hides the floating button, tells the chat music is off and posts a music-off action for
        // this room.
        updateMusicFloating(false, false, "", "");
        if (null != chatFragment) {
            chatFragment.updateMusicIsOpen(false);
        }
        EventBus.postMain(PartyMusicSongEvent.class).openMusicAction(rid, false);
    }

    /**
     * 重置游戏相关麦位
     */
    private void gameRest() {

        // Clears game badges on every game seat and forgets all cached player statuses.
        for (int i = 0; i < gameMicroPhoneOwnerList.size(); i++) {
            gameMicroPhoneOwnerList.get(i).emptyGame();
        }

        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).emptyGame();
        }
        gameStatusList.clear();
    }


    /**
     * Closed music hides the button. Open with no song shows the button in its empty state. With a
     * song, it loads avatar and name, starts the marquee after 500 ms and rotates while playing.
     * If lyrics are enabled in preferences, it also opens the lyric view.
     */
    private void updateMusicFloating(boolean isOpen, boolean isPlaying, String singerIcon, String songInfo) {
        if (!isOpen) {
            closeMusicAnimation(true);
            return;
        }
        rlMusicFloating.setVisibility(View.VISIBLE);

        if (singerIcon.isEmpty() || songInfo.isEmpty()) {
            closeMusicAnimation(false);
            return;
        }

        rlMusicAvatar.setAlpha(1.0f);
        GlideApp.with(getContext()).load(new GlideUriBuilder(singerIcon).build()).into(iv_musicAvatar);
        tv_musicSongName.setText(songInfo);
        // The marquee settings are applied 500 ms later, after the new text is laid out.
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
        updateMusicAnimation(isPlaying);
        if (isPlaying) {
            if (SPTools.getAppSP().getBoolean("sp_music_lyric", false)) {
                // The lyric view uses the player menu's original-vocal switch when available, and
                // otherwise defaults to original.
                if (null != mMusicPlayerMenu && null != mMusicPlayerMenu.getSongSwitch()) {
                    updateLyricView(true, mMusicPlayerMenu.getSongSwitch().isChecked());
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, mMusicPlayerMenu.getSongSwitch().isChecked(), isOnMicro());
                } else {
                    updateLyricView(true, true);
                    EventBus.postMain(PartyMusicSongEvent.class).updateLyricStatus(rid, true, true, isOnMicro());
                }
            }
        }

    }

    private void closeMusicAnimation(boolean isCloseFloat) {
        // Resets the button to a dimmed, stopped, no-song state and closes lyrics. It hides the
        // button itself only when asked.
        if (isCloseFloat) {
            rlMusicFloating.setVisibility(View.GONE);
        }
        rlMusicAvatar.clearAnimation();
        rlMusicAvatar.setAlpha(0.5f);
        tv_musicSongName.setText("暂无歌曲");
        iv_musicAvatar.setImageDrawable(null);
        updateLyricView(false, true);
    }

    /**
     * 开启或停止头像旋转动画
     */
    private void updateMusicAnimation(boolean isPlaying) {
        // The animation is loaded once with a linear interpolator for steady rotation and reused.
        if (!isPlaying) {
            rlMusicAvatar.clearAnimation();
            return;
        }
        if (null == musicRotateAnimation) {
            musicRotateAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_rotate);
            LinearInterpolator interpolator = new LinearInterpolator();    //设置动画插值器，匀速旋转
            musicRotateAnimation.setInterpolator(interpolator);
        }
        rlMusicAvatar.startAnimation(musicRotateAnimation);
    }

    private void updateLyricView(boolean isOpen, boolean isOriginal) {
        // Closing hides the lyric area and resets the switch view. Opening shows the area, and
        // fills it only once a song is known.
        if (!isOpen) {
            moveFrameLayoutMusic.setVisibility(View.GONE);
            mMusicPlayerMenu.setLyricSwitchView(isOriginal, false, true);
            return;
        }
        moveFrameLayoutMusic.setVisibility(View.VISIBLE);
        if (runSongInfoEntity == null) {
            return;
        }
        if (mMusicPlayerMenu != null) {
            // The song counts as the user's own when its uid equals the logged-in account's.
            boolean isBossSong = runSongInfoEntity.getUid() == AccountManager.getAccount().getUid();
            mMusicPlayerMenu.updateLyricView(isBossSong, isOnMicro(), true, isOriginal, runSongInfoEntity);
        }
    }

    @Override
    public void openMusicAction(int rid, boolean isOpen) {
        if (this.rid != rid) {
            return;
        }
        updateMusicFloating(isOpen, false, "", "");
    }

    @Override
    public void updateLyricStatus(int rid, final boolean isOpen, final boolean isOriginal, final boolean isOnMicro) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("updateLyricStatus {}, {}, {}", isOpen, isOriginal, isOnMicro);

        updateLyricView(isOpen, isOriginal);
    }

    @Override
    public void setLyricToView(int rid, final ZGKTVLyric zgLyricData, final boolean isOriginal) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        if (mMusicPlayerMenu == null) {
            return;
        }
        LogUtil.e("roomService: setLyricToView {}", isOriginal);
        mMusicPlayerMenu.setupLyric(zgLyricData);
    }

    @Override
    public void setStandardPitch(int rid, List<MusicPitch> standerPitches) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null) {
            return;
        }
        mMusicPlayerMenu.setStandardPitch(standerPitches);
    }

    @Override
    public void setCurrentPitch(int rid, int currentPitch) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null) {
            return;
        }
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setCurrentPitch(currentPitch);
        } else {
            mMusicPlayerMenu.setCurrentPitch(0);
        }
    }

    @Override
    public void controlPlayActionByService(int rid, PartyMusicRunSongInfoEntity runSongInfoEntity) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("startMusic:{}", AppTools.getGson().toJson(runSongInfoEntity));
        this.runSongInfoEntity = runSongInfoEntity;
        if (runSongInfoEntity != null && !TextUtils.isEmpty(runSongInfoEntity.getSong_id())) {
            updateMusicFloating(true, runSongInfoEntity.getIs_play() == 0, runSongInfoEntity.getUser_ava(), runSongInfoEntity.getSong_name());
        } else {
            updateMusicFloating(true, false, "", "");
        }
    }

    @Override
    public void musicPlayingProgress(int rid, long totalDuration, long progress) {
        if (this.rid != rid) {
            return;
        }
        if (mMusicPlayerMenu == null  || mMusicPlayerMenu.getLyricView() == null) {
            return;
        }
        mMusicPlayerMenu.updateTime(progress, totalDuration);
        mMusicPlayerMenu.getLyricView().setCurrentTimeMillis(progress);
    }

    @Override
    public void updateLyricSwitchView(int rid,final boolean isOriginal, final boolean isAction) {
        if (this.rid != rid) {
            return;
        }
        LogUtil.d("updateLyricSwitchView isOriginal {}, isAction {}", isOriginal, isAction);
        if (mMusicPlayerMenu == null) {
            return;
        }
        mMusicPlayerMenu.setLyricSwitchView(isOriginal, isAction, isOnMicro());
    }

    @Override
    public void addLyricScore(int rid,int score) {
        if (mMusicPlayerMenu == null) {
            return;
        }
        if (isMicOpen && !isForbidArg) {
            mMusicPlayerMenu.setLyricScore(score);
        }
    }

    /*******************************************　房主上下线start ***********************************************************/
    /**
     * 房主上线
     */
    private void roomOwnerOnline() {
        // Hides the offline panel, makes seats clickable again, tells the chat the owner is back
        // and sets up streams again.
        rl_offline.setVisibility(View.GONE);
        // 房主上线
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(true);
        }
        // 房主上线
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(true);
        }

        chatFragment.roomOwnerEnter();

        pullAndPushStream();
    }

    /**
     * 房主下线
     */
    private void roomOwnerOffline() {
        // Tells the chat the owner left, shows the offline panel with suggested rooms and makes
        // seats unclickable. It also resets every heart-rate image to status 0 and ends any game.
        chatFragment.roomOwnerLeave();
        rl_offline.setVisibility(View.VISIBLE);
        // 房主下线
        for (int i = 0; i < imgOwnerList.size(); i++) {
            imgOwnerList.get(i).setClickable(false);
        }
        //房主下线
        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setClickable(false);
        }
        setOwnerHeartLineStatus(iv_heart_rate_owner, 0);
        setOwnerHeartLineStatus(iv_game_heart_rate_owner, 0);
        for (int i = 0; i < heartLineNormalList.size(); i++) {
            setHeartLineStatus(heartLineNormalList.get(i), 0);
        }
        for (int i = 0; i < gameHeartLineNormalList.size(); i++) {
            setHeartLineStatus(gameHeartLineNormalList.get(i), 0);
        }

        // Fetches page 1 of the default tab. showRoomList puts the first three rooms into the
        // offline panel.
        PartyRoomListPresenter presenter = new PartyRoomListPresenter();
        presenter.setView(this);
        presenter.getRoomList(null, PartyCommon.getRoomConfig().getDefaultTabId(), 1);

        gameEndSuccess(rid);
    }

    @Override
    public void showRoomList(RoomListInfoEntity entity) {
        if (entity != null && entity.getList() != null) {
            List<RoomListInfoEntity.RoomList> orgList = entity.getList();
            List<RoomListInfoEntity.RoomList> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                if (orgList.size() > i) {
                    list.add(orgList.get(i));
                }
            }
            ownerOfflineAdapter.setNewData(list);
        }
    }

    /**
     * Collects up to 15 contacts for the more dialog. It skips the two excluded group ids and the
     * partner's uid, and pinned contacts are inserted at the front. For example, pinned contacts A
     * then B end up ordered B, A before all others.
     */
    private void getLatelyFriendList() {
        latelyFriendList.clear();
        mFriendRepository.getAllTypeContactList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<WCContactModel>>() {
                    @Override
                    public void onNext(List<WCContactModel> contactModel) {
                        super.onNext(contactModel);
                        LogUtil.d("getLatelyFriendList 好友列表数据：{}", contactModel.toString());
                        if (contactModel !=null && contactModel.size() > 0) {
                            for (int i = 0; i < contactModel.size(); i++) {
                                if (latelyFriendList.size() >= 15) {
                                    break;
                                }
                                if (!contactModel.get(i).getGroupId().equals("xma") && !contactModel.get(i).getGroupId().equals("exma")
                                        && contactModel.get(i).getUid() != AccountManager.getAccount().getCoupleInfo().getLoverUid()) {
                                    if (contactModel.get(i).isTop()) {
                                        latelyFriendList.add(0, contactModel.get(i));
                                    } else {
                                        latelyFriendList.add(contactModel.get(i));
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("getLatelyFriendList 好友列表数据错误信息：{}", e.getMessage());
                    }
                });
    }

    /*******************************************　房主上下线end *************************************************************/

    @Override
    public void currSongUpdate(boolean isAdd) {

    }

    @Override
    public void songsUpdate() {

    }

    @Override
    public void doFollowActionSuccess(int followAction) {

    }

    @Override
    public void doFollowActionErr(int followAction, Throwable e) {

    }

    @Override
    public void showMicroExpression(PartyChatExpressionEntity chatMicroPlusToolsEntity) {

    }

    @Override
    public void showPlusTools(PartyChatPlusToolsEntity chatMicroPlusToolsEntity) {

    }

    @Override
    public void getPreviousScore() {

    }

    @Override
    public void getMusicProgress() {

    }

    @Override
    public void getRunSongInfo(int rid) {

    }

    @Override
    public void gameStartSuccess(GameInfoEntity gameInfoEntity) {

    }

    @Override
    public void showGameList(PartyGameListEntity partyGameListEntity) {

    }

    @Override
    public void showEnterCheckResult(boolean isPassword, boolean isSubscribe) {

    }

    /**
     * 被踢出房间
     */
    @Override
    public void normalUserBan() {
        // Leaves the room through the service and closes the activity.
        EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        getActivity().finish();
    }

    @Override
    public void ownerLeave() {

    }

    @Override
    public void showSingleUserList(PartySingleListEntity partySingleListEntity) {

    }

    /**
     * 加载房间背景图片
     */
    private void loadBackground(String url) {
        // Loads into a submitted target whose listener sets the image. The current background
        // stays as placeholder until the new one is ready. Source data is disk cached and the
        // image is sized at 1080 x 1920.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        GlideApp
                .with(getActivity())
                .load(url)
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        iv_background.setImageDrawable(resource);
                    }
                })
                .defaultOptions(url)
                .apply(requestOptions)
                .dontAnimate()
                .placeholder(iv_background.getDrawable())
                .override(1080, 1920)
                .submit();
    }

    @Override
    public void pointSongSuccess(PartyMusicSongsEntity.SongsList songsList) {

    }

    @Override
    public void updatePlayVolume(final int progress) {

    }

    @Override
    public void userCheckPast() {

    }
}
