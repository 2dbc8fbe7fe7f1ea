package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface VoiceTipsEvent extends IEvent {

    void voiceNetTips(String msg);

    void voiceRechargeTips(String msg);
}
