/*
 * Describes a blacklist change for one room with the same shape as PartyManageAdminEntity. action
 * takes MANAGE_ROOM_BLACK_ADD (0) or MANAGE_ROOM_BLACK_REMOVE (1).
 */
package com.ixvirio.app.presentation.home.party.entity;

import java.util.List;

public class PartyManageBlackEntity {

    public static final int MANAGE_ROOM_BLACK_ADD = 0;     //黑名单添加uids数据
    public static final int MANAGE_ROOM_BLACK_REMOVE = 1;     //黑名单删除uids数据

    private int rid;
    private List<Long> uids;
    private int action;

    /**
     * rid is stored as an int and widened to long on return, so this getter's type differs from
     * setRid's int parameter.
     */
    public long getRid() {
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
