/*
 * Marker interface with no methods, so implementations take on no obligations through it.
 */
package com.ixvirio.app.domain.repository;

public interface LoginRepository {
}
