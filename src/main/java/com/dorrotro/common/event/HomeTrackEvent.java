package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 动态更新推送
 */
public interface HomeTrackEvent extends IEvent {

    /**
     * 新增动态
     */
    void onPushAddTrack(Object pushMessage);


    /**
     * 动态评论
     */
    void onPushAddComment(Object pushMessage);


}
