/*
 * Remote data source for chat screens. Each method delegates to WCChatApi to fetch tip texts,
 * dialog contents and generated love words, to post a custom template, and to block or unblock a
 * user. Calls that return Observable<Void> carry no payload, only completion or error.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.WCChatApi;
import com.ixvirio.app.social.repository.entity.chat.ChatTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.DialogTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.LoveWordsEntity;
import com.ixvirio.app.social.repository.entity.chat.ShortTipsEntity;

import rx.Observable;

public class WCChatRemoteDataSource extends BaseRemoteDatasource {
    /**
     * Not final, unlike the other data sources, but assigned only in the constructor.
     */
    private WCChatApi mApi;

    public WCChatRemoteDataSource(WCChatApi api) {
        super(api);
        mApi = api;
    }

    /**
     * 获取短对话框文字提示
     *
     * @return
     */
    public Observable<ShortTipsEntity> obtainShortTips() {
        return mApi.obtainShortTips();
    }

    /**
     * 获取对话区域文字提示
     *
     * @return
     */
    public Observable<ChatTipsEntity> obtainChatTips() {
        return mApi.obtainChatTips();
    }

    /**
     * 自定义表白模板
     *
     * @param word 自定义表白模板
     * @param wid
     * @return
     */
    public Observable<Void> postCustomTips(String word, long wid) {
        // Sends the text together with a long wid, and nothing is emitted back but completion.
        return mApi.postCustomTips(word, wid);
    }

    /**
     * 拉黑好友
     *
     * @param userId
     * @return
     */
    public Observable<Void> postBlockDo(long userId) {
        // Takes a long user id, while the home-page blocking calls take target_uid.
        return mApi.postBlockDo(userId);
    }

    /**
     * 解除拉黑
     *
     * @param userId
     * @return
     */
    public Observable<Void> postBlockRemove(long userId) {
        return mApi.postBlockRemove(userId);
    }

    /**
     * 生成表白情话
     *
     * @param content
     * @return
     */
    public Observable<LoveWordsEntity> obtainLoveWord(String content) {
        // The content string goes to the api as is, and the result arrives as a LoveWordsEntity.
        return mApi.obtainLoveWord(content);
    }

    /**
     * 获取会话弹框内容
     *
     * @param userId
     * @return
     */
    public Observable<DialogTipsEntity> postDialogTips(long userId) {
        return mApi.postDialogTips(userId);
    }
}
