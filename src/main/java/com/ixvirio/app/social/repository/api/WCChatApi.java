/*
 * Wraps chat helper endpoints: conversation ice-breaker tips, block and unblock, common phrases
 * and a custom-phrase save, quick phrases, and a reply search. Reads of fixed lists use GET with
 * no parameters. Calls that carry a user id or text use POST with a small map. Paths are public,
 * so other code can refer to them directly.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.chat.ChatTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.DialogTipsEntity;
import com.ixvirio.app.social.repository.entity.chat.LoveWordsEntity;
import com.ixvirio.app.social.repository.entity.chat.ShortTipsEntity;

import java.util.HashMap;

import rx.Observable;

public class WCChatApi extends BaseApi {
    public static final String API_DIALOG_TIPS = "/xchat/v1/mixer/dialog_tips";//对话破冰
    /**
     * These are the same block paths SocialMyHomePageApi uses. Here the replies are mapped to Void
     * rather than String.
     */
    public static final String API_BLOCK_DO = "/xaccount/v1/block/do";//加入黑名单
    public static final String API_BLOCK_REMOVE = "/xaccount/v1/block/remove";//移除黑名单

    public static final String API_CHAT_TIPS_URL = "/xmixer/v1/conf/get_common_words"; //常用语查询
    public static final String API_CUSTOM_TIPS_URL = "/xmixer/v1/conf/custom_common_word"; //自定义常用语
    public static final String API_SHORT_TIPS_URL = "/xmixer/v1/conf/get_quick_phrases"; // 获取快捷文本

    public static final String API_LOVE_SEARCH = "/xmixer/v1/chat/reply_search"; //恋聊搜索


    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    /**
     * 获取会话破冰数据
     * */
    public Observable<DialogTipsEntity> postDialogTips(long uid){
        // The map is presized to 1 because it holds exactly one entry, the target uid.
        HashMap map = new HashMap(1);
        map.put("target_uid",uid);
        return httpExecutor.postWithObservable(
                createUrl(API_DIALOG_TIPS),map,DialogTipsEntity.class,false,true
        );
    }

    /**
     * The reply is parsed as Void, so subscribers only get completion or an error, with no body.
     */
    public Observable<Void> postBlockDo(long uid){
        HashMap map = new HashMap(1);
        map.put("target_uid",uid);
        return httpExecutor.postWithObservable(
                createUrl(API_BLOCK_DO),
                map,
                Void.class,
                false,
                true
        );
    }

    public Observable<Void> postBlockRemove(long uid){
        HashMap map = new HashMap(1);
        map.put("target_uid",uid);
        return httpExecutor.postWithObservable(
                createUrl(API_BLOCK_REMOVE),
                map,
                Void.class,
                false,
                true
        );
    }

    /**
     * GET with a null map. The common-phrase list is mapped into ChatTipsEntity.
     */
    public Observable<ChatTipsEntity> obtainChatTips(){
        return httpExecutor.getWithObservable(
                createUrl(API_CHAT_TIPS_URL),
                null,
                ChatTipsEntity.class,
                false,
                true
        );
    }

    /**
     * Posts the text as word together with wid, both unchecked. A null or empty content is passed
     * through as is, since HashMap accepts null values.
     */
    public Observable<Void> postCustomTips(String content, long wid){
        HashMap map = new HashMap(2);
        map.put("word",content);
        map.put("wid", wid);
        return httpExecutor.postWithObservable(
                createUrl(API_CUSTOM_TIPS_URL),
                map,
                Void.class,
                false,
                true
        );
    }

    /**
     * Same shape as obtainChatTips: a GET with no parameters, here mapped into ShortTipsEntity.
     */
    public Observable<ShortTipsEntity> obtainShortTips(){
        return httpExecutor.getWithObservable(
                createUrl(API_SHORT_TIPS_URL),
                null,
                ShortTipsEntity.class,
                false,
                true
        );
    }


    /**
     * The search text is sent under content in a POST body. The reply is mapped into
     * LoveWordsEntity.
     */
    public Observable<LoveWordsEntity> obtainLoveWord(String content){
        HashMap map = new HashMap(1);
        map.put("content",content);
        return httpExecutor.postWithObservable(
                createUrl(API_LOVE_SEARCH),
                map,
                LoveWordsEntity.class,
                false,
                true
        );
    }

}
