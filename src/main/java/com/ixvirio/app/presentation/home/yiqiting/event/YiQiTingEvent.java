/*
 * Event-bus contract for room updates: load finished, lyric sync, new user, couple status and
 * admin absence.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqiting.model.LyricModel;

public interface YiQiTingEvent extends IEvent {

    void loadFinish();

    void syncLyric(LyricModel lyricModel);

    void addNewUser(long user_id);

    void coupleIsAllin(boolean is_couple);

    void adminNotIn();

}
