/*
 * Hosts a pager of party rooms that starts with the room passed in the intent and may grow with
 * rooms from a label-based list. onCreate reads the launch parameters and tells a running room
 * service to leave unless the user is returning from a minimized room. It then seeds the list with
 * one room and attaches the adapter. The page callback counts selections, shows an edge toast on a
 * repeated idle report at either end, asks the service to leave when pages change, and removes the
 * password room at index 0 once the pager settles after a later selection. Presenter and event
 * callbacks append rooms, remove a failed page and toggle swiping.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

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

public class PartyRoomActivity extends LoveBaseActivity implements PartyRoomActivityView, PartyRoomActivityEvent{

    private List<RoomInfoEntity.RoomInfo> list = new ArrayList<>();

    private ViewPager2 vp_party_room;
    private PartyRoomViewPagerAdapter adapter;
    private PartyRoomActivityPresenter activityPresenter;

    private String from;
    private int roomType;

    private int rid;
    private int background;

    private String password;

    private boolean isFirstIn;

    private String roomInfoStr;
    private String roomSettingInfoStr;
    private String seatInfoStr;

    private int selectIndex = 0;
    private boolean isFirstGetList = true;
    /**
     * Number of onPageSelected calls. While it is at most 1, the edge toasts and the password
     * removal are skipped, so they start only from the second selection.
     */
    private int count = 0;
    /**
     * lastPosition and currentPosition keep the previous and current selected pages so
     * scrolledException can step back.
     */
    private int lastPosition = 0;
    private int currentPosition = 0;
    /**
     * The first idle report at an edge is silent and only flips its flag; the next one shows the
     * toast and resets both flags.
     */
    private boolean isFirstTop = true;
    private boolean isFirstBottom = true;
    private boolean isFromMin = false;//判断是否最小化回来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_room);

        // Cleared here and set true by the first onPageScrolled; onPageSelected only tells the
        // service to leave once it is true.
        PartyConstant.isInActivity = false;

        EventBus.register(this);

        // 房间列表
        activityPresenter = new PartyRoomActivityPresenter();
        activityPresenter.setView(this);

        SPTools.getAppSP().put("sp_first_apply_in_activity", true);

        PartyRoomActivityStation partyRoomActivityStation = Router.Party.getPartyRoomActivityStation(getIntent());
        roomType = partyRoomActivityStation.getRoomType();
        rid = partyRoomActivityStation.getRid();
        background = partyRoomActivityStation.getBackground();
        from = partyRoomActivityStation.getFrom();
        password = partyRoomActivityStation.getPassword();

        isFirstIn = partyRoomActivityStation.getIsFirstIn();

        roomInfoStr = partyRoomActivityStation.getRoomInfo();
        roomSettingInfoStr = partyRoomActivityStation.getRoomSettingInfo();
        seatInfoStr = partyRoomActivityStation.getSeatInfo();

        LogUtil.d("mingParty PartyRoomService onPageSelected password:{}", TextUtils.isEmpty(password) ? "" : "***");

        // Snapshot taken before the flag may be reset below, so addNewRoom still stamps the launch
        // room with the minimize state.
        isFromMin = PartyConstant.isFromMinimize;

        LogUtil.d("isFromMin:{} isFromMinimize:{}", isFromMin, PartyConstant.isFromMinimize);

        // A first entry while the room service runs makes the service leave its room. In every
        // other case the shared minimize flag is cleared so it does not carry over to later
        // entries.
        if (isFirstIn && ServiceUtils.isServiceRunning(PartyRoomService.class) && !PartyConstant.isFromMinimize){
            LogUtil.d("PartyRoomServiceEvent leaveRoom1");

            EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
        }else{
            PartyConstant.isFromMinimize = false;
        }

        vp_party_room = findViewById(R.id.vp_party_room);

        // The list must hold the launch room before the adapter is built, so page 0 starts as that
        // room.
        addNewRoom(roomType, rid, background, isFirstIn, roomInfoStr, roomSettingInfoStr, seatInfoStr);

        adapter = new PartyRoomViewPagerAdapter(this, list, from, password);

        LogUtil.d("selectIndex:{}", selectIndex);

        vp_party_room.addItemDecoration(new DividerItemDecoration(Color.parseColor("#00000000"),0));

        vp_party_room.setAdapter(adapter);
        vp_party_room.setCurrentItem(0);
        vp_party_room.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                LogUtil.d("mingParty onPageScrolled position:{} positionOffset:{} positionOffsetPixels:{}", position, positionOffset, positionOffsetPixels);

                PartyConstant.isInActivity = true;

                if (count <= 1){
                    return;
                }

                // Example: after the first selection and one more, arriving at page 0 with no
                // offset only clears isFirstTop. The next idle report there shows "no more rooms"
                // and re-arms both flags.
                if (position == 0 && positionOffset == 0 && positionOffsetPixels ==0){
                    if (isFirstTop){
                        // 首次 顶部直接滑动不判断
                        isFirstTop = false;
                    } else {
                        TipsToastTools.showToast("没有更多房间了");
                        isFirstTop = true;

                        isFirstBottom = true;
                    }
                }

                // position != 0 keeps a one-room list from matching both the top and the bottom
                // checks.
                if (position != 0 && position == adapter.getItemCount()-1 && positionOffsetPixels ==0 && PartyConstant.isInActivity){
                    if (isFirstBottom){
                        // 首次 底部直接滑动不判断
                        isFirstBottom = false;
                    } else {
                        TipsToastTools.showToast("没有更多房间了");
                        isFirstBottom = true;

                        isFirstTop = true;
                    }
                }

                // Any non-zero offset means a drag is in progress, which is reported to room
                // listeners.
                if (positionOffset != 0){
                    EventBus.postMain(PartyRoomEvent.class).isPageScroll(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                lastPosition = currentPosition;

                currentPosition = position;

                LogUtil.d("mingParty PartyRoomService onPageSelected:{} isInActivity:{} isFirstIn:{}", position, PartyConstant.isInActivity, isFirstIn);
                count++;

                LogUtil.d("mingParty PartyRoomService onPageSelected:{} count:{} isInActivity:{} isFirstIn:{}", position, count, PartyConstant.isInActivity, isFirstIn);

                // Changing pages while the service is running makes the service leave its current
                // room.
                if (ServiceUtils.isServiceRunning(PartyRoomService.class) && PartyConstant.isInActivity){

                    LogUtil.d("PartyRoomServiceEvent leaveRoom2");

                    EventBus.postMain(PartyRoomServiceEvent.class).leaveRoom();
                }

                if (count <= 1){
                    return;
                }

                LogUtil.d("mingParty PartyRoomService onPageSelected isPassword:{} , {}", !TextUtils.isEmpty(password), lastPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (count <= 1){
                    return;
                }

                // 如果存在密码
                if (state == 0 && !TextUtils.isEmpty(password)){
                    password = "";
                    adapter.removeItem(0);
                }
            }
        });
    }

    public void addNewRoom(int roomType, int rid, int background, boolean isFirstIn, String roomInfoStr, String roomSettingInfoStr, String seatInfoStr){
        // Builds a page entry from the given values, stamps it with the minimize snapshot and
        // appends it to list. Callers running after the adapter exists also call
        // adapter.addItem().
        RoomInfoEntity.RoomInfo roomInfo = new RoomInfoEntity.RoomInfo();

        roomInfo.setRoomType(roomType);
        roomInfo.setRid(rid);
        roomInfo.setBackGround(background);
        roomInfo.setFirstIn(isFirstIn);
        roomInfo.setRoomInfoStr(roomInfoStr);
        roomInfo.setRoomSettingInfoStr(roomSettingInfoStr);
        roomInfo.setSeatInfoStr(seatInfoStr);
        roomInfo.setFromMin(isFromMin);

        list.add(roomInfo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register call in onCreate so event posts stop reaching a destroyed
        // activity.
        EventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Floating views of other features are hidden each time this screen comes to the front.
        YiQiTingFloatingUtils.hideFloatingView();
        YiQiTingFloatingUtils.removeFloatingView();

        CoupleLocationUtils.hideFloatingView();

        PartyFloatingUtils.hideFloatingView();
    }

    /**
     * 房间列表
     */
    @Override
    public void getRoomListByLabel(String label) {
        // Only the first request reaches the presenter; later calls are ignored for the life of
        // this activity.
        if (isFirstGetList){
            isFirstGetList = false;

            activityPresenter.getRoomListByLabel(label);
        }
    }


    @Override
    public void scrolledException() {
        LogUtil.d("mingParty PartyRoomService onPageSelected before:{} currentPosition:{} lastPosition:{}", list.size(), currentPosition, lastPosition);

        // Removing the current page shifts every later page down by one. For current 2 and last 3,
        // the old page 3 becomes 2, so the target is 2; for last 1 the target stays 1.
        int target = lastPosition > currentPosition ? lastPosition - 1 : lastPosition;

        adapter.removeItem(currentPosition);

        // Passing false jumps back without a scroll animation.
        vp_party_room.setCurrentItem(target,false);

        LogUtil.d("mingParty PartyRoomService onPageSelected after:{} currentPosition:{} lastPosition:{}", list.size(), currentPosition, lastPosition);
    }

    // 设置是否可以滑动
    @Override
    public void Scroll(boolean isCanScroll) {

        LogUtil.d("enabled before: {} isCanScroll:{}", vp_party_room.isUserInputEnabled(), isCanScroll);

        // This only blocks user swipes; setCurrentItem calls still move the pager.
        vp_party_room.setUserInputEnabled(isCanScroll);

        LogUtil.d("enabled after: {} ", vp_party_room.isUserInputEnabled());
    }

    @Override
    public void ShowRoomList(RoomListInfoEntity roomListInfoEntity) {

        List<RoomListInfoEntity.RoomList> roomListEntities = roomListInfoEntity.getList();

        /*
         * 过滤不需要的 房间
         */
        for (int i=0; i<roomListEntities.size(); i++){
            RoomListInfoEntity.RoomList.RoomInfo roomInfo = roomListEntities.get(i).getRoomInfo();

            boolean isPassword = roomInfo.isIsPassword();

            int rid = roomInfo.getRid();

            // 过滤当前房间 和 需要密码的房间
            if (this.rid == rid || isPassword){
                continue;
            }

            // Rooms from the list open as first entries with no preloaded info strings, and each
            // append is matched by adapter.addItem().
            addNewRoom(roomInfo.getRoomType(), rid, roomInfo.getBackground(), true, "", "", "");

            adapter.addItem();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
