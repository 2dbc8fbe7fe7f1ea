/*
 * Declares the one callback through which gift-send detail data reaches a screen, together with an
 * int isLoadMore flag.
 */
package com.ixvirio.app.presentation.home.party.gift.view;

import com.ixvirio.app.presentation.home.party.gift.model.GiftSendDetailsEntity;

public interface GiftDetailsView {
    /**
     * 礼物详情
     *
     * @param giftSendDetailsEntity
     * @param isLoadMore
     */
    void showGiftSendDetails(GiftSendDetailsEntity giftSendDetailsEntity, int isLoadMore);
}
