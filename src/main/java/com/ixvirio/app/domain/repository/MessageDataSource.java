package com.ixvirio.app.domain.repository;

/**
 * Extends MessageDataSourceCommon as a raw type, so its methods return raw Observable types.
 */
public interface MessageDataSource extends MessageDataSourceCommon {

}
