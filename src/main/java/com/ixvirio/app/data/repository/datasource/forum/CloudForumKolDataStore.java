/*
 * Posts a reply to an article through one injected API and passes the API's Boolean Observable
 * through without mapping or error handling.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.net.forum.ForumReplyKolApi;

import rx.Observable;

public class CloudForumKolDataStore implements ForumKolDataStore{

    private final ForumReplyKolApi mForumReplyKolApi;

    public CloudForumKolDataStore(ForumReplyKolApi forumReplyKolApi) {
        mForumReplyKolApi = forumReplyKolApi;
    }

    /**
     * 添加小二回复
     *
     * @param articleId 文章ID
     * @param content   回复内容
     * @return 是否成功
     */
    @Override
    public Observable<Boolean> addKolReply(int articleId,String content) {
        // The content string is sent as given, with no trimming or empty check here.
        return mForumReplyKolApi.addKolReply(articleId,content);
    }
}
