package com.ixvirio.app.database.base;

import com.ixvirio.app.database.DataBaseOperator;

/**
 * The operator that a database engine's helper makes for one entity class.
 */
public interface BaseOperator<T> extends DataBaseOperator<T> {
}
