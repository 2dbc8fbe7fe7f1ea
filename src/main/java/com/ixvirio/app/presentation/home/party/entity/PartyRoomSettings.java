/*
 * Keeps the cached room record from PartyCommon in step with three sources: the settings payload,
 * the enter-room response, and a settings-change payload that lists the names of the changed
 * fields. Each update method reads the cached RoomInfoEntity, overwrites part of its nested
 * RoomInfo and saves it back through PartyCommon.saveRoomCache, then returns that same entity. The
 * string constants are the keys matched against the list of changed fields. The remaining static
 * helpers have no state: one looks up a background name by id in the room config, and the others
 * convert between two seat toggles, a 0–3 seat code and that code's display label.
 */
package com.ixvirio.app.presentation.home.party.entity;

import com.ixvirio.app.presentation.home.party.PartyCommon;

import java.util.List;

public class PartyRoomSettings {
    /**
     * updateRoomSettingByAPI compares each entry of update_fields with these keys using
     * case-sensitive equals, and each key selects exactly one RoomInfo setter.
     */
    public static final String ROOM_SETTING_FIELD_ROOM_NAME = "room_name";
    public static final String ROOM_SETTING_FIELD_ROOM_NOTICE = "notice";
    public static final String ROOM_SETTING_FIELD_ROOM_LABEL = "label";
    public static final String ROOM_SETTING_FIELD_ROOM_ICON = "icon";
    public static final String ROOM_SETTING_FIELD_ROOM_BACK_GROUND = "back_ground";
    public static final String ROOM_SETTING_FIELD_ROOM_LOVE_SEAT = "love_seat";
    public static final String ROOM_SETTING_FIELD_ROOM_PUBLIC_SCREEN = "public_screen";
    public static final String ROOM_SETTING_FIELD_ROOM_PASSWORD = "password";

    /**
     * 用房间设置信息更新缓存的房间信息
     */
    public static RoomInfoEntity updateRoomInfoByFresh(PartyRoomSettingsInfoEntity infoEntity, int roomType, int rid) {

        // Starting from the cached entity keeps the top-level fields this method never touches,
        // such as the call and recommend counters; an empty entity is used only when nothing is
        // cached.
        RoomInfoEntity roomInfoEntity = PartyCommon.getCommonRoomCache();
        if (roomInfoEntity == null) {
            roomInfoEntity = new RoomInfoEntity();
        }
        // A missing nested RoomInfo is also created, so the setters below always have a target;
        // setRoomInfo attaches it before the save.
        RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.getRoomInfo();
        if (roomInfo == null) {
            roomInfo = new RoomInfoEntity.RoomInfo();
        }
        // rid and room type come from the caller, not from the payload, while roomId is taken from
        // the payload.
        roomInfo.setRid(rid);
        roomInfo.setRoomType(roomType);
        roomInfo.setRoomName(infoEntity.getRoom_name());
        roomInfo.setNotice(infoEntity.getNotice());
        roomInfo.setLabel(infoEntity.getLabel());
        roomInfo.setRoomAva(infoEntity.getIcon());
        roomInfo.setBackGround(infoEntity.getBack_ground());
        roomInfo.setLoveSeat(infoEntity.getLove_seat());
        roomInfo.setPublicScreen(infoEntity.isPublic_screen());
        roomInfo.setPassword(infoEntity.getPassword());
        roomInfo.setRoomId(infoEntity.getRoom_id());
        roomInfoEntity.setRoomInfo(roomInfo);
        // The write-back lets later getCommonRoomCache reads see these values, and the saved
        // instance is the one returned.
        PartyCommon.saveRoomCache(roomInfoEntity);
        return roomInfoEntity;
    }

    /**
     * 用进房得到的房间信息更新缓存的房间信息
     */
    public static RoomInfoEntity updateRoomInfoByEnter(RoomInfoEntity roomInfoEntity) {
        // This uses the same read-or-create start as updateRoomInfoByFresh, so cached settings
        // such as notice and password survive.
        RoomInfoEntity commonRoomInfoEntity = PartyCommon.getCommonRoomCache();
        if (commonRoomInfoEntity == null) {
            commonRoomInfoEntity = new RoomInfoEntity();
        }
        RoomInfoEntity.RoomInfo roomInfo = commonRoomInfoEntity.getRoomInfo();
        if (roomInfo == null) {
            roomInfo = new RoomInfoEntity.RoomInfo();
        }
        // These top-level counters and the user info are copied from the enter response before its
        // nested RoomInfo is checked.
        commonRoomInfoEntity.setIsCall(roomInfoEntity.getIsCall());
        commonRoomInfoEntity.setRecommendTotal(roomInfoEntity.getRecommendTotal());
        commonRoomInfoEntity.setRecommendLeftCnt(roomInfoEntity.getRecommendLeftCnt());
        commonRoomInfoEntity.setCallTotal(roomInfoEntity.getCallTotal());
        commonRoomInfoEntity.setCallLeftCnt(roomInfoEntity.getCallLeftCnt());
        commonRoomInfoEntity.setAdminCnt(roomInfoEntity.getAdminCnt());
        commonRoomInfoEntity.setUserInfo(roomInfoEntity.getUserInfo());

        // Only rid, roomId, owner, type, name, label, avatar and online count are taken from the
        // response, so notice, background, love seat, public screen and password keep their cached
        // values.
        if (roomInfoEntity != null && roomInfoEntity.getRoomInfo() != null) {
            roomInfo.setRid(roomInfoEntity.getRoomInfo().getRid());
            roomInfo.setRoomId(roomInfoEntity.getRoomInfo().getRoomId());
            roomInfo.setOwnerUid(roomInfoEntity.getRoomInfo().getOwnerUid());

            roomInfo.setRoomType(roomInfoEntity.getRoomInfo().getRoomType());
            roomInfo.setRoomName(roomInfoEntity.getRoomInfo().getRoomName());
            roomInfo.setLabel(roomInfoEntity.getRoomInfo().getLabel());
            roomInfo.setRoomAva(roomInfoEntity.getRoomInfo().getRoomAva());
            roomInfo.setOnlineCnt(roomInfoEntity.getRoomInfo().getOnlineCnt());
        }

        commonRoomInfoEntity.setRoomInfo(roomInfo);
        PartyCommon.saveRoomCache(commonRoomInfoEntity);
        return commonRoomInfoEntity;
    }

    /**
     * 根据背景 id 取背景名称，找不到时返回默认
     */
    public static String getRoomBackground(int selectedId) {
        // The method scans the configured backgrounds in order and returns the name of the first
        // id that matches. It returns "默认" when there is no config or no match. For example, with
        // ids 0, 1 and 2 and selectedId 5, the loop ends and the result is "默认".
        RoomConfigEntity roomConfigEntity = PartyCommon.getRoomConfig();
        if (roomConfigEntity != null) {
            String backGound = "默认";
            for (int i = 0; i < roomConfigEntity.getBackGround().size(); i++) {
                // Integer.valueOf boxes the int id and == with an int unboxes it again, so this is
                // a plain numeric comparison.
                if (selectedId == Integer.valueOf(roomConfigEntity.getBackGround().get(i).getId())) {
                    backGound = roomConfigEntity.getBackGround().get(i).getName();
                    return backGound;
                }
            }
        } else {
            return "默认";
        }
        return "默认";
    }

    /**
     * Applies a partial change: only fields named in update_fields are copied from setting_info,
     * and every other cached value stays. For example, with ["notice","password"], only notice and
     * password change.
     */
    public static RoomInfoEntity updateRoomSettingByAPI(PartyRoomSettingsUpdateEntity entity, int roomType) {
        PartyRoomSettingsUpdateEntity.SettingInfo settingInfo = entity.getSetting_info();
        List<String> updateFields = entity.getUpdate_fields();
        // No empty entity is created here, so a cached entity with a RoomInfo must already exist
        // before this is called.
        RoomInfoEntity roomInfoEntity = PartyCommon.getCommonRoomCache();
        RoomInfoEntity.RoomInfo roomInfo = roomInfoEntity.getRoomInfo();
        // isFresh becomes true if any entry matches a known key. Unknown keys are ignored, and a
        // duplicate key just writes the same value again.
        boolean isFresh = false;
        for (int i = 0; i < entity.getUpdate_fields().size(); i++) {
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_NAME)) {
                roomInfo.setRoomName(settingInfo.getRoom_name());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_NOTICE)) {
                roomInfo.setNotice(settingInfo.getNotice());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_LABEL)) {
                roomInfo.setLabel(settingInfo.getLabel());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_ICON)) {
                roomInfo.setRoomAva(settingInfo.getIcon());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_BACK_GROUND)) {

                roomInfo.setBackGround(settingInfo.getBack_ground());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_LOVE_SEAT)) {

                roomInfo.setLoveSeat(settingInfo.getLove_seat());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_PUBLIC_SCREEN)) {

                roomInfo.setPublicScreen(settingInfo.isPublic_screen());
                isFresh = true;
            }
            if (updateFields.get(i).equals(ROOM_SETTING_FIELD_ROOM_PASSWORD)) {
                roomInfo.setPassword(settingInfo.getPassword());
                isFresh = true;
            }
        }
        // The cache is saved only after a match; otherwise the cached entity is returned
        // unchanged.
        if (isFresh) {
            roomInfoEntity.setRoomInfo(roomInfo);
            PartyCommon.saveRoomCache(roomInfoEntity);
        }
        return roomInfoEntity;
    }

    /**
     * 贴身座位设置值：0 关闭，1 房主，2 普通座位，3 全部
     */
    public static int getRoomIntimateSeat(
            boolean openAdminSeat,
            boolean openNormalSeat) {
        // The code works like two bits, admin worth 1 and normal worth 2, so both together give 3;
        // isOpenAdminSeat and isOpenNormalSeat decode it. For example, (true, false) gives 1.
        if (openAdminSeat && openNormalSeat) {
            return 3;
        } else if (openAdminSeat) {
            return 1;
        } else if (openNormalSeat) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Any value outside 0–3, such as 4 or -1, is labelled "关闭", the same as 0.
     */
    public static String getRoomSettingSeat(int setting) {
        if (setting == 0) {
            return "关闭";
        } else if (setting == 1) {
            return "开启房主";
        } else if (setting == 2) {
            return "开启普通座位";
        } else if (setting == 3) {
            return "全部开启";
        } else {
            return "关闭";
        }
    }

    /**
     * Returns true for 1 and 3, the codes getRoomIntimateSeat gives when the admin toggle is on.
     */
    public static boolean isOpenAdminSeat(int setting) {
        return setting == 1 || setting == 3;
    }

    /**
     * Returns true for 2 and 3, the codes getRoomIntimateSeat gives when the normal toggle is on.
     */
    public static boolean isOpenNormalSeat(int setting) {
        return setting == 2 || setting == 3;
    }
}
