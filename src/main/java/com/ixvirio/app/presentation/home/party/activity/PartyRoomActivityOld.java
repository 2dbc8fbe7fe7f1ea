/*
 * Shows party rooms as vertically swiped pages in a ViewPager2, starting with the room passed in
 * through the router station. The room list is shared with PartyRoomViewPagerAdapter: addNewRoom
 * appends entries, and the adapter is told through addItem or removeItem. ShowRoomList fills in
 * more rooms from the presenter's label query. The page callback counts selections and gates its
 * edge toasts and password-room removal on that count. It also asks PartyRoomService, through
 * EventBus, to leave the current room when pages change, and scrolledException drops a page that
 * failed and returns to the previous one.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomActivityStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ServiceUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.diary.view.DividerItemDecoration;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyRoomService;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomViewPagerAdapter;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomActivityEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomActivityPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyFloatingUtils;
import com.ixvirio.app.presentation.home.party.view.PartyRoomActivityView;
import androidx.viewpager2.widget.ViewPager2;
import com.ixvirio.app.presentation.home.yiqiting.view.YiQiTingFloatingUtils;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomActivityOld extends LoveBaseActivity implements PartyRoomActivityView,PartyRoomActivityEvent {

    private int roomType;
    private int rid;
    private int background;
    private String from;
    private String password;
    private List<RoomInfoEntity.RoomInfo> list = new ArrayList<>();  //房间集合信息
    private PartyRoomActivityPresenter activityPresenter;
    private ViewPager2 vp_party_room;
    private int selectIndex = 0;   //(在列表中点击的位置)
    /**
     * Makes getRoomListByLabel ask the presenter only once for the life of this activity.
     */
    private boolean isFirstGetList = true;
    private PartyRoomViewPagerAdapter adapter;
    /**
     * Number of onPageSelected calls so far; the first call comes from the initial page, so logic
     * gated on count > 1 runs only after a real swipe.
     */
    private int count = 0 ;
    private int lastPosition = 0; //上一页的位置
    private int currentPosition = 0; //当前页

    /**
     * Two-step flags: the first time a swipe rests on an edge page only arms the flag, and the
     * second time shows the "no more rooms" toast and resets both flags.
     */
    private boolean isFirstTop = true;
    private boolean isFirstBottom = true;
    private boolean isFirstIn; //是否首次进入
    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_room);
        // Stays false until the first onPageScrolled, so onPageSelected does not post leaveRoom
        // for the initial selection.
        PartyConstant.isInActivity = false;

        EventBus.register(this);
        activityPresenter = new PartyRoomActivityPresenter();
        activityPresenter.setView(this);

        SPTools.getAppSP().put("sp_first_apply_in_activity", true);//在房间-申请上麦时 判断是否是首次点击，如果是，出弹框。否则不出弹框

        // All room parameters, including the optional password and the preloaded room, setting and
        // seat JSON strings, come from the routing station on the intent.
        PartyRoomActivityStation station = Router.Party.getPartyRoomActivityStation(getIntent());
        roomType = station.getRoomType();
        rid = station.getRid();
        background = station.getBackground();
        from = station.getFrom();
        password = station.getPassword();
        isFirstIn = station.getIsFirstIn();
        roomInfoStr = station.getRoomInfo();
        roomSettingInfoStr = station.getRoomSettingInfo();
        seatInfoStr = station.getSeatInfo();
        LogUtil.d("mingParty PartyRoomService onPageSelected password:{}",password);

        if (isFirstIn && ServiceUtils.isServiceRunning(PartyRoomService.class) && !PartyConstant.isFromMinimize) { //首次进入房间且服务仍在运行时，先离开之前的房间
            LogUtil.d("PartyRoomServiceEvent leaveRoom1");
            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        }else {
            PartyConstant.isFromMinimize = false;   //重置从最小化返回的标记
        }

        vp_party_room = findViewById(R.id.vp_party_room);
        // The entry room is added before the adapter is built, so it is always at index 0, which
        // the password-room removal below relies on.
        addNewRoom(roomType,rid,background,isFirstIn,roomInfoStr,roomSettingInfoStr,seatInfoStr);
        // The adapter gets this same list instance, so later list.add or removeItem calls must
        // stay in step with adapter notifications.
        adapter = new PartyRoomViewPagerAdapter(this,list,from,password);
        LogUtil.d("selectIndex:{}",selectIndex);

        // item 上下滑动后留有空隙
        vp_party_room.addItemDecoration(new DividerItemDecoration(Color.parseColor("#00000000"),0 ));

        vp_party_room.setAdapter(adapter);
        vp_party_room.setCurrentItem(0);  //设置初始值(目前只设置0为顶部)

        vp_party_room.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                LogUtil.d("mingParty onPageScrolled position:{} positionOffset:{} positionOffsetPixels:{}",position,positionOffset,positionOffsetPixels);

                PartyConstant.isInActivity = true;

                // With one or no selections yet (only the entry room shown), edge detection and
                // the scroll notice are skipped.
                if (count <= 1) {
                    return;
                }

                // Resting exactly on page 0 with no offset counts as hitting the top edge.
                if (0 == position && 0.0f == positionOffset && 0 == positionOffsetPixels) {
                    if (isFirstTop) {
                        isFirstTop = false;
                    }else {
                        TipsToastTools.showToast("没有更多房间了");
                        isFirstTop = true;
                        isFirstBottom = true;
                    }
                }

                // The last page counts as the bottom edge only when it is not also page 0, so a
                // one-room list gives no bottom toast.
                if (0 != position && position == adapter.getItemCount()-1 && 0 == positionOffsetPixels) {
                    if (PartyConstant.isInActivity) {
                        if (isFirstBottom) {
                            isFirstBottom = false;
                        }else {
                            TipsToastTools.showToast("没有更多房间了");
                            isFirstBottom = true;
                            isFirstTop = true;
                        }
                    }
                }

                if (0.0 != positionOffset) { //页面滑动中，通知房间页
                    EventBus.postMain(PartyRoomEvent.class).isPageScroll(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Both positions are kept so scrolledException can jump back to the page shown
                // before the current one.
                lastPosition = currentPosition;   //更新上一页坐标
                currentPosition = position;

                LogUtil.d("mingParty PartyRoomService onPageSelected:{} isInActivity:{} isFirstIn:{}",position,PartyConstant.isInActivity,isFirstIn);
                count++;
                LogUtil.d("mingParty PartyRoomService onPageSelected:{} count:{} isInActivity:{} isFirstIn:{}",position,count,PartyConstant.isInActivity,isFirstIn);

                // Leaving the running service's room here makes the newly selected page's room
                // start fresh instead of overlapping the previous room.
                if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.isInActivity) {
                    LogUtil.d("PartyRoomServiceEvent leaveRoom2");
                    EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
                }

                if (count <= 1) {
                    return;
                }

                LogUtil.d("mingParty PartyRoomService onPageSelected isPassword:{} , {}",!TextUtils.isEmpty(password),lastPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (count <= 1) {
                    return;
                }

                if (state == ViewPager2.SCROLL_STATE_IDLE) {//idle表示滑动事件结束

                    if (!TextUtils.isEmpty(password)) {  //从密码房间滑出后，清空密码并移除该房间
                        password = "";
                        // Removing item 0 shifts every later page down by one, and with password
                        // now empty this runs once.
                        adapter.removeItem(0);  //密码房间固定在0位置(初始置顶在第一个房间)
                    }
                }
            }
        });

    }

    //添加房间
    public void addNewRoom(int roomType, int rid, int background, boolean isFirstIn, String roomInfoStr, String roomSettingInfoStr, String seatInfoStr){
        // Builds one page entry, and the caller must notify the adapter afterwards if the adapter
        // already exists.
        RoomInfoEntity.RoomInfo roomInfo = new RoomInfoEntity.RoomInfo();
        roomInfo.setRoomType(roomType);
        roomInfo.setRid(rid);
        roomInfo.setBackGround(background);
        roomInfo.setFirstIn(isFirstIn);
        roomInfo.setRoomInfoStr(roomInfoStr);
        roomInfo.setRoomSettingInfoStr(roomSettingInfoStr);
        roomInfo.setSeatInfoStr(seatInfoStr);  //麦位
        list.add(roomInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering
        // PartyRoomActivityEvent calls to a destroyed activity.
        EventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any floating windows from other features are hidden while this full-screen room is
        // visible.
        YiQiTingFloatingUtils.hideFloatingView();
        YiQiTingFloatingUtils.removeFloatingView();
        CoupleLocationUtils.hideFloatingView();
        PartyFloatingUtils.hideFloatingView();
    }

    @Override
    public void getRoomListByLabel(String type) {
        if (isFirstGetList){
            isFirstGetList = false;
            activityPresenter.getRoomListByLabel(type);
        }
    }

    @Override
    public void scrolledException() {
        LogUtil.d("mingParty PartyRoomService onPageSelected before:{} currentPosition:{} lastPosition:{}",list.size(),currentPosition,lastPosition);
        // Example: lastPosition 3, currentPosition 2; after item 2 is removed the old page 3
        // becomes index 2, so the next line jumps to 2. With lastPosition 1 it jumps to 1
        // unchanged.
        adapter.removeItem(currentPosition);  //移除异常那个页面的item
        // Passing false jumps without animation.
        vp_party_room.setCurrentItem(lastPosition > currentPosition ? lastPosition - 1 : lastPosition, false);  //直接跳转上一个item
        LogUtil.d("mingParty PartyRoomService onPageSelected after:{} currentPosition:{} lastPosition:{}",list.size(),currentPosition,lastPosition);
    }

    @Override
    public void Scroll(boolean isCanScroll) {
        // Turns swiping on or off as the room page requests, for example while a room view must
        // keep touch input.
        boolean enabled = vp_party_room.isUserInputEnabled();
        LogUtil.d("enabled before: {} isCanScroll:{}",enabled,isCanScroll);
        vp_party_room.setUserInputEnabled(isCanScroll);
        enabled = vp_party_room.isUserInputEnabled();
        LogUtil.d("enabled after: {} ",enabled);
    }

    @Override
    public void ShowRoomList(RoomListInfoEntity baseEntity) {
        // Each fetched room is appended after the existing pages, in server order.
        List<RoomListInfoEntity.RoomList> list1 = baseEntity.getList();
        for (int i = 0; i < list1.size(); i++) {
            RoomListInfoEntity.RoomList.RoomInfo roomInfo = list1.get(i).getRoomInfo();
            boolean password = roomInfo.isIsPassword();
            int rid1 = roomInfo.getRid();
            // The room already open and password-protected rooms are skipped, so only open rooms
            // are added by swiping.
            if (rid!=rid1 && !password) {
                addNewRoom(roomInfo.getRoomType(),rid1,roomInfo.getBackground(),true,"","","");
                // Called once per appended room, after list.add, so the adapter sees each new
                // entry.
                adapter.addItem();
            }
        }
    }
}
