/*
 * Holds seven forum network API clients received through constructor injection and hands all of
 * them to a new CloudForumEventStore on each create call. The class carries no scope annotation
 * and keeps no reference to the stores it makes. Each call to create therefore returns a separate
 * store, and every such store is built from the same API objects.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.net.forum.EventFavorReplyApi;
import com.ixvirio.app.data.net.forum.EventRepliesApi;
import com.ixvirio.app.data.net.forum.EventReplyDeleteApi;
import com.ixvirio.app.data.net.forum.EventReportApi;
import com.ixvirio.app.data.net.forum.ForumEventApi;
import com.ixvirio.app.data.net.forum.ForumNotificationEventReplyApi;
import com.ixvirio.app.data.net.forum.ForumReplyEventApi;

import javax.inject.Inject;

public class ForumEventStoreFactory {

    private final ForumEventApi mForumEventApi;

    private final EventRepliesApi mEventRepliesApi;

    private final EventFavorReplyApi mEventFavorReplyApi;

    private final EventReportApi mEventReportApi;

    private final EventReplyDeleteApi mEventReplyDeleteApi;

    private final ForumReplyEventApi mForumReplyEventApi;

    private final ForumNotificationEventReplyApi mForumNotificationEventReplyApi;

    /**
     * Every field is final, so the set of API clients is fixed for the life of this factory and
     * cannot be swapped after injection.
     */
    @Inject
    public ForumEventStoreFactory(ForumEventApi forumEventApi,
                                  EventRepliesApi eventRepliesApi,
                                  EventFavorReplyApi eventFavorReplyApi,
                                  EventReportApi eventReportApi,
                                  EventReplyDeleteApi eventReplyDeleteApi,
                                  ForumReplyEventApi forumReplyEventApi,
                                  ForumNotificationEventReplyApi forumNotificationEventReplyApi) {
        this.mForumEventApi = forumEventApi;
        this.mEventRepliesApi = eventRepliesApi;
        this.mEventFavorReplyApi = eventFavorReplyApi;
        this.mEventReportApi = eventReportApi;
        this.mEventReplyDeleteApi = eventReplyDeleteApi;
        this.mForumReplyEventApi = forumReplyEventApi;
        this.mForumNotificationEventReplyApi = forumNotificationEventReplyApi;
    }


    /**
     * Returns a new store on every call. Callers that want one shared store must keep the returned
     * instance themselves.
     */
    public CloudForumEventStore create() {
        return new CloudForumEventStore(mForumEventApi, mEventRepliesApi, mEventFavorReplyApi, mEventReportApi, mEventReplyDeleteApi, mForumReplyEventApi, mForumNotificationEventReplyApi);
    }

}
