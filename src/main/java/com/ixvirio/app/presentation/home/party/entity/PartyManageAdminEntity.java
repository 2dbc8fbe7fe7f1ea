/*
 * Describes an admin change for one room: rid, the user ids in uids and an action code. The class
 * does not check action, so callers must set it to MANAGE_ROOM_ADMIN_ADD (0) or
 * MANAGE_ROOM_ADMIN_REMOVE (1), as the comments beside the constants describe.
 */
package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyManageAdminEntity {

    public static final int MANAGE_ROOM_ADMIN_ADD = 0;     // 管理员添加 uid 数据
    public static final int MANAGE_ROOM_ADMIN_REMOVE = 1;     // 管理员删除 uid 数据

    private int rid;
    private List<Long> uids;
    private int action;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public List<Long> getUids() {
        return uids;
    }

    public void setUids(List<Long> uids) {
        this.uids = uids;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
