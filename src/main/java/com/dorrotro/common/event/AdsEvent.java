/*
 * Declares the ad actions fired through the event bus; AdsEventProxy fans each call out to
 * registered implementations such as AdsEventImpl.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

import java.util.List;

/**
 * 广告业务
 */
@Event
public interface AdsEvent extends IEvent {

    void showAdLink(int action, String title, String deepLink, String landingUrl);

    /**
     * 上报广告被点击的上报链接列表
     *
     * @param clickUrls
     */
    void reportAdClicked(List<String> clickUrls);

    /**
     * 上报广告展示的上报链接列表
     *
     * @param reportUrls
     */
    void reportAdShow(List<String> reportUrls);
}
