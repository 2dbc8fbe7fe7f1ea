package com.ixvirio.app.presentation.home.party.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomOwnerOfflineAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.chat.PartyChatBottomFragment;
import com.ixvirio.app.presentation.home.party.entity.EnterSvgaBean;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.MarqueeTextView;
import com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout;
import com.ixvirio.app.presentation.home.party.music.view.custom.PartyMusicPlayerMenu;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.presenter.game.PartyGamePresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.customview.MicrophoneLayout;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Old party room screen. It binds the seat, game, public-screen, sound-effect, music and
 * entrance-animation views, and takes callbacks from many room, chat, game and music interfaces.
 */
public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView, PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent,
        PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private RecyclerView rv_online;//头像列表
    private RecyclerView rv_msg;//公屏

    private View rl_roomInfo;
    private View ll_title;
    private ImageView iv_back;
    private TextView tv_roomName;
    private TextView tv_room_label;
    private TextView tv_roomNum;
    private TextView tv_attention;
    private ImageView iv_more;

    private View ll_online;
    private TextView tv_onlineNum_left;
    private ImageView iv_wait;
    private TextView tv_onlineNum_right;
    private View ll_announcement; //通知

    //没有游戏时候的界面control
    private View cl_microphone;
    private Group group_intimate_seat;
    private ImageView iv_heart_rate_owner;
    private ImageView iv_seat_owner;
    private ImageView iv_seat_intimate;
    private MicrophoneLayout microphone_owner;
    private MicrophoneLayout microphone_intimate;
    private Group group_heart_rate_general;
    private ImageView iv_heart_rate_general_one;
    private ImageView iv_seat_general_one;
    private ImageView iv_seat_general_two;
    private MicrophoneLayout microphone_general_one;
    private MicrophoneLayout microphone_general_two;
    private ImageView iv_heart_rate_general_two;
    private ImageView iv_seat_general_three;
    private ImageView iv_seat_general_four;
    private MicrophoneLayout microphone_general_three;
    private MicrophoneLayout microphone_general_four;
    private ImageView iv_heart_rate_general_three;
    private ImageView iv_seat_general_five;
    private ImageView iv_seat_general_six;
    private MicrophoneLayout microphone_general_five;
    private MicrophoneLayout microphone_general_six;
    private ImageView iv_heart_rate_general_four;
    private ImageView iv_seat_general_seven;
    private ImageView iv_seat_general_eight;
    private MicrophoneLayout microphone_general_seven;
    private MicrophoneLayout microphone_general_eight;

    //游戏时候的界面
    private FrameLayout fl_game;
    private View cl_game_mic;
    private View empty_game;
    private View ll_game_operate;
    private TextView tv_onGameNum;
    private TextView tv_maxGameNum;
    private TextView tv_gameOver;
    private TextView tv_selectGame;
    private View ll_game_model;
    private Group group_game_intimate;
    private ImageView iv_game_heart_rate_owner;
    private ImageView iv_game_seat_owner;
    private ImageView iv_game_seat_intimate;
    private MicrophoneLayout microphone_game_owner;
    private MicrophoneLayout microphone_game_intimate;
    private Group group_game_heart_rate_general;

    //公屏相关
    private View ll_toolbar;
    private View ll_public_screen;
    private ImageView iv_msg_notice;

    //音效
    private RecyclerView recyclerViewSounds;
    private List<PartyChatSoundEffectEntity.ListBean> soundList;
    private PartySoundEffectAdapter soundEffectAdapter;
    private LinearLayout linearLayoutSounds;
    private View soundEffectTmpView;

    //音乐相关
    private RelativeLayout rlMusicFloating;
    private RelativeLayout rlMusicAvatar;
    private ShapedImageView iv_musicAvatar;
    private MarqueeTextView tv_musicSongName;

    private MoveFrameLayout moveFrameLayoutMusic;

    private PartyMusicPlayerMenu mMusicPlayerMenu;


    //进场的礼物动画
    private View fl_enter_notice;
    private SVGAImageView svga_enter;
    private View ll_enter_notice;
    private TextView tv_enterName;

    //按钮缓存的集合
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();//主麦
    /**
     * The normal lists hold eight entries, for seats one to eight in order. The mic list and the
     * seat image list share an index: index 2 is seat three in both.
     */
    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();//常规麦
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();//游戏主麦
    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();//游戏常规麦
    /**
     * Four heart lines, one per pair of normal seats as grouped in the layout code. Index 1 sits
     * with seats three and four.
     */
    private List<ImageView> heartLineNormalList = new ArrayList<>();//心动线的集合
    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();//游戏下的心动线
    private List<ImageView> imgOwnerList = new ArrayList<>();//主麦座位图的集合
    private List<ImageView> imgGeneralList = new ArrayList<>();//常规麦座位图的集合
    private List<ImageView> imgOwnerGameList = new ArrayList<>();//游戏主麦
    private List<ImageView> imgGameGeneralList = new ArrayList<>();//游戏常规麦

    /**
     * Queue of pending entrance animations. The head entry stays at index 0 while it plays and is
     * removed only when its animation finishes.
     */
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();//进场
    private LinearLayoutManager msgLayoutManager;
    private PublicScreenMsgAdapter msgAdapter;
    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;
    private View rl_offline;
    private RecyclerView rv_offline;

    private PartyGamePresenter gamePresenter;
    private PartyRoomPresenter roomPresenter;
    private PartyChatBottomFragment chatFragment;
    private int rid;
    /**
     * -1 means no room type is known yet.
     */
    private int roomType = -1;
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;

    private RoomInfoEntity.RoomInfo roomInfo;  //房间信息entity
    private int identity;
    /**
     * Starts true so the first messages count as being read at the bottom.
     */
    private boolean isScrollBottom = true;
    private GiftView giftView;

    /**
     * Binds all views, builds the presenters and fills the cached view lists. Then it applies any
     * room, settings and seat JSON already held in the string fields. The adapter, the music menu
     * and the roomType check read rid, identity and roomType before the JSON below is parsed, so
     * they see the values held on entry, not the parsed ones.
     */
    private void initView(View decorView) {
        resetStatusBar(decorView);//设置状态栏
        LogUtil.d("roomType:{}", roomType);
        roomPresenter = new PartyRoomPresenter(getActivity());
        roomPresenter.setRoomView(this);

        gamePresenter = new PartyGamePresenter();
        gamePresenter.setView(this);

        // The chat bar is a child fragment declared in the layout. If the id is missing, the cast
        // yields null and the next line throws.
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
        // Insertion order is the index contract described on the list fields. Adding or reordering
        // entries shifts every seat index.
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
        // Add in seat order one to eight. Callers index these lists by seat position.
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

        heartLineNormalList.add(iv_heart_rate_general_one);
        heartLineNormalList.add(iv_heart_rate_general_two);
        heartLineNormalList.add(iv_heart_rate_general_three);
        heartLineNormalList.add(iv_heart_rate_general_four);
        // The fragment itself handles clicks on every mic and seat view and tells them apart by
        // view.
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
        // The game-mode general seats are kept only through the lists below, not as fields.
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
        // Same order contract as the non-game lists: index 0 to 7 are seats one to eight.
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
        // Entrance animations play one at a time. Each finish drops the played entry and starts
        // the next.
        svga_enter.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Hide the finished animation before the next one is loaded into the same view.
                svga_enter.setVisibility(View.GONE);
                //播放完后移除，然后再加载后面的
                enterSvgaList.remove(0);
                loadSvgaEnter();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        ll_toolbar = decorView.findViewById(R.id.ll_toolbar);
        ll_public_screen = decorView.findViewById(R.id.ll_public_screen);
        rv_msg = decorView.findViewById(R.id.rv_msg);
        iv_msg_notice = decorView.findViewById(R.id.iv_msg_notice);
        iv_msg_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the newest message. Offset 0 puts it flush with the top edge of the
                // list.
                msgLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
            }
        });

        // Created after the click listener above. That listener reads it only on a tap, so it is
        // already set by then.
        msgLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // rid and identity are passed as they stand at this point in the method.
        msgAdapter = new PublicScreenMsgAdapter(getActivity(), rv_msg, msgLayoutManager, giftView, rid, identity,roomPresenter);
        rv_msg.setLayoutManager(msgLayoutManager);
        rv_msg.setAdapter(msgAdapter);
        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns -1 when no item is fully visible.
                int lastVisibleItemPoistion = msgLayoutManager.findLastCompletelyVisibleItemPosition();
                int isScrollItemPosition = msgAdapter.getItemCount();
                // Counts as the bottom when the last fully visible item is the newest. With 20
                // messages, position 19 gives 20 >= 20, so the bottom; position 18 does not. With
                // 0 messages, -1 + 1 >= 0 also counts as the bottom.
                if ((lastVisibleItemPoistion + 1) >= isScrollItemPosition) {
                    //显示在最后一条
                    isScrollBottom = true;
                } else {
                    isScrollBottom = false;
                }
                // Reaching the bottom hides the new-message hint. Scrolling away does not show it
                // here.
                if (isScrollBottom) {
                    iv_msg_notice.setVisibility(View.GONE);
                }
            }
        });

        //音效相关
        recyclerViewSounds = decorView.findViewById(R.id.rv_soundEffect);
        linearLayoutSounds = decorView.findViewById(R.id.ll_soundEffect);
        soundEffectTmpView = decorView.findViewById(R.id.v_effectViewTmp);

        // Sound effects scroll as a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSounds.setLayoutManager(manager);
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
        // The offline row is laid out horizontally, but the user cannot drag it sideways.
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

        // This reads roomType as set before initView. The roomType parsed from roomInfoStr further
        // down does not trigger this call.
        if (roomType == 1) {
            dealHeightRoomTitle();
        }

        // The follow action depends on the exact label text. The label "关注" sends action 1; any
        // other text sends action 2. Changing the label string changes which action is sent.
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_attention.getText().toString().equals("关注")) {
                    // roomInfo is dereferenced on tap, so it must be set before the button can be
                    // pressed.
                    roomPresenter.doFollowAction(0, roomInfo.getRid(), 1);
                } else {
                    roomPresenter.doFollowAction(0, roomInfo.getRid(), 2);
                }
            }
        });

        // Logs only whether each cached string is empty, not its JSON content.
        LogUtil.d("roomInfoStr:{} roomSettingInfoStr:{} seatInfoStr:{}", TextUtils.isEmpty(roomInfoStr), TextUtils.isEmpty(roomSettingInfoStr), TextUtils.isEmpty(seatInfoStr));
        // Room info is parsed first because it sets rid, which the settings and seat steps below
        // use. A null or empty string skips the step and leaves rid and roomType as they were.
        if (!TextUtils.isEmpty(roomInfoStr)) {
            // Malformed JSON makes Gson throw here. getRoomInfo() must return non-null for the
            // next two lines.
            RoomInfoEntity roomInfoEntity = AppTools.getGson().fromJson(roomInfoStr, RoomInfoEntity.class);
            rid = roomInfoEntity.getRoomInfo().getRid();
            roomType = roomInfoEntity.getRoomInfo().getRoomType();
            //房间信息展示
            showRoomInfo(rid, roomInfoEntity);
        }

        // Skipped when null or empty. When room info was absent, it uses the rid held on entry.
        if (!TextUtils.isEmpty(roomSettingInfoStr)) {
            PartyRoomSettingsInfoEntity settingsInfo = AppTools.getGson().fromJson(roomSettingInfoStr, PartyRoomSettingsInfoEntity.class);
            //房间设置
            showRoomSettingInfo(rid, settingsInfo);
        }

        // Skipped when null or empty. Seats are applied last, after the room info and settings.
        if (!TextUtils.isEmpty(seatInfoStr)) {
            //查询座位信息展示
            GetSeatsEntity seatsEntity = AppTools.getGson().fromJson(seatInfoStr, GetSeatsEntity.class);
            showSeatInfo(rid, seatsEntity, true);
        }
    }

}
