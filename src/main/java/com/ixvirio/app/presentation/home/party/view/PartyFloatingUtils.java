/*
 * Drives a floating bubble for a minimized party room through the PartyFloatingManager singleton.
 * addFloatingView builds and positions the bubble only when none exists, installs the click
 * listener, then loadFloatingView binds the icon, name and logout button before the bubble is
 * shown or hidden. A tap reopens the room activity from the room entities cached in PartyConstant,
 * or asks for fresh room data when any of them is missing. The logout button confirms in a dialog,
 * then posts minLeaveRoom and clears the shared room and game state. The static icon and name
 * views are filled by loadFloatingView and used by the update methods.
 */
package com.ixvirio.app.presentation.home.party.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingMagnetView;
import com.party.floatingview.PartyFloatingManager;
import com.party.floatingview.PartyMagnetViewListener;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.presentation.home.party.PartyConstant;
import com.ixvirio.app.presentation.home.party.PartyGameConstant;
import com.ixvirio.app.presentation.home.party.dialog.CommonCenterDialog;
import com.ixvirio.app.presentation.home.party.event.GetRoomDataEvent;
import com.ixvirio.app.presentation.home.party.event.PartyRoomServiceEvent;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.utils.ScreenUtils;

public class PartyFloatingUtils {
    public final static String TAG = PartyFloatingUtils.class.getSimpleName() + "Party";


    public static void addFloatingView(boolean canShow) {
        try {

            // The layout is created only once; later calls reuse the existing view but still
            // replace the listener and rebind the data below.
            if (PartyFloatingManager.get().getView() == null) {
                PartyFloatingManager.get().customView(R.layout.view_party_room_floating);
                PartyFloatingManager.get().add();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = ScreenUtils.dip2px(10);
                params.bottomMargin = ScreenUtils.dip2px(60);
                // Re-applies the same margins through setMargins; top and right keep their default
                // of 0.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
                PartyFloatingManager.get().layoutParams(params);
            }
            PartyFloatingManager.get().listener(new PartyMagnetViewListener() {
                @Override
                public void onRemove(PartyFloatingMagnetView magnetView) {
                }

                @Override
                public void onClick(PartyFloatingMagnetView magnetView) {
                    LogUtil.d("mingParty onClick backgroundUrl id:{}", PartyConstant.getBackgroundId());
                    LogUtil.d("PartyFloatingUtils1 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}", PartyConstant.roomInfoEntity == null, PartyConstant.roomSettingsInfoEntity == null, PartyConstant.seatsEntity == null);
                    // Set before either branch, so it holds whether the room is rebuilt from the
                    // cache or from newly requested data.
                    PartyConstant.isFromMinimize = true;

                    // All three cached entities are needed to rebuild the room screen; if any is
                    // null, a GetRoomDataEvent for the current rid is posted on the main thread
                    // instead.
                    if (PartyConstant.roomInfoEntity == null || PartyConstant.roomSettingsInfoEntity == null || PartyConstant.seatsEntity == null) {
                        EventBus.postMain(GetRoomDataEvent.class).GetRoomDataEvent(PartyConstant.getRoomRid(), false, true);
                    }else {
                        // The entities are serialized with Gson so they can be passed to the room
                        // activity as string extras.
                        String roomInfoJson = AppTools.getGson().toJson(PartyConstant.roomInfoEntity);
                        String roomSettingInfoJson = AppTools.getGson().toJson(PartyConstant.roomSettingsInfoEntity);
                        String seatInfoJson = AppTools.getGson().toJson(PartyConstant.seatsEntity);
                        Router.Party.createPartyRoomActivityStation()
                                .setRid(PartyConstant.roomInfoEntity.getRoomInfo().getRid())
                                .setRoomType(PartyConstant.roomInfoEntity.getRoomInfo().getRoomType())
                                .setBackground(PartyConstant.roomInfoEntity.getRoomInfo().getBackGround())
                                .setIsFirstIn(false)
                                .setRoomInfo(roomInfoJson)
                                .setRoomSettingInfo(roomSettingInfoJson)
                                .setSeatInfo(seatInfoJson)
                                .start(Utils.getApp());
                    }
                }

                @Override
                public void onAttach() {

                }

                @Override
                public void move() {

                }
            });

            // Binding happens after the listener is set; the canShow flag then only decides
            // visibility, so a hidden bubble is still fully bound.
            loadFloatingView();
            if (!canShow) {
                hideFloatingView();
            } else {
                showFloatingView();
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the caller gets no sign that the bubble
            // failed to appear.
            LogUtil.e(e, TAG);
        }

    }


    public static void removeFloatingView() {
        try {
            PartyFloatingManager.get().remove();
        } catch (Exception e) {
            LogUtil.e(e, TAG);
        }

    }


    public static void hideFloatingView() {
        LogUtil.d("xeafloat hideFloatingView()");
        try {
            // Does nothing if the bubble was never added, since getView() is then null.
            if (PartyFloatingManager.get().getView() != null) {
                PartyFloatingManager.get().getView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
        }
    }

    public static void showFloatingView() {
        LogUtil.d("xeafloat showFloatingView");
        try {
            // Same null guard as hideFloatingView; only visibility changes, nothing is rebound.
            if (PartyFloatingManager.get().getView() != null) {
                PartyFloatingManager.get().getView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
            LogUtil.d("xeafloat showFloatingView {}", e.getMessage());
        }
    }

    public static void loadFloatingView() {
        try {
            View view = PartyFloatingManager.get().getView();
            if (view != null) {
                // Stores the views in the static fields so updateRoomName and updateRoomIcon can
                // change them later.
                icon = view.findViewById(R.id.iv_roomIcon);
                // An empty or null avatar URL skips the load and leaves the current image in
                // place.
                if (!TextUtils.isEmpty(PartyConstant.ROOM_AVATAR_URL))
                    GlideApp.with(Utils.getApp()).load(PartyConstant.ROOM_AVATAR_URL).into(icon);
                tv_roomName = view.findViewById(R.id.tv_roomName);
                // Shows the full name here; the six-character cut is only applied by
                // updateRoomName.
                tv_roomName.setText(PartyConstant.ROOM_NAME);

                // The logout button opens the leave confirmation rather than leaving at once.
                view.findViewById(R.id.rl_logout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("xeafloat onClick");
                        leaveRoom();
                    }
                });


            }
        } catch (Exception e) {
            LogUtil.e(e, TAG);
            LogUtil.d("xeafloat showFloatingView {}", e.getMessage());
        }
    }

    /**
     * Null until loadFloatingView finds a bubble view; nothing in this class clears them,
     * including removeFloatingView.
     */
    private static ShapedImageView icon;
    private static TextView tv_roomName;

    public static void updateRoomName() {
        // Does nothing until loadFloatingView has found the name view.
        if (tv_roomName == null) {
            return;
        }
        String name = PartyConstant.ROOM_NAME;

        // Names longer than six characters are cut: a ten-character name such as ABCDEFGHIJ shows
        // as ABCDEF...; a six-character name is shown unchanged.
        if (PartyConstant.ROOM_NAME.length() > 6) {
            name = PartyConstant.ROOM_NAME.substring(0, 6) + "...";
        }
        tv_roomName.setText(name);
    }

    public static void updateRoomIcon() {
        if (icon == null) {
            return;
        }

        // Skips the load on an empty or null URL, like loadFloatingView.
        if (!TextUtils.isEmpty(PartyConstant.ROOM_AVATAR_URL))
            GlideApp.with(Utils.getApp()).load(PartyConstant.ROOM_AVATAR_URL).into(icon);
    }

    /**
     * Shows a confirmation dialog on the current activity; the room is left only through
     * ensureClick.
     */
    private static void leaveRoom() {
        CommonCenterDialog dialog = new CommonCenterDialog(Ixvirio.getActivity());
        dialog.setContent("确定退出房间吗？");
        dialog.hasCancel(true);
        // Only the owner of a room of type 1 gets the longer warning, left-aligned with 21 side
        // margins.
        if (PartyConstant.getRoomType() == 1 && PartyConstant.ROOM_OWN_UID == AccountManager.getAccount().getUid()) {
            dialog.setContentGravity(Gravity.NO_GRAVITY);
            dialog.setContentLeftMargin(21f);
            dialog.setContentRightMargin(21f);
            dialog.setContent("退出房间后，麦上所有人会被抱起，房间内用户不可再上麦，确定退出吗？");
        }
        dialog.setOnClickListener(new CommonCenterDialog.OnClickListener() {
            @Override
            public void cancelClick(CommonCenterDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void ensureClick(CommonCenterDialog dialog) {
                // The dialog is dismissed first, then the leave event is posted, the bubble hidden
                // and the shared state reset.
                dialog.dismiss();
                EventBus.postMain(PartyRoomServiceEvent.class).minLeaveRoom();
                hideFloatingView();
                // Resets the game round id to empty and the double count to -1.
                PartyGameConstant.currentGameRoundId = "";
                PartyGameConstant.currentDoubleCount = -1;
                PartyConstant.running_rid = 0;
                PartyConstant.screenMsgList.clear();
                LogUtil.d("PartyFloatingUtils6 roomInfoEntity:{} roomSettingsInfoEntity:{} seatsEntity:{}", PartyConstant.roomInfoEntity == null, PartyConstant.roomSettingsInfoEntity == null, PartyConstant.seatsEntity == null);
                // With these cleared, a later tap on the bubble takes the GetRoomDataEvent branch
                // instead of rebuilding from the cache.
                PartyConstant.roomInfoEntity = null;
                PartyConstant.roomSettingsInfoEntity = null;
                PartyConstant.seatsEntity = null;
            }
        });

        // The dialog is shown through XPopup with the given shadow color and no status-bar shadow.
        new XPopup.Builder(Ixvirio.getActivity())
                .shadowBgColor(Color.parseColor("#B3000000"))
                .hasStatusBarShadow(false)
                .isLightStatusBar(true)
                .asCustom(dialog)
                .show();
    }
}
