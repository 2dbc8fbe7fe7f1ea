/*
 * A centered popup that takes a four-character room password, one character per box, and asks the
 * server to enter room rid with it. A text watcher on each box keeps it to one character and moves
 * focus forward. A shared key listener turns delete into clearing the current and previous box and
 * moving focus back. Confirm is refused until every box is filled. A reply with a positive room id
 * closes the dialog, clears the shared screen-message list and posts GetRoomDataEvent with the
 * password. When isFollow is set, an extra button unfollows the room through a presenter, and the
 * dialog receives the result as its PartyRoomView.
 */
package com.ixvirio.app.presentation.home.party.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.text.SimpleTextWatcher;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomPresenter;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerApi;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRemoteDataSource;
import com.ixvirio.app.presentation.home.party.repository.PartyMixerRepository;
import com.ixvirio.app.presentation.home.party.view.PartyRoomView;

import java.util.ArrayList;
import java.util.List;

public class PartyRoomPasswordDialog extends CenterPopupView implements PartyRoomView {


    /**
     * Room id used for the enter request, the unfollow call and the posted room-data event.
     */
    private int rid;
    /**
     * When true, the cancel-follow button is shown and the layout margins shrink to make room for
     * it.
     */
    private boolean isFollow;
    /**
     * The four boxes in on-screen order; a box's position in this list is the index the watcher
     * and the key listener use to find its neighbours.
     */
    private List<EditText> editPwds;
    /**
     * Built in initData with this dialog as its view, so follow results come back to
     * doFollowActionSuccess and doFollowActionErr.
     */
    private PartyRoomPresenter roomPresenter;

    private RelativeLayout parent;
    private TextView tv_cancel, tv_confirm, tv_cancelFollow;

    public PartyRoomPasswordDialog(Context context, int rid, boolean isFollow) {
        super(context);
        this.rid = rid;
        this.isFollow = isFollow;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_party_room_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters: initData reads parent and tv_cancelFollow, and bindListen uses the views
        // and roomPresenter, so initView must run first.
        initView();
        initData();
        bindListen();
    }

    private void initView() {
        parent = findViewById(R.id.parent);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancelFollow = findViewById(R.id.tv_cancelFollow);

        editPwds = new ArrayList<>();
        editPwds.add((EditText) findViewById(R.id.edit_pwd1));
        editPwds.add((EditText) findViewById(R.id.edit_pwd2));
        editPwds.add((EditText) findViewById(R.id.edit_pwd3));
        editPwds.add((EditText) findViewById(R.id.edit_pwd4));

        // Position handed to each watcher so it knows which box comes next.
        int i = 0;
        for (EditText editText : editPwds) {
            editText.setOnClickListener(null);
            editText.addTextChangedListener(new CodeEditTextWatcher(editText, i));
            editText.setOnKeyListener(keyListener);
            ++i;
        }
    }

    private void initData() {
        roomPresenter = new PartyRoomPresenter(getContext());
        roomPresenter.setRoomView(this);
        // The cast assumes the layout places parent inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // With the cancel-follow button visible the vertical margins drop from 18dp to 2dp.
        if (isFollow) {
            tv_cancelFollow.setVisibility(View.VISIBLE);
            layoutParams.topMargin = SizeUtils.dp2px(2.0f);
            layoutParams.bottomMargin = SizeUtils.dp2px(2.0f);
        } else {
            tv_cancelFollow.setVisibility(View.GONE);
            layoutParams.topMargin = SizeUtils.dp2px(18.0f);
            layoutParams.bottomMargin = SizeUtils.dp2px(18.0f);
        }
        parent.setLayoutParams(layoutParams);
    }

    private void bindListen() {
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An incomplete code gets the same toast as a rejected password, and no request is
                // sent.
                if (!isCodeFull()) {
                    TipsToastTools.showToast("房间密码错误");
                    return;
                }
                roomEnterLogic();
            }
        });
        tv_cancelFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success with action 2 is handled in doFollowActionSuccess by closing the dialog.
                roomPresenter.doFollowAction(0, rid, 2);
            }
        });
    }

    private void roomEnterLogic() {
        // A new repository chain is built for each confirm tap.
        PartyMixerRepository repository = new PartyMixerRepository(new PartyMixerRemoteDataSource(new PartyMixerApi()));
        DefaultSubscriber<RoomInfoEntity> subscriber = new DefaultSubscriber<RoomInfoEntity>() {
            @Override
            public void onNext(RoomInfoEntity roomInfoEntity) {
                // A missing body, missing room info or a room id of zero or less is treated as a
                // wrong password. Request failures go to DefaultSubscriber's onError instead.
                if (roomInfoEntity == null || roomInfoEntity.getRoomInfo() == null || roomInfoEntity.getRoomInfo().getRid() <= 0) {
                    TipsToastTools.showToast("房间密码错误");
                    return;
                }
                dismiss();
                roomInfoEntity.getRoomInfo().getRoomType();
                roomInfoEntity.getRoomInfo().getBackGround();
                // The shared public-screen message list is emptied before the room-data event is
                // posted.
                PartyConstant.screenMsgList.clear();
                EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(rid, false, true, getEditPassword());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        // The password is read from the boxes left to right, so boxes holding 1, 2, 3 and 4 send
        // "1234".
        repository.enterRoom(rid, getEditPassword(), subscriber);
    }

    /**
     * 获取编辑框中的字符串
     */
    private String getEditPassword() {
        // Characters are joined left to right and reading stops at the first empty box. For
        // example, boxes holding "1", "", "3" and "4" give "1".
        String code = "";
        for (EditText editText : editPwds) {
            Editable text = editText.getText();
            if (text != null && text.length() > 0) {
                if (text.length() > 1) {
                    editText.setText(text.subSequence(0, 0));
                }
                code = code + text.toString();
            } else {
                return code;
            }
        }
        return code;
    }

    /**
     * 判断密码是否输入完整
     *
     * @return true 完整
     */
    private boolean isCodeFull() {
        // Any empty box makes the code incomplete.
        for (EditText et : editPwds) {
            if (et.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps each box to a single character. onTextChanged records the first character just
     * inserted, and afterTextChanged replaces the whole box with it and then moves focus to the
     * next box.
     */
    private class CodeEditTextWatcher extends SimpleTextWatcher {
        private EditText editText;
        private CharSequence changeText;
        private final int index;

        CodeEditTextWatcher(EditText editText, int index) {
            this.editText = editText;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Reset on every change, so a pure deletion (count 0) leaves it null and causes no
            // rewrite.
            changeText = null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (count > 0) {
                // Only the first inserted character is kept. If a box holds "1" and "7" is typed
                // after it, start is 1, changeText is "7", and the box ends up holding just "7".
                changeText = s.subSequence(start, start + 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText nextET;
            // The last box (index 3) has no successor, so focus stays there.
            if (index + 1 < editPwds.size()) {
                nextET = editPwds.get(index + 1);
            } else {
                nextET = null;
            }
            if (changeText != null) {
                // The watcher is detached while the box is rewritten, so its own setText does not
                // re-enter this method.
                editText.removeTextChangedListener(this);
                editText.setText(changeText);
                editText.addTextChangedListener(this);
                if (nextET != null) {
                    // The box must be made focusable in touch mode again, because the delete
                    // handler turns focusability off.
                    nextET.setFocusableInTouchMode(true);
                    nextET.requestFocus();
                }
            }
        }
    }

    //监听删除键
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
            // Only key-down is handled. Other actions return false and reach the default handling.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                EditText editText = (EditText) v;
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    int index = editPwds.indexOf(editText);
                    // The current box is cleared and made unfocusable. Unless it is the first box,
                    // the previous box is also cleared and focused. For example, delete in the
                    // third box (index 2) empties boxes 3 and 2 and puts focus on box 2.
                    editText.setText("");
                    editText.setFocusableInTouchMode(false);
                    editText.setFocusable(false);
                    if (index <= 0 || index > editPwds.size()) {
                        // Delete in the first box still consumes the event, with nothing to move
                        // back to.
                        return true;
                    }
                    EditText preET = editPwds.get(index - 1);
                    preET.setText("");
                    preET.setFocusableInTouchMode(true);
                    preET.requestFocus();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The shown code uses the presenter only for the follow action, so the PartyRoomView callbacks
     * below, up to doFollowActionSuccess, do nothing.
     */
    @Override
    public void enterRoomSuc(RoomInfoEntity roomInfoEntity) {

    }

    @Override
    public void receivePublicScreenMsg(int rid, PublicScreenMsgEntity publicScreenMsgEntity) {

    }

    @Override
    public void showRoomInfo(int rid, RoomInfoEntity roomInfoEntity) {

    }

    @Override
    public void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity roomSettingsInfoEntity) {

    }

    @Override
    public void showSeatInfo(int rid, GetSeatsEntity seatsEntity, boolean isUpdateStream) {

    }

    @Override
    public void showCheckSeatStatusResult(SeatInfoEntity seatInfoEntity) {

    }

    @Override
    public void showTakeSeatResult(SeatInfoEntity seatInfoEntity) {

    }

    @Override
    public void showLeaveSeatResult(int index) {

    }

    @Override
    public void showControlSeatResult(int index, int status) {

    }

    @Override
    public void showControlMicrophoneResult(int index, int status) {

    }

    @Override
    public void showChangeSeatResult(int oldIndex, int index, SeatInfoEntity seatInfo) {

    }

    @Override
    public void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int targetMicStatus) {

    }

    @Override
    public void doFollowActionSuccess(int action) {
        // Action 1 shows a success dialog. Action 2 closes this dialog and shows a toast.
        if (action == 1) {
            TipDialogTools.showOk(getContext(), "关注成功");
        } else if (action == 2) {
            dismiss();
            TipsToastTools.showToast("已取消房间关注");
        }
    }

    @Override
    public void doFollowActionErr(int action, Throwable e) {
        PartyCommon.commonRequestErr(getContext(), false, 0, e);
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is the popup width set in popupInfo when the popup is built.
        return popupInfo.popupWidth;
    }
}
