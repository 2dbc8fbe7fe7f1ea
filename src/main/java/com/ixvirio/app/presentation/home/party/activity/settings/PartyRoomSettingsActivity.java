/*
 * Screen for viewing and editing a voice party room's settings. onCreate reads the room id and
 * type from the intent, then binds views, wires click handlers, and fills the screen from a cached
 * room copy before the presenter fetches fresh settings. Switch toggles and cover uploads each
 * send a one-field update through a shared static update entity to the presenter. The presenter's
 * success or error callback re-renders through initRoomSettings. Name, notice, background, seat,
 * admin, blacklist and password edits happen on other screens started through Router, and their
 * results come back through the PartyRoomSettingsEvent callbacks, which refresh from the room
 * cache or refetch.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.party.PartyRoomSettingsActivityStation;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettings;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomSettingsEvent;
import com.ixvirio.app.presentation.home.party.presenter.PartyRoomSettingsPresenter;
import com.ixvirio.app.presentation.home.party.view.PartyRoomSettingsView;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Description :语音聊天室设置
 */
public class PartyRoomSettingsActivity extends LoveTitleBarActivity implements PartyRoomSettingsEvent, PartyRoomSettingsView {

    //上层页面传过来的房间
    private int rid;
    /**
     * Room layout type: 1 shows the high-config block and the alternate cover row, and 0 shows the
     * cover group instead. Any other value leaves visibility as laid out. It is overwritten by
     * showRoomSettingInfo with the server's value.
     */
    private int roomType;
    /**
     * Created in initData. The update helpers and refreshSettingRoomInfo call it directly, so they
     * rely on onCreate having finished.
     */
    private PartyRoomSettingsPresenter settingsPresenter;

    /**
     * Static, so it is shared by every instance and outlives the activity. It is replaced when the
     * cache is read, when server data arrives and after a successful update.
     */
    public static RoomInfoEntity roomInfoEntity;
    public static RoomInfoEntity.RoomInfo roomInfo;
    /**
     * Static update request reused for every change. Its rid is set once in initData, and each
     * newer instance replaces it.
     */
    private static PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity;
    /**
     * Values set by earlier updates (password, public_screen, icon) stay in this object. The
     * update_fields list sent with it names only the latest field.
     */
    private static PartyRoomSettingsUpdateEntity.SettingInfo settingInfo;

    private TextView textViewRoomName;
    private ShapedImageView imageViewCover;
    private TextView textViewRoomNotice;
    private TextView textViewRoomLabel;
    private TextView textViewRoomBackGround;
    private TextView textViewRoomIntimateSeat;
    private TextView textViewRoomUsername;
    private Switch aSwitchForbidMsg;
    private LinearLayout linearLayoutForbidMsg;
    private Switch aSwitchRoomPassword;
    private LinearLayout linearLayoutRoomPassword;
    private RelativeLayout relativeLayoutRoomPasswordShow;
    private TextView textViewRoomPassword;
    private LinearLayout linearLayoutHigh;
    private LinearLayout linearLayoutAdmin;

    /**
     * Picker and cropper are created lazily on first use and then reused.
     */
    private FileExplorerHelper fileExplorerHelper;
    private CropHelper cropHelper;
    /**
     * Pending cover upload, cancelled in onDestroy.
     */
    private Subscription uploadSubscription;

    /**
     * Reused list that setSettingUpdateUpdateEntity clears before each update, so it always holds
     * exactly one field name.
     */
    List<String> updateFields = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_party_room_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before bindListener and initData, because both use the views it looks
        // up.
        super.onCreate(savedInstanceState);
        final PartyRoomSettingsActivityStation station = Router.Party.getPartyRoomSettingsActivityStation(getIntent());
        roomType = station.getRoomType();
        rid = station.getRoomId();
        initView();
        bindListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initView.
        EventBus.unregister(this);
        // Cancels an in-flight upload so its callbacks do not touch a destroyed screen.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
    }

    private void initView() {
        textViewRoomName = findViewById(R.id.textViewRoomName);
        imageViewCover = findViewById(R.id.imageViewCover);
        textViewRoomNotice = findViewById(R.id.textViewRoomNotice);
        textViewRoomLabel = findViewById(R.id.textViewRoomLabel);
        textViewRoomBackGround = findViewById(R.id.textViewRoomBackGround);
        textViewRoomIntimateSeat = findViewById(R.id.textViewRoomSeat);
        textViewRoomUsername = findViewById(R.id.textViewRoomUsername);
        aSwitchForbidMsg = findViewById(R.id.stRoomForbidMsg);
        linearLayoutForbidMsg = findViewById(R.id.lvRoomForbidMsg);
        aSwitchRoomPassword = findViewById(R.id.stRoomPassword);
        linearLayoutRoomPassword = findViewById(R.id.lvRoomPassword);
        textViewRoomPassword = findViewById(R.id.textViewRoomPasswordShow);
        relativeLayoutRoomPasswordShow = findViewById(R.id.layoutRoomPasswordShow);
        linearLayoutHigh = findViewById(R.id.lvHighConfig);
        linearLayoutAdmin = findViewById(R.id.lvRoomAdmin);
        // Registration comes after all views are looked up, so event callbacks that set text find
        // non-null views.
        EventBus.register(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TextView mTopTitleView = topBarLayout.setTitle("房间设置");
        mTopTitleView.setTextColor(Color.BLACK);
        mTopTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void initData() {
        // Any cached room is shown immediately. If there is none, roomInfo keeps whatever the
        // static field already held.
        roomInfoEntity = PartyCommon.getGeneralRoomCache();
        if (roomInfoEntity != null) {
            roomInfo = roomInfoEntity.getRoomInfo();
        }
        // Runs before the presenter fetch so cached data appears first. With no room info, only
        // the roomType visibility is applied.
        initRoomSettings();
        settingsPresenter = new PartyRoomSettingsPresenter(this);
        settingsPresenter.setView(this);
        settingsPresenter.getRoomSettingsInfo(rid);
        // A new update entity and SettingInfo are made on each onCreate, which resets any values
        // left from an earlier instance.
        partyRoomSettingsUpdateEntity = new PartyRoomSettingsUpdateEntity();
        partyRoomSettingsUpdateEntity.setRid(rid);
        settingInfo = new PartyRoomSettingsUpdateEntity.SettingInfo();
    }

    private void initRoomSettings() {
        // Type 1 (high-config room) swaps the cover group for the cover row and shows high config.
        // Type 0 does the reverse.
        if (roomType == 1) {
            findViewById(R.id.roomCoverViewGroup).setVisibility(View.GONE);
            findViewById(R.id.lvRoomCover).setVisibility(View.VISIBLE);
            linearLayoutHigh.setVisibility(View.VISIBLE);
        } else if (roomType == 0) {
            findViewById(R.id.roomCoverViewGroup).setVisibility(View.VISIBLE);
            findViewById(R.id.lvRoomCover).setVisibility(View.GONE);
            linearLayoutHigh.setVisibility(View.GONE);
        }
        // Without room info the text fields keep their layout defaults.
        if (roomInfo == null) return;
        textViewRoomName.setText(roomInfo.getRoomName());
        textViewRoomNotice.setText(roomInfo.getNotice());
        // An empty notice hides the notice text, so no blank line is shown.
        if (!roomInfo.getNotice().isEmpty()) {
            textViewRoomNotice.setVisibility(View.VISIBLE);
        } else {
            textViewRoomNotice.setVisibility(View.GONE);
        }
        textViewRoomLabel.setText(roomInfo.getLabel());
        // PartyRoomSettings maps the stored background and love-seat values to display text.
        textViewRoomBackGround.setText(PartyRoomSettings.getRoomBackground(roomInfo.getBackGround()));
        textViewRoomIntimateSeat.setText(PartyRoomSettings.getRoomSettingSeat(roomInfo.getLoveSeat()));
        aSwitchForbidMsg.clearAnimation();
        aSwitchForbidMsg.setChecked(roomInfo.isPublicScreen());
        // The password string decides both the switch state and whether the password row shows.
        setRoomPasswordSuccess(roomInfo.getPassword());
        GlideApp.with(this)
                .load(new GlideUriBuilder(roomInfo.getRoomAva()).build())
                .placeholder(R.drawable.party_room_icon_placeholder)
                .defaultOptions(roomInfo.getRoomAva())
                .into(imageViewCover);
        // The username field shows the room's id string.
        textViewRoomUsername.setText(roomInfo.getRoomId());
        // The admin row is shown only when the logged-in account's uid equals the room owner's
        // uid.
        if (roomInfo.getOwnerUid() == AccountManager.getAccount().getUid()) {
            linearLayoutAdmin.setVisibility(View.VISIBLE);
        } else {
            linearLayoutAdmin.setVisibility(View.GONE);
        }
        // Publishes the current avatar URL to PartyConstant each time the screen re-renders.
        PartyConstant.setRoomAvatarUrl(roomInfo.getRoomAva());
    }

    private void bindListener() {
        //房间名
        findViewById(R.id.layoutRoomName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateNameActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //封面
        findViewById(R.id.layoutRoomCover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTakePicDialog();
            }
        });
        //房间公告
        findViewById(R.id.layoutRoomNotice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateNoticeActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //房间标签
        findViewById(R.id.layoutRoomLabel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyLabelActivityStation().setRoomType(roomType).start(PartyRoomSettingsActivity.this);
            }
        });
        //房间背景
        findViewById(R.id.layoutRoomBackground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateBackgroundActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //亲密座位
        findViewById(R.id.layoutRoomSeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateIntimateSeatActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //房间管理员
        findViewById(R.id.layoutRoomAdmins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateAdminsActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //黑名单
        findViewById(R.id.layoutRoomBlackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.Party.createPartyRoomUpdateBlackListActivityStation().setRoomType(roomType).setRid(rid).start(PartyRoomSettingsActivity.this);
            }
        });
        //禁止发公屏
        linearLayoutForbidMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch flips immediately and the update is then sent. If it fails,
                // doUpdateRoomSettingErr re-renders from the unchanged roomInfo, which restores
                // the old state.
                if (aSwitchForbidMsg.isChecked()) {
                    aSwitchForbidMsg.setChecked(false);
                    updateRoomForbidMsgApi(false);
                } else {
                    aSwitchForbidMsg.setChecked(true);
                    updateRoomForbidMsgApi(true);
                }
            }
        });
        //房间密码
        linearLayoutRoomPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the password on only opens the editor; the switch becomes checked later
                // via updateRoomPasswordSuccess. Turning it off unchecks the switch and sends an
                // empty password.
                if (!aSwitchRoomPassword.isChecked()) {
                    toRoomPasswordEditActivity();
                } else {
                    aSwitchRoomPassword.setChecked(false);
                    updateRoomPasswordApi();
                }
            }
        });
        //房间密码展示
        relativeLayoutRoomPasswordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toRoomPasswordEditActivity();
            }
        });
    }

    /**
     * Only roomType is passed to the password editor, not rid.
     */
    private void toRoomPasswordEditActivity() {
        Router.Party.createPartyRoomUpdatePasswordActivityStation().setRoomType(roomType).start(PartyRoomSettingsActivity.this);
    }

    private void setRoomPasswordSuccess(String password) {
        // An empty string means no password: the switch goes off and the show row hides. A
        // non-empty value such as "1234" checks the switch and shows "1234". The click listener
        // set here replaces the equivalent one from bindListener on the same view.
        if (password.isEmpty()) {
            aSwitchRoomPassword.setChecked(false);
            findViewById(R.id.lvShowPassword).setVisibility(View.GONE);
        } else {
            aSwitchRoomPassword.clearAnimation();
            aSwitchRoomPassword.setChecked(true);
            textViewRoomPassword.setText(password);
            findViewById(R.id.lvShowPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutRoomPasswordShow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //去修改房间密码
                    toRoomPasswordEditActivity();
                }
            });
        }
    }

    //设置更新实体数据
    private void setSettingUpdateUpdateEntity(String updateField) {
        // Clearing first keeps one field per request. For example, a password change followed by
        // an icon change sends ["icon"], not both.
        updateFields.clear();
        updateFields.add(updateField);
        partyRoomSettingsUpdateEntity.setUpdate_fields(updateFields);
        partyRoomSettingsUpdateEntity.setSetting_info(settingInfo);
    }

    //修改房间密码
    private void updateRoomPasswordApi() {
        // An empty password is the "no password" value, the same one setRoomPasswordSuccess treats
        // as off.
        settingInfo.setPassword("");
        setSettingUpdateUpdateEntity("password");
        settingsPresenter.updateRoomSettingsInfo(partyRoomSettingsUpdateEntity);
    }

    //修改房间公屏消息开关
    private void updateRoomForbidMsgApi(boolean isChecked) {
        // true is sent when the switch ends up checked after the click.
        settingInfo.setPublic_screen(isChecked);
        setSettingUpdateUpdateEntity("public_screen");
        settingsPresenter.updateRoomSettingsInfo(partyRoomSettingsUpdateEntity);
    }


    /**
     * 选择封面图来源
     */
    public void showTakePicDialog() {
        // The sheet has one action, picking from the album. When the permission check fails, the
        // picker can still start later from onPermissionAllowWithStorage.
        new BottomSheet.BottomActionSheetBuilder(this)
                .addAction("从手机相册选择", (dialog, position) -> {
                    dialog.dismiss();
                    if (PermissionUtil.checkImagePermission(PartyRoomSettingsActivity.this, "")) {
                        takePicFromPhoto();
                    }

                })
                .build()
                .show();
    }

    /**
     * 从手机相册选择照片
     */
    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Asks for one file and uses only the first entry. A null or empty result, or an empty
        // path, stops the flow.
        fileExplorerHelper.start(PartyRoomSettingsActivity.this, 1, list -> {
            if (list == null || list.isEmpty()) return;
            final FileExplorerHelper.ExploreFile image = list.get(0);
            String path = image.getPath();
            if (!StringUtils.isEmpty(path)) {
                startCropImage(path);
            }
        }, "上传照片");
    }

    /**
     * 跳转到裁剪界面
     *
     * @param path 待裁剪的图片地址
     */
    private void startCropImage(String path) {
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        // Cropping follows picking. An empty cropped path means nothing is uploaded, and a
        // non-empty one is converted with FileTools.toPath before upload.
        cropHelper.start(this, path, true, (croppedPath) -> {
            if (!StringUtils.isEmpty(croppedPath)) {
                uploadPhoto(FileTools.toPath(croppedPath));
            }
        });
    }

    private void uploadPhoto(final String path) {
        if (path == null) {
            return;
        }
        // onStart shows a blocking loader that stays up after onNext. It is hidden by
        // doUpdateRoomSettingSuccess or doUpdateRoomSettingErr when update_fields contains "icon",
        // or by onError here.
        uploadSubscription = new AccountApi()
                .uploadPartyCover(path)
                .subscribe(new Subscriber<ImageResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showBlockLoading("正在更新封面", false);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideBlockLoading();
                        // Upload failures go to the shared exception event on the main thread for
                        // display.
                        EventBus.postMain(ExceptionEvent.class).onHttpException(null, true, e);
                    }

                    @Override
                    public void onNext(ImageResult result) {
                        // Caches the local file under the returned URL so the new cover can load
                        // without downloading it again.
                        GlideAppTools.cacheToDisc(result.getUrl(), path);
                        settingInfo.setIcon(result.getUrl());
                        setSettingUpdateUpdateEntity("icon");
                        settingsPresenter.updateRoomSettingsInfo(partyRoomSettingsUpdateEntity);
                    }
                });
    }


    //刷新[设置]里面，房间信息
    private void refreshSettingRoomInfo() {
        // Reads the common room cache, unlike initData which reads the general cache. If it is
        // empty, the settings are refetched from the server.
        RoomInfoEntity lastRoomInfoEntity = PartyCommon.getCommonRoomCache();
        if (lastRoomInfoEntity != null) {
            roomInfoEntity = lastRoomInfoEntity;
            roomInfo = lastRoomInfoEntity.getRoomInfo();
            initRoomSettings();
        } else {
            settingsPresenter.getRoomSettingsInfo(rid);
        }
    }

    //房间名修改成功
    @Override
    public void updateRoomNameSuccess(String roomName) {
        textViewRoomName.setText(roomName);
        PartyConstant.setRoomName(roomName);
        refreshSettingRoomInfo();
    }

    //房间公告修改成功
    @Override
    public void updateRoomNoticeSuccess(String roomNotice) {
        textViewRoomNotice.setText(roomNotice);
        // The notice view's visibility follows the new text, and both branches refresh the room
        // info.
        if (!roomNotice.isEmpty()) {
            textViewRoomNotice.setVisibility(View.VISIBLE);
            refreshSettingRoomInfo();
        } else {
            textViewRoomNotice.setVisibility(View.GONE);
            refreshSettingRoomInfo();
        }
    }

    //房间背景修改成功
    @Override
    public void updateRoomBackgroundSuccess(String roomBackground) {
        textViewRoomBackGround.setText(roomBackground);
        // Background is the only edit here that shows a success tip.
        TipDialogTools.showOk(this, "修改房间背景成功");
        refreshSettingRoomInfo();
    }

    //房间亲密座位修改成功
    @Override
    public void updateRoomIntimateSeatSuccess(boolean roomAdminSeat, boolean roomNormalSeat) {
        // Two seat flags are combined into one seat value, then turned into display text, the same
        // way initRoomSettings shows the stored love seat.
        int intimateSeat = PartyRoomSettings.getRoomIntimateSeat(roomAdminSeat, roomNormalSeat);
        textViewRoomIntimateSeat.setText(PartyRoomSettings.getRoomSettingSeat(intimateSeat));
        refreshSettingRoomInfo();
    }

    //房间密码修改成功
    @Override
    public void updateRoomPasswordSuccess(String roomPassword) {
        setRoomPasswordSuccess(roomPassword);
        refreshSettingRoomInfo();
    }

    //房间标签修改成功
    @Override
    public void updateRoomLabelSuccess(String roomLabel) {
        // Label changes update only the text, with no cache refresh.
        textViewRoomLabel.setText(roomLabel);
    }

    //获取到房间设置数据
    @Override
    public void showRoomSettingInfo(RoomInfoEntity roomInfoEntity) {
        // A null result is ignored. The roomType taken from the server can change which cover and
        // config blocks are visible.
        if (roomInfoEntity == null) return;
        PartyRoomSettingsActivity.roomInfoEntity = roomInfoEntity;
        roomInfo = roomInfoEntity.getRoomInfo();
        if (roomInfo != null) {
            roomType = roomInfo.getRoomType();
            initRoomSettings();
        }
    }

    //修改成功
    @Override
    public void doUpdateRoomSettingSuccess(PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity) {
        // The loader is shown only for cover uploads, so only "icon" updates hide it.
        if (partyRoomSettingsUpdateEntity.getUpdate_fields().contains("icon")) {
            hideBlockLoading();
        }
        // PartyRoomSettings applies the update to the room data for this roomType. A null result
        // triggers a full refetch instead of a local re-render.
        roomInfoEntity = PartyRoomSettings.updateRoomSettingByAPI(partyRoomSettingsUpdateEntity, roomType);
        if (roomInfoEntity == null) {
            settingsPresenter.getRoomSettingsInfo(rid);
            return;
        }
        roomInfo = roomInfoEntity.getRoomInfo();
        initRoomSettings();
    }

    //修改失败，还原状态
    @Override
    public void doUpdateRoomSettingErr(PartyRoomSettingsUpdateEntity partyRoomSettingsUpdateEntity) {
        // roomInfo is not changed on error, so re-rendering reverts switches that were flipped
        // before the request.
        if (partyRoomSettingsUpdateEntity.getUpdate_fields().contains("icon")) {
            hideBlockLoading();
        }
        initRoomSettings();
    }
    /**
     * Runs the picker once storage permission is granted after the check in showTakePicDialog.
     */
    @Override
    public void onPermissionAllowWithStorage() {
        LogUtil.i("获取 WRITE_EXTERNAL_STORAGE 权限 成功");
        takePicFromPhoto();
    }

    @Override
    public void onPermissionDeniedWithStorage() {
        // The denied cases only log, and the picker is not started.
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");
    }
}
