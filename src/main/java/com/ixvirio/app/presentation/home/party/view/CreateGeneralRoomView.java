/*
 * Callbacks for the general-room creation screen: creation failure or success with the new room's
 * info, the room labels, whether senior creation is allowed, and suggested names with a random
 * flag.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

import java.util.List;

/**
 * 创建普通房间
 */
public interface CreateGeneralRoomView {
    void showCreateError(Throwable e);

    void showLabel(List<RoomConfigEntity.RoomLabels> roomLabels);

    void isAllowSenior(boolean isAllow);

    void showName(List<String> names, boolean random);

    void showCreateSuc(RoomInfoEntity data);
}
