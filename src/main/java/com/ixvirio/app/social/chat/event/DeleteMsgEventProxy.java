/*
 * Relays each DeleteMsgEvent call to every listener in the inherited registers map, handing one
 * Runnable per listener to Util.post with isPostMainThread, the same pattern as the other proxies.
 * A null registers map drops the call, and each task checks isRegister() again when it runs, so a
 * listener removed in between is skipped.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class DeleteMsgEventProxy extends EventProxy<DeleteMsgEvent> implements DeleteMsgEvent {
    @Override
    public void onDeleteMsg(final String groupId) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((DeleteMsgEvent) register.getEvent()).onDeleteMsg(groupId);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * isTop is passed through unchanged, so one callback carries both the true and the false case.
     */
    @Override
    public void onTopMsg(final String groupId, final boolean isTop) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((DeleteMsgEvent) register.getEvent()).onTopMsg(groupId, isTop);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }

    }

    /**
     * isShowEvent is passed through as given; the proxy does not filter on it.
     */
    @Override
    public void onLove(final String groupId, final boolean isShowEvent) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((DeleteMsgEvent) register.getEvent()).onLove(groupId, isShowEvent);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Keyed by userId rather than groupId, unlike the other callbacks in this proxy.
     */
    @Override
    public void onBlcokContact(final long userId, final boolean isBlock) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((DeleteMsgEvent) register.getEvent()).onBlcokContact(userId, isBlock);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same relay as onDeleteMsg, but as a separate callback so listeners can tell the two cases
     * apart.
     */
    @Override
    public void onDeleteMsgNoConatct(final String groupId) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((DeleteMsgEvent) register.getEvent()).onDeleteMsgNoConatct(groupId);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }
}
