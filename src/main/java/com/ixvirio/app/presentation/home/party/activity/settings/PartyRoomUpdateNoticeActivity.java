/*
 * Lets the user edit a party room's notice text and save it to the server. onCreate reads the room
 * type from the launch intent, binds the edit box and counter, builds a reusable update request
 * that names only the notice field, and then fills the box from the cached room info. A text
 * watcher keeps the "n/200" counter and the title-bar save button's enabled state in step with the
 * box. Saving checks the text, sends the request, and on success updates local settings, posts two
 * notice events and closes the screen.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * json Station = Router.Party.getPartyRoomUpdateNoticeActivityStation(Intent)
 */
public class PartyRoomUpdateNoticeActivity extends LoveTitleBarActivity {
    private EditText editTextRoomNotice;
    private TextView textViewNoticeNum;
    private Button top_rightBtn;
    /**
     * These fields are static, so every instance of this activity shares them and each onCreate
     * replaces them.
     */
    private static PartySettingsRepository settingRepository;
    private static RoomInfoEntity roomInfoEntity;
    private static RoomInfoEntity.RoomInfo roomInfo;
    private static PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;
    private static PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;
    private int roomType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_update_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room type is passed on to PartyRoomSettings.updateRoomSettingByAPI after a
        // successful save.
        roomType = Router.Party.getPartyRoomUpdateNoticeActivityStation(getIntent()).getRoomType();
        // The order matters: initData writes into the views bound by initView and sets the room id
        // on the request created by initSettingApi.
        initView();
        initSettingApi();
        initData();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        // Clears the inherited right-side buttons so the save button is the only one.
        topBarLayout.removeAllRightViews();
        top_rightBtn = topBarLayout.addRightTextButton("保存", R.id.ui_topbar_item_rgiht);
        top_rightBtn.setPadding(0, 0, SizeUtils.dp2px(16), 0);
        // The button starts dimmed (alpha 0x80 over #333333) and disabled, and initData or the
        // text watcher enables it.
        top_rightBtn.setTextColor(Color.parseColor("#80333333"));
        top_rightBtn.setEnabled(false);
        top_rightBtn.setTextSize(17f);
        top_rightBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        TextView textView = topBarLayout.setTitle("房间公告");
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        top_rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomNotice = editTextRoomNotice.getText().toString();
                // Empty text is rejected only when the room has no notice yet. If a notice exists,
                // an empty notice is sent.
                if (roomNotice.isEmpty() && roomInfo.getNotice().isEmpty()) {
                    TipsToastTools.showToast("房间公告不能为空");
                    return;
                }
                // Only non-empty text goes through the word filter. A match shows an error dialog
                // and nothing is sent.
                if (!roomNotice.isEmpty() && PartyCommon.checkWordFilter(roomNotice)) {
                    TipDialogTools.showError(PartyRoomUpdateNoticeActivity.this, "房间公告包含违规词语，修改失败");
                    return;
                }
                updateRoomNoticeApi(roomNotice);
            }
        });
    }


    private void initSettingApi() {
        // The request lists only "notice" in update_fields, and setting_info is attached on each
        // save.
        settingRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();
        List<String> update_fields = new ArrayList<>();
        update_fields.add("notice");
        partyRoomSettingsUpdateEntity.setUpdate_fields(update_fields);
    }

    private void updateRoomNoticeApi(String roomNotice) {
        // The same settingInfo and request objects are reused on every save, and the notice is set
        // just before sending.
        settingInfo.setNotice(roomNotice);
        partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
        settingRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // On success, the same request is applied to the locally held settings for this
                // room type. Then the saved notice is posted to settings listeners and, with the
                // room id, to room listeners before the screen closes.
                PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity, roomType);
                EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomNoticeSuccess(settingInfo.getNotice());
                EventBus.postMain(PartyRoomEvent.class).updateRoomNoticeSuccess(roomInfo.getRid(),settingInfo.getNotice());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only the base subscriber's error handling runs, so the screen stays open and the
                // user can tap save again.
                super.onError(e);
            }
        }, partyRoomSettingsUpdateEntity);
    }

    private void initView() {
        editTextRoomNotice = findViewById(R.id.et_EditRoomNotice);
        // The watcher is added before initData calls setText, so filling in the existing notice
        // also runs it. roomInfo is already assigned by then, so the watcher's check can read it.
        editTextRoomNotice.addTextChangedListener(roomNameTextWatcher);
        textViewNoticeNum = findViewById(R.id.tv_noticeNum);
    }

    private void initData() {
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();
        partyRoomSettingsUpdateEntity.setRid(roomInfo.getRid());
        editTextRoomNotice.setText(roomInfo.getNotice());
        // An existing notice makes saving possible at once, even before any edit.
        if (!roomInfo.getNotice().isEmpty()) {
            top_rightBtn.setTextColor(Color.parseColor("#333333"));
            top_rightBtn.setEnabled(true);
        }
        int roomNameLen = editTextRoomNotice.getText().toString().length();
        // For example, a notice of "Hello" shows "5/200". The 200 is only displayed here and is
        // not enforced by this code.
        textViewNoticeNum.setText(roomNameLen + "/200");
    }


    private TextWatcher roomNameTextWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            int roomNameLen = editTextRoomNotice.getText().toString().length();
            // For example, clearing the box of a room whose notice is "hi" gives a length of 0,
            // but the button stays enabled. A room with no notice and an empty box gets the
            // dimmed, disabled button.
            if (roomNameLen > 0 || !roomInfo.getNotice().isEmpty()) {
                textViewNoticeNum.setText(roomNameLen + "/200");
                top_rightBtn.setTextColor(Color.parseColor("#333333"));
                top_rightBtn.setEnabled(true);
            } else {
                textViewNoticeNum.setText(roomNameLen + "/200");
                top_rightBtn.setTextColor(Color.parseColor("#80333333"));
                top_rightBtn.setEnabled(false);
            }
        }
    };

}
