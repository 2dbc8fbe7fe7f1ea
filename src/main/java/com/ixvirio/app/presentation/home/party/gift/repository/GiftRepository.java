/*
 * Gives presenters one entry point for gift requests. Each method takes an Observable from
 * GiftResource, subscribes the caller's Subscriber to it at once, and hands the resulting
 * Subscription to BaseRepository.addSubscription. The Subscribers are raw-typed, so the compiler
 * does not check that a subscriber's element type matches the request, such as
 * GiftSendDetailsEntity for obtainGiftSendDetails.
 */
package com.ixvirio.app.presentation.home.party.gift.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.home.party.gift.repository.datasource.GiftResource;

import rx.Subscriber;
import rx.Subscription;

public class GiftRepository extends BaseRepository {

    private GiftResource giftResource;

    /**
     * The same resource goes to the base class and into a typed field, and the request methods
     * call the typed field.
     */
    public GiftRepository(GiftResource giftResource) {
        super(giftResource);
        this.giftResource = giftResource;
    }

    public void getGiftTabs(Subscriber subscriber) {
        Subscription subscription = giftResource.getGiftTabs().subscribe(subscriber);
        addSubscription(subscription);
    }

    public void obtainGiftList(Subscriber subscriber) {
        Subscription subscription = giftResource.obtainGiftList().subscribe(subscriber);
        addSubscription(subscription);
    }

    public void obtainPackageList(Subscriber subscriber) {
        Subscription subscription = giftResource.obtainPackageList().subscribe(subscriber);
        addSubscription(subscription);
    }

    /**
     * The arguments go through in the order GiftApi.obtainGiftSend declares them. Swapping two
     * ints here still compiles but sends the wrong values.
     */
    public void obtainGiftSend(int rid, int type, int target_id, int tab_id, int gift_id, String session_id, int count, int clickCount, Subscriber subscriber) {
        Subscription subscription = giftResource.obtainGiftSend(rid, type, target_id, tab_id, gift_id, session_id, count, clickCount).subscribe(subscriber);
        addSubscription(subscription);
    }

    public void obtainGiftSendDetails(int rid, String session_id, int page_no, Subscriber subscriber) {
        Subscription subscription = giftResource.obtainGiftSendDetails(rid, session_id, page_no).subscribe(subscriber);
        addSubscription(subscription);
    }

    public void obtainGiftSendGiftInfo(String session_id, int rid, Subscriber subscriber) {
        Subscription subscription = giftResource.obtainGiftSendGiftInfo(session_id, rid).subscribe(subscriber);
        addSubscription(subscription);
    }

}
