/*
 * Collects a new four-character room password through four single-character boxes and saves it to
 * the server. onCreate reads the room type, gives each box its own CodeEditTextWatcher and the
 * shared delete-key listener, builds an update request that names only the password field, and
 * then stores the cached room's id in it. Typing moves focus box by box, and when the last box
 * fills while all four hold text, the characters are joined and sent. On success, local settings
 * are updated, a success event carries the password and the screen closes. Pressing back posts the
 * same event with an empty string.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsApi;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartySettingsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * json Station = Router.Party.getPartyRoomUpdatePasswordActivityStation(Intent)
 */

public class PartyRoomUpdatePasswordActivity extends LoveTitleBarActivity {
    private List<EditText> editPwds;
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
        return R.layout.activity_party_room_update_password;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume waits 200 ms, then focuses the first box and shows the soft keyboard.
        editPwds.get(0).postDelayed(new Runnable() {
            @Override
            public void run() {
                editPwds.get(0).setFocusableInTouchMode(true);
                editPwds.get(0).requestFocus();
                KeyboardUtils.showSoftInput(editPwds.get(0));
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room type is passed on to PartyRoomSettings.updateRoomSettingByAPI after a
        // successful save.
        roomType = Router.Party.getPartyRoomUpdatePasswordActivityStation(getIntent()).getRoomType();
        initView();
        // initSettingApi must run before initData, because initData sets the room id on the
        // request it creates.
        initSettingApi();
        initData();
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the superclass handles back, an empty password is posted as the success event. The
        // title-bar back button only calls finish and posts nothing.
        EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomPasswordSuccess("");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Removes the default buttons on both sides so that only the custom back button below is
        // shown.
        topBarLayout.removeAllRightViews();
        topBarLayout.removeAllLeftViews();

        TextView textView = topBarLayout.setTitle("输入新密码");
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topBarLayout.addLeftImageButton(com.dorrotro.feature.account.R.drawable.black_back, com.dorrotro.feature.account.R.id.ui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartyRoomUpdatePasswordActivity.this.finish();
            }
        });
    }

    private void initView() {
        editPwds = new ArrayList<>();
        editPwds.add((EditText) findViewById(R.id.edit_pwd1));
        editPwds.add((EditText) findViewById(R.id.edit_pwd2));
        editPwds.add((EditText) findViewById(R.id.edit_pwd3));
        editPwds.add((EditText) findViewById(R.id.edit_pwd4));
        // idx is each box's position, 0 to 3. Its watcher uses it to find the next box and to tell
        // whether it is the last box.
        int idx = 0;
        for (EditText editText : editPwds) {
            editText.setOnClickListener(null);
            editText.addTextChangedListener(new CodeEditTextWatcher(editText, idx));
            editText.setOnKeyListener(keyListener);
            idx++;
        }
    }

    private void initData() {
        roomInfoEntity = PartyCommon.getCommonRoomCache();
        roomInfo = roomInfoEntity.getRoomInfo();
        partyRoomSettingsUpdateEntity.setRid(roomInfo.getRid());
    }

    private void initSettingApi() {
        settingRepository = new PartySettingsRepository(new PartySettingsRemoteDataSource(new PartySettingsApi()));
        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();
        List<String> update_fields = new ArrayList<>();
        // The request lists only "password" in update_fields, and setting_info is attached when
        // the password is sent.
        update_fields.add("password");
        partyRoomSettingsUpdateEntity.setUpdate_fields(update_fields);
    }

    /**
     * Keeps one character per box, moves focus to the next box and submits once all boxes are filled.
     */
    private class CodeEditTextWatcher extends SimpleTextWatcher {

        /**
         * Holds the first character inserted by the latest edit, or null when the edit only
         * deleted text.
         */
        private CharSequence changeText;
        private EditText editText;
        private final int index;

        CodeEditTextWatcher(EditText editText, int index) {
            this.editText = editText;
            this.index = index;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Reset before every edit, so that a pure deletion leaves changeText null and the box
            // is not rewritten.
            changeText = null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (count > 0) {
                // Only the first inserted character is kept. For example, typing "7" after "5"
                // gives start=1 and count=1, so the box is rewritten to just "7".
                changeText = s.subSequence(start, start + 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            int nextIndex = index + 1;
            EditText nextEditText = null;
            if (nextIndex < editPwds.size()) {
                nextEditText = editPwds.get(nextIndex);
            }

            if (changeText != null) {

                // The watcher is detached during setText so that rewriting the box does not call
                // this watcher again.
                editText.removeTextChangedListener(this);
                editText.setText(changeText);
                editText.addTextChangedListener(this);

                // The last box has no next box, so focus stays on it after it is filled.
                if (nextEditText != null) {
                    nextEditText.setFocusableInTouchMode(true);
                    nextEditText.requestFocus();
                }
            }
            // Only the watcher of the fourth box (index 3) submits, and only when no box is empty.
            if (index == 3 && isCodeFull()) {
                final PartyRoomUpdatePasswordActivity view = PartyRoomUpdatePasswordActivity.this;
                if (view != null) {
                    KeyboardUtils.hideSoftInput(view);
                    String password = "";
                    // Joins the box texts in order and stops at the first empty box.
                    for (EditText editPwd : editPwds) {
                        Editable text = editPwd.getText();
                        if (text != null && text.length() > 0) {
                            if (text.length() > 1) {
                                editPwd.setText(text.subSequence(0, 0));
                            }
                            password = password + text.toString();
                        } else {
                            break;
                        }
                    }
                    LogUtil.d("PartyRoomUpdatePasswordActivity: password length: {}", StringUtils.length(password));
                    // Sends only when the joined length equals the number of boxes, which is 4
                    // here.
                    if (StringUtils.length(password) == editPwds.size()) {
                        updateRoomPasswordApi(password);
                    }
                }
            }
        }

        private boolean isCodeFull() {
            for (EditText editPwd : editPwds) {
                if (editPwd.length() == 0) {
                    return false;
                }
            }
            return true;
        }
    }

    private void updateRoomPasswordApi(String password) {
        // The shared settingInfo and request objects are reused, and the password is set just
        // before sending.
        settingInfo.setPassword(password);
        partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
        settingRepository.updateRoomSettingsInfo(new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // On success, the request is applied to the locally held settings for this room
                // type, the new password is posted and the screen closes.
                PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity, roomType);
                EventBus.postMain(PartyRoomSettingsEvent.class).updateRoomPasswordSuccess(settingInfo.getPassword());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only the base subscriber's error handling runs, so the screen stays open and the
                // boxes keep their characters.
                super.onError(e);
            }
        }, partyRoomSettingsUpdateEntity);
    }

    // On delete, clears the current box and moves focus back to the previous one
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled, so one press of delete clears the boxes once rather than
            // on both down and up.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                EditText editText = (EditText) v;
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // For example, with "1", "2" and "3" in the first three boxes and focus on the
                    // third, delete empties the third and second boxes and moves focus to the
                    // second. On the first box, delete only empties it.
                    int index = editPwds.indexOf(editText);
                    editText.setText("");
                    // A cleared box after the first cannot take touch focus until the watcher
                    // moves focus forward into it again.
                    if (index > 0) {
                        editText.setFocusableInTouchMode(false);
                        editText.setFocusable(false);
                    }
                    if (index > 0 && index <= editPwds.size()) {
                        EditText preView = editPwds.get(index - 1);
                        preView.setText("");
                        preView.setFocusableInTouchMode(true);
                        preView.requestFocus();
                    }
                    // Returning true consumes the delete key, so the EditText's own deletion does
                    // not also run.
                    return true;
                }
            }
            return false;
        }
    };
}
