/*
 * Exposes the million-couple backend calls as a remote data source. Every public method forwards
 * to the MillionCoupleApi method of the same name, passes its arguments unchanged, and returns
 * that call's raw RxJava 1 Observable. The api reference is the only state kept here, and nothing
 * here orders the calls.
 */
package com.ixvirio.app.presentation.million.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.million.repository.api.MillionCoupleApi;

import rx.Observable;

public class MillionCoupleRemoteDataSource extends BaseRemoteDatasource {

    private MillionCoupleApi api;

    /**
     * The same api instance goes to the base class and is also kept in the field that every method
     * below uses.
     */
    public MillionCoupleRemoteDataSource(MillionCoupleApi millionCoupleApi) {
        super(millionCoupleApi);
        this.api = millionCoupleApi;
    }

    public Observable getMillcpV2HomeBanners() {
        return api.getMillcpV2HomeBanners();
    }

    public Observable getMillcpV1HomeIndex() {
        return api.getMillcpV1HomeIndex();
    }

    public Observable getMillcpV1CheckLoverVer(){
        return api.getMillcpV1CheckLoverVer();
    }

    public Observable activateMillcpV1PassCode(){
        return api.activateMillcpV1PassCode();
    }

    /**
     * The pass code string is passed through as given, with no null or empty check here.
     */
    public Observable submitMillcpV1PassCode(String paychecker){
        return api.submitMillcpV1PassCode(paychecker);
    }

    public Observable queryMillcpV1RestartCardCheck(){
        return api.queryMillcpV1RestartCardCheck();
    }

    public Observable drawMillcpV1RestartCardDraw(int revive_id){
        return api.drawMillcpV1RestartCardDraw(revive_id);
    }

    public Observable getMillcpV1Activity()
    {
        return api.getMillcpV1Activity();
    }

    public Observable checkMillcpV1Activity(int aid){
        return api.checkMillcpV1Activity(aid);
    }

    public Observable getMillcpV1ActivityOnlineUser(){
        return api.getMillcpV1ActivityOnlineUser();
    }

    public Observable enterMillcpV1Activity(){
        return api.enterMillcpV1Activity();
    }

    public Observable planDoMillcpV1Activity(){
        return api.planDoMillcpV1Activity();
    }

    public Observable leaveMillcpV1Activity(){
        return api.leaveMillcpV1Activity();
    }

    public Observable startMillcpV1Activity(){
        return api.startMillcpV1Activity();
    }

    /**
     * Both ids are longs, the same type as the id fields of _exam_info and _option in the sync
     * entity.
     */
    public Observable answerMillcpV1Activity(long qid,long oid){
        return api.answerMillcpV1Activity(qid,oid);
    }

    /**
     * aid is an int, the same type as aid in the status check entity and id in MilActivity.
     */
    public Observable syncMillcpV1Activity(int aid){
        return  api.syncMillcpV1Activity(aid);
    }

    public Observable windMillcpV1Activity(int aid){
        return  api.windMillcpV1Activity(aid);
    }
}
