/*
 * Remote data source for the visitor feature. Each method forwards to SocialVisitApi: querying the
 * badge count, checking the entry, paging the visitor list, clearing it, reading the open price
 * and opening. The methods hold no state of their own, and all of them return untyped Observables.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.SocialVisitApi;

import rx.Observable;

public class SocialVisitRemoteDataSource extends BaseRemoteDatasource {

    /**
     * Final, and the same instance handed to the base class.
     */
    private final SocialVisitApi api;
    /**
     * 构造器
     *
     * @param api
     */
    public SocialVisitRemoteDataSource(SocialVisitApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 查询徽章数量
     *
     * @param isClear
     * @return
     */
    public Observable visitQueryBadge(boolean isClear) {
        // The isClear flag is forwarded as is; this class does not act on it.
        return this.api.visitQueryBadge(isClear);
    }

    /**
     * 开启和赠送入口控制
     *
     * @return
     */
    public Observable visitEnterCheck() {
        return this.api.visitEnterCheck();
    }

    /**
     * 获取访问人列表
     *
     * @param page_no
     * @return
     */
    public Observable visitGetPersonList(int page_no) {
        // page_no is passed through unchanged, so page numbering follows the api.
        return this.api.visitGetPersonList(page_no);
    }

    /**
     * 清空访问人列表
     *
     * @return
     */
    public Observable visitClearList() {
        return api.visitClearList();
    }

    /**
     * 开启权限价格
     *
     * @return
     */
    public Observable visitOpenPrice() {
        return api.visitOpenPrice();
    }

    /**
     * 执行开启操作
     *
     * @param openType 开启类型
     * @return
     */
    public Observable visitOpenDo(int openType) {
        // openType is an int code that is forwarded without validation.
        return api.visitOpenDo(openType);
    }
}
