package com.ixvirio.app.domain.repository;

/**
 * A message source of the single user's chat, T being its message row.
 */
public interface MessageDataSource<T> extends MessageDataSourceCommon<T> {

}
