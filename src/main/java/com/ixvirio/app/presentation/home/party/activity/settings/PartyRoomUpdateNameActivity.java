/*
 * Edits a party room's name. The field starts with the cached name, and the Save button is enabled
 * only while the text, with all whitespace removed, is non-empty and differs from the current
 * name. Saving rejects blank or filtered names, then sends a room_name update through a
 * repository. On success it applies the change locally, posts name-change events to three event
 * interfaces and closes the screen. initSettingApi must run before initData, which sets the rid on
 * the request it creates.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.util.EditTextLengthFilter;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyMoreDialogEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartyRoomUpdateNameActivity extends LoveTitleBarActivity {

    /**
     * Request sent on save; initSettingApi fixes its update_fields to room_name only.
     */
    private static PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;
    private static PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;
    private static RoomInfoEntity.RoomInfo roomInfo;
    private static PartySettingsRepository settingRepository;
    private static RoomInfoEntity roomInfoEntity;

    /**
     * Save button; it stays grey and disabled until initData or the text watcher enables it.
     */
    private Button top_rightBtn;

    private int roomType;

    private CleanableEditText editTextRoomName;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed to updateRoomSettingByAPI after a successful save.
        roomType = Router.Party.getPartyRoomUpdateNameActivityStation(getIntent()).getRoomType();

        initView();
        initSettingApi();
        initData();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.removeAllRightViews();
        top_rightBtn = topBarLayout.addRightTextButton("保存", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0, 0, SizeUtils.dp2px(16f), 0);
        top_rightBtn.setTextColor(Color.parseColor("#80333333"));
        // The "#80" alpha prefix draws the label half-transparent to match the disabled state.
        top_rightBtn.setEnabled(false);

        top_rightBtn.setTextSize(17);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        TextView viewById = topBarLayout.setTitle("房间名称");
        viewById.setTextColor(Color.BLACK);
        viewById.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String roomName = PartyCommon.trimEnd(editTextRoomName.getText().toString());
                // isTrimEmpty also rejects a name made only of spaces.
                if (StringUtils.isTrimEmpty(roomName)) {
                    TipsToastTools.showToast("房间名称不能为空");
                    return;
                }

                // A true result from the word filter stops the save with an error dialog.
                if (PartyCommon.checkWordFilter(roomName)) {
                    TipDialogTools.showError(PartyRoomUpdateNameActivity.this, "房间名包含违规词语，修改失败");
                    return;
                }

                updateRoomNameApi(roomName);
            }
        });

    }

    private void initSettingApi() {
        settingRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();

        List<String> update_fields = new ArrayList<>();
        update_fields.add("room_name");
        partyRoomSettingsUpdateEntity.setUpdate_fields(update_fields);
    }

    private void updateRoomNameApi(final String roomName) {
        // The shared settingInfo is filled with this name and attached to the request each time.
        settingInfo.setRoom_name(roomName);
        partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
        settingRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void data) {
                super.onNext(data);
                // Its return value is ignored here; the events below carry the new name either
                // way.
                PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity, roomType);
                EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomNameSuccess(roomName);
                // The room id for this event comes from roomInfo loaded in initData.
                EventBus.postMain(PartyRoomEvent.class).updateRoomNameSuccess(roomInfo.getRid(), roomName);
                EventBus.postMain(PartyMoreDialogEvent.class).updateRoomNameSuccess(roomName);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, partyRoomSettingsUpdateEntity
        );
    }

    private void initView() {
        editTextRoomName = this.findViewById(R.id.et_EditRoomName);
        editTextRoomName.addTextChangedListener(roomNameTextWatcher);

        // Input is capped at 12 characters, and the given message is passed with the cap.
        editTextRoomName.setFilters(new InputFilter[]{new EditTextLengthFilter(12, "不能大于12个字哦")});
    }

    private void initData() {
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();
        // The rid comes from the cached room info, not the intent.
        partyRoomSettingsUpdateEntity.setRid(roomInfo.getRid());
        editTextRoomName.setText(roomInfo.getRoomName());

        // setText above has already run the text watcher; this check runs after it and re-enables
        // Save whenever the cached name is non-empty.
        if (!roomInfo.getRoomName().isEmpty()) {
            top_rightBtn.setTextColor(Color.parseColor("#333333"));
            top_rightBtn.setEnabled(true);
        }
    }

    private TextWatcher roomNameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Whitespace is stripped before comparing, so with a stored name "ab" the text "a b"
            // counts as unchanged and Save is disabled.
            final String roomName = replaceBlank(editTextRoomName.getText().toString());

            if (roomName.length() > 0 && !roomName.equals(roomInfo.getRoomName())) {
                top_rightBtn.setTextColor(Color.parseColor("#333333"));
                top_rightBtn.setEnabled(true);
            } else {
                top_rightBtn.setTextColor(Color.parseColor("#80333333"));
                top_rightBtn.setEnabled(false);
            }
        }
    };


    /**
     * Removes every whitespace character, e.g. "a b\n" becomes "ab"; null gives "".
     */
    public String replaceBlank(String src) {
        if (src != null) {
            // \s* can match an empty run, but replacing empty matches with "" changes nothing, so
            // only whitespace is removed.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(src);
            return m.replaceAll("");
        }
        return "";
    }
}
