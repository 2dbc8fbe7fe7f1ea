/*
 * Lets the user toggle two intimate-seat switches, one for admins and one for normal users, for a
 * party room, and saves both as one love_seat value. The switches are drawn from the cached room
 * info's love_seat. Each row click flips its switch and combines both switch states through
 * PartyRoomSettings.getRoomIntimateSeat, then sends that value through the presenter. On success,
 * PartyRoomSettings.updateRoomSettingByAPI applies the update locally, the switches are redrawn
 * and an event is posted; if that yields null, settings are fetched again by rid. On error, the
 * switches are redrawn from the unchanged room info.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomUpdateIntimateSeatActivityStation;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomSettingsPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomSettingsView;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomUpdateIntimateSeatActivity extends LoveTitleBarActivity implements PartyRoomSettingsView {

    /**
     * Request object reused for every toggle; initData fixes its rid and update_fields once, and
     * each click only swaps in the new settingInfo.
     */
    private static PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;
    private static PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;
    /**
     * Last known room state; the switches are always redrawn from roomInfo's love_seat, so it is
     * what the screen falls back to.
     */
    private static RoomInfoEntity roomInfoEntity;
    private static RoomInfoEntity.RoomInfo roomInfo;
    private PartyRoomSettingsPresenter settingsPresenter;

    /**
     * Starts from the intent, may be replaced by showRoomSettingInfo, and is passed to
     * updateRoomSettingByAPI.
     */
    private int roomType;
    /**
     * Room id from the intent, sent with each update and used to fetch settings again.
     */
    private int rid;
    private Switch aSwitchSeatAdmin;
    private LinearLayout linearLayoutSeatAdmin;
    private Switch aSwitchSeatNormal;
    private LinearLayout linearLayoutSeatNormal;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_intimate_seat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PartyRoomUpdateIntimateSeatActivityStation station = Router.Party.getPartyRoomUpdateIntimateSeatActivityStation(getIntent());
        roomType = station.getRoomType();
        rid = station.getRid();

        // initView must run before initData, whose initSettingsInfo call reads the switches; the
        // listeners also use settingInfo and the presenter, which exist once initData has run.
        initView();
        bindListener();
        initData();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView viewById = topBarLayout.setTitle("亲密座位");
        viewById.setTextColor(Color.BLACK);
        viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        aSwitchSeatAdmin = this.findViewById(R.id.stRoomSeatAdmin);
        linearLayoutSeatAdmin = this.findViewById(R.id.lvRoomSeatAdmin);

        aSwitchSeatNormal = this.findViewById(R.id.stRoomSeatNormal);
        linearLayoutSeatNormal = this.findViewById(R.id.lvRoomSeatNormal);
    }

    private void initData() {
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();
        initSettingsInfo();

        settingsPresenter = new PartyRoomSettingsPresenter(this);
        settingsPresenter.setView(this);

        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        partyRoomSettingsUpdateEntity.setRid(rid);
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();

        // Only love_seat is listed, so each request names just that one field.
        List<String> update_fields = new ArrayList<>();
        update_fields.add("love_seat");
        partyRoomSettingsUpdateEntity.setUpdate_fields(update_fields);
    }

    private void initSettingsInfo() {
        // Both switches are decoded from the single love_seat value.
        aSwitchSeatAdmin.setChecked(PartyRoomSettings.isOpenAdminSeat(roomInfo.getLoveSeat()));
        aSwitchSeatNormal.setChecked(PartyRoomSettings.isOpenNormalSeat(roomInfo.getLoveSeat()));
    }

    private void bindListener() {
        linearLayoutSeatAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch is flipped before the request is sent; the new value joins the new
                // state with the other switch's current state, e.g. admin off and normal on gives
                // getRoomIntimateSeat(true, true).
                if (aSwitchSeatAdmin.isChecked()) {
                    aSwitchSeatAdmin.setChecked(false);
                    settingInfo.setLove_seat(PartyRoomSettings.getRoomIntimateSeat(false, aSwitchSeatNormal.isChecked()));
                } else {
                    aSwitchSeatAdmin.setChecked(true);
                    settingInfo.setLove_seat(PartyRoomSettings.getRoomIntimateSeat(true, aSwitchSeatNormal.isChecked()));
                }

                partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
                settingsPresenter.updateRoomSettingsInfo(partyRoomSettingsUpdateEntity);
            }
        });

        linearLayoutSeatNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the admin row with the arguments swapped: this row's new state goes
                // second.
                if (aSwitchSeatNormal.isChecked()) {
                    aSwitchSeatNormal.setChecked(false);
                    settingInfo.setLove_seat(PartyRoomSettings.getRoomIntimateSeat(aSwitchSeatAdmin.isChecked(), false));
                } else {
                    aSwitchSeatNormal.setChecked(true);
                    settingInfo.setLove_seat(PartyRoomSettings.getRoomIntimateSeat(aSwitchSeatAdmin.isChecked(), true));
                }

                partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
                settingsPresenter.updateRoomSettingsInfo(partyRoomSettingsUpdateEntity);
            }
        });
    }

    @Override
    public void showRoomSettingInfo(RoomInfoEntity data) {
        if (data != null) {
            roomInfoEntity = data;
            roomInfo = roomInfoEntity.getRoomInfo();
            if (roomInfo != null) {
                roomType = roomInfo.getRoomType();
                initSettingsInfo();
            }
        }
    }

    @Override
    public void doUpdateRoomSettingSuccess(PartyRoomSettingsUpdateEntity updateEntity) {
        // A null result means the local update could not be applied, so the settings are fetched
        // again by rid instead.
        roomInfoEntity = PartyRoomSettings.updateRoomSettingByAPI(updateEntity, roomType);
        if (roomInfoEntity == null) {
            settingsPresenter.getRoomSettingsInfo(rid);
        } else {
            roomInfo = roomInfoEntity.getRoomInfo();
            initSettingsInfo();

            // Posted after the redraw, so listeners get the switch states as decoded from the
            // updated love_seat.
            EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomIntimateSeatSuccess(aSwitchSeatAdmin.isChecked(), aSwitchSeatNormal.isChecked());
        }
    }

    @Override
    public void doUpdateRoomSettingErr(PartyRoomSettingsUpdateEntity updateEntity) {
        initSettingsInfo();
    }
}
