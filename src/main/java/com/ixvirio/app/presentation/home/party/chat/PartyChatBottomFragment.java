/*
 * Runs the bottom control bar of a party room: the sound, microphone, expression and message
 * buttons, a lover-avatar invite button, a popup panel (PartyChatDialog) that mirrors those
 * buttons, and an input dialog for typing messages. The host must call setRoomInfoEntity after the
 * view is created. That call fills the shared PartyChatBottomBean, builds both dialogs and only
 * then attaches click listeners, so the buttons do nothing before it succeeds. State is kept in
 * the bean and in app shared preferences: a per-room sound-off marker that is only read here, and
 * a global microphone switch. Changes are broadcast to the room through
 * PartyChatBottomFragmentEvent posts on the main thread. Public update methods let the host push
 * seat, public-screen, music and effect state, and each one refreshes the bar and, when it exists,
 * the popup. The presenters return plus-tool and expression lists through the PartyChatView
 * callbacks, and return lover-invite results through inviteCheckSuccess.
 */
package com.ixvirio.app.presentation.home.party.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.diary.view.richtext.SoftKeyBoardListener;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.adapter.PartySoundEffectAdapter;
import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatBottomBean;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;
import com.ixvirio.app.presentation.home.party.event.PartyChatBottomFragmentEvent;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.party.gift.GiftView;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomMoreDialogPresenter;
import com.ixvirio.app.presentation.home.party.presenter.chat.PartyChatPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomMoreInviteView;
import com.ixvirio.app.presentation.home.party.view.chat.PartyChatView;
import com.ixvirio.app.presentation.home.playpark.event.LoverOnlineEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyChatBottomFragment extends BaseFragment implements
        PartyChatView,
        ResizeLayout.OnResizeListener,
        RealNameCheckEvent,
        AccountUpdateEvent,
        PartyRoomMoreInviteView,
        LoverOnlineEvent {
    private View mRootView;
    private Button btnSound;
    private Button btnMicrophone;
    private Button btnExpression;
    private Button btnMsg;
    /**
     * Shared state for the bar. The same instance is handed to PartyChatDialog's constructor, so
     * it must exist (created in initView) before initChatDialog runs.
     */
    private PartyChatBottomBean bottomBean;
    private ResizeLayout mRootViewResize;
    private PartyChatDialog chatDialog;
    private PartyChatInputBottomDialog inputBottomDialog;
    private PartyChatPresenter chatPresenter;
    private PartyRoomMoreDialogPresenter moreDialogPresenter;
    /**
     * XPopup wrapper around chatDialog. It stays null until setRoomInfoEntity runs, and plus or
     * expression clicks are ignored while it is null.
     */
    private BasePopupView popupViewChat;
    private PartySoundEffectAdapter soundEffectAdapter;
    private GiftView giftView;
    private RoomInfoEntity.RoomInfo roomInfo;
    private RoomInfoEntity.UserInfo userInfo;
    /**
     * Set when the message button inside the popup is tapped. onDismiss consumes it, so the
     * message flow starts only after the popup has gone.
     */
    private boolean dialogClickMsg = false;
    private ImageView ivLoverAvatar;
    private LinearLayout inputLayout;
    private RoomInfoEntity roomInfoEntity;

    @Override
    protected View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_party_chat_bottom, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes this fragment to the real-name, account-update and lover-online events it
        // implements. The subscription lasts until onDestroy.
        EventBus.register(this);
        initView();
        // initData must run before any setRoomInfoEntity call, because that method uses
        // chatPresenter right away.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    private void initView() {
        mRootViewResize = mRootView.findViewById(R.id.chatRootView);
        mRootViewResize.setOnResizeListener(this);
        btnSound = mRootView.findViewById(R.id.partyChatSoundBtn);
        btnMicrophone = mRootView.findViewById(R.id.partyChatMicroPhoneBtn);
        btnExpression = mRootView.findViewById(R.id.partyChatExpressionBtn);
        btnMsg = mRootView.findViewById(R.id.partyChatMessageBtn);
        ivLoverAvatar = mRootView.findViewById(R.id.iv_lover_avatar);
        inputLayout = mRootView.findViewById(R.id.inputLayout);

        bottomBean = new PartyChatBottomBean();

        setListenerFotEditText();
        // Loads the avatar once when the view is created. onUpdate reloads it when an account
        // update event arrives.
        loadAvatar();
    }

    /**
     * Builds the dialog and popup once and reuses them. The early return stops a repeated
     * setRoomInfoEntity from building a second popup or re-registering the click listener. The
     * dialog receives giftView and soundEffectAdapter as they are on this first call, so
     * setGiftView has to come before setRoomInfoEntity for the gift view to reach it.
     */
    private void initChatDialog() {
        if (chatDialog == null) {
            chatDialog = new PartyChatDialog(getContext(), bottomBean, giftView, soundEffectAdapter);
        }
        if (popupViewChat != null) {
            return;
        }
        popupViewChat = new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // Undoes beforeShow. The input bar reappears, and posting height 0 tells
                        // listeners that the panel has collapsed.
                        inputLayout.setVisibility(View.VISIBLE);
                        changeSoundEffectView(false);
                        // The flag is cleared before the check runs, so a later plain dismiss
                        // (back press or outside touch) does not open the input dialog again.
                        if (dialogClickMsg) {
                            dialogClickMsg = false;
                            realNameCheckProcess();
                        }
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {
                        super.beforeShow(popupView);
                        // Hides the input bar while the panel is up and posts the height of
                        // whichever panel the current flag selects.
                        inputLayout.setVisibility(View.GONE);
                        changeSoundEffectView(true);
                    }
                })
                .asCustom(chatDialog);
        chatDialog.setClickListener(new PartyChatDialog.OnBtnClickListener() {
            @Override
            public void onClickSound() {
                updateSoundStatus();
            }

            @Override
            public void onClickMicrophone() {
                microphoneBtnClick();
            }

            @Override
            public void onClickMsg() {
                // the input dialog is opened once the popup has been dismissed
                dialogClickMsg = true;
                chatDialog.dismiss();
            }

            @Override
            public void onClickPlus() {
                plusBtnClick();
            }

            @Override
            public void onClickExp() {
                expBtnClick();
            }
        });
    }

    /**
     * Created once. It reads roomInfo, so it can only run after setRoomInfoEntity has assigned it.
     */
    private void initMsgBottomDialog() {
        if (inputBottomDialog != null) {
            return;
        }
        inputBottomDialog = new PartyChatInputBottomDialog(getActivity());
        inputBottomDialog.setRid(roomInfo.getRid());

        Window window = inputBottomDialog.getWindow();
        // No dimming, and the keyboard opens with the dialog. ADJUST_NOTHING stops the window from
        // resizing, so the dialog moves itself from the heights that SoftKeyBoardListener
        // forwards.
        window.setDimAmount(0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setGravity(Gravity.BOTTOM);

        View decorView = window.getDecorView();
        // Clearing the decor padding and setting MATCH_PARENT width lets the dialog span the full
        // screen width at the bottom.
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void setListenerFotEditText() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.d("setListenerFotEditText open height {}", height);
                // Keyboard heights are forwarded unchanged, and only while the input dialog exists
                // and is showing. Otherwise they are only logged.
                if (inputBottomDialog != null && inputBottomDialog.isShowing()) {
                    inputBottomDialog.onKeyboardChangeDialogOuter(true, height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.d("setListenerFotEditText close height {}", height);
                if (inputBottomDialog != null && inputBottomDialog.isShowing()) {
                    inputBottomDialog.onKeyboardChangeDialogOuter(false, height);
                }
            }
        });
    }

    /**
     * Public screen on gives alpha 0.3 and a disabled button. Off gives alpha 0.7 and an enabled
     * button.
     */
    private void initBtnMsgView() {
        LogUtil.d("公屏4567 {}", bottomBean.isPublishScreen());
        if (bottomBean == null) {
            return;
        }
        btnMsg.setAlpha(bottomBean.isPublishScreen() ? 0.3f : 0.7f);
        if (bottomBean.isPublishScreen()) {
            btnMsg.setEnabled(false);
        } else {
            btnMsg.setEnabled(true);
        }
    }

    private void initData() {
        chatPresenter = new PartyChatPresenter();
        chatPresenter.setView(this);

        moreDialogPresenter = new PartyRoomMoreDialogPresenter(getContext());
        moreDialogPresenter.setInviteView(this);
    }

    /**
     * Called on every successful setRoomInfoEntity, and each call replaces the earlier listeners.
     * The sound and microphone buttons share their handlers with the popup's own buttons.
     */
    private void bindListen() {
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                updateSoundStatus();
            }
        });

        btnMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                microphoneBtnClick();
            }
        });

        btnExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                expBtnClick();
            }
        });

        btnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The message button goes through the real-name check instead of opening the input
                // dialog directly.
                realNameCheckProcess();
            }
        });

        ivLoverAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the invite presenter to check inviting the account's lover into this room.
                // The result comes back through inviteCheckSuccess.
                moreDialogPresenter.inviteCheck(
                        AccountManager
                                .getAccount()
                                .getCoupleInfo()
                                .getLoverUid(),
                        roomInfo.getRid());
            }
        });
    }

    /**
     * Returns without changing anything if the entity, its room info or its user info is null. In
     * that case the dialogs and listeners are never set up. Otherwise it stores the room data,
     * starts the two presenter fetches (whose results arrive in showPlusTools and
     * showMicroExpression), fills the bean, sets the sound, music and avatar state, builds the
     * dialogs and binds the listeners.
     */
    public void setRoomInfoEntity(final RoomInfoEntity roomInfoEntity,
                                  final PartySoundEffectAdapter adapter) {
        if (roomInfoEntity == null || roomInfoEntity.getRoomInfo() == null || roomInfoEntity.getUserInfo() == null) {
            return;
        }
        this.roomInfoEntity = roomInfoEntity;
        roomInfo = roomInfoEntity.getRoomInfo();
        userInfo = roomInfoEntity.getUserInfo();
        soundEffectAdapter = adapter;
        chatPresenter.getChatPlusTools();
        chatPresenter.getChatMicroExpression();
        bottomBean.setRid(roomInfo.getRid());
        bottomBean.setIdentity(userInfo.getIdentity());

        // Sound starts muted only when the stored room id equals this room's id. For example, a
        // stored 1024 with room 1024 shows the closed icon, and room 2048 shows the open one.
        if (SPTools.getAppSP().getInt("sp_sound_room_rid", 0) == roomInfo.getRid()) {
            bottomBean.setSoundOpen(false);
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_close);
        } else {
            bottomBean.setSoundOpen(true);
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_open);
        }

        // Music counts as on only when the room model is 2. updateMusicIsOpen can change this
        // later.
        bottomBean.setMusicOpen(roomInfoEntity.getRoomModel() == 2);

        // The invite avatar is shown only while the lover is not online. loverOnlineStatus keeps
        // it in sync afterwards.
        ivLoverAvatar.setVisibility(roomInfo.isLoverOnline() ? View.GONE : View.VISIBLE);

        // The input dialog is built before the chat dialog, and the message button state and
        // listeners come after both exist.
        initMsgBottomDialog();
        initChatDialog();
        initBtnMsgView();
        bindListen();
    }

    public void updateMusicIsOpen(final boolean isOpen) {
        bottomBean.setMusicOpen(isOpen);
    }

    /**
     * Flips a single global preference (default true) that is not tied to a room. It updates the
     * icon, posts the new state with the room id and then refreshes the popup's microphone view.
     */
    private void microphoneBtnClick() {
        boolean isMicrophone = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
        if (isMicrophone) {
            btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_close);
            SPTools.getAppSP().put("sp_microphone_switch", false);
            EventBus.postMain(PartyChatBottomFragmentEvent.class).microPhoneAction(bottomBean.getRid(), false);
        } else {
            btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_open);
            SPTools.getAppSP().put("sp_microphone_switch", true);
            EventBus.postMain(PartyChatBottomFragmentEvent.class).microPhoneAction(bottomBean.getRid(), true);
        }
        if (chatDialog != null) {
            chatDialog.updateMicroPhoneStatus();
        }
    }

    /**
     * Dismissing first and then showing restarts an open input dialog instead of leaving it as it
     * was. If the dialog was never built, nothing happens.
     */
    private void msgBtnClick() {
        if (inputBottomDialog != null && inputBottomDialog.isShowing()) {
            inputBottomDialog.dismiss();
        }

        if (inputBottomDialog != null) {
            inputBottomDialog.show();
        }
    }

    /**
     * The flag decides which panel height changeSoundEffectView reports. If the popup is already
     * up, only the height for the new flag is re-posted and the popup is not shown again.
     */
    private void plusBtnClick() {
        if (popupViewChat != null) {
            bottomBean.setFlag(bottomBean.PLUS_BTN);
            if (popupViewChat.isShow()) {
                changeSoundEffectView(true);
            } else {
                popupViewChat.show();
            }
        }
    }

    private void expBtnClick() {
        if (popupViewChat != null) {
            bottomBean.setFlag(bottomBean.EXP_BTN);
            if (popupViewChat.isShow()) {
                changeSoundEffectView(true);
            } else {
                popupViewChat.show();
            }
        }
    }

    // 底部弹框显示回调
    private void changeSoundEffectView(boolean isChange) {
        // With false, a height of 0 is posted. With true, the flag picks the height: PLUS_BTN uses
        // getDialogPlusHeight, and anything else uses getDialogExpHeight. The popup is shown only
        // from plusBtnClick and expBtnClick, and both set the flag first.
        if (!isChange) {
            EventBus.postMain(PartyChatBottomFragmentEvent.class)
                    .chatDialogAction(bottomBean.getRid(), 0, bottomBean.isSoundEffect());
        } else {
            if (bottomBean.getFlag().equals(bottomBean.PLUS_BTN)) {
                EventBus.postMain(PartyChatBottomFragmentEvent.class)
                        .chatDialogAction(bottomBean.getRid(), chatDialog.getDialogPlusHeight(), bottomBean.isSoundEffect());
            } else {
                EventBus.postMain(PartyChatBottomFragmentEvent.class)
                        .chatDialogAction(bottomBean.getRid(), chatDialog.getDialogExpHeight(), bottomBean.isSoundEffect());
            }
        }
    }

    /**
     * On a seat, the microphone is visible. A forbidden seat shows the open icon at alpha 0.3 and
     * disables the button. Otherwise the icon follows the global preference, at alpha 0.7 and
     * enabled. Off a seat, the microphone is INVISIBLE, so it keeps its space, while the
     * expression button is GONE.
     */
    public void updateUserSeat(final boolean isSeatArg,
                               final boolean isForbidArg,
                               final int seatIndexArg) {
        bottomBean.setSeat(isSeatArg);
        bottomBean.setSeatForbid(isForbidArg);
        bottomBean.setSeatIndex(seatIndexArg);
        LogUtil.d("party_isOnMicro isSeatArg:{} isForbidArg:{} seatIndexArg:{}", isSeatArg, isForbidArg, seatIndexArg);
        if (bottomBean.isSeat()) {
            btnMicrophone.setVisibility(View.VISIBLE);
            if (bottomBean.isSeatForbid()) {
                btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_open);
            } else {
                boolean isMicrophone = SPTools.getAppSP().getBoolean("sp_microphone_switch", true);
                if (isMicrophone) {
                    btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_open);
                } else {
                    btnMicrophone.setBackgroundResource(R.drawable.ic_party_chat_microphone_close);
                }
            }
            btnMicrophone.setAlpha(bottomBean.isSeatForbid() ? 0.3f : 0.7f);
            btnMicrophone.setEnabled(!bottomBean.isSeatForbid());
        } else {
            btnMicrophone.setVisibility(View.INVISIBLE);
        }

        btnExpression.setVisibility(bottomBean.isSeat() ? View.VISIBLE : View.GONE);

        if (chatDialog != null) {
            LogUtil.d("btnMicrophone  updateUserSeat");
            chatDialog.updateUserSeat();
        }
    }

    /**
     * Records whether seat expressions may play. When playing stops and the popup is showing, the
     * dialog refreshes its expression panel. This reads popupViewChat, so the popup must already
     * be built.
     */
    public void showSeatExpression(final boolean isShow) {
        bottomBean.setPlayExpression(isShow);
        if (!isShow) {
            if (!popupViewChat.isShow()) {
                return;
            }
            chatDialog.updateExpressionByPlayed();
        }
    }

    /**
     * Toggles sound in the bean only, without writing a preference, and posts the new state with
     * the room id so the room can apply it.
     */
    public void updateSoundStatus() {
        if (bottomBean.isSoundOpen()) {
            bottomBean.setSoundOpen(false);
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_close);
            EventBus.postMain(PartyChatBottomFragmentEvent.class).soundAction(bottomBean.getRid(), false);
        } else {
            bottomBean.setSoundOpen(true);
            btnSound.setBackgroundResource(R.drawable.ic_party_chat_sound_open);
            EventBus.postMain(PartyChatBottomFragmentEvent.class).soundAction(bottomBean.getRid(), true);
        }
        if (chatDialog != null) {
            chatDialog.updateSoundStatus();
        }
    }

    /**
     * Stores the flag, restyles the message button and then refreshes the popup if it exists.
     */
    public void updatePublicScreen(final boolean isPublicScreen) {
        bottomBean.setPublishScreen(isPublicScreen);
        LogUtil.d("公屏1234 {}", isPublicScreen);
        initBtnMsgView();
        if (chatDialog != null) {
            chatDialog.updatePublicScreen();
        }
    }

    public void updateEffectStatus(final boolean isOpen) {
        if (bottomBean != null) {
            bottomBean.setSoundEffect(isOpen);
        }
        if (chatDialog != null) {
            chatDialog.updateEffectStatus(isOpen);
        }
    }

    public void setEffectSounds(final PartyChatSoundEffectEntity entity) {
        if (chatDialog != null) {
            chatDialog.setEffectSounds(entity);
        }
    }

    /**
     * Certified accounts open the input dialog straight away. Otherwise the room config decides:
     * when public messages need certification, a RealNameCheckEvent is posted and nothing opens.
     * When they do not, the input dialog opens.
     */
    private void realNameCheckProcess() {
        if (AccountManager.getAccount().isCert()) {
            msgBtnClick();
            return;
        }
        boolean isPublicMsg = PartyCommon
                .getRoomConfig()
                .getCertCheckBean()
                .isPublicMsg();
        if (isPublicMsg) {
            EventBus.postMain(RealNameCheckEvent.class).realName();
        } else {
            msgBtnClick();
        }
    }

    /**
     * A null entity or an empty list keeps the previous plus list. The bean is recreated here only
     * if it is null.
     */
    @Override
    public void showPlusTools(final PartyChatPlusToolsEntity entity) {
        if (entity != null && entity.getList().size() > 0) {
            if (bottomBean == null) {
                bottomBean = new PartyChatBottomBean();
            }
            bottomBean.setPlusList(entity.getList());
        }
    }

    @Override
    public void showMicroExpression(final PartyChatExpressionEntity entity) {
        if (entity != null && entity.getList().size() > 0) {
            if (bottomBean == null) {
                bottomBean = new PartyChatBottomBean();
            }
            bottomBean.setExpList(entity.getList());
        }
    }

    @Override
    public void showEffectSounds(PartyChatSoundEffectEntity entity) {

    }

    /**
     * The resize callbacks are left empty, because keyboard changes reach the input dialog through
     * SoftKeyBoardListener.
     */
    @Override
    public void onSoftPop(final int height) {

    }

    @Override
    public void onSoftClose(final int height) {

    }

    @Override
    public void onSoftChangeHeight(final int height) {

    }

    @Override
    public void realName() {

    }

    public void setGiftView(GiftView giftView) {
        this.giftView = giftView;
    }

    /**
     * This dismiss callback from the invite view goes through msgBtnClick, so an input dialog that
     * is showing is dismissed and shown again.
     */
    @Override
    public void dismiss() {
        msgBtnClick();
    }

    /**
     * Hides the sound, microphone and expression buttons. roomOwnerEnter restores them, using the
     * bean's seat state for the microphone and expression buttons.
     */
    public void roomOwnerLeave(){
        btnSound.setVisibility(View.GONE);
        btnMicrophone.setVisibility(View.GONE);
        btnExpression.setVisibility(View.GONE);
    }

    public void roomOwnerEnter(){
        btnSound.setVisibility(View.VISIBLE);
        if (bottomBean.isSeat()) {
            btnMicrophone.setVisibility(View.VISIBLE);
        } else {
            btnMicrophone.setVisibility(View.INVISIBLE);
        }

        btnExpression.setVisibility(bottomBean.isSeat() ? View.VISIBLE : View.GONE);
    }

    public void showLoverAvatar(boolean isShow) {
        ivLoverAvatar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdate() {
        loadAvatar();
    }

    /**
     * Circle-crops the lover avatar URL from the current account into the invite button.
     */
    private void loadAvatar() {
        GlideApp.with(getActivity())
                .load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(ivLoverAvatar);
    }

    /**
     * A null result is treated as a failure. An invite to anyone other than the lover only shows a
     * success toast. For the lover: is_ok with tips shows an OK dialog and then continues. Not ok
     * shows an error using the tips or a default text. An empty invite text also shows an error.
     * Otherwise a chat message is sent.
     */
    @Override
    public void inviteCheckSuccess(InviteCheckLoverVerEntity data, long targetUid) {
        if (data == null) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        if (targetUid != AccountManager.getAccount().getCoupleInfo().getLoverUid()) {
            TipsToastTools.showToast("邀请成功");
            return;
        }
        if (data.isIs_ok() && !TextUtils.isEmpty(data.getTips())) {
            TipDialogTools.showOk(getContext(), data.getTips());
        }
        if (!data.isIs_ok()) {
            TipDialogTools.showError(getContext(), TextUtils.isEmpty(data.getTips()) ? "发送邀请失败" : data.getTips());
            return;
        }
        if (StringUtils.isEmpty(data.getInvite_text())) {
            TipDialogTools.showError(getContext(), "发送邀请失败");
            return;
        }
        try {
            // Builds a payload such as {"type":"101","content":"<invite text>"}, with the type
            // given as a string. A JSONException only prints the stack trace, so no toast appears.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "101");
            jsonObject.put("content", data.getInvite_text());
            ChatActivity.sendCommMsg(jsonObject.toString());

            TipsToastTools.showToast("邀请成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the rule in setRoomInfoEntity: the avatar is hidden while the lover is online and
     * shown otherwise.
     */
    @Override
    public void loverOnlineStatus(boolean isOnline) {
        ivLoverAvatar.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }
}
