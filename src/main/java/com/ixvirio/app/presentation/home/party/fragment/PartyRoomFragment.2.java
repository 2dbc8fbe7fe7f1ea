package com.ixvirio.app.presentation.home.party.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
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
 * Party room screen. It shows the room title, the chat and game microphone seats, entry
 * animations, the public message list, sound effects, music and the owner-offline list. It also
 * serves as the view and event sink for the room, chat, game and music presenters.
 */
public class PartyRoomFragment extends BaseFragment implements PartyRoomView,
        PartyRoomGuardRankView, PartyRoomEvent,
        PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent,
        PartyChatView, PartyChatSendExpressionEvent, PartyGameView,
        PartyMusicSongEvent, PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private ImageView iv_back;

    private View ll_title;

    private View rl_roomInfo;

    private TextView tv_roomName;

    private TextView tv_roomNum;

    private TextView tv_onlineNum_left;

    private ImageView iv_more;

    private TextView tv_speak;


    //房间基础信息status
    private View cl_microphone;

    private Group group_intimate_seat;
    private ImageView iv_heart_rate_owner;
    private ImageView iv_seat_owner;
    private MicrophoneLayout microphone_owner;
    private ImageView iv_seat_intimate;
    private MicrophoneLayout microphone_intimate;
    /**
     * Owner seat at index 0, intimate seat at index 1, filled in initView.
     */
    private List<MicrophoneLayout> microPhoneOwnerList = new ArrayList<>();

    private Group group_heart_rate_general;

    private ImageView iv_seat_general_one;
    private MicrophoneLayout microphone_general_one;
    private ImageView iv_heart_rate_general_one;

    private ImageView iv_seat_general_two;
    private MicrophoneLayout microphone_general_two;
    private ImageView iv_heart_rate_general_two;

    private ImageView iv_seat_general_three;
    private MicrophoneLayout microphone_general_three;
    private ImageView iv_heart_rate_general_three;

    private ImageView iv_seat_general_four;
    private MicrophoneLayout microphone_general_four;
    private ImageView iv_heart_rate_general_four;

    private ImageView iv_seat_general_five;
    private MicrophoneLayout microphone_general_five;

    private ImageView iv_seat_general_six;
    private MicrophoneLayout microphone_general_six;

    private ImageView iv_seat_general_seven;
    private MicrophoneLayout microphone_general_seven;

    private ImageView iv_seat_general_eight;
    private MicrophoneLayout microphone_general_eight;

    private List<MicrophoneLayout> microPhoneNormalList = new ArrayList<>();

    private List<ImageView> heartLineNormalList = new ArrayList<>();

    private List<ImageView> imgOwnerList = new ArrayList<>();

    private List<ImageView> imgGeneralList = new ArrayList<>();


    //游戏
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
    private MicrophoneLayout microphone_game_owner;
    private ImageView iv_game_seat_intimate;
    private MicrophoneLayout microphone_game_intimate;
    /**
     * Owner seat at index 0, intimate seat at index 1, for the game layout.
     */
    private List<MicrophoneLayout> gameMicroPhoneOwnerList = new ArrayList<>();

    private Group group_game_heart_rate_general;

    private List<MicrophoneLayout> gameMicroPhoneNormalList = new ArrayList<>();

    private List<ImageView> gameHeartLineNormalList = new ArrayList<>();

    private List<ImageView> imgOwnerGameList = new ArrayList<>();

    private List<ImageView> imgGameGeneralList = new ArrayList<>();


    private DoubleFragment doubleFragment;


    //入场通知
    private View fl_enter_notice;
    private SVGAImageView svga_enter;
    private View ll_enter_notice;
    private TextView tv_enterName;

    //toolbar
    private View ll_toolbar;
    private GiftView giftView;
    private PartyChatBottomFragment chatFragment;

    //聊天消息
    private View ll_public_screen;
    private RecyclerView rv_msg;
    private ImageView iv_msg_notice;
    private PublicScreenMsgAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;


    //音效 标签弹框
    private RecyclerView recyclerViewSounds;      //音乐左右滚动
    private LinearLayout linearLayoutSounds;       //音效List
    private View soundEffectTmpView;      //标签按钮
    private PartySoundEffectAdapter soundEffectAdapter;
    private List<PartyChatSoundEffectEntity.ListBean> soundList;

    private MarqueeTextView tv_musicSongName;

    private ShapedImageView iv_musicAvatar;

    private RelativeLayout rlMusicFloating;

    private RelativeLayout rlMusicAvatar;

    private MoveFrameLayout moveFrameLayoutMusic;
    private PartyMusicPlayerMenu mMusicPlayerMenu;

    //主持人离开
    private View rl_offline;
    private RecyclerView rv_offline;
    private PartyRoomOwnerOfflineAdapter ownerOfflineAdapter;

    private int identity;//身份

    private int rid;//房间号
    /**
     * Starts at -1, which matches no room type. It is overwritten when cached room info is parsed.
     */
    private int roomType = -1;

    /**
     * Queue of pending entry animations. The head is the one playing, and it is removed when
     * playback finishes.
     */
    private List<EnterSvgaBean> enterSvgaList = new ArrayList<>();


    //消息列表是否滚动到底部
    private boolean isScrollBottom = true;

    //默认数据
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;


    private PartyRoomPresenter roomPresenter;

    private PartyGamePresenter gamePresenter;

    /**
     * Binds every view and creates both presenters. It then wires the seat, message, sound, music
     * and offline lists, and finally draws any cached room, settings and seat JSON.
     */
    private void initView(View view) {
        resetStatusBar(view);
        LogUtil.d("roomType:{}",roomType);
        // Both presenters must exist before the message adapter is built, because the adapter is
        // handed roomPresenter.
        roomPresenter = new PartyRoomPresenter(getActivity());
        roomPresenter.setRoomView(this);

        gamePresenter = new PartyGamePresenter();
        gamePresenter.setView(this);

        // Both child fragments are looked up by id in the inflated layout and cast to their
        // concrete types.
        chatFragment = (PartyChatBottomFragment) getChildFragmentManager().findFragmentById(R.id.chatBottomFragment);
        chatFragment.setGiftView(giftView);

        doubleFragment = (DoubleFragment) getChildFragmentManager().findFragmentById(R.id.doubleFragment);

        ll_title = view.findViewById(R.id.ll_title);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        rl_roomInfo = view.findViewById(R.id.rl_roomInfo);
        tv_roomName = (TextView) view.findViewById(R.id.tv_roomName);
        tv_roomNum = (TextView) view.findViewById(R.id.tv_roomNum);
        tv_onlineNum_left = (TextView) view.findViewById(R.id.tv_onlineNum_left);
        iv_more = (ImageView) view.findViewById(R.id.iv_more);
        tv_speak = (TextView) view.findViewById(R.id.tv_speak);
        iv_back.setOnClickListener(this);
        rl_roomInfo.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        cl_microphone = view.findViewById(R.id.cl_microphone);

        group_intimate_seat = (Group) view.findViewById(R.id.group_intimate_seat);

        iv_heart_rate_owner = (ImageView) view.findViewById(R.id.iv_heart_rate_owner);
        iv_seat_owner = (ImageView) view.findViewById(R.id.iv_seat_owner);
        iv_seat_intimate = (ImageView) view.findViewById(R.id.iv_seat_intimate);

        microphone_owner = (MicrophoneLayout) view.findViewById(R.id.microphone_owner);
        microphone_intimate = (MicrophoneLayout) view.findViewById(R.id.microphone_intimate);

        iv_seat_owner.setOnClickListener(this);
        iv_seat_intimate.setOnClickListener(this);
        microphone_owner.setOnClickListener(this);
        microphone_intimate.setOnClickListener(this);

        // Index 0 is the owner seat and index 1 the intimate seat. imgOwnerList below keeps the
        // same order.
        microPhoneOwnerList.add(microphone_owner);
        microPhoneOwnerList.add(microphone_intimate);

        imgOwnerList.add(iv_seat_owner);
        imgOwnerList.add(iv_seat_intimate);


        group_heart_rate_general = (Group) view.findViewById(R.id.group_heart_rate_general);

        iv_heart_rate_general_one = (ImageView) view.findViewById(R.id.iv_heart_rate_general_one);
        iv_seat_general_one = (ImageView) view.findViewById(R.id.iv_seat_general_one);
        iv_seat_general_two = (ImageView) view.findViewById(R.id.iv_seat_general_two);
        microphone_general_one = (MicrophoneLayout) view.findViewById(R.id.microphone_general_one);
        microphone_general_two = (MicrophoneLayout) view.findViewById(R.id.microphone_general_two);

        iv_heart_rate_general_two = (ImageView) view.findViewById(R.id.iv_heart_rate_general_two);
        iv_seat_general_three = (ImageView) view.findViewById(R.id.iv_seat_general_three);
        iv_seat_general_four = (ImageView) view.findViewById(R.id.iv_seat_general_four);
        microphone_general_three = (MicrophoneLayout) view.findViewById(R.id.microphone_general_three);
        microphone_general_four = (MicrophoneLayout) view.findViewById(R.id.microphone_general_four);

        iv_heart_rate_general_three = (ImageView) view.findViewById(R.id.iv_heart_rate_general_three);
        iv_seat_general_five = (ImageView) view.findViewById(R.id.iv_seat_general_five);
        iv_seat_general_six = (ImageView) view.findViewById(R.id.iv_seat_general_six);
        microphone_general_five = (MicrophoneLayout) view.findViewById(R.id.microphone_general_five);
        microphone_general_six = (MicrophoneLayout) view.findViewById(R.id.microphone_general_six);
        iv_heart_rate_general_four = (ImageView) view.findViewById(R.id.iv_heart_rate_general_four);
        iv_seat_general_seven = (ImageView) view.findViewById(R.id.iv_seat_general_seven);
        iv_seat_general_eight = (ImageView) view.findViewById(R.id.iv_seat_general_eight);
        microphone_general_seven = (MicrophoneLayout) view.findViewById(R.id.microphone_general_seven);
        microphone_general_eight = (MicrophoneLayout) view.findViewById(R.id.microphone_general_eight);


        // Index i in microPhoneNormalList and index i in imgGeneralList refer to the same seat.
        // Both lists are filled in order one to eight, and any reorder must be made in both.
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

        // Only four heart-rate views exist for eight general seats. Each is fetched alongside a
        // pair of seats: one and two, three and four, and so on.
        heartLineNormalList.add(iv_heart_rate_general_one);
        heartLineNormalList.add(iv_heart_rate_general_two);
        heartLineNormalList.add(iv_heart_rate_general_three);
        heartLineNormalList.add(iv_heart_rate_general_four);


        // Every general chat seat reports clicks to this fragment's onClick.
        for (int i = 0; i < microPhoneNormalList.size(); i++) {
            microPhoneNormalList.get(i).setOnClickListener(this);
        }

        for (int i = 0; i < imgGeneralList.size(); i++) {
            imgGeneralList.get(i).setOnClickListener(this);
        }


        fl_game = (FrameLayout) view.findViewById(R.id.fl_game);

        cl_game_mic = view.findViewById(R.id.cl_game_mic);
        empty_game = view.findViewById(R.id.empty_game);
        ll_game_operate = view.findViewById(R.id.ll_game_operate);

        tv_onGameNum = (TextView) view.findViewById(R.id.tv_onGameNum);
        tv_maxGameNum = (TextView) view.findViewById(R.id.tv_maxGameNum);
        tv_gameOver = (TextView) view.findViewById(R.id.tv_gameOver);
        tv_selectGame = (TextView) view.findViewById(R.id.tv_selectGame);

        ll_game_model = view.findViewById(R.id.ll_game_model);

        tv_gameOver.setOnClickListener(this);
        tv_selectGame.setOnClickListener(this);

        group_game_intimate = (Group) view.findViewById(R.id.group_game_intimate);

        iv_game_heart_rate_owner = (ImageView) view.findViewById(R.id.iv_game_heart_rate_owner);
        iv_game_seat_owner = (ImageView) view.findViewById(R.id.iv_game_seat_owner);
        iv_game_seat_intimate = (ImageView) view.findViewById(R.id.iv_game_seat_intimate);

        microphone_game_owner = (MicrophoneLayout) view.findViewById(R.id.microphone_game_owner);
        microphone_game_intimate = (MicrophoneLayout) view.findViewById(R.id.microphone_game_intimate);

        iv_game_seat_owner.setOnClickListener(this);
        iv_game_seat_intimate.setOnClickListener(this);
        microphone_game_owner.setOnClickListener(this);
        microphone_game_intimate.setOnClickListener(this);

        // Owner first, intimate second, matching imgOwnerGameList.
        gameMicroPhoneOwnerList.add(microphone_game_owner);
        gameMicroPhoneOwnerList.add(microphone_game_intimate);

        imgOwnerGameList.add(iv_game_seat_owner);
        imgOwnerGameList.add(iv_game_seat_intimate);


        group_game_heart_rate_general = (Group) view.findViewById(R.id.group_game_heart_rate_general);

        ImageView iv_game_heart_rate_general_one = (ImageView) view.findViewById(R.id.iv_game_heart_rate_general_one);
        ImageView iv_game_seat_general_one = (ImageView) view.findViewById(R.id.iv_game_seat_general_one);
        ImageView iv_game_seat_general_two = (ImageView) view.findViewById(R.id.iv_game_seat_general_two);
        MicrophoneLayout microphone_game_one = (MicrophoneLayout) view.findViewById(R.id.microphone_game_one);
        MicrophoneLayout microphone_game_two = (MicrophoneLayout) view.findViewById(R.id.microphone_game_two);

        ImageView iv_game_heart_rate_general_two = (ImageView) view.findViewById(R.id.iv_game_heart_rate_general_two);
        ImageView iv_game_seat_general_three = (ImageView) view.findViewById(R.id.iv_game_seat_general_three);
        ImageView iv_game_seat_general_four = (ImageView) view.findViewById(R.id.iv_game_seat_general_four);
        MicrophoneLayout microphone_game_three = (MicrophoneLayout) view.findViewById(R.id.microphone_game_three);
        MicrophoneLayout microphone_game_four = (MicrophoneLayout) view.findViewById(R.id.microphone_game_four);

        ImageView iv_game_heart_rate_general_three = (ImageView) view.findViewById(R.id.iv_game_heart_rate_general_three);
        ImageView iv_game_seat_general_five = (ImageView) view.findViewById(R.id.iv_game_seat_general_five);
        ImageView iv_game_seat_general_six = (ImageView) view.findViewById(R.id.iv_game_seat_general_six);
        MicrophoneLayout microphone_game_five = (MicrophoneLayout) view.findViewById(R.id.microphone_game_five);
        MicrophoneLayout microphone_game_six = (MicrophoneLayout) view.findViewById(R.id.microphone_game_six);

        ImageView iv_game_heart_rate_general_four = (ImageView) view.findViewById(R.id.iv_game_heart_rate_general_four);
        ImageView iv_game_seat_general_seven = (ImageView) view.findViewById(R.id.iv_game_seat_general_seven);
        ImageView iv_game_seat_general_eight = (ImageView) view.findViewById(R.id.iv_game_seat_general_eight);
        MicrophoneLayout microphone_game_seven = (MicrophoneLayout) view.findViewById(R.id.microphone_game_seven);
        MicrophoneLayout microphone_game_eight = (MicrophoneLayout) view.findViewById(R.id.microphone_game_eight);


        // Same rule as the chat seats: index i in gameMicroPhoneNormalList and imgGameGeneralList
        // is the same game seat, in order one to eight.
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

        // Four game heart-rate views for eight game seats, each fetched beside one pair of seats.
        gameHeartLineNormalList.add(iv_game_heart_rate_general_one);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_two);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_three);
        gameHeartLineNormalList.add(iv_game_heart_rate_general_four);

        // Every general game seat reports clicks to this fragment's onClick.
        for (int i = 0; i < gameMicroPhoneNormalList.size(); i++) {
            gameMicroPhoneNormalList.get(i).setOnClickListener(this);
        }

        for (int i = 0; i < imgGameGeneralList.size(); i++) {
            imgGameGeneralList.get(i).setOnClickListener(this);
        }


        fl_enter_notice = view.findViewById(R.id.fl_enter_notice);
        svga_enter = (SVGAImageView) view.findViewById(R.id.svga_enter);
        ll_enter_notice = view.findViewById(R.id.ll_enter_notice);
        tv_enterName = (TextView) view.findViewById(R.id.tv_enterName);

        // Only onFinished acts. Pause, repeat and step events are ignored.
        svga_enter.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The finished animation view is hidden before the next queued entry is loaded.
                svga_enter.setVisibility(View.GONE);
                // The entry queue's head is the animation that just finished, so it must be
                // removed before loadSvgaEnter() picks the next one. Otherwise the same entry
                // would play again. This relies on the list still holding that entry at index 0
                // when onFinished fires.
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


        ll_toolbar = view.findViewById(R.id.ll_toolbar);


        ll_public_screen = view.findViewById(R.id.ll_public_screen);

        rv_msg = (RecyclerView) view.findViewById(R.id.rv_msg);

        iv_msg_notice = (ImageView) view.findViewById(R.id.iv_msg_notice);
        iv_msg_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last message with zero offset, aligning its top with the list's top
                // edge.
                msgLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
            }
        });


        // The layout manager is created before the adapter because the adapter takes it as a
        // constructor argument. The notice click listener above only reads this field when
        // clicked, so it is assigned by then.
        msgLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        msgAdapter = new PublicScreenMsgAdapter(getActivity(), rv_msg, msgLayoutManager, giftView, rid, identity, roomPresenter);
        rv_msg.setLayoutManager(msgLayoutManager);
        rv_msg.setAdapter(msgAdapter);

        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = msgLayoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = msgAdapter.getItemCount();
                //最后一个完整可见的item是否为列表末尾
                isScrollBottom = lastVisibleItem + 1 >= totalItemCount;
                // This listener only hides the new-message notice once the user reaches the end.
                // It never shows the notice.
                if(isScrollBottom) {
                    iv_msg_notice.setVisibility(View.GONE);
                }
            }
        });

        recyclerViewSounds = (RecyclerView) view.findViewById(R.id.rv_soundEffect);
        linearLayoutSounds = (LinearLayout) view.findViewById(R.id.ll_soundEffect);
        soundEffectTmpView = view.findViewById(R.id.v_effectViewTmp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Sound effects scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewSounds.setLayoutManager(layoutManager);
        // The adapter is given this list, and it starts empty. Item clicks do nothing.
        soundList = new ArrayList<>();
        soundEffectAdapter = new PartySoundEffectAdapter(soundList);
        soundEffectAdapter.setClickListener(new PartySoundEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        recyclerViewSounds.setAdapter(soundEffectAdapter);


        rlMusicFloating = (RelativeLayout) view.findViewById(R.id.rl_musicFloating);
        rlMusicAvatar = (RelativeLayout) view.findViewById(R.id.rl_musicAvatar);
        iv_musicAvatar = (ShapedImageView) view.findViewById(R.id.iv_musicAvatar);
        tv_musicSongName = (MarqueeTextView) view.findViewById(R.id.tv_musicSongName);
        rlMusicFloating.setOnClickListener(this);
        moveFrameLayoutMusic = (MoveFrameLayout) view.findViewById(R.id.mf_musicLyric);
        mMusicPlayerMenu = (PartyMusicPlayerMenu) view.findViewById(R.id.music_player_menu);
        mMusicPlayerMenu.setRid(rid);


        //主持人离开
        rl_offline = view.findViewById(R.id.rl_offline);
        rv_offline = (RecyclerView) view.findViewById(R.id.rv_offline);
        // Horizontal scrolling is switched off, so the user cannot swipe the offline list. It
        // still lays out horizontally.
        RecyclerView.LayoutManager layoutManagerOwnerOffline = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_offline.setLayoutManager(layoutManagerOwnerOffline);
        ownerOfflineAdapter = new PartyRoomOwnerOfflineAdapter(new ArrayList<>(),getActivity());
        rv_offline.setAdapter(ownerOfflineAdapter);

        if(roomType == 1){
            dealHeightRoomTitle();
        }

        // Only logs whether each cached string is empty, not its content.
        LogUtil.d("roomInfoStr:{} roomSettingInfoStr:{} seatInfoStr:{}",
                TextUtils.isEmpty(roomInfoStr),TextUtils.isEmpty(roomSettingInfoStr),TextUtils.isEmpty(seatInfoStr));


        // Room info is parsed first because it sets rid and roomType. The settings and seat blocks
        // below pass that rid on. If roomInfoStr is empty, rid keeps whatever value it already
        // held.
        if(!TextUtils.isEmpty(roomInfoStr)){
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
            showSeatInfo(rid,getSeatsEntity,true);
        }

    }

}
