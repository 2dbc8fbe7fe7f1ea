/*
 * Implements every GameEvent callback by forwarding it to each registered GameEvent listener. Each
 * of the seven methods returns at once when the inherited registers map is null. Otherwise it
 * builds one Runnable per registration and passes it to Util.post together with the listener
 * object and the inherited isPostMainThread flag. The Runnable rechecks isRegister before casting
 * the stored event to GameEvent and invoking the same method, so the proxy adds no logic of its
 * own; adding a method to GameEvent means adding a matching method here with the same loop.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameAnswerEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameInviteEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameLogoutEntity;

public class GameEventProxy extends EventProxy<GameEvent> implements GameEvent {

    @Override
    public void gameInvite(final GameInviteEntity inviteEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Checked at run time, so a listener removed after posting but before
                    // execution is skipped if Util.post defers the runnable.
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).gameInvite(inviteEntity);
                    }
                }
            };
            // One runnable is posted per registration. With three registered listeners, three
            // runnables are posted, and each calls only its own listener.
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void gameAnswer(final GameAnswerEntity answerEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).gameAnswer(answerEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void gameLogout(final GameLogoutEntity logoutEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).gameLogout(logoutEntity);
                    }
                }
            };
            // The logout entity is passed through unchanged; it has no fields, so listeners learn
            // only that the event happened.
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void showFrag() {
        // The four argument-free callbacks use the same null check and loop; only the invoked
        // method changes.
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).showFrag();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }

    }

    @Override
    public void hideFrag() {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).hideFrag();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void removeFrag() {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).removeFrag();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void videoGameFragFinish() {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The cast relies on each registered event implementing GameEvent; an event of
                    // any other type would throw ClassCastException here.
                    if (register.isRegister()) {
                        ((GameEvent) register.getEvent()).videoGameFragFinish();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }
}
