/*
 * Dispatcher for YiQiTingEvent. Each method walks the registered listeners and posts one Runnable
 * per listener through Util.post, which runs it on the main thread or not according to
 * isPostMainThread. All five methods have the same shape and differ only in which listener method
 * they call and what they pass. Arguments are captured as final locals, so each Runnable forwards
 * the value given at call time.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqiting.model.LyricModel;

public class YiQiTingEventProxy extends EventProxy<YiQiTingEvent> implements YiQiTingEvent {
    @Override
    public void loadFinish() {
        // The registry is null until something registers; in that case the event is silently
        // dropped.
        if (registers != null) {
            for (final Register<YiQiTingEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs rather than when it is posted, so a
                        // listener removed in between never receives the call.
                        if (register.isRegister()) {
                            register.getEvent().loadFinish();
                        }
                    }
                };

                // Util.post receives the listener itself as well as the runnable, one post per
                // listener.
                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void syncLyric(final LyricModel lyricModel) {
        if (registers != null) {
            for (final Register<YiQiTingEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            // Every listener receives the same lyricModel reference.
                            register.getEvent().syncLyric(lyricModel);
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void addNewUser(final long user_id) {
        if (registers != null) {
            for (final Register<YiQiTingEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            // The user id passed to addNewUser is captured once and delivered
                            // unchanged to each listener.
                            register.getEvent().addNewUser(user_id);
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void coupleIsAllin(final boolean is_couple) {
        if (registers != null) {
            for (final Register<YiQiTingEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            // YiQiTingPresenter.syncStatus calls this with the "is_couple" flag it
                            // parses from the reply.
                            register.getEvent().coupleIsAllin(is_couple);
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void adminNotIn() {
        if (registers != null) {
            for (final Register<YiQiTingEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            // YiQiTingPresenter.syncStatus posts this when the status request
                            // fails with code 663701.
                            register.getEvent().adminNotIn();
                        }
                    }
                };

                Util.post((IEvent) register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

}
