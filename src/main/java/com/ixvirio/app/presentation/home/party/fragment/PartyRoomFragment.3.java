package com.ixvirio.app.presentation.home.party.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragment;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongDialogEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomGuardRankPresenter;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.presenter.chat.PartyChatPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomGuardRankView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomListView;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.party.view.game.PartyGameView;
import java.util.List;

public class PartyRoomFragment extends BaseFragment implements
        PartyRoomView,
        PartyRoomGuardRankView,
        PartyRoomEvent,
        PartyRoomInviteStickyEvent,
        PartyChatBottomFragmentEvent,
        PartyChatView,
        PartyChatSendExpressionEvent,
        PartyGameView,
        PartyMusicSongEvent,
        PartyMusicSongDialogEvent,
        PartyRoomListView,
        BanEvent {
    private View empty_game;
    private View fl_enter_notice;
    private RecyclerView rv_msg;
    private RelativeLayout rlMusicFloating;
    private MoveFrameLayout moveFrameLayoutMusic;
    private FrameLayout fl_game;
    private TextView tv_onlineNum_left;
    private TextView tv_roomName;
    private PartyGameFragment gameFragment;
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;
    private boolean isFirstIn;
    private boolean isPageScroll; //是否页面滑动
    private PartyRoomPresenter roomPresenter;
    private PartyRoomGuardRankPresenter guardRankPresenter;
    private PartyChatPresenter chatPresenter;
    private PublicScreenMsgAdapter msgAdapter;
    private boolean isGameUpdate;
    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;
    private Handler handler;
    private int roomType = -1;
    private String password;
    private int rid;

    /**
     * Caps the room title at 84dp and hides the online count.
     */
    private void dealHeightRoomTitle(){
        tv_roomName.setMaxWidth(SizeUtils.dp2px(84));
        tv_onlineNum_left.setVisibility(View.GONE);
        tv_onlineNum_left.setVisibility(View.GONE);
    }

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
        int gameTopHeight = SizeUtils.getMeasuredHeight(empty_game);
        // The game area is centered in the space below the status bar, so the top and bottom
        // margins are equal. For example, a 1080x2340 screen, ratio 1.0 and an 80 px status bar
        // give (2340 - 1080 - 80) / 2 = 590.
        int marginBottom = (screenHeight - emptyGameHeight - statusHeight) / 2;
        int marginTop = marginBottom; //上下间距一样
        // The message list fills the top margin minus 50dp and the enter notice. At 3x density,
        // 590 - 150 - 0 gives 440 px, and the result is never below 50dp.
        int msgHeight = marginTop - SizeUtils.dp2px(50) - SizeUtils.getMeasuredHeight(fl_enter_notice); //消息列表高度
        msgHeight = msgHeight < SizeUtils.dp2px(50) ? SizeUtils.dp2px(50) : msgHeight;

        ViewGroup.LayoutParams layoutParams1 = rv_msg.getLayoutParams();
        layoutParams1.height = msgHeight;
        rv_msg.setLayoutParams(layoutParams1);
        LogUtil.d("empty_game marginTop:{} marginBottom:{} screenHeight:{} ScreenWidth:{} statusBarHeight:{} emptyGameHeight:{} rvMsgHeight:{}", marginTop, marginTop, screenHeight, DisplayHelper.getScreenWidth(getActivity()), StatusBarUtil.getStatusBarHeight(getActivity()), gameTopHeight, msgHeight);

        if (gameFragment == null) {
            LogUtil.d("isAuto gameFragment == null:{}", isAuto);
            gameFragment = PartyGameFragment.newInstance(String.valueOf(rid), mgId, gameType, marginTop, marginTop, isAuto, gameInfo);
        } else {
            LogUtil.d("isAuto gameFragment != null:{}", isAuto);
            // The flag is used up here, so a repeated call for the same game keeps the current one
            // instead of reloading it.
            if (isGameUpdate) {
                isGameUpdate = false;
                gameFragment.changeGame(String.valueOf(rid), mgId, isAuto, gameType, marginTop, marginTop, gameInfo);
            }
        }
        // Seats are passed on every call, whether the fragment is new or reused.
        gameFragment.setSeatList(mainList, normalList);
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();

        // The container takes the room id as its view id so that the game fragment, added through
        // the activity's fragment manager, lands in this room's container and not in another
        // page's.
        fl_game.setId(rid);
        // The fragment is added only once. Later calls just show it again.
        if (!gameFragment.isAdded()) {
            t.add(fl_game.getId(), gameFragment).commit();
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        } else {
            t.show(gameFragment).commit();
            LogUtil.d("frag hide ------");
        }
        // A commit runs asynchronously, so the message list is refreshed after a delay, once the
        // new heights and the fragment are in place.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("isAuto msgAdapter.notifyData");
                msgAdapter.notifyData(true);
            }
        }, 500);
    }

    private void removeFragment() {
        if (gameFragment == null) return;

        // Allowing state loss keeps removal from failing after the state is saved. Clearing the
        // field makes the next showFragment build a new instance.
        getActivity().getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        gameFragment = null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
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

        // Only a page scroll goes on to enter the room.
        if (!isPageScroll) {
            return;
        }

        // Cached room data is used only once. Clearing it makes the next scroll request fresh
        // data.
        if (!TextUtils.isEmpty(roomInfoStr) && !TextUtils.isEmpty(roomSettingInfoStr) && !TextUtils.isEmpty(seatInfoStr)) {//判断本地有数据
            LogUtil.d("initDate roomInfoStr NotEmpty");

            roomInfoStr = "";
            roomSettingInfoStr = "";
            seatInfoStr = "";

            //加入房间
            if (isFirstIn) {
                // Entering without a full load happens only on the first entry.
                roomPresenter.enterRoom(this.rid,this.password, false);
                isFirstIn = false;
            }
        } else {
            LogUtil.d("initDate roomInfoStr Empty");
            // Without cached data, the music floating views are hidden and the room is entered
            // with a full load.
            rlMusicFloating.setVisibility(View.GONE);
            moveFrameLayoutMusic.setVisibility(View.GONE);
            roomPresenter.enterRoom(this.rid, this.password,true);
        }
        // Cleared so a later call without scrolling does not enter the room again.
        isPageScroll = false;

        // Only rooms of type 1 load the guard rank list.
        if (roomType == 1) {
            guardRankPresenter = new PartyRoomGuardRankPresenter(getActivity());
            guardRankPresenter.setView(this);
            guardRankPresenter.getGuardRankList(rid,0, true);
        }

        chatPresenter = new PartyChatPresenter();
        chatPresenter.setView(this);
        //获取音效
        chatPresenter.getChatEffectSounds();

    }
}
