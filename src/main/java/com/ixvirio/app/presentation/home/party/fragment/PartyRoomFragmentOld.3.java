package com.ixvirio.app.presentation.home.party.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dorrotro.common.event.BanEvent;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.presentation.home.party.adapter.PublicScreenMsgAdapter;
import com.ixvirio.app.presentation.home.party.adapter.RoomTopGuardAdapter;
import com.ixvirio.app.presentation.home.party.dialog.GuardDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.PartyChatSendExpressionEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.party.game.PartyGameFragmentOld;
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
import java.util.ArrayList;
import java.util.List;

public class PartyRoomFragmentOld extends BaseFragment implements PartyRoomView,
        PartyRoomGuardRankView, PartyRoomEvent, PartyRoomInviteStickyEvent, PartyChatBottomFragmentEvent,
        PartyChatView, PartyChatSendExpressionEvent, PartyGameView, PartyMusicSongEvent,
        PartyMusicSongDialogEvent, PartyRoomListView, BanEvent {

    private RelativeLayout rlMusicFloating;
    private MoveFrameLayout moveFrameLayoutMusic;

    private int rid;
    /**
     * Only a value of 1 loads the guard rank list in initData.
     */
    private int roomType = -1;
    private String password;
    private RoomInfoEntity.RoomInfo roomInfo;
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;

    private List<GetSeatsEntity.MainList> mainList;
    private List<GetSeatsEntity.NormalList> normalList;

    private Handler handler;

    private TextView tv_roomName;
    private TextView tv_room_label;
    private View cl_game_mic;
    private View empty_game;
    private FrameLayout fl_game;
    private View ll_title;
    private View ll_game_operate;

    private RecyclerView rv_online;
    private View ll_online;
    private ImageView iv_wait;
    private TextView tv_onlineNum_left;
    private TextView tv_onlineNum_right;

    private PublicScreenMsgAdapter msgAdapter;

    private RoomTopGuardAdapter roomTopGuardAdapter;
    private GuardDialog guardDialog;
    private BasePopupView basePopupViewGuard;

    private PartyRoomPresenter roomPresenter;
    private PartyRoomGuardRankPresenter guardRankPresenter;
    private PartyChatPresenter chatPresenter;

    private boolean isGameUpdate;
    private PartyGameFragmentOld gameFragment;

    private boolean isFirstIn;//页面是否是初次进入
    private boolean isPageScroll;//页面是否是滚动到当前页面了

    /**
     * 处理高版本资料卡和房间名字长度
     */
    private void dealHeightRoomTitle() {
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
                // The dialog and popup are built once and reused on later clicks.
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
                // Refreshed on every click because roomInfo may have changed since the dialog was
                // built.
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
        LogUtil.d("showFragment game ratio:{}", ratio);
        //动态设置游戏区域
        ViewGroup.LayoutParams layoutParams = empty_game.getLayoutParams();
        // Game area height scales with screen width, e.g. width 1080 px with ratio 1.5 gives 1620
        // px. This must be set before empty_game is measured below.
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
        // Space left under the game area. For example, screen 2340, game 1620 and marginTop 600
        // give 120. It goes negative when the game area plus the top parts exceed the screen.
        int marginBottom = screenHeight - emptyGameHeight - marginTop;
        LogUtil.d("empty_game marginTop:{} marginBottom:{} screenHeight:{} ScreenWidth:{} statusBarHeight:{} emptyGameHeight:{}",
                marginTop, marginBottom, screenHeight, DisplayHelper.getScreenWidth(getActivity()), StatusBarUtil.getStatusBarHeight(getActivity()), emptyGameHeight);

        if (gameFragment == null) {
            LogUtil.d("isAuto gameFragment == null:{}", isAuto);
            gameFragment = PartyGameFragmentOld.newInstance(String.valueOf(rid), mgId, gameType, marginTop, marginBottom, isAuto);
        } else {
            LogUtil.d("isAuto gameFragment != null:{}", isAuto);
            // An existing fragment only switches game when isGameUpdate is set. The flag is
            // cleared at once so the same update is applied a single time.
            if (isGameUpdate) {
                isGameUpdate = false;
                gameFragment.changeGame(String.valueOf(rid), mgId, isAuto, gameType, marginTop, marginBottom);
            }
        }
        // Seats are pushed on every call, for new and reused fragments alike.
        gameFragment.setSeatList(mainList, normalList);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The container takes the room id before the transaction, so the add below targets this
        // frame by that id.
        fl_game.setId(rid);
        // A fragment already attached is only shown, never added twice.
        if (!gameFragment.isAdded()) {
            transaction.add(fl_game.getId(), gameFragment).commit();
            LogUtil.d("frag add(R.id.game_frag_container, fragment)");
        } else {
            transaction.show(gameFragment).commit();
            LogUtil.d("frag hide ------");
        }

        // The public screen messages are refreshed 500 ms after the game fragment is committed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("isAuto msgAdapter.notifyData");
                msgAdapter.notifyData(true);
            }
        }, 500);
    }

    private void removeFragment() {
        if (gameFragment == null) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(gameFragment).commitAllowingStateLoss();
        // Cleared so the next showFragment builds a fresh fragment instead of reusing the removed
        // one.
        gameFragment = null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        LogUtil.d("initDate PartyRoomService isFirstIn:{} isPageScroll:{}", isFirstIn, isPageScroll);
        // Seats are reloaded on every call except the first entry.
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

        // Any missing cached string means the full room data must be fetched, with music floating
        // views hidden until then.
        if (TextUtils.isEmpty(roomInfoStr) || TextUtils.isEmpty(roomSettingInfoStr) || TextUtils.isEmpty(seatInfoStr)) {
            LogUtil.d("initDate roomInfoStr Empty");
            rlMusicFloating.setVisibility(View.GONE);
            moveFrameLayoutMusic.setVisibility(View.GONE);
            roomPresenter.enterRoom(rid, password, true);
        } else {
            LogUtil.d("initDate roomInfoStr NotEmpty");
            // The cached strings are consumed once. Clearing them makes the next scroll request
            // the room again.
            roomInfoStr = "";
            roomSettingInfoStr = "";
            seatInfoStr = "";
            if (isFirstIn) {
                // With cached data, enterRoom runs without the full reload, and only on the first
                // entry.
                roomPresenter.enterRoom(rid, password, false);
                // isFirstIn stays true when the empty-cache branch runs.
                isFirstIn = false;
            }
        }
        // Reset so repeated calls without a new scroll return early.
        isPageScroll = false;
        if (roomType == 1) {
            guardRankPresenter = new PartyRoomGuardRankPresenter(getActivity());
            guardRankPresenter.setView(this);
            // 获取房间守护榜
            guardRankPresenter.getGuardRankList(rid, 0, true);
        }
        // A new chat presenter is created on every call that gets past the early return.
        chatPresenter = new PartyChatPresenter();
        chatPresenter.setView(this);
        // 获取聊天音效
        chatPresenter.getChatEffectSounds();
    }

}
