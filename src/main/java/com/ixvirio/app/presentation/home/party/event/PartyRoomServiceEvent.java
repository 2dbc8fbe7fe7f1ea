package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * @desc 语音服务传过来的事件
 */
public interface PartyRoomServiceEvent extends IEvent {
    //开始推流
    void startPublisher(String streamId);

    //结束推流
    void stopPublisher();

    //开关麦
    void muteMicrophone(boolean isMute);

    //开关音频采集设备
    void enableAudioCaptureDevice(boolean enable);

    //开始拉秀麦的流
    void startSeatPlay();

    //结束拉秀麦的流
    void stopSeatPlay();

    //开始拉讨论的流
    void startGeneralPlay(String streamId);

    //结束拉讨论的流
    void stopGeneralPlay(String streamId);

    //开关扬声器
    void muteSpeaker(boolean isMute);

    //离开房间
    void leaveRoom();

    //断流重连房间
    void resetConnect();

    //最小化离开房间
    void minLeaveRoom();
}
