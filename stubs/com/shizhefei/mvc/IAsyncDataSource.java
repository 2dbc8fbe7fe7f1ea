package com.shizhefei.mvc;

/** Stand-in for MVCHelper's paged data source: the first page, the next one, and whether there is one. */
public interface IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
