/*
 * Wraps the visitor endpoints: badge query, entry check, paged visitor list, clearing the list,
 * the open price, and opening visitor records. Every call is a POST, including those that only
 * read, and each returns an untyped Observable whose item type comes from the class passed to the
 * executor. Calls that take no input send a null body. The class holds no state, so call order is
 * left to the callers.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.visit.VisitEnterCheckEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitOpenPriceEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitPersonListEntity;
import com.ixvirio.app.social.repository.entity.visit.VisitQueryBadgeEntity;

import java.util.HashMap;

import rx.Observable;

public class SocialVisitApi extends BaseApi {
    private static String API_V1_VISIT_QUERY_BADGE = "/xparty/v1/mixer/query_visitor_badge";//查询访客徽章
    private static String API_V1_VISIT_ENTER_CHECK = "/xparty/v1/mixer/visitor_enter_check";//访客入口校验
    private static String API_V1_VISIT_GET_LIST = "/xparty/v1/mixer/get_visitor_list";//获取访客列表
    private static String API_V1_VISIT_CLEAR_LIST = "/xparty/v1/mixer/clear_visitor_list";//清空访客列表
    private static String API_V1_VISIT_OPEN_PRICE = "/xparty/v1/mixer/get_visitor_open_price";//访客开启价格
    private static String API_V1_VISIT_OPEN_DO = "/xparty/v1/mixer/open_visitor_record";//开通访客记录

    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    /**
     * is_clear is put into the body as a Java boolean, not as 0/1.
     */
    public Observable visitQueryBadge(boolean is_clear){
        HashMap map = new HashMap<>();
        map.put("is_clear",is_clear);
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_QUERY_BADGE), map ,VisitQueryBadgeEntity.class,false,true);
    }

    /**
     * Null parameter map, so nothing is sent beyond what the executor adds itself. The reply is
     * mapped into VisitEnterCheckEntity.
     */
    public Observable visitEnterCheck(){
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_ENTER_CHECK), null ,VisitEnterCheckEntity.class,false,true);
    }

    /**
     * num is sent unchanged as page_no. No range check is made here, so which value means the
     * first page is decided by the server.
     */
    public  Observable visitGetPersonList(int num){
        HashMap map = new HashMap<>();
        map.put("page_no",num);
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_GET_LIST),map ,VisitPersonListEntity.class,false,true);
    }

    /**
     * Void.class means no entity is built from the reply. Callers only learn whether the call
     * completed or failed.
     */
    public  Observable visitClearList(){
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_CLEAR_LIST),null,Void.class,false,true);
    }

    public  Observable visitOpenPrice(){
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_OPEN_PRICE),null, VisitOpenPriceEntity.class,false,true);
    }

    /**
     * visitType is forwarded as open_type without checking. Like the clear call, the reply is
     * mapped to Void.
     */
    public  Observable visitOpenDo(int visitType){
        HashMap map = new HashMap<>();
        map.put("open_type",visitType);
        return httpExecutor.postWithObservable(createUrl(API_V1_VISIT_OPEN_DO),map,Void.class,false,true);
    }

}
