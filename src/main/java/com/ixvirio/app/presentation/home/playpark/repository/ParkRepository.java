/*
 * Exposes the park, shop, exchange, bill and mini-game requests to callers as void methods that
 * take an RxJava Subscriber. Each method asks ParkDatasource for an Observable, subscribes the
 * caller's Subscriber to it, and passes the resulting Subscription to addSubscription inherited
 * from BaseRepository. The caller therefore gets results only through the Subscriber and never
 * sees the Observable. The same datasource object is handed to the superclass and kept in a field
 * for these calls.
 */
package com.ixvirio.app.presentation.home.playpark.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.home.playpark.repository.datasource.ParkDatasource;

import rx.Subscriber;

public class ParkRepository extends BaseRepository {
    /**
     * Kept as the concrete ParkDatasource type so its park-specific methods can be called, while
     * the superclass receives the same object through the constructor.
     */
    private ParkDatasource parkDatasource;
    /**
     * The datasource must be non-null for the request methods to work, since each one dereferences
     * this field without a check.
     */
    public ParkRepository(ParkDatasource parkDatasource) {
        super(parkDatasource);
        this.parkDatasource = parkDatasource;
    }

    public void getParkAsset(Subscriber subscriber) {
        // subscribe hands back a Subscription right away; this class stores none itself, so
        // passing it to addSubscription is the only place it is kept.
        addSubscription(parkDatasource.getParkAsset().subscribe(subscriber));
    }
    public void getParkIndexConfig(Subscriber subscriber) {
        addSubscription(parkDatasource.getParkIndexConfig().subscribe(subscriber));
    }
    public void getParkIndexGame(Subscriber subscriber) {
        addSubscription(parkDatasource.getParkIndexGame().subscribe(subscriber));
    }
    public void checkNewPopup(Subscriber subscriber) {
        addSubscription(parkDatasource.checkNewPopup().subscribe(subscriber));
    }

    public void getPopList(Subscriber subscriber) {
        addSubscription(parkDatasource.getPopList().subscribe(subscriber));
    }

    public void getShopIndexConfig(Subscriber subscriber) {
        addSubscription(parkDatasource.getShopIndexConfig().subscribe(subscriber));
    }

    public void getShopList(Subscriber subscriber) {
        addSubscription(parkDatasource.getShopList().subscribe(subscriber));
    }

    /**
     * Arguments are forwarded unchanged. The Subscriber is a raw type, so nothing at compile time
     * checks that it matches the type the datasource Observable emits.
     */
    public void exchangeProduct(int pid,Subscriber subscriber) {
        addSubscription(parkDatasource.exchangeProduct(pid).subscribe(subscriber));
    }

    /**
     * last_id goes to the datasource as is, with no default or range check here.
     */
    public void getRecordList(int last_id,Subscriber subscriber) {
        addSubscription(parkDatasource.getRecordList(last_id).subscribe(subscriber));
    }

    public void getExchangeIndex(Subscriber subscriber) {
        addSubscription(parkDatasource.getExchangeIndex().subscribe(subscriber));
    }
    public void getExchangeList(int logic,Subscriber subscriber) {
        addSubscription(parkDatasource.getExchangeList(logic).subscribe(subscriber));
    }
    public void exchangeDo(int logic,String product,Subscriber subscriber) {
        addSubscription(parkDatasource.exchangeDo(logic,product).subscribe(subscriber));
    }
    /**
     * limit and offset are passed in that order, matching the datasource signature.
     */
    public void getBillList(int limit,int offset,Subscriber subscriber) {
        addSubscription(parkDatasource.getBillList(limit,offset).subscribe(subscriber));
    }
    /**
     * The game calls pass rid before gm_id; gameMatch instead takes gm_id first and then logic, so
     * callers must follow each signature rather than a shared pattern.
     */
    public void gameMatch(long gm_id,int logic,Subscriber subscriber){
        addSubscription(parkDatasource.gameMatch(gm_id,logic).subscribe(subscriber));
    }
    public void gameJoin(int rid, long gm_id,Subscriber subscriber){
        addSubscription(parkDatasource.gameJoin(rid,gm_id).subscribe(subscriber));
    }
    public void gameExit(int rid, long gm_id,Subscriber subscriber){
        addSubscription(parkDatasource.gameExit(rid,gm_id).subscribe(subscriber));
    }
    public void gamePlan(int rid, long gm_id,Subscriber subscriber){
        addSubscription(parkDatasource.gamePlan(rid,gm_id).subscribe(subscriber));
    }
    public void gamePlanCancel(int rid, long gm_id,Subscriber subscriber){
        addSubscription(parkDatasource.gamePlanCancel(rid,gm_id).subscribe(subscriber));
    }
    public void gameDouble(int rid, long gm_id, int aDouble,Subscriber subscriber){
        addSubscription(parkDatasource.gameDouble(rid,gm_id,aDouble).subscribe(subscriber));
    }
    /**
     * gameSettling needs only the round id string, while minLeaveRoom needs rid, gm_id and the
     * round id together.
     */
    public void gameSettling(String gameRoundId,Subscriber subscriber){
        addSubscription(parkDatasource.gameSettling(gameRoundId).subscribe(subscriber));
    }
    public void gameFinished(int rid, long gm_id,Subscriber subscriber){
        addSubscription(parkDatasource.gameFinished(rid,gm_id).subscribe(subscriber));
    }
    public void minLeaveRoom(int rid, long gm_id, String gameRoundId,Subscriber subscriber){
        addSubscription(parkDatasource.minLeaveRoom(rid,gm_id,gameRoundId).subscribe(subscriber));
    }
}
