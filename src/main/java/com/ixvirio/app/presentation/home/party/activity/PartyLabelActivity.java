/*
 * Lets the user pick one room label from a grid and save it to the server. onCreate reads the room
 * type from the intent and builds the centred grid. It then prepares an update request whose only
 * field name is "label", fills the grid from the cached room config and preselects the room's
 * current label. The title bar's save button sends labelName. On success it updates the local room
 * settings, posts three label events and closes the screen.
 */
package com.ixvirio.app.presentation.home.party.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.adapter.GridViewLabelAdapter;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyMoreDialogEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;

import java.util.ArrayList;
import java.util.List;

public class PartyLabelActivity extends LoveTitleBarActivity{

    /**
     * Room type read from the intent and handed to PartyRoomSettings.updateRoomSettingByAPI after
     * a successful save.
     */
    private int roomType;

    private GridViewLabelAdapter adapter;

    private GridView gridView;
    private Button top_rightBtn;

    private List<String> list = new ArrayList<>();

    /**
     * Label sent on save. initData sets it to the room's current label and each grid tap replaces
     * it, so saving without a tap re-sends the current label.
     */
    private String labelName = "";

    /**
     * Index of the current label in the config list, or -1 when no name matches; only initData
     * sets it, taps do not.
     */
    private int selectPosition = -1;// 已选房间标签

    /**
     * These belong to this instance, so the save callback reads what this instance set in
     * onCreate.
     */
    private RoomInfoEntity roomInfoEntity;
    private RoomInfoEntity.RoomInfo roomInfo;
    private PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;

    private PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;
    private PartySettingsRepository settingRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        roomType = Router.Party.getPartyLabelActivityStation(getIntent()).getRoomType();

        // initSettingApi must run before initData, which calls setRid on
        // partyRoomSettingsUpdateEntity and would throw a NullPointerException if the entity were
        // not built yet.
        initView();
        initSettingApi();
        initData();
    }

    private void initView() {
        gridView = findViewById(R.id.gridView);

        // Centres a 212dp-wide grid by splitting the spare width between both sides, e.g. a 1080px
        // screen at density 3 gives (1080 - 636) / 2 = 222px per side. The cast below needs the
        // grid's parent to be a RelativeLayout.
        int Margin = (DisplayHelper.getScreenWidth(this) - SizeUtils.dp2px(212f)) / 2;

        RelativeLayout.LayoutParams parames=(RelativeLayout.LayoutParams) gridView.getLayoutParams();
        parames.leftMargin= Margin;
        parames.rightMargin= Margin;
        gridView.setLayoutParams(parames);

        // The adapter starts on the still-empty list; initData fills it and sets the selection
        // afterwards.
        adapter = new GridViewLabelAdapter(this, list);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap only records the choice and moves the highlight; nothing is sent until
                // save is pressed.
                labelName = list.get(position);

                adapter.setSelectedPosition(position);
            }
        });
    }

    private void initData() {
        // The room cache is dereferenced without a null check, so it must already be filled when
        // this screen opens.
        roomInfoEntity = PartyCommon.getCommonRoomCache();

        roomInfo = roomInfoEntity.getRoomInfo();

        // The rid is set once here, and the same request object is reused for every save.
        partyRoomSettingsUpdateEntity.setRid(roomInfo.getRid());

        labelName = roomInfo.getLabel();

        RoomConfigEntity configEntity = PartyCommon.getRoomConfig();

        if (configEntity != null){
            List<RoomConfigEntity.RoomLabels> labelList = configEntity.getRoomLabels();

            if (labelList != null){
                // Names are appended in config order so list positions match grid positions. If
                // several names equal the current label, the last one wins, and a null current
                // label matches nothing, leaving selectPosition at -1.
                for (int i=0; i<labelList.size(); i++){
                    String name = labelList.get(i).getName();

                    list.add(name);

                    if (name.equals(roomInfo.getLabel())){
                        selectPosition = i;
                    }
                }

                adapter.setMdata(list);
                adapter.setSelectedPosition(selectPosition);// 已选房间标签
            }
        }

    }

    private void initSettingApi() {
        settingRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));

        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();

        // update_fields holds just "label", matching settingInfo, which only ever gets its label
        // set before a save.
        List<String> update_fields = new ArrayList<>();
        update_fields.add("label");

        partyRoomSettingsUpdateEntity.setUpdate_fields(update_fields);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        top_rightBtn = topBarLayout.addRightTextButton("保存", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0,0, SizeUtils.dp2px(16),0);
        top_rightBtn.setTextColor(Color.parseColor("#333333"));
        top_rightBtn.setTextSize(17);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        topBarLayout.setTitle("房间标签").setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        SkinManager.getInstance().isDefaultSkin();

        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRoomLabelApi();
            }
        });
    }

    private void updateRoomLabelApi() {
        // The label is copied at click time, so the most recent tap is what gets sent.
        settingInfo.setLabel(labelName);

        partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);

        settingRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void entity) {
                // Order on success: apply the change to the local room settings, notify the
                // settings, room and more-dialog listeners with the new label, then close.
                super.onNext(entity);

                /**
                 * 更新房间设置信息
                 */
                PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity, roomType);

                EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomLabelSuccess(labelName);

                EventBus.postMain(PartyRoomEvent.class).updateRoomLabelSuccess(roomInfo.getRid(), labelName);

                EventBus.postMain(PartyMoreDialogEvent.class).updateRoomLabelSuccess(labelName);

                PartyLabelActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, partyRoomSettingsUpdateEntity);
    }


}
