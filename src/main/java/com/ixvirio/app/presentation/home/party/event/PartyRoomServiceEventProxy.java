/*
 * Broadcasts voice service commands to every registered PartyRoomServiceEvent listener:
 * publishing, microphone and speaker muting, audio capture, seat and general stream playback,
 * leaving, and reconnecting. Every method follows one pattern. When the inherited registers map is
 * null it does nothing; otherwise it builds one Runnable per listener and passes the listener, the
 * isPostMainThread flag and the runnable to Util.post. The runnable calls the listener only if
 * register.isRegister() still holds when it runs, so unregistering between posting and running
 * drops that call.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * Because the proxy implements the interface itself, callers can invoke it like a single listener,
 * while the inherited EventProxy supplies registers and isPostMainThread.
 */
public class PartyRoomServiceEventProxy extends EventProxy<PartyRoomServiceEvent> implements PartyRoomServiceEvent {

    /**
     * streamId is captured as a final parameter and passed unchanged, null included, to each
     * listener's startPublisher.
     */
    @Override
    public void startPublisher(final String streamId) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        // isRegister is read when the runnable executes, not when the loop builds
                        // it.
                        if (register.isRegister()) {
                            register.getEvent().startPublisher(streamId);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void stopPublisher() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().stopPublisher();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * isMute is forwarded as given; the proxy keeps no mute state, so repeated identical calls
     * reach listeners each time.
     */
    @Override
    public void muteMicrophone(final boolean isMute) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().muteMicrophone(isMute);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Both values of enable take the same dispatch path; only the argument the listeners receive
     * differs.
     */
    @Override
    public void enableAudioCaptureDevice(final boolean enable) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().enableAudioCaptureDevice(enable);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Carries no stream id, unlike startGeneralPlay; only the call itself reaches the listeners.
     */
    @Override
    public void startSeatPlay() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().startSeatPlay();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void stopSeatPlay() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().stopSeatPlay();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Every listener receives the same streamId, and stopGeneralPlay passes its stream id the same
     * way, so a start and stop pair can name one stream.
     */
    @Override
    public void startGeneralPlay(final String streamId) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().startGeneralPlay(streamId);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void stopGeneralPlay(final String streamId) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().stopGeneralPlay(streamId);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * isMute is passed through unchanged, in the same way as in muteMicrophone.
     */
    @Override
    public void muteSpeaker(final boolean isMute) {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().muteSpeaker(isMute);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * leaveRoom and minLeaveRoom share identical dispatch; only the listener method called
     * differs.
     */
    @Override
    public void leaveRoom() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().leaveRoom();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    @Override
    public void minLeaveRoom() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().minLeaveRoom();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Takes no arguments; each registered listener is simply told to reconnect through its own
     * posted runnable.
     */
    @Override
    public void resetConnect() {
        if (registers != null) {
            for (final Register<PartyRoomServiceEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().resetConnect();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}
